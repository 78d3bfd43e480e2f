/*
 * Save-result callback that shows the auto-save success toast only when the result is true and
 * showing was allowed; exceptions, such as from a detached fragment, are ignored.
 */
package com.prilaren.camcorder.edit.fragment

import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.fragment.BaseFragment.Companion.showToast

class EditExportSuccessToast(
    private val canShowSuccess: Boolean,
    private val fragment: EditExportFragment
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        try {
            if (result && canShowSuccess) {
                fragment.showToast(fragment.requireContext().getString(R.string.auto_save_succeed))
            }
        } catch (ignore: Exception) {
        }
    }
}
