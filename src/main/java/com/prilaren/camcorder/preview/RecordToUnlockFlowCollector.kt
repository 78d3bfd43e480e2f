/*
 * Collects the cameraState flow of the fragment's view model, cast to RecordToUnlockVM, passing
 * v_2(fragment, 11) as the collector, when invoked with a CoroutineScope.
 */
package com.prilaren.camcorder.preview

import com.google.firebase.sessions.v_2
import kotlinx.coroutines.CoroutineScope

class RecordToUnlockFlowCollector(private val fragment: BaseRecordToUnlockFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.viewModel as RecordToUnlockVM).cameraState
            .collect(v_2(fragment, 11))
    }
}
