/*
 * Publishes the merged non-VIP mapping as the VIP path does, then starts exportUserDefaultFrame in
 * a new IO scope that this call does not wait for.
 */
package com.prilaren.camcorder.camerakit.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun updateNonVipDefaultFrames(nonVipDefaultFrames: HashMap<String, String>) {
    do {
        val prev = CameraFrameRegistry.frameMappingState.value
    } while (!CameraFrameRegistry.frameMappingState.compareAndSet(prev, nonVipDefaultFrames))

    CoroutineScope(Dispatchers.IO).launch {
        exportUserDefaultFrame()
    }
}
