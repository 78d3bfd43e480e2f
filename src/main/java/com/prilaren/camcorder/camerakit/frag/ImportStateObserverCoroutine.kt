/*
 * Suspend body that collects the fragment's currentPageFlow into an ImportPhotoCollector built
 * with code 0; collect suspends until the flow completes or the scope is cancelled.
 */
package com.prilaren.camcorder.camerakit.frag

import kotlinx.coroutines.CoroutineScope

class ImportStateObserverCoroutine(
    private val fragment: ImportPhotoCameraFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.cameraVM.currentPageFlow.collect(ImportPhotoCollector(fragment, 0))
    }
}
