/*
 * Application class that keeps a static reference to itself for app-wide context access and pins
 * font scaling to 1. In onCreate it sets up shared utilities, the encrypted-asset helper, MMKV
 * storage and the launch counters, then hands off to StartupLauncher on the main dispatcher.
 */
package com.prilaren.camcorder

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.media3.extractor.mp4.a_2
import androidx.multidex.MultiDexApplication
import com.android.billingclient.api.f0_2
import com.applovin.impl.sdk.a0_2
import com.google.android.gms.internal.measurement.p0_2
import com.prilaren.camcorder.channel.ChannelHub
import com.prilaren.camcorder.data.AppDataStore
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.utils.AppMathUtils
import com.prilaren.utils.EncryptShaderUtil
import com.prilaren.utils.ThreadUtil
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CamApp : MultiDexApplication() {

    /**
     * Every context accessor below reads instance with !!, so any call made before onCreate sets
     * it throws a NullPointerException.
     */
    companion object {
        @JvmField
        var instance: Context? = null

        @JvmField
        val appContextHolder = p0_2()

        /**
         * True when BuildFlags.debugType equals BuildFlags.buildType; copied into
         * AppMathUtils.debug during onCreate.
         */
        @JvmField
        val isDebugBuild = BuildFlags.debugType == BuildFlags.buildType

        @JvmField
        var debugFlag = false

        /** The app's web page addresses. */
        @JvmField
        val h5 = com.prilaren.camcorder.setting.H5Urls

        /** The application context, as set in onCreate. */
        val context: Context
            @JvmName("context") get() = instance!!

        val appContext: Context
            @JvmName("appContextValue") get() = instance!!

        @JvmStatic
        fun getAppContext(): Context = instance!!

        @JvmStatic
        fun appContext(): Context = instance!!

        @JvmStatic
        fun app(): Context = instance!!

        @JvmStatic
        fun getContext(): Context = instance!!
    }

    /**
     * Forces fontScale to 1 and sets scaledDensity to density, so sp sizes match dp: with a system
     * scale of 1.3, the resources come from a configuration context built at 1.0 instead.
     */
    override fun getResources(): Resources {
        var res = super.getResources()
        val configuration = res.configuration
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            val ctx = createConfigurationContext(configuration)
            res = ctx.resources
        }
        res.displayMetrics.scaledDensity = res.displayMetrics.density
        return res
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        // OPPO A37m 在 zh-TW 下改用 zh-HK
        val isOppoA37m = "OPPO".equals(Build.MANUFACTURER, ignoreCase = true) &&
                "OPPO A37m".equals(Build.MODEL, ignoreCase = true)
        if (isOppoA37m) {
            val locale = Locale.getDefault()
            if (locale == Locale.TAIWAN) {
                getAppContext().resources.configuration
                    .setLocale(Locale.Builder().setLanguage("zh").setRegion("HK").build())
                getAppContext().resources.updateConfiguration(
                    getAppContext().resources.configuration,
                    getAppContext().resources.displayMetrics
                )
            }
        }

        AppMathUtils.context = this
        f0_2.i = this
        AppMathUtils.debug = isDebugBuild
        EncryptShaderUtil.instance.init(this)

        AppMathUtils.prefs = getSharedPreferences("perfectMe_Y", MODE_PRIVATE)
        // A stored version below 1 (including a missing key, which reads as 0) starts a background
        // task; otherwise the four saved strings are copied into AppMathUtils, each null if
        // absent.
        if (AppMathUtils.prefs.getInt("version", 0) < 1) {
            ThreadUtil.runInBackground(a0_2(19))
        } else {
            AppMathUtils.fragmentShader = AppMathUtils.prefs.getString("fs", null)
            AppMathUtils.windowShader = AppMathUtils.prefs.getString("ws", null)
            AppMathUtils.initVector = AppMathUtils.prefs.getString("iv", null)
            AppMathUtils.aiShader = AppMathUtils.prefs.getString("ais", null)
        }

        // Only UnsatisfiedLinkError triggers the retry; any other failure, or a second failure,
        // propagates out of onCreate.
        try {
            MMKV.initialize(
                this,
                filesDir.absolutePath + "/mmkv",
                null,
                MMKVLogLevel.LevelInfo
            )
        } catch (e: java.lang.UnsatisfiedLinkError) {
            // so 加载失败时改用自定义加载器重试
            MMKV.initialize(
                this,
                filesDir.absolutePath + "/mmkv",
                a_2(11),
                MMKVLogLevel.LevelInfo
            )
        }

        MMKV.a()

        //从版本10开始记录app首次安装版本
        val appDataStore = AppDataStore.instance
        // Counts launches by writing launchTime + 1; the launchTime <= 1 check further down runs
        // after this write.
        appDataStore.putInt("launch_time", appDataStore.launchTime + 1)
        // Runs once per store: while the stored version differs from 10, a last camera of 8mm or
        // dcr is replaced by the default camera id, then 10 is written so the step does not
        // repeat.
        if (appDataStore.getInt("app_current_version") != 10) {
            if (appDataStore.lastCameraId == "8mm" || appDataStore.lastCameraId == "dcr") {
                appDataStore.putString("last_camera", AnalogCamera.defaultCamera.id)
            }
            appDataStore.putInt("app_current_version", 10)
        }
        if (appDataStore.launchTime <= 1) {
            appDataStore.putInt("app_install_version", 10)
        }

        // Read only for its initialization side effect; the value is discarded.
        ChannelHub.instance.bridge

        // Main.immediate runs the launch body at once when already on the main thread, so
        // StartupLauncher starts inside onCreate and runs up to its first suspension.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            StartupLauncher.launch(this@CamApp)
        }
    }
}
