/*
 * Keeps the analog camera list built from the remote camera config and manages downloads of camera
 * resource zips. cameraFlow starts the config observer, runs each list through
 * filterAndMarkCameras, stores it via replaceCachedCameras and exposes the latest as a StateFlow.
 * findCameraById reads that cache under the same lock. Download state is derived from files under
 * StoragePaths.cameraDir.
 */
package com.prilaren.camcorder.camerakit.manager

import app.config.remote.RemoteConfigUpdater
import app.paths.StoragePaths
import resolver.ResolverDefaults
import com.android.billingclient.api.f0_2
import com.google.android.gms.internal.measurement.p0_2
import com.prilaren.camcorder.R
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager
import com.prilaren.camcorder.helper.FallbackResolver
import com.prilaren.camcorder.helper.NetworkStateHelper
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.frame.CameraFrame
import com.prilaren.utils.AlertMsgUtil
import com.prilaren.utils.ThreadUtil
import download.DownloadManager
import download.DownloadState
import download.downloadZip
import condition.CameraConditionMatcher
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

object CameraManager : RemoteConfigUpdater() {
    @JvmField val instance: CameraManager = this
    /**
     * Guarded by its own monitor; written only by replaceCachedCameras and read by findCameraById.
     */
    private val cachedCameras = ArrayList<AnalogCamera>()
    private val cacheStore = FallbackResolver(p0_2.f_3, ResolverDefaults.source)
    private const val cacheDirName = "camera_info"
    private const val cacheFileName = "camera_info_1_5_0.json"

    /**
     * Subscribers see an empty list until the first config list arrives; each later list is
     * filtered, marked and cached before it becomes the value.
     */
    val cameraFlow: StateFlow<List<AnalogCamera>> = flow<Any?> {
        CameraInvalidateCollector(this@CameraManager, emptyList<AnalogCamera>())(this)
    }.let { source ->
        flow<List<AnalogCamera>> { source.collect(AvailableCameraFilter(this)) }
    }.onEach {
        CameraCacheUpdater()(it)
    }.stateIn(
        MainScope(),
        p0_2.m,
        emptyList()
    )

    override fun getConfigId(): String {
        return cacheDirName
    }

    override fun getFileName(): String {
        return cacheFileName
    }

    /**
     * The first pass keeps cameras with a non-empty id and a condition that matches cacheStore,
     * within the version limit. The second pass sets downloadState on each one and keeps input
     * order.
     */
    fun filterAndMarkCameras(cameras: List<AnalogCamera>): ArrayList<AnalogCamera> {
        return ArrayList<AnalogCamera>().let { tmp ->
            for (i in cameras.indices) {
                val camera = cameras[i]

                if (camera.id.isEmpty()) {
                    continue
                }

                if (!CameraConditionMatcher.matches(camera.condition, cacheStore)) {
                    continue
                }

                // skip cameras whose minimum version is above 10
                if (10 < camera.minVersion) {
                    continue
                }

                tmp.add(camera)
            }
            ArrayList<AnalogCamera>(tmp.size).let { filter ->
                for (i in tmp.indices) {
                    val camera = tmp[i]
                    val state = when {
                        // One downloaded res entry is enough: res [a, b] with only b unpacked
                        // gives SUCCESS.
                        camera.online -> if (camera.res.any {
                                isResDownloaded(it)
                            }) DownloadState.SUCCESS else DownloadState.FAIL

                        else -> DownloadState.SUCCESS
                    }
                    camera.downloadState = state
                    filter.add(camera)
                }
                return filter
            }
        }
    }

    /**
     * Returns the first cached camera with that id, or the default camera when none matches.
     */
    fun findCameraById(id: String?): AnalogCamera {
        synchronized(cachedCameras) {
            for (i in cachedCameras.indices) {
                val camera = cachedCameras[i]
                if (camera.id == id) {
                    return camera
                }
            }
        }

        return AnalogCamera.getDefaultCamera()
    }

    fun getResFilePath(resName: String): String {
        val sb = StringBuilder()
        sb.append(StoragePaths.cameraDir)
        sb.append(resName)
        return sb.toString()
    }

    fun replaceCachedCameras(cameras: List<AnalogCamera>) {
        val tmp = cachedCameras
        // Clear and addAll share one lock, so findCameraById never sees a half-replaced list.
        synchronized(tmp) {
            tmp.clear()
            tmp.addAll(cameras)
            return
        }
    }

    /**
     * Needs at least one res entry, since res[0] names the zip. Returns true only when the
     * resources are present or fetched and the default frame is the none frame or downloads
     * successfully.
     */
    suspend fun downloadCamera(camera: AnalogCamera): Boolean {
        refreshDownloadState(camera)
        var result = true

        if (camera.downloadState != DownloadState.SUCCESS) {
            // The remote path is under camera/camera_data/, and the local copy keeps the same zip
            // name in the camera dir.
            val resZip = "camera/camera_data/" + camera.res[0] + ".zip"
            val resZipPath = getResFilePath(camera.res[0] + ".zip")
            result = DownloadManager.getInstance().downloadZip(resZip, resZipPath)
        }

        if (!result) {
            camera.downloadState = DownloadState.FAIL

            // report only after every sixth failed download
            NetworkStateHelper.downloadFailCount++
            if (NetworkStateHelper.downloadFailCount >= 6) {
                NetworkStateHelper.downloadFailCount = 0
                ThreadUtil.runOnMainThread {
                    AlertMsgUtil.showToastMsg(R.string.fail_to_download_the_resources)
                }
            }
            return false
        } else {
            camera.downloadState = DownloadState.SUCCESS
        }

        return when {
            camera.defaultFrame == CameraFrame.getNoneFrame().id -> true
            else -> FrameManager.findFrameById(camera.defaultFrame)?.let {
                FrameManager.downloadFrame(it)
            } ?: false
        }
    }

    fun isResDownloaded(resPath: String): Boolean {
        val zipFilePath = getResFilePath("${resPath}.zip")
        val unzipResPath = getResFilePath(resPath)
        // Counts as downloaded only when the unpacked entry exists and its zip is gone. If both
        // exist, or only the zip exists, the result is false.
        if (!File(unzipResPath).exists() || File(zipFilePath).exists()) {
            return false
        } else {
            return true
        }
    }

    fun refreshDownloadState(camera: AnalogCamera) {
        // ING is left untouched; any other state is recomputed from res[0] only.
        if (camera.downloadState != DownloadState.ING) {
            if (this.isResDownloaded(camera.res[0])) {
                camera.downloadState = DownloadState.SUCCESS
            } else {
                camera.downloadState = DownloadState.FAIL
            }
        }
    }
}
