/*
 * Forwards a click to onRetry on the view's callback, if one is set.
 */
package com.prilaren.camcorder.view

import android.view.View

class ImportCallbackClickListener(private val view: ImportProgressView) : (View) -> Unit {

    override fun invoke(it: View) {
        view.callback?.onRetry()
    }
}
