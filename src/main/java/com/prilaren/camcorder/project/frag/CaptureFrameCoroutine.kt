/*
 * Captures the frame currently shown, saves it and flashes the current page. Player input is
 * disabled first, and each exit path turns it back on: directly when extraction or saving fails,
 * or from the flash animator when it finishes. Extraction and saving run on the default
 * dispatcher, while view work stays on the caller's context.
 */
package com.prilaren.camcorder.project.frag

import analytics.EventLogger
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.exoplayer.preview.AlbumPreviewAdapter
import com.prilaren.camcorder.fragment.BaseFragment.Companion.showToast
import com.prilaren.camcorder.helper.VideoFrameExtractor
import com.prilaren.camcorder.model.Project
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CaptureFrameCoroutine(private val fragment: ProjectPreviewFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // 禁止用户滑动
        fragment.binding.playerView.setUserInputEnable(false)

        // Player time is scaled by 1000 into the microsecond value the extractor takes, so 1500
        // becomes 1,500,000.
        val currentTimeUs = fragment.binding.playerView.getCurrentTime() * 1000
        val currentItemDuration = fragment.getCurrentItemDuration()
        val videoPath = Project.getVideoPath(currentItemDuration)

        val bitmap = withContext(Dispatchers.Default) { VideoFrameExtractor(videoPath, currentTimeUs)() }

        // A null frame means nothing was extracted, so input is restored and nothing is saved or
        // shown.
        if (bitmap == null) {
            fragment.binding.playerView.setUserInputEnable(true)
            return
        }

        val result = withContext(Dispatchers.Default) { BitmapSaveTask(currentTimeUs, bitmap) }

        // The second value of the pair from the save task marks success.
        if (result.second) {
            EventLogger.log("预览页_截取帧_保存成功")
            fragment.binding.playerView.run {
                val curItem = getCurrentItem()
                val viewPager = this.viewPager
                // The pager's first child is its inner RecyclerView, which is used to find the
                // holder at the current position.
                val recyclerView = viewPager.get(0) as RecyclerView
                // 直接取 ViewHolder 可能为空, 此时就会跳过闪动效果
                val flashTarget = recyclerView.findViewHolderForAdapterPosition(curItem)
                    ?.let { it as? AlbumPreviewAdapter.VH }
                    ?.binding
                    ?.preView?.r?.run {
                        flashView.apply {
                            alpha = 0f
                            visibility = View.VISIBLE
                            viewPager.isUserInputEnabled = false
                        }
                    }

                // The animator runs even when no flash view was found, because its last frame is
                // what restores input.
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 333
                    interpolator = LinearInterpolator()
                    addUpdateListener { value ->
                        val progress = value.animatedValue as Float
                        // Alpha rises and then falls linearly: progress 0 gives 0, 0.5 gives 1 (at
                        // about 166 ms) and 1 gives 0 again.
                        flashTarget?.alpha = 1 - 2 * abs(progress - 0.5f)
                        if (progress >= 1f) {
                            viewPager.isUserInputEnabled = true
                            setUserInputEnable(true)
                        }
                    }
                    start()
                }
            }

            fragment.showToast(fragment.getString(R.string.fragment_preview_capture_success))
        } else {
            fragment.binding.playerView.setUserInputEnable(true)
        }
    }
}
