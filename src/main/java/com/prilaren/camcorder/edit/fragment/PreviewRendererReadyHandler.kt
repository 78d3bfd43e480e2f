/*
 * Invokes the given renderer-ready callback with the fragment's lifecycleScope, its editVM (passed
 * as Any) and the cameraVM value.
 */
package com.prilaren.camcorder.edit.fragment

import app.lifecycle.LifecycleHook
import androidx.lifecycle.lifecycleScope
import com.prilaren.camcorder.edit.vm.EditCameraVM
import kotlinx.coroutines.CoroutineScope

internal class PreviewRendererReadyHandler(private val fragment: EditPreviewFragment) :
    LifecycleHook<(CoroutineScope, Any, EditCameraVM) -> Unit> {
    override fun invoke(onRendererReady: (CoroutineScope, Any, EditCameraVM) -> Unit) {
        // cameraVM.value is read when the hook runs, so the callback gets the value current at
        // that moment.
        onRendererReady(fragment.lifecycleScope, fragment.editVM, fragment.cameraVM.value)
    }
}
