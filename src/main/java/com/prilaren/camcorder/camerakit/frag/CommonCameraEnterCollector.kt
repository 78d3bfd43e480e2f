/*
 * Suspending body that keeps collecting the view model's selected filter and passes each value to
 * an ActivityFlowCollector built with code 4.
 */
package com.prilaren.camcorder.camerakit.frag

import com.prilaren.camcorder.activity.ActivityFlowCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class CommonCameraEnterCollector(
    private val fragment: CommonCameraFragment,
    private val isFirstEnter: Ref.BooleanRef
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(it: CoroutineScope) {
        val f = fragment.cameraVM.selectedFilter
        // Collect suspends for as long as the flow keeps emitting, so this coroutine stays busy
        // until the flow ends or its scope is cancelled.
        f.collect(ActivityFlowCollector(4, fragment, isFirstEnter))
    }
}
