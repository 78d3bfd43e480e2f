/*
 * Runs after each item of an export batch and advances the shared index. Once every item is
 * counted, it shows success, error or partial success based on the failure count, clears the
 * export flag and lets the screen sleep again.
 */
package com.prilaren.camcorder.edit.fragment

import android.view.WindowManager
import com.prilaren.camcorder.view.ImportProgressView
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata
import kotlin.jvm.internal.Ref

class ExportCompletionHandler(
    private val currIndex: Ref.IntRef,
    private val metadataList: List<MediaMetadata>,
    private val failedList: List<MediaMetadata>,
    private val progressView: ImportProgressView,
    private val fragment: EditExportFragment
) {

    suspend operator fun invoke() {
        // The index is incremented before the comparison, so with 3 items the third call makes it
        // 3 and ends the batch.
        if (++currIndex.element == metadataList.size) {
            when (failedList.size) {
                0 -> progressView.showProgressSucceed()
                metadataList.size -> progressView.showProgressError()
                else -> progressView.showProgressPartialSucceed()
            }
            fragment.exportStarted = false
            fragment.requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

}
