/*
 * Closes the restore-failed dialog, hands a background task to ThreadUtil, then opens the feedback
 * screen.
 */
package com.prilaren.camcorder.dialog.restore

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.prilaren.camcorder.exoplayer.preview.PreviewTaskRunnable
import com.prilaren.feedback.FeedbackActivity
import com.prilaren.utils.ThreadUtil

class RestoreFailedFeedbackClickHandler(private val dialog: RestoreFailedDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.findNavController().navigateUp()
        // Context is read after navigateUp; the !! on the next call throws if it is null here.
        val context = dialog.context
        ThreadUtil.runInBackground(PreviewTaskRunnable("a_493elkppkxdzet1", 13))
        context!!.startActivity(Intent(context, FeedbackActivity::class.java))
    }
}
