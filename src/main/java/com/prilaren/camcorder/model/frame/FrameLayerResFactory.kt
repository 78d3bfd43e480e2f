/*
 * Declares a factory contract that builds a FrameRenderable for one render layer, given design and
 * actual canvas sizes.
 */
package com.prilaren.camcorder.model.frame

import com.prilaren.camcorder.frame.FrameRenderable

interface FrameLayerResFactory {
    fun createRes(
        root: String,
        layer: CameraFrameRenderLayer,
        id: String,
        designCanvasSize: FloatArray,
        actualCanvasSize: FloatArray,
    ): FrameRenderable
}
