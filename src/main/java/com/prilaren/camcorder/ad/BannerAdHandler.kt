/*
 * Keeps a banner ad in step with a lifecycle owner. The handler registers itself as an observer
 * when it is built. It hides the banner on pause, and on resume shows and resumes it only when ads
 * are enabled globally and for this user. On destroy it drops the ad view and its references. VIP
 * status comes from a collected flow and is read at the next resume.
 */
package com.prilaren.camcorder.ad

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.launch
import ads.AdManager
import ads.BannerAd

class BannerAdHandler(
    var bannerContainer: RelativeLayout? = null,
    owner: LifecycleOwner? = null
) : DefaultLifecycleObserver {

    var adController: BannerAd? = BannerAd(bannerContainer)

    var adEnabled = true

    init {
        owner?.lifecycle?.addObserver(this)
        // A change collected while resumed leaves the banner as it is until the next onResume.
        owner?.lifecycleScope?.launch {
            VipStatusProvider.purchaseFlow()
                .collect { isVip ->
                    adEnabled = !isVip
                }
        }
    }

    fun setAdVisibility(visibility: Int) {
        bannerContainer?.visibility = visibility
        adController?.adView?.visibility = visibility
        bannerContainer?.visibility
    }

    override fun onPause(owner: LifecycleOwner) {
        setAdVisibility(View.GONE)
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!AdManager.instance.enabled) return
        if (bannerContainer == null) return

        if (!adEnabled) {
            setAdVisibility(View.GONE)
        } else {
            setAdVisibility(View.VISIBLE)
            adController?.resume()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Once these are null, later onResume calls return early and setAdVisibility does nothing.
        adController?.adView?.destroy()
        adController = null
        bannerContainer = null

        owner.lifecycle.removeObserver(this)
    }
}
