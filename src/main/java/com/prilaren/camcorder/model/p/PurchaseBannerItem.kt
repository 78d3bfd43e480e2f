/*
 * Identifies one purchase banner by its id and two thumbnail strings.
 */
package com.prilaren.camcorder.model.p

data class PurchaseBannerItem(
    val id: String,
    val thumb: String,
    val cameraThumb: String
)
