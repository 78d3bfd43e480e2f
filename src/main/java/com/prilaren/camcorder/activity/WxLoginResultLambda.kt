/*
 * Routes an account action to the current channel's billing client: login awaits a result and
 * shows a toast when it fails, while logout and logoff are called without checking any result.
 */
package com.prilaren.camcorder.activity

import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.purchase.ChannelRepositoryProvider
import com.prilaren.camcorder.purchase.LoginAction
import com.prilaren.camcorder.purchase.LogoffAction
import com.prilaren.camcorder.purchase.LogoutAction
import com.prilaren.camcorder.purchase.PurchaseAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Each action is compared with == against the three singleton instances, and any other action does
 * nothing.
 */
suspend fun CoroutineScope.wxLoginResultLambda(action: PurchaseAction, activity: EditActivity) {
    if (action == LoginAction.instance) {
        val result = ChannelRepositoryProvider.instance.channel.billingClient.login()
        // The scope may have been cancelled while waiting for the result.
        if (!isActive) return
        // A failed Result shows the wx_not_installed message, a successful false shows
        // wxpay_login_fail, and true shows nothing.
        if (result.isFailure) {
            BaseActivity.showToast(activity, activity.getString(R.string.wx_not_installed), 0, 14)
        } else if (!result.getOrDefault(false)) {
            BaseActivity.showToast(activity, activity.getString(R.string.wxpay_login_fail), 0, 14)
        }
    } else if (action == LogoutAction.instance) {
        ChannelRepositoryProvider.instance.channel.billingClient.logout()
    } else if (action == LogoffAction.instance) {
        ChannelRepositoryProvider.instance.channel.billingClient.logoff()
    }
}
