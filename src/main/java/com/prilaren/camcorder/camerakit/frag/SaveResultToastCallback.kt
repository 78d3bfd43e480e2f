/*
 * Shows a toast saying whether an automatic save succeeded or failed, chosen by the boolean result
 * passed in.
 */
package com.prilaren.camcorder.camerakit.frag

import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.fragment.BaseFragment.Companion.showToast

class SaveResultToastCallback(private val fragment: SlideCameraExportFragment): (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Any exception is swallowed, for example requireContext throwing when the fragment is
        // detached, so a late result does not crash the app.
        try {
            if (it) {
                fragment.showToast(
                    fragment.requireContext().getString(R.string.auto_save_succeed)
                )
            } else {

                fragment.showToast(
                    fragment.requireContext().getString(R.string.auto_save_failed)
                )
            }
        } catch (e: Exception) {
        }
    }
}
