/*
 * Opens the auto-save info dialog from the settings fragment through its navigation controller,
 * using an action-only direction with no arguments.
 */
package com.prilaren.camcorder.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.util.ktx.navigateByDirections

class AutoSaveInfoNavClick(
    private val fragment: SettingFragment
) : () -> Unit {

    override fun invoke() {
        // findNavController throws if the fragment is not inside a navigation host.
        val controller = fragment.findNavController()
        val directions = ActionOnlyNavDirections(R.id.action_settingFragment_to_AutoSaveInfoDialog)
        controller.navigateByDirections(directions)
    }
}
