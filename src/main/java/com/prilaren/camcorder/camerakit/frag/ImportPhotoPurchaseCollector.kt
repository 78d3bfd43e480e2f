/*
 * Collects the flow from VipStatusProvider rather than the view model, and passes each status to
 * ImportPhotoCollector with mode 2 for this fragment.
 */
package com.prilaren.camcorder.camerakit.frag

import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.CoroutineScope

internal class ImportPhotoPurchaseCollector(
    private val fragment: ImportPhotoCameraFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        VipStatusProvider.vipStatusFlow().collect(ImportPhotoCollector(fragment, 2))
    }
}
