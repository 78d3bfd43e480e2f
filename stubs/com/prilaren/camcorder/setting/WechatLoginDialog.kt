// Stand-in for the WeChat sign-in dialog: WeChat sign-in can't be had here, so the dialog says so
// and closes on a tap; it never signs in.
package com.prilaren.camcorder.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.changpeng.oldreel.dv.R

class WechatLoginDialog : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setText(R.string.wx_not_installed)
            setOnClickListener { dismiss() }
        }
}
