/*
 * Looks up the ProjectPreviewVM from the PreviewPhotoView's view-tree ViewModelStoreOwner, and
 * throws if the view has no such owner.
 */
package com.prilaren.camcorder.exoplayer.preview

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.prilaren.camcorder.project.vm.ProjectPreviewVM
import functions.Action

class PreviewPhotoProjectVmLazy(val view: PreviewPhotoView) : Action {
    override fun invoke(): ProjectPreviewVM =
        ViewModelProvider(view.findViewTreeViewModelStoreOwner()!!)[ProjectPreviewVM::class.java]
}
