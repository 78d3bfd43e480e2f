/*
 * Zero-argument function that builds a fresh PurchaseBannerAdapter from the dialog's context on
 * every call.
 */
package com.prilaren.camcorder.purchase

import com.prilaren.camcorder.purchase.banner.PurchaseBannerAdapter

internal class BannerAdapterProvider(private val dialog: PurchaseDialog) : () -> PurchaseBannerAdapter {
    override fun invoke(): PurchaseBannerAdapter {
        return PurchaseBannerAdapter(dialog.requireContext())
    }
}
