/*
 * Describes a frame layer that draws localizable text, with margins, stroke and shadow styling.
 * shadowDx and shadowDy have no defaults, so every construction must pass them. Because equals and
 * hashCode are written explicitly, Kotlin generates neither for this data class, so identity
 * depends on the parent plus i18nText.
 */
package com.prilaren.camcorder.model.frame

import com.prilaren.camcorder.model.Localizable

data class CameraFrameRenderMultiLanguageTextLayer(
    override val type: String = "i18nText",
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
    override val widthScale: Float = 1f,
    override val heightScale: Float = 1f,

    val i18nText: Localizable = Localizable()
) : CameraFrameRenderTextLayer() {

    /**
     * Fixed to empty for this layer type; it is not a constructor parameter.
     */
    override val format: String = ""

    /**
     * Appends the decimal hashCode to the font name, so the name changes whenever i18nText or the
     * parent's hash changes.
     */
    override fun layerName(): String {
        return fontName + hashCode()
    }

    /**
     * The javaClass check keeps other layer classes, including subclasses, unequal, and it makes
     * the cast below succeed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CameraFrameRenderMultiLanguageTextLayer

        return i18nText == other.i18nText && super.equals(other)
    }

    /**
     * Combines the parent hash with i18nText using the multiplier 31, covering the same parts as
     * equals so equal layers hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + i18nText.hashCode()
        return result
    }

}
