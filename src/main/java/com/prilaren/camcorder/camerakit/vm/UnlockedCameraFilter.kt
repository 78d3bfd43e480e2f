/*
 * Picks the cameras whose record-success target equals the current count and are not yet unlocked,
 * records them as unlocked, and returns them.
 */
package com.prilaren.camcorder.camerakit.vm

import com.prilaren.camcorder.camerakit.manager.UnlockedCameraRegistry
import com.prilaren.camcorder.model.camera.AnalogCamera

class UnlockedCameraFilter : suspend (Int, List<AnalogCamera>, Set<String>) -> List<AnalogCamera> {
    override suspend fun invoke(
        successCount: Int,
        cameras: List<AnalogCamera>,
        unlockedIds: Set<String>
    ): List<AnalogCamera> {
        // The count must match exactly: a camera needing 3 successes is picked at 3 but not at 4.
        val newlyUnlocked = cameras.filter { camera ->
            camera.recordToUnlock && camera.recordSuccessCntToUnlock == successCount
        }.filter { camera ->
            camera.id !in unlockedIds
        }

        // The registry is called only when something is newly unlocked; otherwise the result is an
        // empty list.
        if (newlyUnlocked.isNotEmpty()) {
            UnlockedCameraRegistry.unlockCameras(newlyUnlocked)
        }
        return newlyUnlocked
    }
}
