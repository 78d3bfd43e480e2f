/*
 * Holds the settings for one text layer that shows the recording duration, with defaults for every
 * field except the two shadow offsets.
 */
package com.prilaren.camcorder.model.frame

/**
 * Callers must pass shadowDx and shadowDy, even when using every other default.
 */
data class CameraFrameRenderRecordDurationLayer(
    override val type: String = "recordDuration",
    override val minVersion: Int = 1,
    override val origin: FloatArray = floatArrayOf(0f, 0f),
    override val size: FloatArray = floatArrayOf(0f, 0f),
    override val angle: Float = 0f,
    override val blendMode: Int = 0,
    override val opacity: Float = 1f,
    override val contentMode: ContentMode = ContentMode.ASPECT_FIT,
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
    override val format: String = "",
    override val widthScale: Float = 1f,
    override val heightScale: Float = 1f
) : CameraFrameRenderTextLayer() {

    /**
     * Builds the name from fontName followed by the data-class hashCode, so fontName "Mono" with
     * hash 12345 gives "Mono12345". The hash covers every constructor property, and for origin and
     * size it uses the array object itself rather than its contents.
     */
    override fun layerName(): String {
        return "$fontName${hashCode()}"
    }
}
