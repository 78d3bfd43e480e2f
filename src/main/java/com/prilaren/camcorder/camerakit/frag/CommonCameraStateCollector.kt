/*
 * Collects the fragment's delayPanelVisible flow into the collector built by v_2 from the fragment
 * and 3, suspending until the flow ends or the caller is cancelled.
 */
package com.prilaren.camcorder.camerakit.frag

class CommonCameraStateCollector(
    private val fragment: CommonCameraFragment,
) {

    suspend fun collect() {
        fragment.recordStateVM.delayPanelVisible.collect(
            com.google.firebase.sessions.v_2(fragment, 3)
        )
    }
}
