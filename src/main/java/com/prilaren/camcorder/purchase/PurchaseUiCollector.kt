/*
 * Copies values emitted by flows into the purchase dialog's views. The constructor's type code
 * decides how each value is read: 0 takes a String for the tips text, 1 takes a PConfig for the
 * banners, promo texts and the one-time remind dialog, 2 takes a P to switch between the pro and
 * non-pro layouts, and any other code takes a Boolean for the countdown tag. Each instance serves
 * one flow, so the value type must match the code, or the cast in emit fails.
 */
package com.prilaren.camcorder.purchase

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.play_billing.t0_2
import com.google.common.primitives.dpToPx
import com.prilaren.camcorder.data.AppDataStore
import com.prilaren.camcorder.manager.ServerTimeManager
import com.prilaren.camcorder.model.p.P
import com.prilaren.camcorder.model.p.PConfig
import com.prilaren.camcorder.model.p.isPro
import com.prilaren.camcorder.model.p.proExpiredTime
import com.prilaren.camcorder.util.ktx.changeLP
import com.prilaren.camcorder.util.ktx.navigateById
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseUiCollector(
    private val dialog: PurchaseDialog,
    private val type: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(state: Any?) {
        when (type) {
            0 -> {
                val raw = state as String
                dialog.binding.vipTipsText.text = raw
            }

            1 -> {
                // A null config returns before any view changes, so the previous banners and texts
                // stay on screen.
                val config = state as PConfig? ?: return
                val banners = config.bannerList
                dialog.bannerAdapter.items = banners
                dialog.bannerAdapter.notifyDataSetChanged()
                dialog.binding.bannerRecyclerView.updateLayoutParams {
                    // The width grows by dpToPx(9) per banner, so 4 banners give 4 * dpToPx(9).
                    width = banners.size * dpToPx(9)
                }
                // The dots and the pager position reset only when the banner count changes. A new
                // config with the same count leaves the pager where it was.
                if (dialog.dotAdapter.itemCount != banners.size) {
                    dialog.dotAdapter.itemCount = banners.size
                    dialog.dotAdapter.notifyDataSetChanged()
                    // Start near the middle so the banner pager can scroll both ways
                    val start = Int.MAX_VALUE / 2 / banners.size * banners.size
                    // start is a multiple of banners.size, so it lands on the first banner. With 4
                    // banners, 1073741823 / 4 is 268435455, and times 4 that is 1073741820.
                    dialog.binding.apngImageView.setCurrentItem(start, false)
                }

                dialog.binding.tagBenefitText.text = config.tagBenefit.localize()
                t0_2.c(dialog.binding.tagBenefitText, 15)

                // The localized promo text must contain a %s. The part before it goes to
                // yearPDesc, and the part after it, up to any second %s, goes to yearPDesc2.
                val actions = config.yearPromoDesc.localize().split("%s")
                dialog.binding.yearPDesc.text = actions[0]
                dialog.binding.yearPDesc2.text = actions[1]
                // The full text is filled only when the product flow holds a non-empty value,
                // which fills the first %s. Until then, yearPDescFull keeps its earlier text.
                if (PurchaseRepositoryProvider.instance.productFlow.value.isNotEmpty()) {
                    dialog.binding.yearPDescFull.text = String.format(
                        config.yearPromoDesc.localize(),
                        PurchaseRepositoryProvider.instance.productFlow.value
                    )
                }
                t0_2.d(dialog.binding.yearPDesc, 12)
                t0_2.d(dialog.binding.yearPDesc2, 12)
                t0_2.d(dialog.binding.yearPDescFull, 12)
                dialog.binding.bottomOneText.post(PurchaseDialogRunnable(dialog, 1))

                if (config.showDiscountCountdownDialog) {
                    val discountCountdownViewModel =
                        PurchaseRepositoryProvider.instance
                    // Every condition must hold: the user is not VIP, the price is not empty and
                    // not the text "null", the server clock is synced, the remaining countdown is
                    // not negative, and the stored flag is unset.
                    val price = discountCountdownViewModel.priceFlow.value
                    val shouldOpenRemindDialog = !VipStatusProvider.instance.isVip &&
                        !price.isNullOrEmpty() &&
                        price != "null" &&
                        discountCountdownViewModel.isNotPremium &&
                        ServerTimeManager.synced &&
                        dialog.countdownViewModel.remainingFlow.value >= 0 &&
                        !AppDataStore.settings.prefs.getBoolean("key_has_show_remind_dialog.v1.1", false)
                    if (shouldOpenRemindDialog) {
                        // The flag is saved before the destination check. If purchaseDialog is not
                        // the current destination, the remind dialog is skipped and never offered
                        // again.
                        AppDataStore.settings.prefs.edit()
                            .putBoolean("key_has_show_remind_dialog.v1.1", true).apply()
                        if (dialog.findNavController().currentDestination?.id == R.id.purchaseDialog) {
                            dialog.findNavController()
                                .navigateById(R.id.action_purchaseDialog_to_discountRemindDialog)
                        }
                    }
                }
            }

            2 -> {
                val state = state as P
                val isPro = state.isPro()
                // A proExpiredTime of exactly 0 starts the animated close, but the rest of this
                // branch still updates the views.
                when (state.proExpiredTime) {
                    0L -> {
                        dialog.animateClose()
                    }
                }
                dialog.binding.closeImage
                    .setImageResource(if (isPro) R.drawable.icon_pro else R.drawable.icon_pro_def)
                dialog.binding.proLimit.visibility = if (isPro) View.VISIBLE else View.GONE
                // Shows the formatted expiry date when proExpiredTime is positive, 9999-12-31 when
                // it is 0, and nothing when it is negative.
                dialog.binding.proLimit.text =
                    if (state.proExpiredTime > 0L)
                        dialog.getString(
                            R.string.time_limit_to,
                            SimpleDateFormat(
                                dialog.getString(R.string.setting_user_time_limit_to_format),
                                Locale.US
                            ).format(
                                Date(state.proExpiredTime)
                            )
                        )
                    else if (state.proExpiredTime == 0L) dialog.getString(
                        R.string.time_limit_to,
                        "9999-12-31"
                    ) else ""
                // The close icon's top margin is 32 dp for pro users and 27 dp for everyone else.
                dialog.binding.vipCloseImage.changeLP<ConstraintLayout.LayoutParams> {
                    topMargin =
                        if (isPro) dpToPx(32) else dpToPx(27)
                }
                // groupPro and groupUnpro always get opposite visibilities.
                dialog.binding.groupPro.visibility = if (isPro) View.VISIBLE else View.GONE
                dialog.binding.groupUnpro.visibility = if (isPro) View.GONE else View.VISIBLE
            }

            else -> {
                val show = state as Boolean
                dialog.binding.countdownTag.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }
}
