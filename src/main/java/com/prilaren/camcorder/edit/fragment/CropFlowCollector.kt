/*
 * Feeds each ratio from the edit view model to EditCropStateCollector built with 0, where the
 * preview-rect collector uses 1.
 */
package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.CoroutineScope

class CropFlowCollector(private val fragment: EditCropFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.editVM.ratioFlow.collect(EditCropStateCollector(fragment, 0))
    }
}
