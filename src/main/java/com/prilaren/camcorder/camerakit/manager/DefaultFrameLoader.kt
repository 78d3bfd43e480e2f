/*
 * Loads the built-in camera-to-frame mapping from a JSON file in app storage and publishes it as
 * the frame mapping state. VIP users get it as is; for others it is merged with the latest frames
 * and cameras, and each merged result is published.
 */
package com.prilaren.camcorder.camerakit.manager

import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager
import com.prilaren.camcorder.purchase.VipStatusProvider
import com.prilaren.utils.JsonWriter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine

suspend fun loadDefaultFrames() {
    // 从 json 中读取内置默认的 mapping 数据
    val defaultFramesFromJson = try {
        JsonWriter.mapper.readValue(
            File(CamApp.getContext().filesDir, "default_setting/user_camera_default_frame.json"),
            CameraDefaultFrameTypeRef()
        )
    } catch (e: Exception) {
        // A missing or unreadable file gives null here, which falls back to an empty map, so
        // loading still goes on.
        null
    } ?: emptyMap()

    if (VipStatusProvider.instance.isVip()) {
        // vip 用户直接使用内置 mapping
        withContext(Dispatchers.Main) {
            updateDefaultFrameState(defaultFramesFromJson)
        }
    } else {
        // 非 vip 用户，需要将内置 mapping 与设置中的 mapping 进行合并
        combine(
            FrameManager.framesFlow,
            CameraManager.cameraFlow
        ) { frames, cameras ->
            mergeDefaultFrames(frames, cameras, defaultFramesFromJson)
        }.collect { nonVipDefaultFrames ->
            withContext(Dispatchers.Main) {
                updateNonVipDefaultFrames(nonVipDefaultFrames)
            }
        }
    }
}
