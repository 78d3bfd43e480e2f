/*
 * Feeds each preview rectangle from the edit view model to EditCropStateCollector built with 1,
 * suspending until the flow ends.
 */
package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.CoroutineScope

class CropResultFlowCollector(private val fragment: EditCropFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.editVM.previewRectFlow.collect(EditCropStateCollector(fragment, 1))
    }
}
