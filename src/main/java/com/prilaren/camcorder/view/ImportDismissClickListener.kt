/*
 * Dismiss handler that calls hideWithFade, then posts ImportProgressRunnable with mode 3 after 200
 * ms.
 */
package com.prilaren.camcorder.view

import android.view.View

class ImportDismissClickListener(private val view: ImportProgressView) : (View) -> Unit {

    override fun invoke(it: View) {
        view.hideWithFade()
        view.postDelayed(ImportProgressRunnable(view,3), 200)
    }
}
