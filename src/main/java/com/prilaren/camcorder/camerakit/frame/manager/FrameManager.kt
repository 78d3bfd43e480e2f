/*
 * Holds the camera frame list as a StateFlow and manages each frame's local resource files. The
 * list starts from the saved config file or a bundled asset. It is refreshed whenever
 * createInvalidateFlow signals a change, and every version passes through filterByMinVersion.
 * Lookups and downloads read framesFlow.value, and downloads record their outcome on the frame's
 * own downloadState.
 */
package com.prilaren.camcorder.camerakit.frame.manager

import com.android.billingclient.api.f0_2
import com.applovin.impl.sdk.a0_2
import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.helper.NetworkStateHelper
import com.prilaren.camcorder.model.frame.CameraFrame
import com.prilaren.utils.EncryptShaderUtil
import com.prilaren.utils.JsonWriter
import com.prilaren.utils.ThreadUtil
import app.config.remote.RemoteConfigUpdater
import download.DownloadManagerHolder
import download.DownloadState
import download.downloadZip
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import app.paths.StoragePaths

object FrameManager :
    RemoteConfigUpdater() {
    @JvmField val instance: FrameManager = this

    override fun getConfigId() = "frame_info"

    override fun getFileName() = "frame_info_2.json"

    /**
     * Must stay declared above framesFlow: object properties initialize in order, and framesFlow's
     * initializer reads this value.
     */
    private val defaultFrames = emptyList<CameraFrame>()

    /**
     * Tries the saved localFile first, then the asset at configPath read through
     * EncryptShaderUtil. It yields null when both fail, so framesFlow then falls back to
     * defaultFrames; it is first read while framesFlow initializes.
     */
    private val initialFrames: List<CameraFrame>? by lazy(LazyThreadSafetyMode.NONE) {
        try {
            JsonWriter.mapper.readValue(
                localFile,
                object : TypeReference<List<CameraFrame>>() {
                }
            )
        } catch (e: Exception) {
            try {
                JsonWriter.mapper.readValue(
                    EncryptShaderUtil.instance.getShaderStringFromAsset(configPath)!!,
                    object : TypeReference<List<CameraFrame>>() {
                    }
                )
            } catch (e: Exception) {
                null
            }
        }
    }

    val framesFlow: StateFlow<List<CameraFrame>> =
        flow<List<CameraFrame>> {
            createInvalidateFlow(this@FrameManager, defaultFrames, this)
        }
            .versionFilter()
            .stateIn(
                MainScope(),
                SharingStarted.Eagerly,
                filterByMinVersion(initialFrames ?: defaultFrames)
            )

    // Keeps only the frames whose minimum version is at most 10.
    fun filterByMinVersion(list: List<CameraFrame>): List<CameraFrame> {
        return list.filter { 10 >= it.minVersion }.map { it }
    }

    fun findFrameById(id: String): CameraFrame? {
        synchronized(framesFlow.value) {
            // Returns the first frame with a matching id, or null when none matches.
            return framesFlow.value.find { it.id == id }
        }
    }

    @Suppress("SpellCheckingInspection")
    fun resolveFramePath(assetName: String): String {
        // Plain concatenation: no separator is inserted between the directory and assetName.
        return StoragePaths.frameDir + assetName
    }

    fun updateDownloadState(item: CameraFrame) {
        if (item.downloadState == DownloadState.ING) return

        // SUCCESS when the frame has no resources, or when its first resource exists and no ".zip"
        // of it remains; e.g. with res[0] "a", having both "a" and "a.zip" gives FAIL.
        val flag = item.res.isEmpty() || run {
            val assetName = item.res[0]
            val filePath = resolveFramePath(assetName)
            val zipPath = resolveFramePath(assetName + ".zip")
            File(filePath).exists() && !File(zipPath).exists()
        }

        item.downloadState = if (flag) DownloadState.SUCCESS else DownloadState.FAIL

    }

    suspend fun downloadFrame(item: CameraFrame): Boolean {
        updateDownloadState(item)
        // Present resources skip the network; otherwise the zip named after res[0] is fetched from
        // camera/frame_data into the frame directory.
        if (item.downloadState == DownloadState.SUCCESS) return true
        val fileName = item.res[0] + ".zip"
        val assetName = "camera/frame_data/${fileName}"
        val dstFilePath = resolveFramePath(fileName)
        val downloadSuccess = DownloadManagerHolder.manager.downloadZip(assetName, dstFilePath)
        if (downloadSuccess) {
            item.downloadState = DownloadState.SUCCESS
        } else {
            item.downloadState = DownloadState.FAIL
            // Counts failed downloads; on the sixth the counter resets to 0 and a0_2(17) is handed
            // to ThreadUtil.runOnMainThread.
            NetworkStateHelper.networkState++
            if (NetworkStateHelper.networkState >= 6) {
                NetworkStateHelper.networkState = 0
                ThreadUtil.runOnMainThread(a0_2(17))
            }
        }
        return downloadSuccess
    }
}
