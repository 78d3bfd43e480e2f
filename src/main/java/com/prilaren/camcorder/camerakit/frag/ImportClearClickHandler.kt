/*
 * Click handler that empties the view model's selected media path list, then passes the slide
 * pictures directory to t0_2.p.
 */
package com.prilaren.camcorder.camerakit.frag

import android.view.View
import com.google.android.gms.internal.play_billing.t0_2
import app.paths.StoragePaths

class ImportClearClickHandler(private val fragment: ImportPhotoCameraFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val flow = fragment.cameraVM.mediaPathList
        // Replace the selected media paths with an empty list
        do {
            val oldValue = flow.value
        } while (!flow.compareAndSet(oldValue, emptyList()))
        // Runs only after the compareAndSet loop has stored the empty list.
        t0_2.p(StoragePaths.slidePicsDir)
    }
}
