/*
 * Starts the download of the frame on the old dialog's current pager page and then passes the
 * start-download text to f0_2.o.
 */
package com.prilaren.camcorder.update.frame

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.f0_2
import com.changpeng.oldreel.dv.R
import kotlinx.coroutines.launch

class OldDialogDownloadClick(val old: FrameUpdateDialogOld) : (View) -> Unit {
    override fun invoke(it: View) {
        val frames = old.frameInfos
        val info = frames[old.binding.previewPager.currentItem]
        // launch returns at once, so f0_2.o runs before the download finishes; the coroutine
        // belongs to the dialog's lifecycleScope.
        old.lifecycleScope.launch {
            applyOldFrameDownload(old, info)
        }
        f0_2.o(old.requireContext().getString(R.string.dialog_frame_update_start_download))
    }
}
