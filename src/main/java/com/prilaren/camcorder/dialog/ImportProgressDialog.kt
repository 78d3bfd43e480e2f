package com.prilaren.camcorder.dialog

import android.content.Context
import com.changpeng.oldreel.dv.R

/**
 * Full-screen dialog shown over the album while an import runs; its buttons are wired with
 * ImportProgressClickListener.
 */
class ImportProgressDialog(context: Context) : BaseDialog(context, R.style.TransparentStateBarDialog)
