/*
 * Carries out a purchase-channel account action through the billing client. Only the login, logout
 * and logoff instances are handled, and any other action does nothing. Only login reports its
 * outcome: a failed call and a login that returns false each show their own toast.
 */
package com.prilaren.camcorder.activity

import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.purchase.ChannelRepositoryProvider
import com.prilaren.camcorder.purchase.LoginAction
import com.prilaren.camcorder.purchase.LogoffAction
import com.prilaren.camcorder.purchase.LogoutAction
import com.prilaren.camcorder.purchase.PurchaseAction
import com.prilaren.camcorder.view.toast.ToastVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class PurchaseResultHandler(
    private val purchaseAction: PurchaseAction,
    private val albumActivity: AlbumActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Actions are compared with equals against the shared instances, so a different object of
        // the same kind matches only if its equals says so.
        if (purchaseAction == LoginAction.instance) {
            val result = ChannelRepositoryProvider.instance.channel.billingClient.login()
            // Ignore the result once the scope has been cancelled
            if (!scope.isActive) {
                return
            }
            // A failed Result shows the not-installed toast.
            if (result.isFailure) {
                ToastVM.showToast(
                    albumActivity.toastVM,
                    albumActivity.getString(R.string.wx_not_installed),
                )
            } else if (!result.getOrDefault(false)) {
                ToastVM.showToast(
                    albumActivity.toastVM,
                    albumActivity.getString(R.string.wxpay_login_fail),
                )
            }
        } else if (purchaseAction == LogoutAction.instance) {
            // Logout and logoff results are not checked, and no toast is shown for them.
            ChannelRepositoryProvider.instance.channel.billingClient.logout()
        } else if (purchaseAction == LogoffAction.instance) {
            ChannelRepositoryProvider.instance.channel.billingClient.logoff()
        }
    }
}
