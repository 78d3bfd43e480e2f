/*
 * Updates the record button and the timer digits from the loading flag and the selected filter.
 */
package com.prilaren.camcorder.camerakit.frag

import android.view.View
import com.changpeng.oldreel.dv.R

class ImageVideoRecordStateCollector(
    private val fragment: ImageVideoCameraFragment,
) {
    suspend operator fun invoke(isLoading: Boolean, selectedFilter: Int) {
        // Filter value 1 selects this branch, and every other value takes the other branch.
        val isVideo = selectedFilter == 1
        // The filter is checked first, so under filter 1 the icon ignores loading. Otherwise,
        // loading chooses between the on icon and the off icon.
        fragment.ivRecordIcon.setImageResource(
            when {
                isVideo -> R.drawable.icon_record
                isLoading -> R.drawable.icon_record_on
                else -> R.drawable.icon_record_off
            }
        )
        // INVISIBLE rather than GONE hides the timer while keeping its layout space, so nearby
        // views do not shift.
        fragment.tvHour.visibility = if (isVideo) View.INVISIBLE else View.VISIBLE
        fragment.tvMin.visibility = if (isVideo) View.INVISIBLE else View.VISIBLE
        fragment.tvSec.visibility = if (isVideo) View.INVISIBLE else View.VISIBLE
        fragment.tvColon1.visibility = if (isVideo) View.INVISIBLE else View.VISIBLE
        fragment.tvColon2.visibility = if (isVideo) View.INVISIBLE else View.VISIBLE
        // The spinner shows only while loading under filter 1, and it is GONE in every other case.
        fragment.ivCapturingLoading.visibility =
            if (isLoading && isVideo) View.VISIBLE else View.GONE
    }
}
