/*
 * Parameters for the DVEHuiGuang effect, with a white tint by default and a threshold range that
 * starts at 0 to 1.
 */
package com.prilaren.camcorder.model.effect.params

data class DVEHuiGuangModel(
    val intensity: Float = 0f,
    val alpha: Float = 0f,

    val red: Float = 1f,
    val green: Float = 1f,
    val blue: Float = 1f,

    val diffusion: Float = 0f, // realValue = 1f + diffusion * 9f
    val minThreshold: Float = 0f,
    val maxThreshold: Float = 1f,
) : ParamModel {

    /**
     * Maps stored diffusion onto 1 to 10; for example, 0.5 gives 5.5.
     */
    fun getRealDiffusion(): Float {
        return 1f + diffusion * 9f
    }
}
