package com.prilaren.camcorder.camerakit.frag

import kotlinx.coroutines.CoroutineScope

class ImageVideoStateCollector(
    private val fragment: ImageVideoCameraFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * collect keeps this suspended for as long as recordingState emits. The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.recordStateVM.recordingState.collect(com.google.firebase.sessions.v_2(fragment, 4))
    }
}
