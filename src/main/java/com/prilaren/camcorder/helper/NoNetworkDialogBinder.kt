/*
 * Fills a confirm dialog with the no-network icon, texts and button colours, then wires its
 * buttons. Cancel only closes the dialog. Confirm closes it and opens the system wireless settings
 * from the stored activity. As a Function2 of the dialog and its view binding, it can be passed
 * wherever a ConfirmDialog expects such a binding callback.
 */
package com.prilaren.camcorder.helper

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.databinding.DialogConfirmBinding
import com.prilaren.camcorder.dialog.ConfirmDialog

/**
 * Binds the "no network" warning dialog (wifi_fail icon, title/content,
 * cancel/confirm buttons).
 *
 * @constructor Stores the [Activity] used by the confirm button.
 *
 * Implements [Function2] with params:
 *  - [ConfirmDialog]  -> the presented dialog
 *  - [DialogConfirmBinding]   -> view binding of the dialog layout
 */
class NoNetworkDialogBinder(private val activity: Activity) : Function2<ConfirmDialog, DialogConfirmBinding, Unit> {

    override fun invoke(
        confirmDialog: ConfirmDialog,
        binding: DialogConfirmBinding,
    ) {
        binding.icon.setImageResource(R.drawable.icon_wifi_fail)
        binding.title.setText(R.string.no_network_title)
        binding.content.apply {
            visibility = View.VISIBLE
            setText(R.string.no_network_content)
        }
        binding.cancelButton.apply {
            // The colours are ARGB literals with full alpha, and toInt() turns each Long literal
            // into the signed Int that the view setters take.
            setBackgroundColor(0xFF30303C.toInt())
            setTextColor(0xFF727483.toInt())
            setText(R.string.no_network_cancel)
        }
        binding.confirmButton.apply {
            setBackgroundColor(0xFFA3DBFE.toInt())
            setTextColor(0xFF393D4B.toInt())
            setText(R.string.no_network_goto_setting)
        }

        binding.cancelButton.setOnClickListener {
            val customDialog = confirmDialog
            // The dismiss is skipped when the dialog is no longer showing, so a repeated tap does
            // nothing.
            if (!customDialog.isShowing) {
                return@setOnClickListener
            }
            customDialog.dismiss()
        }
        binding.confirmButton.setOnClickListener {
            val customDialog = confirmDialog
            // The dialog is closed before the settings screen starts, so it is not left open when
            // the user comes back.
            customDialog.dismiss()
            val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
            activity.startActivity(intent)
        }
    }
}
