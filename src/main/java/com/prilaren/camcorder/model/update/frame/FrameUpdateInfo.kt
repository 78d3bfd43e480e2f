/*
 * Describes one frame entry: id, pro flag, image and camera strings, and a localizable effect
 * video.
 */
package com.prilaren.camcorder.model.update.frame

import com.prilaren.camcorder.model.Localizable

data class FrameUpdateInfo(
    val id: String,
    val pro: Boolean,
    val thumb: String,
    val cameraThumb: String,
    val effectThumb: String,
    val effectVideo: Localizable,
    val camera: String,

    val condition: String? = null,
    val skuId: String? = null,
    val vipText: Localizable? = null,
    val vipTextAfterDiscountCountdown: Localizable? = null,
)
