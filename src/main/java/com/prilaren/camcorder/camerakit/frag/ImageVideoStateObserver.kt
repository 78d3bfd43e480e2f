/*
 * Runs ImageVideoRecordStateCollector on every combined change of the loading flag and the
 * selected filter. The first run happens only after both flows have emitted.
 */
package com.prilaren.camcorder.camerakit.frag

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class ImageVideoStateObserver(private val fragment: ImageVideoCameraFragment) {
    suspend fun observe() {
        val recordState = ImageVideoRecordStateCollector(fragment)
        combine(fragment.cameraVM.isLoading, fragment.cameraVM.selectedFilter) { loading, filter ->
            recordState(loading, filter)
        }.collect()
    }
}
