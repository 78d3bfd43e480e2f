package com.prilaren.camcorder.edit.fragment

class EditSizeStateCollector(
    private val panel: EditSizePanel
) {

    suspend operator fun invoke() {
        // Suspends while startTimeFlow is collected; each value goes to EditSizeCollector.
        panel.editVM.startTimeFlow.collect(EditSizeCollector(panel, 1))
    }

}
