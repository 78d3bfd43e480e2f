/*
 * An image layer whose layer name is its image name, which defaults to "1". Its other defaults are
 * a zero-size box at origin 0,0, no rotation, blend mode 0, full opacity and aspect-fit content.
 */
package com.prilaren.camcorder.model.frame

data class CameraFrameRenderImageLayer(override val type: String = "image",
                                       override val minVersion: Int = 1,
                                       override val origin: FloatArray = floatArrayOf(0.0f, 0.0f),
                                       override val size: FloatArray = floatArrayOf(0.0f, 0.0f),
                                       override val angle: Float = 0.0f,
                                       override val blendMode: Int = 0,
                                       override val opacity: Float = 1.0f,
                                       override val contentMode: ContentMode = ContentMode.ASPECT_FIT,
                                       val imageName: String = "1"
) :
    CameraFrameRenderCommonLayer() {
    /**
     * Returns the image name rather than the type string.
     */
    override fun layerName(): String {
        return imageName
    }
}
