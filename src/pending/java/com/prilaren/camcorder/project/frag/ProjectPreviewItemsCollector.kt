/*
 * Collects previewVm.items into a PreviewFlowCollector built with 1, suspending until the flow
 * ends or the coroutine is cancelled.
 */
package com.prilaren.camcorder.project.frag

internal suspend fun ProjectPreviewFragment.collectItems() {
    previewVm.items.collect(PreviewFlowCollector(this, 1))
}
