/*
 * Suspending setup step for the base detail fragment; it only calls playPurchaseSucDialog.
 */
package com.prilaren.camcorder.preview

suspend fun BaseCameraDetailFragment.initializeDetail() {
    playPurchaseSucDialog()
}
