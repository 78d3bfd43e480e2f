package com.prilaren.camcorder.camerakit.frag

import android.view.View
import com.prilaren.camcorder.camerakit.vm.CameraMode
import kotlinx.coroutines.flow.update

class CancelClickListener(
    private val fragment: ImportPhotoCameraFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Taps are ignored while loading.
        if (fragment.cameraVM.isLoading.value) return
        val vm = fragment.cameraVM
        val pendingList = vm.pendingMedia
        // Restore the pending media as the current list, then drop the pending copy
        val restored = ArrayList(pendingList)
        vm.mediaPathList.update { restored }
        // The copy is taken before clearing, so the restored state does not share the list being
        // emptied.
        pendingList.clear()
        fragment.cameraVM.setPage(CameraMode.IMPORT)
    }
}
