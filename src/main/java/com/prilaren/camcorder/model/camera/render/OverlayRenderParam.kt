/*
 * Describes an overlay by blend mode, directory and count, with every field required.
 */
package com.prilaren.camcorder.model.camera.render

data class OverlayRenderParam(
    val blendMode: Int,
    val overlayDir: String,
    val overlayCount: Int
)
