/*
 * While the play icon is selected, turns p1 from microseconds into milliseconds and offers it to
 * seekChannel without suspending.
 */
package com.prilaren.camcorder.exoplayer.preview

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SeekPositionCallback(private val view: PreviewPlayerView) : (Long, Long) -> Unit {

    override fun invoke(p1: Long, p2: Long) {
        if (view.r.iconPlay.isSelected) {
            // For example, p1 = 1000002500000 gives 2500 ms.
            val calculatedSeek = (p1 - 1000000000000L).toDuration(DurationUnit.MICROSECONDS)

            view.seekChannel.trySend(calculatedSeek.inWholeMilliseconds)
        }
    }

}
