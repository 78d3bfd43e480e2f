/*
 * Queues toasts on a conflated channel, so showToast never suspends and a newer item replaces an
 * unread one; toastEvents is the same channel object.
 */
package com.prilaren.camcorder.view.toast

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel

class ToastVM : ViewModel() {

    companion object {
        @JvmStatic
        fun showToast(vm: ToastVM, text: String) {
            val item = ToastItem(text, -1, -1, 1500)
            vm.toastChannel.trySend(item)
        }
    }

    val toastChannel = Channel<ToastItem>(capacity = Channel.CONFLATED)
    val toastEvents = toastChannel
}
