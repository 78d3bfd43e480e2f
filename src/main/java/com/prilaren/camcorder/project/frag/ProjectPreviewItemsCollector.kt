/*
 * Suspends collecting previewVm.selectedIndex into a ProjectPreviewFlowCollector built with this
 * fragment and 1.
 */
package com.prilaren.camcorder.project.frag

internal suspend fun ProjectPreviewFragment.collectItems() {
    previewVm.selectedIndex.collect(ProjectPreviewFlowCollector(this, 1))
}
