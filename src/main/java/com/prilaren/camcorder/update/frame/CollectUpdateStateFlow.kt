package com.prilaren.camcorder.update.frame

import com.google.firebase.sessions.v_2

class CollectUpdateStateFlow(private val dialog: FrameUpdateDialog) {
    suspend operator fun invoke() {
        // Skips null states; an empty frame list closes the dialog (collector kind 17).
        dialog.viewModel.configFlow.collect(v_2(dialog, 17))
    }
}
