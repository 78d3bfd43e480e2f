/*
 * Makes the redeem dialog's code field focusable, gives it focus and opens the soft keyboard for
 * it, so one tap starts text entry.
 */
package com.prilaren.camcorder.setting

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class RedeemInputFocusAction(private val dialog: RedeemDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.binding.editText.run {
            isFocusable = true
            isFocusableInTouchMode = true
            // Focus is requested before showSoftInput because the input method only shows a
            // keyboard for the view that holds focus. Flags 0 asks for no special mode.
            requestFocus()
            (dialog.requireContext().getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager).showSoftInput(
                this,
                0
            )
        }
    }
}
