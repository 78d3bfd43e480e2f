/*
 * Publishes user actions as a shared flow; the unbounded buffer keeps tryEmit from failing, but
 * events sent with no collector are lost.
 */
package com.prilaren.camcorder.purchase

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class UserVM : ViewModel() {
    val userEvents = MutableSharedFlow<PurchaseAction>(extraBufferCapacity = Int.MAX_VALUE)

    val userEventFlow = userEvents.asSharedFlow()

    fun clickLoginByGoogle() {
        userEvents.tryEmit(LoginAction.instance)
    }
}
