/*
 * Stores each new play time in the edit view model's startTimeState from a main-thread coroutine
 * tied to the fragment's lifecycle.
 */
package com.prilaren.camcorder.edit.fragment

import app.lifecycle.LifecycleHook
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayTimeChangeHandler(private val fragment: EditPreviewFragment) : LifecycleHook<Long>
{
    override fun invoke(playTime: Long) {
        // Main.immediate runs the write at once when the caller is already on the main thread.
        fragment.lifecycleScope.launch(Dispatchers.Main.immediate)
        {
            // This loop retries only if another writer changes the value between the read and the
            // swap; it ends because the new value does not depend on the old one.
            while (true) 
            {
                val startViewModel = fragment.editVM.startTimeState
                val old = startViewModel.value
                if (startViewModel.compareAndSet(old, playTime))
                    break
            }
        }
    }
}
