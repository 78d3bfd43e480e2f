/*
 * Collects the selected frame flow into an EditStateCollector2 built with this activity and 2,
 * suspending the calling coroutine meanwhile.
 */
package com.prilaren.camcorder.activity

import kotlinx.coroutines.CoroutineScope

internal class EditSelectedFrameFlowCollector(private val activity: EditActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.cameraVM.selectedFrameFlow.collect(EditStateCollector2(activity, 2))
    }
}
