/*
 * Logs the subscription-info event when its settings entry is clicked, then moves from the
 * settings screen to the member service screen.
 */
package com.prilaren.camcorder.setting

import android.view.View
import androidx.navigation.fragment.findNavController
import analytics.EventLogger
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.util.ktx.navigateById

class MemberServiceNavClick(
    private val fragment: SettingFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        // The event is logged before any navigation is attempted.
        EventLogger.log("设置页_订阅信息")
        val controller = fragment.findNavController()
        controller.navigateById(R.id.action_settingFragment_to_memberServiceFragment)
    }
}
