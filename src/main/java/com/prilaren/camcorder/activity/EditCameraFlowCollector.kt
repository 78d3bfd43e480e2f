/*
 * Collects the camera flow into an EditStateCollector2 built with this activity and 1; the other
 * edit collectors pass 2 and 3.
 */
package com.prilaren.camcorder.activity

import kotlinx.coroutines.CoroutineScope

internal class EditCameraFlowCollector(private val activity: EditActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.cameraVM.cameraFlow.collect(EditStateCollector2(activity, 1))
    }
}
