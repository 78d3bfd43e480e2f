/*
 * Adds the origin, size, angle, blend mode, opacity and content-mode properties shared by
 * positioned render layers.
 */
package com.prilaren.camcorder.model.frame

abstract class CameraFrameRenderCommonLayer : CameraFrameRenderLayer() {
    abstract val origin: FloatArray
    abstract val size: FloatArray
    abstract val angle: Float
    abstract val blendMode: Int
    abstract val opacity: Float
    abstract val contentMode: ContentMode
}
