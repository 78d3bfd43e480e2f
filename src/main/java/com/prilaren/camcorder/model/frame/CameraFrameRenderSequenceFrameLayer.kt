/*
 * A layer for a sequence of frames, with default geometry, blending and aspect-fit content, plus a
 * name format and total count.
 */
package com.prilaren.camcorder.model.frame

data class CameraFrameRenderSequenceFrameLayer(
    override val type: String = "sequenceFrame",
    override val minVersion: Int = 1,
    override val origin: FloatArray = floatArrayOf(0f, 0f),
    override val size: FloatArray = floatArrayOf(0f, 0f),
    override val angle: Float = 0f,
    override val blendMode: Int = 0,
    override val opacity: Float = 1f,
    override val contentMode: ContentMode = ContentMode.ASPECT_FIT,
    val nameFormat: String = "",
    val totalCount: Int = 0,
) : CameraFrameRenderCommonLayer() {
    /**
     * The layer name is nameFormat as given; totalCount plays no part in it.
     */
    override fun layerName(): String {
        return nameFormat
    }
}
