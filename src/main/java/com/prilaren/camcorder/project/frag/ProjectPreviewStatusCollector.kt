/*
 * Suspends collecting previewVm.selectedCamera into a ProjectPreviewFlowCollector built with this
 * fragment and 2.
 */
package com.prilaren.camcorder.project.frag

internal suspend fun ProjectPreviewFragment.collectStatus() {
    previewVm.selectedCamera.collect(ProjectPreviewFlowCollector(this, 2))
}
