/*
 * Click handler for FrameUpdateDialog. It looks up the selected frame and launches
 * applyFrameDownload in the dialog's lifecycleScope. It then passes a start-download string to
 * f0_2.o.
 */
package com.prilaren.camcorder.update.frame

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.f0_2
import com.changpeng.oldreel.dv.R
import kotlinx.coroutines.launch

/** 点击后下载并应用当前选中的边框 */
internal class FrameDownloadClickHandler(private val dialog: FrameUpdateDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        // The !! throws NullPointerException if getFrame gives null for the selected index.
        val resource = dialog.viewModel.getFrame(dialog.viewModel.selectedIndexFlow.value)!!
        // Tied to the dialog's lifecycle. The next line runs without waiting for this coroutine to
        // finish.
        dialog.lifecycleScope.launch { applyFrameDownload(dialog, resource) }

        f0_2.o(dialog.requireContext().getString(R.string.dialog_frame_update_start_download))
    }
}
