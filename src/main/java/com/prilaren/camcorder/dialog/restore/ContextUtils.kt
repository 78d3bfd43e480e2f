package com.prilaren.camcorder.dialog.restore

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.prilaren.utils.AppMathUtils

/**
 * Clipboard helper for the restore dialogs.
 */
object ContextUtils {
    /** Puts text on the system clipboard. */
    fun copy(text: String) {
        val clipboard = AppMathUtils.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
    }
}
