/*
 * Success dialog for a user who has not logged in. It shows the record texts with the agreement
 * row, and its cancel button is labelled for a later time. When the agreement is checked, cancel
 * moves to the settings screen; otherwise it first shows an agreement prompt.
 */
package com.prilaren.camcorder.dialog.restore

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.prilaren.camcorder.util.ktx.navigateByDirections

class RestoreSucNoLoginDialog : RestoreFailedDialog() {

    val navArgs by navArgs<RestoreSucNoLoginDialogArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleImage.setImageResource(R.drawable.pop_vip_record)
        binding.title.setText(R.string.contact_dialog_record_title)
        binding.content.setText(R.string.contact_dialog_record_content_nologin)
        binding.content.gravity = Gravity.LEFT
        binding.cancel.setText(R.string.contact_dialog_record_content_next_time)
        showAgreement()
        hideContactViews()
        ya.d(binding.cancel) {
            if (agreementEnabled) {
                // The qualified this names the fragment whose nav controller is looked up.
                NavHostFragment.findNavController(this@RestoreSucNoLoginDialog)
                    .navigateByDirections(
                        RestoreSucNoLoginDialogDirections.actionRestoreSucNoLoginDialogToSetting()
                    )
            } else {
                // Same unchecked path as the avoid-loss dialog: the no-login content gets a line
                // break as its format argument. Tapping the shown prompt puts back the plain text,
                // hides the prompt and re-checks the box, so the next cancel tap reaches settings.
                binding.content.text =
                    getString(R.string.contact_dialog_record_content_nologin, "\n")
                binding.contactText.text =
                    getString(R.string.contact_dialog_avoid_loss_content_agreement)
                binding.contactText.visibility = View.VISIBLE
                ya.d(binding.contactText) {
                    binding.content.setText(R.string.contact_dialog_record_content_nologin)
                    binding.contactText.visibility = View.GONE
                    binding.ivAgreeCheckbox.isSelected = true
                    agreementEnabled = true
                }
            }
        }
    }
}
