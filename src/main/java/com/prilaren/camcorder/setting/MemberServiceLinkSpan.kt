package com.prilaren.camcorder.setting

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.changpeng.oldreel.dv.R

/**
 * The "cancel subscription" link of the member service text: opens Google Play's subscription
 * page in the in-app web page.
 */
class MemberServiceLinkSpan(private val fragment: MemberServiceFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.findNavController().navigate(
            R.id.action_memberServiceFragment_to_nav_privacy,
            bundleOf(
                "privacy_url" to "https://play.google.com/store/account/subscriptions",
                "title" to fragment.getString(R.string.member_service_cancel_subscription)
            )
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}
