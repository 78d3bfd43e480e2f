/*
 * Shows an auto-save success toast, but only when the save succeeded and the caller allowed it.
 */
package com.prilaren.camcorder.activity

import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.view.toast.ToastVM

class AutoSaveResultCallback(
    private val canShowSuccessToast: Boolean,
    private val albumActivity: AlbumActivity,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // A failure shows nothing, and so does a success when canShowSuccessToast is false.
        if (success && canShowSuccessToast) {
            ToastVM.showToast(
                albumActivity.toastVM,
                albumActivity.getString(R.string.auto_save_succeed),
            )
        }
    }
}
