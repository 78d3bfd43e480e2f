/*
 * Passes each video metadata value from the edit view model to v_2 built with the fragment and 6,
 * until collection stops.
 */
package com.prilaren.camcorder.edit.fragment

import com.google.firebase.sessions.v_2
import kotlinx.coroutines.CoroutineScope

class PreviewFlowCollector(private val fragment: EditPreviewFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.editVM.videoMetadata.collect(v_2(fragment, 6))
    }
}
