/*
 * Suspending setup step that only plays the purchase-success dialog.
 */
package com.prilaren.camcorder.preview

internal suspend fun BaseRecordToUnlockFragment.runInitAsync() {
    playPurchaseSucDialog()
}
