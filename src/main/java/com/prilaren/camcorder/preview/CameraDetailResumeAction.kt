/*
 * Refreshes the VIP state with isVip on resume, but only while isLoadingShown is true.
 */
package com.prilaren.camcorder.preview

suspend fun CameraDetailFragment.resumeAction() {
    if (isLoadingShown) {
        updateVipState(isVip)
    }
}
