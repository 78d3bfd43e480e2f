/*
 * Collects the media path flow for as long as the calling coroutine lives. Each emission refreshes
 * the camera page and import page photo adapters with diffed updates, toggles the empty-state or
 * list views, and moves the imported images block by changing its vertical bias.
 */
package com.prilaren.camcorder.camerakit.frag

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.prilaren.utils.ScreenUtils

class ImportPhotoFlowCollectCoroutine(private val fragment: ImportPhotoCameraFragment) {

    suspend fun run() {
        fragment.cameraVM.mediaPathFlow.collect {
            // 相机内相册更新
            fragment.cameraPagePhotoAdapter.run {
                // The copy keeps the previous paths, because photoPaths itself is cleared and
                // refilled before the diff compares old with new.
                val old = ArrayList(photoPaths)
                photoPaths.clear()
                photoPaths.addAll(it)
                DiffUtil.calculateDiff(DiffCallback(old, photoPaths))
                    .dispatchUpdatesTo(this)
            }
            // 导入页相册更新
            fragment.importPagePhotoAdapter.run {
                val old = ArrayList(photos)
                photos.clear()
                photos.addAll(it)
                DiffUtil.calculateDiff(DiffCallback(old, photos))
                    .dispatchUpdatesTo(this)
            }

            // UI
            fragment.viewBinding.run {
                // An empty list shows the camera button, album button and empty hint; a non-empty
                // list shows the list, delete-all and count instead.
                ivToCamera.isVisible = it.isEmpty()
                ivToAlbum.isVisible = it.isEmpty()
                tvImportEmptyHint.isVisible = it.isEmpty()
                rvImportImportedPhoto.isVisible = it.isNotEmpty()
                tvDeleteAll.isVisible = it.isNotEmpty()
                tvImportImportedCount.isVisible = it.isNotEmpty()
                // 根据列表是否为空调整垂直位置
                val params = clImportImportedImages.layoutParams as ConstraintLayout.LayoutParams
                if (it.isEmpty()) {
                    params.verticalBias = 0.30952382f
                } else {
                    if (ScreenUtils.isTallScreen()) {
                        params.verticalBias = 0.13095239f
                    } else {
                        params.verticalBias = 0.10704961f
                    }
                }
                // Assigning the params back makes the view apply the changed bias.
                clImportImportedImages.layoutParams = params
            }
        }

    }
}
