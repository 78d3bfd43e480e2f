package com.prilaren.camcorder.activity

import com.prilaren.camcorder.view.toast.RepeatToastView
import kotlinx.coroutines.CoroutineScope

internal class AlbumToastChannelCollector(private val activity: AlbumActivity) :
    suspend (CoroutineScope) -> Unit {
    // Shows every toast request received on the channel until it is closed
    override suspend fun invoke(scope: CoroutineScope) {
        // Toasts are shown one at a time in send order, and the coroutine stays suspended between
        // messages until it is cancelled.
        for (toast in activity.toastVM.toastChannel) {
            RepeatToastView.show(activity, toast.content, toast.drawableStartId, toast.drawableEndId, toast.duration)
        }
    }
}
