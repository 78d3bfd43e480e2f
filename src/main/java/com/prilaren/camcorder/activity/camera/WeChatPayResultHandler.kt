/*
 * Runs the billing client call of the current channel that matches a purchase action: login,
 * logout or logoff. Only login reports back, through a toast when the call fails or returns false.
 * Any other action does nothing.
 */
package com.prilaren.camcorder.activity.camera

import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.purchase.ChannelRepositoryProvider
import com.prilaren.camcorder.purchase.LoginAction
import com.prilaren.camcorder.purchase.LogoffAction
import com.prilaren.camcorder.purchase.LogoutAction
import com.prilaren.camcorder.purchase.PurchaseAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class WeChatPayResultHandler(
    private val action: PurchaseAction,
    private val activity: CameraActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The action is matched by equality against each shared action instance in turn.
        if (action == LoginAction.instance) {
            // The login result is ignored once the scope is no longer active
            val result = ChannelRepositoryProvider.instance.channel.billingClient.login()
                .takeIf { scope.isActive } ?: return
            // A failed result and a successful false each show their own message; a successful
            // true shows nothing.
            if (result.isFailure) {
                activity.showToast(activity.getString(R.string.wx_not_installed))
            } else if (!result.getOrDefault(false)) {
                activity.showToast(activity.getString(R.string.wxpay_login_fail))
            }
        }
        else if (action == LogoutAction.instance) {
            // The results of logout and logoff are not checked.
            ChannelRepositoryProvider.instance.channel.billingClient.logout()
        }
        else if (action == LogoffAction.instance) {
            ChannelRepositoryProvider.instance.channel.billingClient.logoff()
        }
    }
}
