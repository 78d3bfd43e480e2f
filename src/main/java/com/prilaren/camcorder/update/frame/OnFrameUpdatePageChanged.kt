/*
 * Refreshes the newer dialog for the page at index: it selects the matching dot, updates the
 * counter and, when both the binding and the frame info exist, loads both thumbnails and picks
 * which action button shows. VIP status comes from the purchase argument, and pro flags come from
 * the camera and frame registries, falling back to noneFrame for an unknown frame id.
 */
package com.prilaren.camcorder.update.frame

import android.view.View
import com.bumptech.glide.Glide
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.camerakit.manager.UnlockedCameraRegistry
import com.prilaren.camcorder.model.frame.CameraFrame
import com.prilaren.camcorder.model.p.P
import com.prilaren.camcorder.model.p.isPro
import download.DownloadState
import app.effects.ResourceUrls

class OnFrameUpdatePageChanged(private val dialog: FrameUpdateDialog) {
    suspend operator fun invoke(index: Int, purchase: P) {
        val isVip = purchase.isPro()
        dialog.dotAdapter.selectIndex = index
        // The counter is one-based: index 2 of 5 frames reads (3/5), and with no config the total
        // shows 0.
        dialog.binding?.let { binding ->
            binding.tvCnt.text = "(${index + 1}/${dialog.viewModel.configFlow.value?.frames?.size ?: 0})"
            dialog.viewModel.getFrame(index)?.let { info ->
                binding.ivFrameThumb.let { imageView ->
                    Glide.with(imageView)
                        .load(ResourceUrls.getResourceUrl("update/thumb/${info.thumb}"))
                        .into(imageView)
                }
                binding.ivCameraThumb.let { imageView ->
                    Glide.with(imageView)
                        .load(ResourceUrls.getResourceUrl("update/thumb/${info.cameraThumb}"))
                        .into(imageView)
                }
                val camera = CameraManager.instance.findCameraById(info.camera)
                val frame = FrameManager.findFrameById(info.id) ?: CameraFrame.noneFrame
                val hasVipBadge = !isVip && (frame.pro || camera.pro)
                val hasUnlock = !hasVipBadge && !isVip && !frame.pro && !camera.pro && camera.recordToUnlock && !UnlockedCameraRegistry.isUnlocked(camera)
                // The three flags exclude each other, so exactly one of btnUnlock, btnLocked and
                // btnTryNow is visible; for example, a non-VIP user on a non-pro frame and a
                // recordToUnlock camera not yet unlocked gets btnLocked.
                val hasTryNow = !hasVipBadge && !hasUnlock
                binding.btnLocked.visibility = if (hasUnlock) View.VISIBLE else View.INVISIBLE
                binding.btnTryNow.visibility = if (hasTryNow) View.VISIBLE else View.INVISIBLE
                val isLoading = hasTryNow && (camera.downloadState == DownloadState.ING || frame.downloadState == DownloadState.ING)
                dialog.showTryNowLoading(isLoading)
                binding.btnUnlock.visibility = if (hasVipBadge) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
