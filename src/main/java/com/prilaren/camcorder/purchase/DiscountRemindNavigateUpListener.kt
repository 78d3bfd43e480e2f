package com.prilaren.camcorder.purchase

import android.view.View
import androidx.navigation.fragment.findNavController

/**
 * Click handler for DiscountRemindDialog that navigates up.
 */
class DiscountRemindNavigateUpListener(private val dialog: DiscountRemindDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // findNavController throws if the dialog is not hosted by navigation.
        dialog.findNavController().navigateUp()
    }
}
