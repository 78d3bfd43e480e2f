/*
 * Feeds each currentTime value from the panel's edit view model into an EditSizeCollector.
 */
package com.prilaren.camcorder.edit.fragment

class EditSizeStateCollector(
    private val panel: EditSizePanel
) {

    suspend operator fun invoke() {
        panel.editVM.currentTime.collect(EditSizeCollector(panel, 1))
    }

}
