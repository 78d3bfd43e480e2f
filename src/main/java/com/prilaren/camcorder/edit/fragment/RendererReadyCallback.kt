/*
 * Runs a caller-supplied block at once with the fragment's lifecycle scope, its edit view model
 * and its current camera view model.
 */
package com.prilaren.camcorder.edit.fragment

import app.lifecycle.LifecycleHook
import androidx.lifecycle.lifecycleScope
import com.prilaren.camcorder.edit.vm.EditCameraVM
import com.prilaren.camcorder.edit.vm.EditVM
import kotlinx.coroutines.CoroutineScope

class RendererReadyCallback(private val fragment: EditPreviewFragment) : LifecycleHook<(CoroutineScope, EditVM, EditCameraVM) -> Unit>
{
    override fun invoke(block: (CoroutineScope, EditVM, EditCameraVM) -> Unit) {
        // cameraVM.value is read at the moment of the call, so the block gets whichever camera
        // view model is set then.
        block.invoke(fragment.lifecycleScope, fragment.editVM, fragment.cameraVM.value)
    }
}
