/*
 * Shows a toast with the auto-save success string when the result is true and the failure string
 * when it is false.
 */
package com.prilaren.camcorder.camerakit.frag

import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.view.toast.ToastVM

class SaveResultToastCallback(private val fragment: SlideCameraExportFragment): (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // requireContext throws when the fragment is detached; the catch drops that and any other
        // exception, so then no toast is shown.
        try {
            if (it) {
                ToastVM.show(
                    fragment.toastVM,
                    fragment.requireContext().getString(R.string.auto_save_succeed)
                )
            } else {

                ToastVM.show(
                    fragment.toastVM,
                    fragment.requireContext().getString(R.string.auto_save_failed)
                )
            }
        } catch (e: Exception) {
        }
    }
}
