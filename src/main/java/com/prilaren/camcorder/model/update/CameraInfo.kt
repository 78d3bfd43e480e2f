/*
 * Describes one camera: id, localized name and effect video, thumbnail strings, plus optional
 * condition, SKU and VIP texts defaulting to null.
 */
package com.prilaren.camcorder.model.update

import com.prilaren.camcorder.model.Localizable

data class CameraInfo(
    val id: String,
    val name: Localizable,
    val thumb: String,
    val effectThumb: String,
    val effectVideo: Localizable,
    val condition: String? = null,
    val skuId: String? = null,
    val vipText: Localizable? = null,
    val vipTextAfterDiscountCountdown: Localizable? = null,
)
