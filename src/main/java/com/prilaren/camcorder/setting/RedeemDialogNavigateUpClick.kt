/*
 * Click handler that dismisses the redeem dialog by navigating up from its navigation destination.
 */
package com.prilaren.camcorder.setting

import android.view.View
import androidx.navigation.fragment.findNavController

class RedeemDialogNavigateUpClick(private val dialog: RedeemDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.findNavController().navigateUp()
    }
}
