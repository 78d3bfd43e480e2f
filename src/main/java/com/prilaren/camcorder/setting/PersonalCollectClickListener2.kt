/*
 * Handles taps on the personal-data collection items: the camera, storage and microphone items
 * each log their own analytics event, and every tap, including one on any other view, then opens
 * the system app-details settings screen for this app.
 */
package com.prilaren.camcorder.setting

import analytics.EventLogger
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.changpeng.oldreel.dv.R

class PersonalCollectClickListener2(private val fragment: PersonalCollectFragment) :
    app.lifecycle.LifecycleHook<View> {

    override operator fun invoke(view: View) {
        when(view.id) {
            R.id.item_cam -> {
                EventLogger.logEvent("设置页_隐私_个信收集_音视频")
            }
            R.id.item_storage -> {
                EventLogger.logEvent("设置页_隐私_个信收集_存储")
            }
            R.id.item_mic -> {
                EventLogger.logEvent("设置页_隐私_个信收集_麦克风")
            }
        }

        val privacyPolicyIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        privacyPolicyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        privacyPolicyIntent.setData(
            Uri.parse("package:" + fragment.requireActivity().packageName)
        )
        // requireActivity throws if the fragment is no longer attached, so the tap must arrive
        // while it is.
        fragment.startActivity(privacyPolicyIntent)
    }
}
