/*
 * Deferred step for SlideExportProgressView, posted with a delay, whose integer mode decides the
 * action.
 */
package com.prilaren.camcorder.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup

class SlideExportRunnable(val view: SlideExportProgressView, val mode: Int) : Runnable {
    override fun run() {
        // Mode 1 hides and detaches the view, mode 0 reveals cancel, and any other mode calls
        // onRetry.
        when (mode) {
            1 ->
                view.run {
                    // Hidden before removal, so it stays invisible even if removeView is skipped
                    // because the parent is not a ViewGroup.
                    visibility = View.INVISIBLE
                    (parent as? ViewGroup)?.removeView(this)
                }
            0 ->
                view.run {
                    // The finished flag keeps cancel hidden once showSuccess or showError has run
                    // within the 2 s delay.
                    if (!(context as Activity).run { isFinishing || isDestroyed || finished }) {
                        binding.tvCancel.visibility = View.VISIBLE
                    }
                }
            else ->
                view.run {
                    callbacks.onRetry?.invoke()
                }
        }
    }
}
