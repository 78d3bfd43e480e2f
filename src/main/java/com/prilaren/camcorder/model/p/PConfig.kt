/*
 * Holds purchase settings: a discount-countdown dialog flag, Localizable benefit and promo texts,
 * and a list of banner items that is empty by default.
 */
package com.prilaren.camcorder.model.p

import com.prilaren.camcorder.model.Localizable

data class PConfig(
    val showDiscountCountdownDialog: Boolean = false,
    val tagBenefit: Localizable,
    val tagBenefitAfterDiscountCountdown: Localizable? = null,
    val yearPromoDesc: Localizable,
    val bannerList: List<PurchaseBannerItem> = emptyList()
)
