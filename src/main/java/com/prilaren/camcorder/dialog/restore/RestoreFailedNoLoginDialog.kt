/*
 * Failure dialog for a restore without login: it reuses the base layout, replaces the message,
 * shows the agreement row and login entry, and relabels cancel.
 */
package com.prilaren.camcorder.dialog.restore

import android.os.Bundle
import android.view.View
import com.changpeng.oldreel.dv.R

class RestoreFailedNoLoginDialog : RestoreFailedDialog() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.content.setText(R.string.contact_dialog_nologin_desc)
        showAgreement()
        binding.cancel.setText(R.string.cancel)
    }
}
