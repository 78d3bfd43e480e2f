/*
 * Suspends collecting previewVm.items into a ProjectPreviewFlowCollector built with this fragment
 * and 0.
 */
package com.prilaren.camcorder.project.frag

internal suspend fun ProjectPreviewFragment.collectState() {
    previewVm.items.collect(ProjectPreviewFlowCollector(this, 0))
}
