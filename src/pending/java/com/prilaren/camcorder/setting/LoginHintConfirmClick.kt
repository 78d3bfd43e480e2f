/*
 * Confirm click for the login hint dialog: without agreement it plays a shake animation and stays,
 * otherwise it emits a login action and closes the dialog.
 */
package com.prilaren.camcorder.setting

import android.animation.ValueAnimator
import android.view.View
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.o_2
import com.prilaren.camcorder.purchase.LoginAction

class LoginHintConfirmClick(
    private val dialog: LoginHintDialog
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Agreement not checked: play the hint animation and stay on the dialog
        if (!dialog.agreeChecked) {
            // Cancelling and clearing any running shake first keeps repeated clicks from stacking
            // animators.
            dialog.animator?.cancel()
            dialog.animator = null
            // Nine keyframes start and end at 0 and alternate between the two offsets, so the view
            // swings out and back twice and comes to rest.
            val animator = ValueAnimator.ofFloat(
                0f, dialog.shakeFirstOffset.value, 0f, dialog.shakeSecondOffset.value, 0f,
                dialog.shakeFirstOffset.value, 0f, dialog.shakeSecondOffset.value, 0f
            ).apply {
                addUpdateListener(o_2(dialog, 12))
                duration = 500
            }
            animator.start()
            // Stored so the next unchecked click can cancel it.
            dialog.animator = animator
            return
        }

        val userVM = dialog.userViewModel
        userVM.userEvents.tryEmit(LoginAction.instance)

        val controller = dialog.findNavController()
        // The dialog is popped only after the login action has been emitted.
        controller.navigateUp()
    }
}
