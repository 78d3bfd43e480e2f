/*
 * Supplies the ProjectPreviewVM from the view's nearest ViewModelStoreOwner, so repeated calls
 * return the same stored instance.
 */
package com.prilaren.camcorder.exoplayer.preview

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.prilaren.camcorder.project.vm.ProjectPreviewVM

class ProjectPreviewVmProvider(private val view: PreviewPlayerView) :() -> ProjectPreviewVM {
    override fun invoke(): ProjectPreviewVM {
        // Throws NullPointerException when no view in the tree carries a ViewModelStoreOwner.
        return view.findViewTreeViewModelStoreOwner()!!
            .let { ViewModelProvider(it).get(ProjectPreviewVM::class.java) }
    }
}
