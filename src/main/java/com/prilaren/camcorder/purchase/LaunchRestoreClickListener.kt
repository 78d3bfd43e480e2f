/*
 * Click handler that runs YearlyPriceLoader as a new coroutine in the dialog's lifecycleScope on
 * Main.immediate for each click.
 */
package com.prilaren.camcorder.purchase

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LaunchRestoreClickListener(private val dialog: PurchaseDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.lifecycleScope.launch(Dispatchers.Main.immediate, block = YearlyPriceLoader(dialog)::invoke)
    }
}
