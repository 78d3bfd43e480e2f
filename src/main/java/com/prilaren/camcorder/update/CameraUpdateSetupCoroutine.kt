/*
 * Sets up the camera update dialog in two phases. The camera update config loads on the IO
 * dispatcher while the indicator list and both pagers are wired. Only after the config is awaited
 * are the adapters filled and the labels set, and a missing config closes the dialog. Page changes
 * come through the preview pager's callback, while the thumb pager ignores touch and gets posted
 * runnables.
 */
package com.prilaren.camcorder.update

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.changpeng.oldreel.dv.R
import com.google.common.primitives.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class CameraUpdateSetupCoroutine(private val dialog: CameraUpdateDialog) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Started before the view setup so loading overlaps with it, and awaited further down.
        val cameraConfigDeferred = scope.async(Dispatchers.IO) {
            CameraUpdateConfigLoader.INSTANCE.loadCameraUpdateConfig()
        }

        dialog.binding.run {
            dotRec.adapter = dialog.dotAdapter
            dotRec.layoutManager = LinearLayoutManager(dialog.requireContext(), RecyclerView.HORIZONTAL, false)

            previewPager.adapter = dialog.previewAdapter
            previewPager.run {
                adapter = dialog.previewAdapter
                offscreenPageLimit = 1
                // ViewPager2 hosts its pages in an inner RecyclerView as first child, and padding
                // it with clipToPadding off lets neighbouring pages show at the edges.
                val recyclerView = getChildAt(0) as RecyclerView
                recyclerView.run {
                    setPadding(CameraUpdateDialog.horizontalMargin, 0, CameraUpdateDialog.horizontalMargin, 0)
                    clipToPadding = false
                }
                registerOnPageChangeCallback(CameraUpdatePageCallback(dialog, this))
                setPageTransformer(CameraUpdateDialog.Transformer())
            }

            thumbPager.run {
                adapter = dialog.unusedLazy
                offscreenPageLimit = 1
                // With touch off, this pager only moves when code sets its item.
                isUserInputEnabled = false
                val recyclerView = getChildAt(0) as RecyclerView
                val pageInnerGap = a_2.r(240) / 3
                recyclerView.run {
                    setPadding(pageInnerGap, 0, pageInnerGap, 0)
                    clipToPadding = false
                }
                setPageTransformer(CameraUpdateDialog.ThumbTransformer())
            }
        }

        val cameraUpdateConfig = cameraConfigDeferred.await()
        // A null config leaves the dialog before any adapter receives data.
        if (cameraUpdateConfig == null) {
            dialog.findNavController().navigateUp()
            return
        }

        dialog.cameraCount = cameraUpdateConfig.cameras.size

        dialog.binding.run {
            blurBg.isVisible = !cameraUpdateConfig.blackBg
            // For example, three cameras give the plural string filled with "3", while one camera
            // gives the single-camera string.
            popCameraNum.text = when {
                dialog.cameraCount > 1 -> dialog.requireContext().getString(R.string.pop_new_camera_num, "${cameraUpdateConfig.cameras.size}")
                else -> dialog.requireContext().getString(R.string.pop_new_camera_num_single)
            }

            dialog.dotAdapter.run {
                itemCount = cameraUpdateConfig.cameras.size
                notifyDataSetChanged()
            }
            // The indicator width grows linearly: three cameras give three times a_2.r(9).
            dotRec.updateLayoutParams {
                width = a_2.r(9) * cameraUpdateConfig.cameras.size
            }

            dialog.previewAdapter.run {
                cameras = cameraUpdateConfig.cameras
                notifyDataSetChanged()
            }
            previewPager.post(CameraUpdateDialogRunnable(dialog, 0))

            dialog.unusedLazy.run {
                cameras = cameraUpdateConfig.cameras
                notifyDataSetChanged()
            }

            // Runs after both adapters hold the camera list so the state matches the current page,
            // and the posted runnables run on a later pass of the UI thread.
            dialog.updateCameraState(previewPager.currentItem)
            previewPager.post(CameraUpdateDialogRunnable(dialog, 1))
            thumbPager.post(CameraUpdateDialogRunnable(dialog, 2))
        }
    }
}
