/*
 * Handles the callbacks of an import progress dialog on behalf of an EditExportFragment. The three
 * cancel-related callbacks log an event and then a second event picked by the duration of the item
 * at selectedIndex. Only onDismiss also flips the shared exportCancelled flag and drops
 * keep-screen-on. The index, flag, result time and result list are held by reference, so each
 * callback sees their values at the moment it runs. onFinished hands exportResults to
 * fragment.startExport, or navigates up if there are none.
 */
package com.prilaren.camcorder.edit.fragment

import analytics.EventLogger
import android.app.Activity
import android.content.Intent
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.activity.EditActivity
import com.prilaren.camcorder.view.ImportProgressCallback
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class EditExportCallback(
    val metadataList: List<MediaMetadata>,
    val selectedIndex: Ref.IntRef,
    val exportCancelled: AtomicBoolean,
    val fragment: EditExportFragment,
    val resultTimeRef: Ref.LongRef,
    val exportResults: ArrayList<MediaMetadata>
) : ImportProgressCallback {

    override fun onDismiss() {
        EventLogger.sendEvent("导入_渲染_取消_是")
        // Duration buckets: above 900000000 gives the first event, above 300000000 up to 900000000
        // the second, and anything else the third, so 300000000 exactly falls in the last.
        if (metadataList[selectedIndex.element].durationUs > 900000000) {
            EventLogger.sendEvent("导入_渲染_取消_是_长")
        } else if (metadataList[selectedIndex.element].durationUs > 300000000) {
            EventLogger.sendEvent("导入_渲染_取消_是_中")
        } else {
            EventLogger.sendEvent("导入_渲染_取消_是_短")
        }
        // The AtomicBoolean is shared with the caller, so any thread holding the same instance
        // sees the cancel.
        exportCancelled.set(true)
        // activity!! throws if the fragment is no longer attached to an activity.
        fragment.activity!!.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onFinished() {
        // An empty result list means there is nothing to export, so the user is returned to the
        // previous destination instead.
        if (exportResults.isNullOrEmpty()) {
            fragment.findNavController().navigateUp()
        } else {
            fragment.startExport(exportResults)
        }
    }

    override fun onConfirm() {
        EventLogger.sendEvent("导入_渲染_取消_否")
        if (metadataList[selectedIndex.element].durationUs > 900000000) {
            EventLogger.sendEvent("导入_渲染_取消_否_长")
        } else if (metadataList[selectedIndex.element].durationUs > 300000000) {
            EventLogger.sendEvent("导入_渲染_取消_否_中")
        } else {
            EventLogger.sendEvent("导入_渲染_取消_否_短")
        }
    }

    override fun onRetry() {
        // Navigation happens before the try, so it still takes effect if any later step throws and
        // the exception is swallowed, e.g. when the host is not an EditActivity.
        fragment.findNavController().navigateUp()
        try {
            //跳转preview
            EventLogger.sendEvent("导入_渲染_完成_跳转")
            val editActivity = fragment.requireActivity() as EditActivity
            editActivity.setResult(
                Activity.RESULT_OK, Intent().apply {
                    // The result carries the value held in resultTimeRef at the moment onRetry
                    // runs.
                    putExtra("go_to_preview_page_on_export_finished", resultTimeRef.element)
                }
            )
            editActivity.finish()
            // Called right after finish so the fade animations apply to the closing activity.
            editActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } catch (e: Exception) {
        }
    }

    override fun onCancelRequested() {
        EventLogger.sendEvent("导入_渲染_取消")
        // Uses the same duration thresholds as onDismiss and onConfirm.
        if (metadataList[selectedIndex.element].durationUs > 900000000) {
            EventLogger.sendEvent("导入_渲染_取消_长")
        } else if (metadataList[selectedIndex.element].durationUs > 300000000) {
            EventLogger.sendEvent("导入_渲染_取消_中")
        } else {
            EventLogger.sendEvent("导入_渲染_取消_短")
        }
    }

    override fun onClose() {
        fragment.findNavController().navigateUp()
    }
}
