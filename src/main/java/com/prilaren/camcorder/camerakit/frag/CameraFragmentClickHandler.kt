/*
 * Forwards every click on its view to the fragment's onRecordClicked.
 */
package com.prilaren.camcorder.camerakit.frag

import android.view.View

class CameraFragmentClickHandler(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onRecordClicked()
    }
}
