/*
 * Starts pagView playback every time the switch-camera fragment becomes resumed.
 */
package com.prilaren.camcorder.edit.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class SwitchCameraLifecycleCollector(private val fragment: EditSwitchCameraFragment) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle restarts the block on each resume, cancels it when the lifecycle drops
        // below RESUMED, and suspends until the lifecycle is destroyed.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED)
        {
            val binding = fragment.binding
            binding.pagView.play()
        }
    }
}
