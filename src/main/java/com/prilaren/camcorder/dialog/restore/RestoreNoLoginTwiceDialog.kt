/*
 * Warns a user who has not logged in, on a second attempt, about losing purchases. It reuses the
 * failure layout with the agreement row and no contact views. Its cancel button moves on to the
 * no-login failure dialog when the agreement is checked; while it is unchecked, the button first
 * shows an agreement prompt.
 */
package com.prilaren.camcorder.dialog.restore

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.prilaren.camcorder.util.ktx.navigateByDirections

class RestoreNoLoginTwiceDialog : RestoreFailedDialog() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contactIcon.setImageResource(R.drawable.pop_icon_remind)
        binding.cancel.setText(R.string.contact_dialog_avoid_loss_cancel)
        binding.title.setText(R.string.contact_dialog_avoid_loss_title)
        binding.content.setText(R.string.contact_dialog_avoid_loss_content)
        binding.content.gravity = Gravity.LEFT
        showAgreement()
        // Runs after showAgreement so the contact row starts hidden; the unchecked path below
        // shows contactText again.
        hideContactViews()
        ya.d(binding.cancel) {
            if (agreementEnabled) {
                NavHostFragment.findNavController(this)
                    .navigateByDirections(
                        RestoreNoLoginTwiceDialogDirections.actionRestoreNoLoginTwiceDialogToRestoreFailedNoLoginDialog()
                    )
            } else {
                // In the unchecked case, the content is formatted with a line break as its
                // argument and contactText shows the agreement prompt. Tapping that prompt
                // restores the text, hides the prompt and sets the checkbox and flag back to true,
                // so the next cancel tap navigates.
                binding.content.text =
                    getString(R.string.contact_dialog_avoid_loss_content, "\n")
                binding.contactText.text =
                    getString(R.string.contact_dialog_avoid_loss_content_agreement)
                binding.contactText.visibility = View.VISIBLE
                ya.d(binding.contactText) {
                    binding.content.setText(R.string.contact_dialog_avoid_loss_content)
                    binding.contactText.visibility = View.GONE
                    binding.ivAgreeCheckbox.isSelected = true
                    agreementEnabled = true
                }
            }
        }
    }
}
