/*
 * Sets the edit view model's playingState to the given flag using a compare-and-set retry loop.
 */
package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.CoroutineScope

class PlayingStateUpdater(private val fragment: EditPreviewFragment, private val playing: Boolean) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        val playingState = fragment.editVM.playingState
        // Each retry re-reads the value, so a concurrent write cannot make the swap fail for good.
        while (true)
        {
            val old = playingState.value
            if (playingState.compareAndSet(old, playing))
                break
        }
    }
}
