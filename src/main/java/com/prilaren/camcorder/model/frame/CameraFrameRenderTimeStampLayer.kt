/*
 * Immutable timestamp text layer of a rendered camera frame: geometry, blending and text styling
 * fields, plus a timestamp format and width and height scales, all overriding
 * CameraFrameRenderTextLayer members. Every field has a default except shadowDx and shadowDy.
 */
package com.prilaren.camcorder.model.frame

data class CameraFrameRenderTimeStampLayer(
    override val type: String = "timestamp",
    override val minVersion: Int = 1,

    // 公共属性
    override val origin: FloatArray = floatArrayOf(0f, 0f),
    override val size: FloatArray = floatArrayOf(0f, 0f),
    override val angle: Float = 0f,
    override val blendMode: Int = 0,
    override val opacity: Float = 1f,
    override val contentMode: ContentMode = ContentMode.ASPECT_FIT,

    // 文字属性
    override val fontName: String = "",
    override val alignment: Int = 0,
    override val fontSize: Int = 12,
    override val topMargin: Int = 0,
    override val bottomMargin: Int = 0,
    override val leftMargin: Int = 0,
    override val rightMargin: Int = 0,
    override val foregroundColor: String = "#FFFFFF",
    override val strokeWidth: Int = 0,
    override val strokeColor: String = "#000000",
    override val strokeColorOpacity: Float = 0f,
    override val shadowColor: String = "#000000",
    override val shadowBlurRadius: Float = 0f,
    override val shadowOpacity: Float = 0f,
    override val shadowDx: Int,
    override val shadowDy: Int,

    // 时间戳特有
    override val format: String = "",
    override val widthScale: Float = 1f,
    override val heightScale: Float = 1f
): CameraFrameRenderTextLayer() {

    override fun layerName(): String {
        // Joins fontName with the data-class hash of all constructor fields, so changing any style
        // value gives another name; the origin and size arrays hash by identity.
        return "$fontName${hashCode()}"
    }
}
