/*
 * Collects the toggle flow into an EditStateCollector2 built with this activity and 3, the same
 * collector type the camera flow uses.
 */
package com.prilaren.camcorder.activity

import kotlinx.coroutines.CoroutineScope

internal class EditToggleFlowCollector(private val activity: EditActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.cameraVM.toggleFlow.collect(EditStateCollector2(activity, 3))
    }
}
