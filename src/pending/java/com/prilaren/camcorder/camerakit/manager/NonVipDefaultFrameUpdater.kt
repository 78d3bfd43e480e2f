/*
 * Publishes the merged non-VIP mapping into frameMappingState through a compare-and-set loop. It
 * then sends the mapping as a reply from a background coroutine.
 */
package com.prilaren.camcorder.camerakit.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CameraFrameRegistryImpl.updateNonVipDefaultFrames(nonVipDefaultFrames: HashMap<String, String>) {
    do {
        val prev = frameMappingState.value
    } while (!frameMappingState.compareAndSet(prev, nonVipDefaultFrames))

    // The IO coroutine reads frameMappingState again, so if a newer mapping was set in the
    // meantime, that newer mapping is what gets encoded with the current activityId.
    CoroutineScope(Dispatchers.IO).launch {
        val bytes = ProtocolWriter.buildReplyNonVipDefaultFramesBytes(CapturingPageState.activityId, frameMappingState.value)
        mainScope.sendReplyCallback(bytes)
    }
}
