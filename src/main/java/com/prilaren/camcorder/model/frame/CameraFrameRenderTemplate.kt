/*
 * Holds one frame template: a ratio label, a canvas size array and its list of layers.
 */
package com.prilaren.camcorder.model.frame

data class CameraFrameRenderTemplate(
    val ratio: String,
    val canvasSize: FloatArray,
    val layers: List<CameraFrameRenderLayer>,
)
