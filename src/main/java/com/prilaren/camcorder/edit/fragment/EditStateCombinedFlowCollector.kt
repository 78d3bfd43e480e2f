/*
 * Drives the project switcher: once both have emitted, each pageIndexFlow or frameChangeEvents
 * change re-renders it through EditStateSwitchUpdater.
 */
package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class EditStateCombinedFlowCollector(private val fragment: EditStateFragment) {
    suspend fun collect() {
        combine(
            fragment.editVM.pageIndexFlow, fragment.editVM.frameChangeEvents, EditStateSwitchUpdater(fragment)
        ).collect()
    }
}
