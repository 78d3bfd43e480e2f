package com.prilaren.camcorder.view

import android.view.View

class SlideCancelClickListener(private val view: SlideExportProgressView) : (View) -> Unit {

    override fun invoke(it: View) {
        // onFinish runs right away, while removal from the parent happens 200 ms later.
        view.fadeOutAndRemove()
        view.callbacks.onFinish?.invoke()
    }
}
