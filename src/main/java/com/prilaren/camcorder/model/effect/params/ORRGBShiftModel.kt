/*
 * Effect parameters made of dir, biasR, biasG and biasB, each defaulting to zero.
 */
package com.prilaren.camcorder.model.effect.params

data class ORRGBShiftModel(
    val dir: Float = 0f,
    val biasR: Float = 0f,
    val biasG: Float = 0f,
    val biasB: Float = 0f
) : ParamModel
