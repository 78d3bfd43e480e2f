/*
 * Effect parameters holding an integer mode (default 1) and length (default 1000).
 */
package com.prilaren.camcorder.model.effect.params

data class LengthLimitedEffectModel(val mode: Int = 1, val length: Int = 1000) :
    ParamModel
