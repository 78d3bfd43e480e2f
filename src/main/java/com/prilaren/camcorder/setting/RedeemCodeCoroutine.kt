/*
 * Runs one redeem attempt for the dialog: it shows the loading views with an animation, calls the
 * redeem service, passes any non-null result code to the dialog's error display, then hides the
 * loading views.
 */
package com.prilaren.camcorder.setting

import android.view.View
import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider
import kotlinx.coroutines.CoroutineScope

class RedeemCodeCoroutine(private val dialog: RedeemDialog, private val redeemCode: String) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        dialog.binding.loadingViews.visibility = View.VISIBLE
        dialog.binding.ivLoading.startAnimation(dialog.lazyViewModel.value)

        val result: Result<Int?> = runCatching {
            // The redeem service answers with the code's result.
            PurchaseRepositoryProvider.instance.store.redeemApi.redeem(redeemCode)
        }
        // A failed attempt reports -2; a missing code shows nothing.
        result.getOrDefault(-2)?.let { dialog.showErrorByCode(it) }

        // This point is reached after a thrown failure too, because runCatching captures it.
        dialog.binding.loadingViews.visibility = View.INVISIBLE
        dialog.binding.ivLoading.clearAnimation()
    }
}
