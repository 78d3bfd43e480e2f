/*
 * Click handler that closes the auto-save info dialog by navigating up from it in its navigation
 * graph.
 */
package com.prilaren.camcorder.setting

import android.view.View
import androidx.navigation.fragment.findNavController

class AutoSaveInfoNavigateUpClick(private val dialog: AutoSaveInfoDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.findNavController().navigateUp()
    }
}
