/*
 * Fills in a confirm dialog that asks whether to stop importing to the editor. The cancel button
 * only closes the dialog and clears the activity's reference to it. The confirm button hands the
 * cancel flag, pending copy result, scope, dialog and both path lists to
 * CancelExportClickListener.
 */
package com.prilaren.camcorder.activity

import android.view.View
import com.prilaren.camcorder.databinding.DialogConfirmBinding
import com.prilaren.camcorder.dialog.ConfirmDialog
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class CancelConfirmDialogBinder2(
    private val albumActivity: AlbumActivity,
    private val cancel: AtomicBoolean,
    private val success: Deferred<Int>,
    private val scope: CoroutineScope,
    private val previewSrcPathList: List<String>,
    private val exportSrcPathList: List<String>
) :
    (ConfirmDialog, DialogConfirmBinding) -> Unit {
    override fun invoke(dialog: ConfirmDialog, binding: DialogConfirmBinding) {
        binding.icon.setImageResource(com.changpeng.oldreel.dv.R.drawable.pop_icon_detel)
        binding.title.setText(com.changpeng.oldreel.dv.R.string.sure_to_cancel)
        // Only the icon and title are shown; the body text view is hidden.
        binding.content.visibility = View.GONE
        binding.cancelButton.apply {
            setBackgroundColor(-3092004)
            setTextColor(-13025973)
        }
        binding.confirmButton.apply {
            setBackgroundColor(0)
            setTextColor(-9276285)
        }
        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
            // Cleared so the batch job's final confirmDialog?.dismiss() finds nothing left to
            // close.
            albumActivity.confirmDialog = null
        }
        binding.confirmButton.setOnClickListener(
            CancelExportClickListener(
                cancel,
                success,
                albumActivity,
                scope,
                dialog,
                previewSrcPathList,
                exportSrcPathList,
                1,
            )
        )
    }
}
