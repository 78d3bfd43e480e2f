/*
 * Click handler that stores the current page's config on the dialog, logs an unlock event with its
 * id, and opens the purchase screen with auto-close after purchase turned on.
 */
package com.prilaren.camcorder.halloween

import analytics.EventLogger
import android.view.View
import androidx.navigation.fragment.findNavController
import com.prilaren.camcorder.util.ktx.navigateByDirections

/**
 * 点击“解锁该Pack”：
 *  - 记录当前选中的配置；
 *  - 埋点解锁点击；
 *  - 打开 Pro 购买页，购买后自动关闭。
 */
class UnlockPackClickListener(private val dialog: HalloweenDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.viewModel.loaded = true
        // getOrNull leaves currentConfig null when the index is out of range, and the event name
        // then contains "null" as the id.
        dialog.currentConfig = dialog.adapter.items.getOrNull(dialog.viewModel.currentIndex.value)
        EventLogger.logEvent("万圣资源_${dialog.currentConfig?.id}_解锁")
        dialog.findNavController().navigateByDirections(
            HalloweenDialogDirections.actionHalloweenDialogToNavPurchase().setAutoCloseAfterPurchase(true)
        )
    }
}
