/*
 * Click handler for the redeem success dialog's button. When the agreement is unchecked, it plays
 * a short oscillating animation. Otherwise it emits a login action to the user view model and
 * closes the dialog.
 */
package com.prilaren.camcorder.setting

import android.animation.ValueAnimator
import android.view.View
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.o_2
import com.prilaren.camcorder.purchase.LoginAction

class RedeemSuccessClick(private val dialog: RedeemSuccessDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!dialog.agreementChecked) {
            // Any running animator is cancelled first, so two animations never drive the same
            // updates at once.
            dialog.animator?.cancel()
            dialog.animator = null
            // The keyframes alternate 0, lazyState, 0, lazyAction twice and end at 0, so over 500
            // ms the value swings out and back four times and settles where it started.
            dialog.animator = ValueAnimator.ofFloat(0f, dialog.lazyState.toFloat(), 0f, dialog.lazyAction.toFloat(), 0f, dialog.lazyState.toFloat(), 0f, dialog.lazyAction.toFloat(), 0f).apply {
                addUpdateListener(o_2(dialog, 13))
                duration = 500
                start()
            }
        } else {
            (dialog.userVM).userEvents.tryEmit(LoginAction.instance)
            dialog.findNavController().navigateUp()
        }
    }
}
