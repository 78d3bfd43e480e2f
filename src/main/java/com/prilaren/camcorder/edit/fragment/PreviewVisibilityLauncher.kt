package com.prilaren.camcorder.edit.fragment

import app.lifecycle.LifecycleHook
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PreviewVisibilityLauncher(private val fragment: EditPreviewFragment) : LifecycleHook<Boolean> {
    /**
     * Runs in the fragment's lifecycleScope, so no update runs after the fragment is destroyed.
     */
    override fun invoke(visible: Boolean) {
        // Runs the visibility update on the main thread without re-dispatching when already there
        fragment.lifecycleScope.launch(Dispatchers.Main.immediate) {
            PlayingStateUpdater(fragment, visible)(this)
        }
    }
}
