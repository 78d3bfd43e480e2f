/*
 * Click handler that, in the dialog's lifecycleScope, first stores fetchProExpiredTime() into
 * proExpiredTime and only then sends the first lifetime SKU to purchaseEvents.
 */
package com.prilaren.camcorder.purchase

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LifetimeClickLauncher(private val dialog: PurchaseDialog) :
    (View) -> Unit {
    override fun invoke(it: View) {
        dialog.lifecycleScope.launch(Dispatchers.Main.immediate) {
            dialog.proExpiredTime = dialog.fetchProExpiredTime()
            dialog.purchaseViewModel.purchaseEvents.send(
                PurchaseManager.lifetimeSkus.first()
            )
        }
    }
}
