/*
 * Fills a confirm dialog's layout for deleting a frame of a camera. It sets the delete icon and
 * title, hides the content area, restyles both buttons with fixed colour ints, and wires each
 * button to a listener built from the dialog and ids.
 */
package com.prilaren.camcorder.project.frag

import android.view.View
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.databinding.DialogConfirmBinding
import com.prilaren.camcorder.dialog.ConfirmDialog

class DeleteConfirmBinder(
    private val cameraId: String,
    private val frameId: String,
    private val fragment: ProjectPreviewFragment
) : (ConfirmDialog, DialogConfirmBinding) -> Unit {

    override fun invoke(dialog: ConfirmDialog, r: DialogConfirmBinding) {
        r.ivIcon.setImageResource(R.drawable.pop_icon_detel)
        r.tvTitle.setText(R.string.sure_to_delete)
        val content: View = r.content
        // GONE rather than INVISIBLE, so the hidden content area also gives up its space and the
        // dialog shows only icon, title and buttons.
        content.setVisibility(View.GONE)
        val tvCancel = r.tvCancel
        tvCancel.setBackgroundColor(-3092004)
        tvCancel.setTextColor(-13025973)
        val tvConfirm = r.tvConfirm
        tvConfirm.setBackgroundColor(0)
        tvConfirm.setTextColor(-9276285)
        // Only the confirm listener gets the fragment; the cancel listener gets just the dialog
        // and the two ids.
        tvCancel.setOnClickListener(DeleteCancelListener(dialog, cameraId, frameId))
        tvConfirm.setOnClickListener(DeleteConfirmListener(dialog, cameraId, frameId, fragment))
    }
}
