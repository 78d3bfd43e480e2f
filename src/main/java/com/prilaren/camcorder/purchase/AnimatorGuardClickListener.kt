package com.prilaren.camcorder.purchase

import android.view.View

/**
 * Click handler for PurchaseDialog that is ignored while the slide animator runs.
 */
class AnimatorGuardClickListener(private val dialog: PurchaseDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // A null animator counts as not running, so the dialog closes.
        if (dialog.slideAnimator?.isRunning == true) return
        dialog.animateClose()
    }
}
