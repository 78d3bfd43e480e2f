/*
 * Reports whether the device has a usable network and forwards network-change events from EventBus
 * into a shared flow that coroutine code can collect. The object registers itself with the default
 * EventBus on first access, so from then on each posted NetworkStateUpdateEvent is pushed into
 * networkEvents on the main thread.
 */
package com.prilaren.camcorder.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.prilaren.camcorder.CamApp
import event.NetworkStateUpdateEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Checks network connectivity and re-emits network state events through a shared flow.
 */
object NetworkStateHelper {

    @Volatile
    var networkState: Int = 0

    /** Failed resource downloads since the last failure toast; CameraManager resets it. */
    var downloadFailCount: Int = 0

    /**
     * A replay of 1 hands the latest event to late collectors, and the unbounded extra buffer
     * keeps tryEmit from failing for lack of room.
     */
    val networkEvents: MutableSharedFlow<NetworkStateUpdateEvent?> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = Int.MAX_VALUE
    )

    init {
        EventBus.getDefault().register(this)
    }

    fun isNetworkConnected(): Boolean {
        val cm =
            CamApp.Companion.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23, a Wi-Fi, cellular, Ethernet or VPN transport counts as connected; no active
        // network or no capabilities means false.
        if (Build.VERSION.SDK_INT >= 23) {
            val nw = cm.activeNetwork ?: return false
            val actNw = cm.getNetworkCapabilities(nw) ?: return false
            return if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) true
            else if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) true
            else actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || actNw.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        } else {
            // Older releases use NetworkInfo, where a null result counts as disconnected.
            val nwInfo = cm.activeNetworkInfo
            return (nwInfo?.isConnected == true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkStateChange(networkStateUpdateEvent: NetworkStateUpdateEvent) {
        networkEvents.tryEmit(networkStateUpdateEvent)
    }
}
