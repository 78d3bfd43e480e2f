/*
 * Rebinds the dialog's price and tag UI whenever the product flow or the selected page changes.
 * Each latest pair goes to a new BindFrameUpdateUi, with the product value as discountText and the
 * index as page.
 */
package com.prilaren.camcorder.update.frame

import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class FrameUpdateStateCollector {

    suspend operator fun FrameUpdateDialog.invoke(scope: CoroutineScope) {
        combine(
            PurchaseRepositoryProvider.instance.productFlow,
            viewModel.selectedIndexFlow
        ) { price, page ->
            with(BindFrameUpdateUi()) {
                this@invoke.invoke(price, page)
            }
        }.collect()
    }
}
