package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class SizeFlowsCollector(
    private val panel: EditSizePanel
) {

    // Refreshes the seek bar and time label whenever the start or end changes
    suspend operator fun invoke() {
        panel.editVM.run {
            // combine first fires only once both cutStartFlow and cutEndFlow have a value.
            combine(cutStartFlow, cutEndFlow, SizeTimeUpdater(panel)::invoke).collect()
        }
    }

}
