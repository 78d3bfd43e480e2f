/*
 * Styles a confirm dialog as a "sure to cancel" prompt and wires its two buttons, acting as a
 * (ConfirmDialog, DialogConfirmBinding) callback. The confirm listener gets the shared cancel
 * flag, the pending Deferred<Int> result, the scope and both path lists as passed in.
 */
package com.prilaren.camcorder.activity

import android.view.View
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.databinding.DialogConfirmBinding
import com.prilaren.camcorder.dialog.ConfirmDialog
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class CancelConfirmDialogBinder(
    private val albumActivity:AlbumActivity,
    private val cancel: AtomicBoolean,
    private val success: Deferred<Int>,
    private val scope: CoroutineScope,
    private val previewSrcPathList: List<String>,
    private val exportSrcPathList: List<String>
):(ConfirmDialog,DialogConfirmBinding)->Unit{
    override fun invoke(dialog: ConfirmDialog, binding: DialogConfirmBinding) {
        binding.ivIcon.setImageResource(R.drawable.pop_icon_detel)
        binding.tvTitle.setText(R.string.sure_to_cancel)
        binding.content.visibility=View.GONE
        // Literals like 0xffd0d1dc exceed Int.MAX_VALUE, so Kotlin types them as Long, and toInt()
        // keeps the ARGB bits as a negative Int color.
        binding.tvCancel.setBackgroundColor(0xffd0d1dc.toInt())
        binding.tvCancel.setTextColor(0xff393d4b.toInt())
        // Zero is fully transparent ARGB, so the confirm button has no fill.
        binding.tvConfirm.setBackgroundColor(0)
        binding.tvConfirm.setTextColor(0xff727483.toInt())

        binding.tvCancel.setOnClickListener(
            DismissDialogClickListener(dialog, albumActivity, 0)
        )
        binding.tvConfirm.setOnClickListener(
            CancelExportClickListener(cancel, success, albumActivity, scope, dialog, previewSrcPathList, exportSrcPathList, 0)
        )
    }
}
