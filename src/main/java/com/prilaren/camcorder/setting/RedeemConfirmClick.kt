/*
 * Click handler for the redeem dialog's confirm button: it logs an analytics event, then either
 * reports an empty code or starts redemption in a coroutine.
 */
package com.prilaren.camcorder.setting

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RedeemConfirmClick(private val dialog: RedeemDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        analytics.EventLogger.logEvent("设置页_兑换码_确认")
        val code = dialog.binding.editText.text.toString()
        if (code.isEmpty()) {
            dialog.showErrorByCode(-1)
        } else {
            // The redemption runs in the dialog's lifecycleScope, so it is cancelled if the
            // dialog's lifecycle is destroyed first.
            dialog.lifecycleScope.launch(block = RedeemCodeCoroutine(dialog, code))
        }
    }
}
