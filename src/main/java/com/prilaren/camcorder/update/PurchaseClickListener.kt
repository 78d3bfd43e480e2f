/*
 * Click handler that opens the purchase screen with auto-close after purchase enabled, then pauses
 * the preview player and marks the discount as loaded on the dialog.
 */
package com.prilaren.camcorder.update

import android.view.View
import androidx.navigation.fragment.findNavController
import com.prilaren.camcorder.util.ktx.navigateByDirections

class PurchaseClickListener(private val dialog: CameraUpdateDialog) : Function1<View, Unit> {

    override fun invoke(view: View) {
        dialog.findNavController().navigateByDirections(
            CameraUpdateDialogDirections.actionCameraUpdateDialogToNavPurchase()
                .setAutoCloseAfterPurchase(true)
        )
        dialog.previewAdapter.player.pause()
        dialog.isDiscountLoaded = true
    }
}
