/*
 * Sets the record icon, the hour, minute and second labels with their colons, and the capture
 * spinner from the loading flag and the selected filter index.
 */
package com.prilaren.camcorder.camerakit.frag

import android.view.View
import com.changpeng.oldreel.dv.R

class ImageVideoRecordStateCollector(
    private val fragment: ImageVideoCameraFragment,
) {
    suspend operator fun invoke(isLoading: Boolean, selectedFilter: Int) {
        // Only filter index 1 counts as video; every other index shows the clock.
        val isVideo = selectedFilter == 1
        fragment.recordIcon.setImageResource(
            when {
                isVideo -> R.drawable.icon_record
                isLoading -> R.drawable.icon_record_on
                else -> R.drawable.icon_record_off
            }
        )
        fragment.hourText.visibility = if (isVideo) View.INVISIBLE else View.VISIBLE
        fragment.minText.visibility = if (isVideo) View.INVISIBLE else View.VISIBLE
        fragment.secText.visibility = if (isVideo) View.INVISIBLE else View.VISIBLE
        fragment.colonText1.visibility = if (isVideo) View.INVISIBLE else View.VISIBLE
        fragment.colonText2.visibility = if (isVideo) View.INVISIBLE else View.VISIBLE
        // The spinner shows only while loading in video mode. GONE frees its layout space, while
        // the clock labels use INVISIBLE and keep theirs.
        fragment.capturingLoading.visibility =
            if (isLoading && isVideo) View.VISIBLE else View.GONE
    }
}
