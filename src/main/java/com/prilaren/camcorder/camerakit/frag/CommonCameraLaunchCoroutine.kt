/*
 * Starts two concurrent child coroutines in the given scope, one running the enter collector with
 * the shared first-enter flag and one collecting the delayed-panel state. Both are cancelled with
 * the scope, and neither waits for the other.
 */
package com.prilaren.camcorder.camerakit.frag

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommonCameraLaunchCoroutine(
    private val fragment: CommonCameraFragment,
    private val isFirstEnter: Ref.BooleanRef,
) {

    /**
     * Returns as soon as both coroutines are launched.
     */
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            CommonCameraEnterCollector(fragment, isFirstEnter)(this)
        }

        scope.launch {
            CommonCameraStateCollector(fragment).collect()
        }
    }
}
