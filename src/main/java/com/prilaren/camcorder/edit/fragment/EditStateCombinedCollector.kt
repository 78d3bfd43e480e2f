package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

internal class EditStateCombinedCollector(private val fragment: EditStateFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // combine emits nothing until both flows have emitted, then emits on any change.
        combine(fragment.editVM.startTimeFlow, fragment.editVM.playTimeRangeFlow, ::Pair)
            .collect(EditStateCollector(fragment, 0))
    }
}
