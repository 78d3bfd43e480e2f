/*
 * Combines the torch-enabled and selected-filter flows, maps each latest pair through
 * RecordReadyCheck to a Boolean, and collects those results with CameraFragmentCollector mode 8.
 */
package com.prilaren.camcorder.camerakit.frag

import kotlinx.coroutines.flow.combine

class CameraStateCombiner(private val fragment: CameraFragment) {
    suspend operator fun invoke() {
        // combine emits only after both flows have a value, then again whenever either one
        // changes.
        fragment.recordStateVM.torchEnabled.combine(fragment.cameraVM.selectedFilter) { recording, cameraState ->
            RecordReadyCheck(fragment).invoke(recording, cameraState)
        }.collect(CameraFragmentCollector(fragment, 8))
    }
}
