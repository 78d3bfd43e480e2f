package com.prilaren.camcorder.update.frame

class CollectUpdateStateFlow(private val dialog: FrameUpdateDialog) {
    suspend operator fun invoke() {
        // Skips null states and emissions that arrive while binding is null.
        dialog.viewModel.configFlow.collect { state ->
            dialog.binding?.let { binding -> state?.bindFrameUpdateConfig(dialog, binding) }
        }
    }
}
