/*
 * Loads the frame update config on the IO dispatcher, wires the old-style dialog's dot list and
 * preview pager, then fills both from the config's frames, or navigates up when the config is
 * null. The pager setup happens before the null check in either case. On success the dialog
 * fields, the dot adapter and the preview adapter all get the same frame list, so page indexes
 * line up across them.
 */
package com.prilaren.camcorder.update.frame

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.changpeng.oldreel.dv.R
import com.google.common.primitives.a_2
import com.prilaren.camcorder.halloween.HalloweenPageTransformer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BindFrameUpdateConfig(private val dialog: FrameUpdateDialogOld) {
    suspend operator fun invoke() {
        // The view work below resumes on the caller's dispatcher once withContext returns.
        val config = withContext(Dispatchers.IO) {
            FetchFrameUpdateConfig()()
        }

        dialog.binding.dotRec.adapter = dialog.dotAdapter
        dialog.binding.dotRec.layoutManager = LinearLayoutManager(dialog.requireContext(), LinearLayoutManager.HORIZONTAL, false)
        dialog.binding.previewPager.adapter = dialog.previewAdapter
        with (dialog.binding.previewPager) {
            adapter = dialog.previewAdapter
            offscreenPageLimit = 1
            registerOnPageChangeCallback(FrameUpdateDialogOldPageCallback(dialog, this))
            setPageTransformer(HalloweenPageTransformer(FrameUpdateDialogOld.edgeSpacing + FrameUpdateDialogOld.itemSpacing, 2))
            addItemDecoration(FrameUpdateDialogOldItemDecoration())
        }

        if (config == null) {
            dialog.findNavController().navigateUp()
        } else {
            dialog.frameInfos = config.frames
            dialog.pageCount = config.frames.size
            dialog.binding.popFrameNum.text = dialog.requireContext()
                .getString(R.string.pop_new_frame_num, config.frames.size)
            dialog.dotAdapter.run {
                itemCount = config.frames.size
                notifyDataSetChanged()
            }
            dialog.binding.dotRec.run {
                // Width is a_2.r(9) per frame, so 5 frames give five times that value.
                layoutParams = layoutParams.apply { width = a_2.r(9) * config.frames.size }
            }
            dialog.previewAdapter.run {
                frames = config.frames
                notifyDataSetChanged()
            }
            // Posted tasks run only after bindPage below has returned.
            dialog.binding.previewPager.post(OldFrameUpdateDialogRefreshTask(dialog, 0))
            dialog.bindPage(dialog.binding.previewPager.currentItem)
            dialog.binding.previewPager.post(OldFrameUpdateDialogRefreshTask(dialog, 1))
        }
    }
}
