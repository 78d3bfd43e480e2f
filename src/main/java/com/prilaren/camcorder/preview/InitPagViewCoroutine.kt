/*
 * Records that this camera's preview has been played and applies the preview config. It then sizes
 * the PAG view from the screen width, loads the tear animation and registers its end listener and
 * lifecycle observer. Last, it positions the top and tear layouts and wires the back button to
 * navigate up.
 */
package com.prilaren.camcorder.preview

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import com.google.common.primitives.a_2
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.utils.ScreenUtils

// Marks the camera preview as played, then sizes and starts the PAG view and lays out the views around it.
class InitPagViewCoroutine(private val fragment: CameraPreviewFragment) {
    suspend fun run() {
        fragment.run {
            PopDataStore.instance.putBoolean("has_play_camera_preview" + args.cameraId, true)
            CameraPreviewFragment.applyPreviewConfig(this)
            binding.run {
                val screenWidth = ScreenUtils.getScreenWidth().toFloat()
                // The width is scaled from the screen width. For example, a 1080 px screen gives a
                // pagWidth of about 901.6 and a marginStart of about 178.4, and pagHeight comes
                // out near 1855.7, which is truncated to 1855 by toInt.
                var pagWidth = screenWidth / 1242f * 1036.8f
                var marginStart = screenWidth - pagWidth
                var pagHeight = pagWidth / 0.48582995f
                pag.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.height = pagHeight.toInt()
                    this.marginStart = marginStart.toInt()
                }
                pag.setPath("assets://pag/open_tear.pag")
                pag.setScaleMode(1)
                pag.addListener(PagAnimationEndListener(fragment))
                viewLifecycleOwner.lifecycle.addObserver(InitPagLifecycleObserver(fragment))
                topLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Only the part before the a_2.r subtractions depends on the screen. On a 1080
                    // px screen it is about 998.5.
                    topMargin = (screenWidth / 1078.875f * (380f * 2.625f) - a_2.r(42) - a_2.r(2)).toInt()
                }
                val tearHeight = screenWidth / 1078.875f * (662f * 2.625f) - a_2.r(42)
                // The tear offset is applied in a posted runnable, so it runs after tearLayout has
                // been queued for layout, not synchronously.
                tearLayout.post(
                    TearViewsOffsetRunnable(fragment, tearHeight)
                )
                backButton.setOnClickListener { findNavController().navigateUp() }
            }
        }
    }
}
