package com.prilaren.camcorder.view

import android.view.View

class SlideRetryClickListener(private val view: SlideExportProgressView) : (View) -> Unit {

    override fun invoke(it: View) {
        view.fadeOutAndRemove()
        // onRetry is posted for the same 200 ms delay as the fade-out removal.
        view.postDelayed(SlideExportRunnable(view,2), 200)
    }
}
