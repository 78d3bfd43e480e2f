/*
 * Suspending block that collects the edit view model's panelStateFlow into a v_2 built from the
 * tab panel with the value 7.
 */
package com.prilaren.camcorder.edit.fragment

import com.google.firebase.sessions.v_2
import kotlinx.coroutines.CoroutineScope

class TabPanelFlowCollector(private val panel: EditTabPanel) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        panel.editVM.panelStateFlow.collect(v_2(panel, 7))
    }
}
