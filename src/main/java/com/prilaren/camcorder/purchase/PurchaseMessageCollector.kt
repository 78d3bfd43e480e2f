/*
 * Iterates the view model's purchaseEventsView and handles each purchase order in its own
 * coroutine on the main dispatcher. Each coroutine checks connectivity, runs the purchase, shows a
 * failure or success toast, sets the purchase flag on success, and refreshes purchases. With no
 * network it throws PurchaseException instead.
 */
package com.prilaren.camcorder.purchase

import androidx.lifecycle.lifecycleScope
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.setting.BaseDialogFragment
import com.prilaren.camcorder.helper.NetworkStateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseMessageCollector(private val dialog: PurchaseDialog) {
    suspend operator fun invoke() {
        for (purchaseOrder in dialog.purchaseViewModel.purchaseEventsView) {
            // Launching one coroutine per order lets the loop move to the next order while a
            // purchase is still running. The view lifecycle scope ties this work to the dialog's
            // view.
            dialog.viewLifecycleOwner.lifecycleScope.launch(PurchaseExceptionHandler(dialog.requireContext()) + Dispatchers.Main) {
                val purchaseRepository = PurchaseRepositoryProvider.instance
                if (NetworkStateHelper.isNetworkConnected()) {
                    when {
                        // Through getOrDefault(false), both a failed Result and a false value lead
                        // to the failure toast.
                        !purchaseRepository.store.purchaseRepository.purchase(purchaseOrder, dialog.trackEvents,
                            dialog.requireActivity()
                        ).getOrDefault(false) -> BaseDialogFragment.showToast(dialog, dialog.getString(R.string.wxpay_pay_fail))
                        else -> {
                            BaseDialogFragment.showToast(dialog, dialog.getString(R.string.purchase_success))
                            dialog.setPurchaseFlag()
                        }
                    }
                    // Purchases are refreshed after success or failure, but never when offline.
                    purchaseRepository.refreshPurchases()
                } else {
                    throw PurchaseException()
                }
            }
        }
    }
}
