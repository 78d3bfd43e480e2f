/*
 * Success dialog for a restore: it swaps in the record image and texts, hides the contact row and
 * shows totalOk, which moves to the main reset destination. Cancel and confirm keep the dismiss
 * behavior from the base class.
 */
package com.prilaren.camcorder.dialog.restore

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.prilaren.camcorder.util.ktx.navigateByDirections

class RestoreSucDialog : RestoreFailedDialog() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleImage.setImageResource(R.drawable.pop_vip_record)
        binding.title.setText(R.string.contact_dialog_record_title)
        binding.content.setText(R.string.contact_dialog_record_content)
        binding.content.gravity = Gravity.CENTER
        hideContactViews()
        binding.totalOk.visibility = View.VISIBLE
        ya.d(binding.totalOk) {
            NavHostFragment.findNavController(this)
                .navigateByDirections(
                    RestoreSucDialogDirections.actionRestoreSucDialogToNavMainResetDestination()
                )
        }
    }
}
