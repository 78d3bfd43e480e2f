package com.prilaren.camcorder.project.frag

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.dialog.ConfirmDialog

/**
 * Asks before deleting the shown preview item; onConfirm runs after the dialog is dismissed by
 * the confirm button. Cancel only dismisses.
 */
class DeleteDialog : DialogFragment() {

    var onConfirm: (() -> Unit)? = null

    fun show(manager: FragmentManager, onConfirm: () -> Unit) {
        this.onConfirm = onConfirm
        show(manager, "DeleteDialog")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ConfirmDialog(requireContext()) { r ->
            // Same look as the other delete confirmations: icon and title only.
            r.ivIcon.setImageResource(R.drawable.pop_icon_detel)
            r.tvTitle.setText(R.string.sure_to_delete)
            r.content.visibility = View.GONE
            r.tvCancel.setOnClickListener { dismiss() }
            r.tvConfirm.setOnClickListener {
                dismiss()
                onConfirm?.invoke()
            }
        }
    }
}
