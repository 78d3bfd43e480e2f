/*
 * Immutable video layer of a rendered camera frame, carrying the shared geometry and blending
 * fields plus the name of its video.
 */
package com.prilaren.camcorder.model.frame

data class CameraFrameRenderVideoLayer(
    override val type: String = "video",
    override val minVersion: Int = 1,

    // 公共属性
    override val origin: FloatArray = floatArrayOf(0f, 0f),
    override val size: FloatArray = floatArrayOf(0f, 0f),
    override val angle: Float = 0f,
    override val blendMode: Int = 0,
    override val opacity: Float = 1f,
    override val contentMode: ContentMode = ContentMode.ASPECT_FIT,

    // 视频特有
    val videoName: String = ""
): CameraFrameRenderCommonLayer() {

    override fun layerName(): String {
        // The name is videoName unchanged, so it is empty unless one is passed.
        return videoName
    }
}
