/*
 * Callback that updates the fragment's VIP state with the fromUnlock flag and then records the
 * camera's id as used in PopDataStore, in that order.
 */
package com.prilaren.camcorder.preview

import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.model.camera.AnalogCamera

class CameraUnlockAction(
    private val fragment: CameraDetailFragment,
    private val fromUnlock: Boolean,
    private val camera: AnalogCamera
) : () -> Unit {
    override fun invoke() {
        fragment.updateVipState(fromUnlock)
        PopDataStore.instance.markCameraUsed(camera.id)
    }
}
