/*
 * Opens the purchase flow from settings, setting the cause argument on the generated directions
 * before navigating.
 */
package com.prilaren.camcorder.setting

import android.view.View
import androidx.navigation.fragment.findNavController
import com.prilaren.camcorder.util.ktx.navigateByDirections

class PurchaseNavClick(
    private val fragment: SettingFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        val controller = fragment.findNavController()
        val directions = SettingFragmentDirections.actionSettingFragmentToNavPurchase().apply {
            // apply sets the argument on the directions object before it is handed to
            // navigateByDirections, so the destination receives it.
            setCause("设置页_内购")
        }
        controller.navigateByDirections(directions)
    }
}
