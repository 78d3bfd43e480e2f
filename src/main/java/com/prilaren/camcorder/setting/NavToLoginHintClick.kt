/*
 * Click handler in the redeem success dialog that opens the login hint dialog through the dialog's
 * own navigation controller.
 */
package com.prilaren.camcorder.setting

import android.view.View
import androidx.navigation.fragment.findNavController
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.util.ktx.navigateById

class NavToLoginHintClick(
    private val dialog: RedeemSuccessDialog
) : (View) -> Unit {

    override fun invoke(it: View) {
        val controller = dialog.findNavController()
        controller.navigateById(R.id.action_redeemSuccessDialog_to_loginHintDialog)
    }
}
