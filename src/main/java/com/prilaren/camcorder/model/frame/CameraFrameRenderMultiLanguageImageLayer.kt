/*
 * Describes a frame layer that draws a localizable image, with defaults at the origin, zero size,
 * no rotation, full opacity and aspect-fit.
 */
package com.prilaren.camcorder.model.frame

import com.prilaren.camcorder.model.Localizable

data class CameraFrameRenderMultiLanguageImageLayer(
    override val type: String = "i18nImage",
    override val minVersion: Int = 1,

    override val origin: FloatArray = floatArrayOf(0f, 0f),
    override val size: FloatArray = floatArrayOf(0f, 0f),
    override val angle: Float = 0f,
    override val blendMode: Int = 0,
    override val opacity: Float = 1f,
    override val contentMode: ContentMode = ContentMode.ASPECT_FIT,

    val i18nImage: Localizable = Localizable()
) : CameraFrameRenderCommonLayer() {

    /**
     * Names the layer by the image's en value rather than by its position or size.
     */
    override fun layerName(): String {
        return i18nImage.en
    }

}
