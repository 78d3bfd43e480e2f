/*
 * Suspends while collecting the view model's mediaRequestFlow, handing every emission to
 * ImportPhotoCollector in mode 1 for the import fragment.
 */
package com.prilaren.camcorder.camerakit.frag

import kotlinx.coroutines.CoroutineScope

internal class ImportPhotoFlowCollector2(
    private val fragment: ImportPhotoCameraFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.cameraVM.mediaRequestFlow.collect(ImportPhotoCollector(fragment, 1))
    }
}
