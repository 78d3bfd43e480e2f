package com.prilaren.camcorder.view

import android.view.View
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.databinding.DialogConfirmBinding
import com.prilaren.camcorder.dialog.ConfirmDialog

class ImportCancelDialogBinder(private val view: ImportProgressView) : (ConfirmDialog, DialogConfirmBinding) -> Unit {

    /**
     * Turns the shared confirm dialog into a cancel prompt. tvCancel and tvConfirm both get a
     * ConfirmDialogClickListener for the same dialog p1, told apart only by mode 0 and 1.
     */
    override fun invoke(p1: ConfirmDialog, p2: DialogConfirmBinding) {
        p2.run {
            ivIcon.setImageResource(R.drawable.pop_icon_detel)
            tvTitle.setText(R.string.sure_to_cancel)
            content.visibility = View.GONE
            tvCancel.run {
                setBackgroundColor(0xffd0d1dc.toInt())
                setTextColor(0xff393d4b.toInt())
                setOnClickListener(ConfirmDialogClickListener(view,p1,0))
            }
            tvConfirm.run {
                setBackgroundColor(0x00000000)
                setTextColor(0xff727483.toInt())
                setOnClickListener(ConfirmDialogClickListener(view,p1,1))
            }
        }
    }
}
