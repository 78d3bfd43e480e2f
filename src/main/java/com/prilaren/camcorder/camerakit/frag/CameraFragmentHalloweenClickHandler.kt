/*
 * Ignores the clicked view and opens the halloweenDialog destination by passing its id to
 * navigateById on the fragment's navigation controller.
 */
package com.prilaren.camcorder.camerakit.frag

import android.view.View
import androidx.navigation.fragment.findNavController
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.util.ktx.navigateById

class CameraFragmentHalloweenClickHandler(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.findNavController().navigateById(R.id.halloweenDialog)
    }
}
