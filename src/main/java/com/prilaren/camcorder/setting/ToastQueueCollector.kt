/*
 * Shows each toast event from the fragment's toast view model as a RepeatToastView, one after
 * another, for as long as the loop keeps receiving events.
 */
package com.prilaren.camcorder.setting

import com.prilaren.camcorder.view.toast.RepeatToastView
import kotlinx.coroutines.CoroutineScope

class ToastQueueCollector(private val fragment: BaseDialogFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // requireContext is read per event, so an event that arrives after the fragment detaches
        // throws instead of showing.
        for (event in fragment.toastViewModel.toastEvents) {
            RepeatToastView.show(
                fragment.requireContext(),
                event.content,
                event.drawableStartId,
                event.drawableEndId,
                event.duration
            )
        }
    }
}
