/*
 * Confirmation dialog on a transparent status-bar theme. It inflates its fixed layout in onCreate
 * and hands the binding to a caller-supplied lambda, which runs with the dialog as receiver so it
 * can fill in text, wire clicks and dismiss.
 */
package com.prilaren.camcorder.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.databinding.DialogConfirmBinding

/**
 * Confirm dialog whose views are set up by [contentBinder] once the layout is inflated.
 */
open class ConfirmDialog(
    context: Context,
    private val contentBinder: ConfirmDialog.(DialogConfirmBinding) -> Unit
) : BaseDialog(context, R.style.TransparentStateBarDialog) {

    /**
     * Only assigned in onCreate; reading it before the dialog has been created throws.
     */
    lateinit var r: DialogConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null, false)
        r = DialogConfirmBinding.bind(contentView)
        setContentView(r.root)
        // Runs after setContentView, so the lambda works on views that are already attached to the
        // dialog.
        contentBinder.invoke(this, r)
    }
}
