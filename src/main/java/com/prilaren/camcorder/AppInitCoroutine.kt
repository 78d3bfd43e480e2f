/*
 * Loads the camera app's startup data in a fixed sequence. It first records which device-specific
 * brand keys match this phone. It then fills the camera cache and the frame-mapping store from a
 * local JSON file, falling back to an encrypted asset, and makes sure the default camera's last
 * resource file exists on disk. Next it touches each registry or manager and starts its loader or
 * collector in a fresh coroutine scope, so those jobs run on their own and run() does not wait for
 * them. It ends by registering the remote-config sources and starting a background preview task.
 */
package com.prilaren.camcorder

import android.os.Build
import com.applovin.impl.sdk.a0_2
import com.google.android.gms.internal.play_billing.t0_2
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager
import com.prilaren.camcorder.camerakit.frame.manager.RedundantFrameFileCleaner
import com.prilaren.camcorder.camerakit.manager.loadCameraDefaultMode
import com.prilaren.camcorder.camerakit.manager.CameraFrameMappingManagerInitDataTypeRef1
import com.prilaren.camcorder.camerakit.manager.CameraFrameMappingManagerInitDataTypeRef2
import com.prilaren.camcorder.camerakit.manager.CameraFrameRegistry
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.camerakit.manager.CameraManagerInitDataTypeRef1
import com.prilaren.camcorder.camerakit.manager.CameraManagerInitDataTypeRef2
import com.prilaren.camcorder.camerakit.manager.CameraMapState
import com.prilaren.camcorder.camerakit.manager.collectCameraMode
import com.prilaren.camcorder.camerakit.manager.CameraSortStorage
import com.prilaren.camcorder.camerakit.manager.cameraTrailCollector
import com.prilaren.camcorder.camerakit.manager.loadCameraTrailTimes
import com.prilaren.camcorder.camerakit.manager.loadDefaultFrames
import com.prilaren.camcorder.camerakit.manager.FixBrandMapTypeRef
import com.prilaren.camcorder.camerakit.manager.FrameMappingStorage
import com.prilaren.camcorder.camerakit.manager.loadLegacyUnlockedCameras
import com.prilaren.camcorder.camerakit.manager.ProcessedIdCache
import com.prilaren.camcorder.camerakit.manager.StringSetTypeRef
import com.prilaren.camcorder.camerakit.manager.TrailManager
import com.prilaren.camcorder.camerakit.manager.watchTrailTime
import com.prilaren.camcorder.camerakit.manager.TrialCameraRegistry
import com.prilaren.camcorder.camerakit.manager.UnlockedCameraRegistry
import com.prilaren.camcorder.data.AppDataStore
import com.prilaren.camcorder.exoplayer.preview.PreviewTaskRunnable
import com.prilaren.camcorder.halloween.HalloweenConfigRepository
import com.prilaren.camcorder.manager.RateStarConfigManager
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.camera.fix.FixBrand
import com.prilaren.camcorder.preview.PreviewConfigRepository
import com.prilaren.camcorder.purchase.banner.PurchaseConfig
import com.prilaren.camcorder.update.CameraUpdateConfigLoader
import com.prilaren.camcorder.update.frame.FrameUpdateConfigLoader
import com.prilaren.camcorder.update.photo_mode.PhotoModeUpdateSource
import com.prilaren.utils.EncryptShaderUtil
import com.prilaren.utils.JsonWriter
import com.prilaren.utils.ThreadUtil
import config.ConfigHandler
import app.config.remote.VersionConfigUpdater
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AppInitCoroutine(private val curTime: Long) {

    /**
     * Performs the file and asset reads directly on the caller's thread; only the later loaders
     * are handed off to coroutines, and those keep running after this returns because each uses
     * its own new scope.
     */
    suspend fun run(){

        // The lock on the cache instance is held while matched keys are added to idSet. Each map
        // key is added at most once: for a key whose list holds three brands where the second
        // matches the device's model and manufacturer, the key is added and the break skips the
        // third.
        synchronized(ProcessedIdCache.instance) {
            val fixBrandConfig =
                EncryptShaderUtil.instance.getShaderStringFromAsset("config/camera/fix_brand.json")

            val fixBrandMap: Map<String, List<FixBrand>> =
                JsonWriter.mapper.readValue(
                    fixBrandConfig!!,
                    FixBrandMapTypeRef()
                )
            val currentBrand = FixBrand(Build.MODEL, Build.MANUFACTURER)
            fixBrandMap.forEach {
                for (fixBrand in it.value) {
                    if (currentBrand.isSameBrand(fixBrand)) {
                        ProcessedIdCache.idSet.add(it.key)
                        break
                    }
                }
            }
        }

        // 相机 -- 必须
        val cameraManager = CameraManager.instance
        // Reads the saved camera list. If that file is missing or fails to parse, the bundled
        // encrypted config is used instead. If that also fails or yields null text (the !! throws
        // inside the try), the result is null, which becomes an empty list before filtering and
        // caching.
        val cameraList: List<AnalogCamera>? = try {
            JsonWriter.mapper.readValue(
                cameraManager.localFile,
                CameraManagerInitDataTypeRef1()
            )
        } catch (e: Exception) {
            // 读取有问题，使用内置数据
            try {
                val cameraConfig =
                    EncryptShaderUtil.instance.getShaderStringFromAsset(cameraManager.configPath)
                JsonWriter.mapper
                    .readValue(cameraConfig!!, CameraManagerInitDataTypeRef2())
            } catch (e2: Exception) {
                null
            }
        }
        CameraManager.replaceCachedCameras(
            CameraManager.filterAndMarkCameras(cameraList ?: emptyList())
        )

        val defCamera = AnalogCamera.defaultCamera
        // Takes the last entry of the default camera's res list, e.g. index 2 for a list of three,
        // and copies it from the camera/ asset folder only when the target file is not already
        // present.
        val defCameraRes = defCamera.res[defCamera.res.size - 1]
        val defCameraResFile =
            CameraManager.getResFilePath(defCameraRes)
        if (!File(defCameraResFile).exists()) {
            // 本地没有 从assets复制文件
            val assetRes = "camera/$defCameraRes"
            t0_2.h(
                CamApp.getAppContext(),
                assetRes,
                defCameraResFile
            )
        }

        ThreadUtil.runInBackground(a0_2(3))

        // 滤镜相机匹配数据  -- 必须
        val frameMappingStorage = FrameMappingStorage.instance
        // Same fallback chain as the camera list: local file, then bundled encrypted config, then
        // null, which is stored as an empty map so replaceMappings always receives a value.
        val fMappings: Map<*, *>? = try {
            JsonWriter.mapper.readValue(
                frameMappingStorage.localFile,
                CameraFrameMappingManagerInitDataTypeRef1()
            )
        } catch (e: Exception) {
            try {
                val cache = EncryptShaderUtil.instance.getShaderStringFromAsset(frameMappingStorage.configPath)
                JsonWriter.mapper.readValue(
                    cache!!,
                    CameraFrameMappingManagerInitDataTypeRef2()
                )
            } catch (e2: Exception) {
                null
            }
        }

        FrameMappingStorage.replaceMappings(fMappings ?: emptyMap<Any?, Any?>())

        // 先访问以触发各管理类的初始化，再启动对应的加载任务
        CameraFrameRegistry.frameMappingState
        CoroutineScope(Dispatchers.IO).launch {
            loadDefaultFrames()
        }

        CameraMapState.mappingState
        CoroutineScope(Dispatchers.IO).launch {
            loadCameraDefaultMode()
        }

        FrameManager.instance
        CoroutineScope(Dispatchers.IO).launch {
            RedundantFrameFileCleaner.clean()
        }

        // 相机解锁状态相关
        UnlockedCameraRegistry.unlockedIdsState
        // Loads the unlocked camera ids saved as a JSON string set; a missing or unreadable file
        // gives null rather than an error.
        val unlockedIdsFromFile: Set<String>? = try {
            val filesDir = CamApp.getAppContext().filesDir
            val file = File(filesDir, "default_setting/record_to_unlock_camera.json")
            JsonWriter.mapper.readValue(
                file,
                StringSetTypeRef()
            )
        } catch (e: Exception) {
            null
        }
        // With no saved set, legacy unlocks are loaded only for installs whose recorded install
        // version is below 9; CamApp writes 10 on the first launch, so newer installs skip it.
        // With a saved set, the state is replaced wholesale and the camera-mode collector starts
        // on the main thread.
        if (unlockedIdsFromFile == null) {
            val isAppInstalledBeforeVersion9 =
                AppDataStore.instance.getInt("app_install_version") < 9
            if (isAppInstalledBeforeVersion9) {
                CoroutineScope(Dispatchers.IO).launch {
                    loadLegacyUnlockedCameras()
                }
            }
        } else {
            UnlockedCameraRegistry.unlockedIdsState.update { unlockedIdsFromFile }
            MainScope().launch {
                collectCameraMode()
            }
        }

        // Trial cameras are collected on the main thread, while trail-time watching and trail-time
        // loading run on IO and Default; the three jobs share no scope and are not ordered against
        // each other.
        TrialCameraRegistry.cameraList
        MainScope().launch {
            cameraTrailCollector()
        }

        TrailManager.trailData
        CoroutineScope(Dispatchers.IO).launch {
            watchTrailTime()
        }

        CoroutineScope(Dispatchers.Default).launch {
            loadCameraTrailTimes()
        }

        // 初始化在线更新配置信息
        initUpdateConfig()
    }

    /**
     * Registers eleven config sources with VersionConfigUpdater, then queues PreviewTaskRunnable
     * with ConfigHandler in the background, so every registration is in place before that task is
     * queued.
     */
    private fun initUpdateConfig() {
        // 注册更新
        VersionConfigUpdater.register(CameraManager.instance)
        VersionConfigUpdater.register(CameraSortStorage.instance)
        VersionConfigUpdater.register(PreviewConfigRepository.instance)
        VersionConfigUpdater.register(PurchaseConfig.INSTANCE)
        VersionConfigUpdater.register(CameraUpdateConfigLoader.INSTANCE)
        VersionConfigUpdater.register(FrameUpdateConfigLoader.INSTANCE)
        VersionConfigUpdater.register(RateStarConfigManager.instance)
        VersionConfigUpdater.register(FrameMappingStorage.instance)
        VersionConfigUpdater.register(FrameManager.instance)
        VersionConfigUpdater.register(PhotoModeUpdateSource.INSTANCE)
        VersionConfigUpdater.register(HalloweenConfigRepository.INSTANCE)

        ThreadUtil.runInBackground(PreviewTaskRunnable(ConfigHandler, 10))
    }
}
