/*
 * Fills the purchase dialog's countdown labels from a remaining time in milliseconds and returns
 * whether the discount countdown should be shown. The day number and its singular or plural label
 * are always set. The benefit tag text, its autosizing and a runnable posted to the root layout
 * are applied only when a config is given.
 */
package com.prilaren.camcorder.purchase

import androidx.core.widget.TextViewCompat
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.play_billing.t0_2
import com.prilaren.camcorder.model.p.P
import com.prilaren.camcorder.model.p.PConfig
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

class DiscountCountdownUpdater(private val dialog: PurchaseDialog) {
    suspend operator fun invoke(
        expiredDuration: Long,
        p: P,
        config: PConfig?,
        userChoseLifePurchase: Boolean
    ): Boolean {
        // Whole days are truncated and one is added. For example, 129,600,000 ms (1.5 days) shows
        // 2, and any value under one whole day, including zero, shows 1.
        val exp = expiredDuration.milliseconds.toLong(DurationUnit.DAYS) + 1L
        dialog.r.run {
            vipTermsText.text = "$exp"
            vipRestoreText.text = if (exp > 1L) {
                dialog.getString(R.string.purchase_discount_countdown_day_plural)
            } else {
                dialog.getString(R.string.purchase_discount_countdown_day)
            }
            // A null config, a zero or negative duration, or a lifetime choice all give false.
            val shouldShowCountdown = config?.showDiscountCountdownDialog == true
                    && expiredDuration > 0L
                    && !userChoseLifePurchase
            if (config != null) {
                // The after-countdown benefit text applies only when no countdown is shown
                if (!shouldShowCountdown) {
                    tagBenefitText.text = config.tagBenefitAfterDiscountCountdown?.localize() ?: config.tagBenefit.localize()
                } else {
                    tagBenefitText.text = config.tagBenefit.localize()
                }

                TextViewCompat.setAutoSizeTextTypeWithDefaults(tagBenefitText, 0)
                t0_2.c(tagBenefitText, 15)

                rootLayout.post(PurchaseDialogRunnable(dialog, 2))
            }
            return shouldShowCountdown
        }
    }
}
