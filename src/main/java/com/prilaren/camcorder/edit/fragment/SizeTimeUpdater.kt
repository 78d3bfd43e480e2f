/*
 * Syncs the size panel's seek bar and time label to the cut range. The bar spans range1 minus
 * range0, and its position is the start time's offset from range0, in microseconds.
 */
package com.prilaren.camcorder.edit.fragment

import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SizeTimeUpdater(
    private val panel: EditSizePanel
) {

    suspend operator fun invoke(range0: Long, range1: Long) {
        val time = panel.editVM.startTimeFlow.value
        panel.binding.seekBar.max = (range1 - range0).toInt()
        val duration = (time - range0).toDuration(DurationUnit.MICROSECONDS)
        panel.binding.seekBar.progress =
            duration.inWholeMicroseconds.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
        // Formats the offset as mm:ss, so an offset of 95,000,000 µs gives 01:35.
        panel.binding.tvTime.text = String.format(
            Locale.US, "%02d:%02d",
            duration.inWholeMinutes,
            duration.inWholeSeconds % 60
        )
    }

}
