/*
 * Click handler that navigates up from the old frame update dialog, with no logging.
 */
package com.prilaren.camcorder.update.frame

import android.view.View
import androidx.navigation.fragment.findNavController

class OldDialogBackClick(val old: FrameUpdateDialogOld) : (View) -> Unit {
    override fun invoke(it: View) {
        old.findNavController().navigateUp()
    }
}
