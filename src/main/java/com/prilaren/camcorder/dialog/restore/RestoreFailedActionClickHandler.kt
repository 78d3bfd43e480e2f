/*
 * Handles the action button of the restore-failed dialog. If the agreement is not accepted, it
 * replays a short hint animation and stops. Otherwise it closes the dialog and emits a login
 * action to UserVM. The running animator is kept on the dialog so that a later click can cancel
 * it.
 */
package com.prilaren.camcorder.dialog.restore

import android.animation.ValueAnimator
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.o_2
import com.prilaren.camcorder.purchase.LoginAction
import com.prilaren.camcorder.purchase.UserVM

class RestoreFailedActionClickHandler(private val dialog: RestoreFailedDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // The agreement flag is toggled by the checkbox handler, so this stays blocked until the
        // user ticks the box.
        if (dialog.agreementEnabled.not()) {
            // Agreement not accepted: replay the hint animation instead of continuing
            dialog.animator?.cancel()
            dialog.animator = null

            // The keyframes alternate between zero and the two lazy values twice and end at zero,
            // so the view comes to rest where it began.
            val animator = ValueAnimator
                .ofFloat(
                    0f,
                    dialog.lazyFirst.value,
                    0f,
                    dialog.lazySecond.value,
                    0f,
                    dialog.lazyFirst.value,
                    0f,
                    dialog.lazySecond.value,
                    0f,
                )
                .apply {
                    addUpdateListener(
                        o_2(
                            dialog, 10
                        )
                    )
                    // All nine keyframes share these 500 ms.
                    duration = 500L
                }
            animator.start()
            dialog.animator = animator

            return
        }

        // The dialog is closed before the login action is emitted, so the login flow starts with
        // this dialog already gone.
        dialog.findNavController().navigateUp()

        val userVM by dialog.createViewModelLazy(
            UserVM::class,
            ActivityViewModelStoreProvider(dialog),
            ActivityCreationExtrasProvider(null, dialog),
            ActivityViewModelFactoryProvider(dialog)
        )
        userVM.userEvents.tryEmit(LoginAction.instance)
    }
}
