/*
 * Runs the app's startup sequence on the caller's coroutine in a fixed order: WebView directory
 * setup, then a background AppInitCoroutine on Dispatchers.Default, then synchronous setup of
 * permissions, feedback, database, billing, server time, crash recorders, analytics, ads, CDN
 * config, native libraries, device helpers and network callbacks. Most steps read a singleton or
 * write its fields, so later steps see what earlier ones set, such as the ad-personalization
 * preference written before the ad SDKs start. The launched coroutine runs alongside this work and
 * is joined at the end, and only after that join are the debug flag and any pending helper task
 * handled.
 */
package com.prilaren.camcorder

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.os.Process
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.core.app.ActivityCompat
import androidx.media3.extractor.mp4.a_2
import ads.AdsHolder
import ads.AdsInitListener
import analytics.AnalyticsHolder
import app.billing.BillingHolder
import app.billing.BillingTask
import app.cdn.CdnManager
import app.cdn.CdnRetryManager
import com.android.billingclient.api.b
import com.android.billingclient.api.f0_2
import com.android.billingclient.api.g_2
import com.applovin.impl.sdk.a0_2
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.measurement.p0_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.common.primitives.i_2
import com.prilaren.camcorder.channel.ChannelHub
import com.prilaren.camcorder.data.AppDataStore
import com.prilaren.camcorder.helper.ActivityTracker
import com.prilaren.camcorder.helper.HelperConfig
import com.prilaren.camcorder.helper.NetworkChangeCallback
import com.prilaren.camcorder.helper.NetworkStateHelper
import com.prilaren.camcorder.helper.PermissionExplainManager
import com.prilaren.camcorder.helper.PermissionHelperInit1
import com.prilaren.camcorder.manager.ServerTimeManager
import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider
import com.prilaren.cdn.CdnUrl
import com.prilaren.debug.crash.AnrWatchdog
import com.prilaren.debug.crash.CrashExceptionHandler
import com.prilaren.gautil.debug.RecorderHolder
import com.prilaren.utils.AppMathUtils
import com.prilaren.utils.ThreadUtil
import app.cpu.CpuInfo
import com.google.android.gms.internal.measurement.d5_2
import cpuinfo.VendorCpuListProvider
import app.feedback.BuildVariant
import app.feedback.FeedbackHolder
import app.feedback.FeedbackInitializer
import listener.CdnRetryCallback
import org.litepal.LitePal
import receiver.TimeSetBroadcast
import statistics.AnalyticsRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * App 启动时的初始化逻辑。
 */
class StartupTask(private val app: CamApp) {

    /**
     * 在 [CoroutineScope] 中执行完整的启动流程。
     * [StartupTask] 本身不持有 scope —— 由 Launcher 提供。
     */
    suspend fun CoroutineScope.execute() {
        // WebViewDataDirectorySuffix
        try {
            // Android P and later do not let several processes share one WebView data directory,
            // so a process whose name differs from the package name gets its own suffix; if no
            // running entry matches this pid, processName stays null and nothing is set, and any
            // exception is only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val pid = Process.myPid()
                val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val runningServices = activityManager.runningAppProcesses
                var processName: String? = null
                for (runningServiceInfo in runningServices) {
                    if (runningServiceInfo.pid == pid) {
                        processName = runningServiceInfo.processName
                        break
                    }
                }
                val packageName = app.packageName
                if (processName != null && packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Captured before the launch so AppInitCoroutine is handed the moment startup began, ahead
        // of all the setup below.
        val initStartMs = System.currentTimeMillis()

        // Runs in parallel with the rest of this method; as a child of the enclosing scope it is
        // joined near the end, and a failure in it cancels that scope.
        val coroutine = launch(Dispatchers.Default) {
            AppInitCoroutine(initStartMs).run()
        }

        // 访问以触发类初始化
        ChannelHub.instance.bridge
        PermissionExplainManager.explainViews

        val oldDelegate = ActivityCompat.getPermissionCompatDelegate()
        // The new delegate wraps whatever was installed before; in debug builds an existing
        // delegate counts as a setup error and startup throws, with the wrapper already in place.
        ActivityCompat.setPermissionCompatDelegate(PermissionHelperInit1(oldDelegate))
        if (CamApp.isDebugBuild && oldDelegate != null) {
            throw RuntimeException("ActivityCompat 的代理不为空？？？")
        }

        FeedbackInitializer.version = BuildVariant.VERSION_GP
        FeedbackHolder.instance.initialize(
            CamApp.getAppContext().packageName
        )

        // LitePal must be initialized before any of its database calls, so this runs ahead of the
        // work below.
        LitePal.initialize(CamApp.getAppContext())

        // Purchase
        PurchaseRepositoryProvider.instance.store.purchaseRepository

        // A client is built only while it.f is still null, so a repeated run keeps the existing
        // one; it.g, by contrast, is replaced with a fresh p0_2 every time.
        BillingHolder.sharedClient.also {
            it.e = app
            g_2.h =
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAl0XVltal7KjGzbp++T16zlc/A6/jViRb6+om0ax6kqnckk+WY7UNmwNu76hIfXAPLZQ41h0zhveUAfDmVB3Su1sQlMSgQiaWe4oOESF3r0Cq98WIzA+zZ/nr9YGPfpkvmxXltPhHeSUPFOytYinOwlXpXD09zh9vfD0vuBlMJXsP248uFDTMH5ds8uWk76LbaLkr6Ma9Kyo03mZer3bEJWaFDAWfU53LyOf06WucNRG2+AezOstFjglusVHCm4MiyBI5fgUhzyeoCg3Dh9de4mZMgfRcH6tpwL6ku4JazTx0AyyFVzDxOeUxf3AahC05uZh+/CzQXp++l41icuWEQwIDAQAB"
            if (it.f == null) {
                it.f = b(app, it)
                Log.w("BillingHelper", "<<<<<<< Billing Client has build. >>>>>>>>")
            }
            it.h(
                BillingTask(it, 0),
                BillingTask(it, 1)
            )
            val dispatchers = p0_2()
            if (it.g != null) {
                it.g = null
            }
            it.g = dispatchers
        }

        // Read only to touch ServerTimeManager before the receiver and request below; the value is
        // discarded.
        ServerTimeManager.timeState

        (CamApp.getAppContext() as CamApp).registerReceiver(
            TimeSetBroadcast(2),
            IntentFilter().apply {
                // Registered before requestServerTime, so a clock change made while that request
                // is pending is still delivered.
                addAction(Intent.ACTION_TIME_CHANGED)
            })
        ServerTimeManager.requestServerTime()

        // The app's debug recorders: logged events, uncaught exceptions and main-thread stalls
        RecorderHolder.recorder.start()
        // The current default handler goes into CrashExceptionHandler before being replaced, so
        // the earlier handler stays reachable from the new one.
        Thread.setDefaultUncaughtExceptionHandler(CrashExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()))
        Thread(AnrWatchdog()).start()

        val holder = AnalyticsHolder(app)
        AnalyticsRegistry.registeredEvents
        // Locking AnalyticsRegistry's class makes the holder assignment and enabling collection
        // one step for any code that locks the same class; collection is enabled only when the
        // holder produced an analytics instance.
        synchronized(AnalyticsRegistry::class.java) {
            AnalyticsRegistry.holder = holder
            val analytics = holder.analytics
            if (analytics != null) {
                analytics.setAnalyticsCollectionEnabled(true)
            }
        }

        ChannelHub.instance.bridge
        // Defaults to true when never set, which gives gad_rdp 0, while an opt-out stores 1; it is
        // written to the default preferences before MobileAds starts below, where the Google ads
        // SDK reads the restricted-data-processing flag.
        val allowPersonalizedAd =
            AppDataStore.instance.prefs
                .getBoolean("key_app_ad_personalized", true)
        PreferenceManager.getDefaultSharedPreferences(
            AppMathUtils.getContext()
        ).edit().putInt(
            "gad_rdp",
            if (allowPersonalizedAd) 0 else 1
        ).apply()

        // Ads
        val holder1 = AdsHolder.instance
        val application = AppMathUtils.getContext()
        holder1.application = application
        // Each SDK group has its own try, so a MobileAds failure, caught as any Throwable, does
        // not stop the others; in the second block, an exception from Audience Network skips
        // AppLovin.
        try {
            MobileAds.a(application, AdsInitListener())
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        try {
            AudienceNetworkAds.initialize(holder1.application)
            AppLovinSdk.initializeSdk(holder1.application)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Set in finally, so isInitialized becomes true even when an SDK call threw.
            holder1.isInitialized = true
        }

        // CdnManager
        val manager = CdnManager.getInstance()
        // One listener is shared by both requestConfig calls at the end of the CDN block.
        val responseListener = a_2(12)
        manager.retryManager = CdnRetryManager().also {
            it.listener = CdnRetryCallback(manager, 4)
        }

        // The first literal is non-empty, so this check is false and the else branch always runs.
        if (TextUtils.isEmpty("a_493elkppkxdzet1") && TextUtils.isEmpty("")) {
            Log.e(
                manager.logTag,
                "CDN资源服务器所需的gzyName没有配置，请检查！如果确实不需要，请忽略。"
            )
        } else {
            manager.useAliyun = q4_2.u() || q4_2.v()
            val strArr = "".split("\\.".toRegex())
            manager.versionPath = strArr[0]
            // The literal has no dot, so basePath is the whole string and non-empty, which lets
            // the basePath load and request below run.
            manager.basePath = "a_493elkppkxdzet1".split("\\.".toRegex())[0]
            // Both values come from cdn_sp_file; only when both are present are they reused
            // through saveOnlineUrls, otherwise a CDN is picked from the retry manager's list.
            val dispatchPrefs = AppMathUtils.getContext().getSharedPreferences("cdn_sp_file", 0)
            val dispatchUrl = dispatchPrefs?.getString("online_dispatch_url", null)
            val srcPrefs = AppMathUtils.getContext().getSharedPreferences("cdn_sp_file", 0)
            val srcUrl = srcPrefs?.getString("online_src_url", null)
            if (TextUtils.isEmpty(dispatchUrl) || TextUtils.isEmpty(srcUrl)) {
                // wb is non-empty, so cdnName stays wb and the gzy fallback is not taken.
                var cdnName: String = "wb"
                if (TextUtils.isEmpty("wb")) {
                    cdnName = "gzy"
                }
                val adUrls = manager.retryManager.adUrls
                var adUrl: CdnUrl? = null
                // The first retry URL whose cdnName is wb wins; with no match, ALIYUN is chosen
                // when either q4_2 check passes, the same pair that set useAliyun, and AWS
                // otherwise.
                for (adUrl2 in adUrls) {
                    if (cdnName == adUrl2.cdnName) {
                        adUrl = adUrl2
                        break
                    }
                }
                if (adUrl == null) {
                    adUrl = if (!q4_2.v() && !q4_2.u()) {
                        CdnUrl.AWS
                    } else {
                        CdnUrl.ALIYUN
                    }
                }
                if (adUrl != null) {
                    manager.setCdnUrl(adUrl)
                }
            } else {
                manager.saveOnlineUrls(dispatchUrl, srcUrl)
            }
            // Each path has its own saved file and request: basePath uses saved_self_v.json and
            // requestConfig(true), versionPath uses saved_other_v.json and requestConfig(false),
            // and an empty path skips both.
            if (!TextUtils.isEmpty(manager.basePath)) {
                manager.configCache =
                    CdnManager.loadConfigFromFile("saved_self_v.json")
            }
            if (!TextUtils.isEmpty(manager.versionPath)) {
                CdnManager.loadConfigFromFile("saved_other_v.json")
            }
            if (!TextUtils.isEmpty(manager.basePath)) {
                manager.requestConfig(true, responseListener)
            }
            if (!TextUtils.isEmpty(manager.versionPath)) {
                manager.requestConfig(false, responseListener)
            }
        }

        f0_2.k = app
        // Loaded synchronously in this order; loadLibrary throws UnsatisfiedLinkError when a
        // library cannot be loaded, nothing here catches it, and startup stops there.
        System.loadLibrary("avcodec")
        System.loadLibrary("avfilter")
        System.loadLibrary("avformat")
        System.loadLibrary("avutil")
        System.loadLibrary("swresample")
        System.loadLibrary("swscale")
        System.loadLibrary("VAVComposition")

        app.registerActivityLifecycleCallbacks(ActivityTracker(0))

        CpuInfo.configDir
        HelperConfig.context = CamApp.instance
        HelperConfig.isEnabled = true
        HelperConfig.customConfig = null
        HelperConfig.customParams = null
        HelperConfig.customListener = null
        HelperConfig.configCallback = a_2(18)

        // The saved cpu rank is put into CpuInfo before the background device work below starts.
        CpuInfo.cpuRank = AppDataStore.instance.getInt("cpu_rank")
        ThreadUtil.runInBackground(a0_2(18))
        // The device helper matches this device's chip in its maker's list (index by maker name,
        // from d5_2.j's numbering) and reports the device once when nothing matches.
        ThreadUtil.runInBackground {
            // The table has 12 entries, so d5_2.j() must return 0 to 11 or this background task
            // throws ArrayIndexOutOfBoundsException.
            val detector = VendorCpuListProvider(intArrayOf(10, 5, 7, 6, 9, 8, 3, 4, 2, 1, 0, 10)[d5_2.j()])
            q4_2.e = detector
            detector.detectAndReport()
        }

        // Network helper
        NetworkStateHelper.networkState
        // Registers with a default NetworkRequest; any failure, such as a SecurityException when
        // ACCESS_NETWORK_STATE is not granted, is only logged.
        try {
            val connectivityManager =
                CamApp.getAppContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                NetworkChangeCallback()
            )
        } catch (e2: Exception) {
            e2.printStackTrace()
        }

        ThreadUtil.runInBackground(a0_2(2))

        i_2.m(app)
        // Suspends until AppInitCoroutine finishes; if it failed, the enclosing coroutineScope is
        // cancelled and the two lines below do not run.
        coroutine.join()

        // Runs only after both the background coroutine and all the synchronous setup above are
        // done; a null pendingTask is skipped.
        CamApp.debugFlag = true
        HelperConfig.pendingTask?.run()
    }
}
