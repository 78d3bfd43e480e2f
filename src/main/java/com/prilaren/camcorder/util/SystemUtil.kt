package com.prilaren.camcorder.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.json.VideoSessionHelper
import com.changpeng.oldreel.dv.R
import com.prilaren.utils.AppMathUtils

/**
 * System intents used by the settings screen: share, rate, mail, and the app name used in page
 * addresses.
 */
object SystemUtil {

    /** Shares text followed by url through the system chooser titled title. */
    fun shareTextUrl(context: Context?, text: String, url: String, title: String) {
        context ?: return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, "$text\n$url")
        context.startActivity(Intent.createChooser(intent, title))
    }

    fun rateInStore(context: Context?) {
        context ?: return
        VideoSessionHelper.openStorePage(context)
    }

    /** Opens a mail app with the app name as subject. */
    fun sendMail(context: Context?) {
        context ?: return
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        context.startActivity(Intent.createChooser(intent, ""))
    }

    /** The app name without spaces, as it appears in the app's page addresses. */
    fun getAppName(): String =
        AppMathUtils.context.getString(R.string.app_name).replace(" ", "")
}
