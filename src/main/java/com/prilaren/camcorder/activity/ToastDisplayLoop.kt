/*
 * Shows each event from toastEvents as a RepeatToastView with its text, icons and duration, in
 * arrival order.
 */
package com.prilaren.camcorder.activity

import com.prilaren.camcorder.view.toast.RepeatToastView

suspend fun BaseActivity.toastDisplayLoop() {
    for (event in toastViewModel.toastEvents) {
        event.apply {
            RepeatToastView.show(this@toastDisplayLoop, content, drawableStartId, drawableEndId, duration)
        }
    }
}
