package com.prilaren.camcorder.dialog

import android.content.Context
import android.os.Bundle
import com.changpeng.oldreel.dv.R

/**
 * Tells the user a network request failed. isShowing lets callers keep to one such dialog at a time.
 */
class NetFailedDialog(context: Context) : BaseDialog(context, R.style.TransparentStateBarDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_net_failed)
    }

    override fun onStart() {
        super.onStart()
        NetFailedDialog.isShowing = true
    }

    override fun dismiss() {
        super.dismiss()
        NetFailedDialog.isShowing = false
    }

    companion object {
        @JvmField
        var isShowing = false
    }
}
