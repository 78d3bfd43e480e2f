/*
 * Bundles an optional LUT name, its intensity (default 1), and optional overlay settings.
 */
package com.prilaren.camcorder.model.camera.render

data class CameraRenderParam(
    val lutName: String? = null,
    val lutIntensity: Float = 1f,
    val overlayRenderParma: OverlayRenderParam? = null
)
