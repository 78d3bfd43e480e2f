/*
 * ParamModel holder with no defaults, so every caller must supply all five values.
 */
package com.prilaren.camcorder.model.effect.params

data class CCDMotionBurrEffectModel(
    val num: Float,
    val difference: Float,
    val blurSize: Float,
    val alpha: Float,
    val lineWidth: Float
) : ParamModel
