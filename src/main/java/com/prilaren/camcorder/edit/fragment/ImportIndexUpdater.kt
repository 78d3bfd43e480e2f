/*
 * Resets the progress bar to zero and shows a one-based position label for the current item, such
 * as 1/4 when the shared index is 0.
 */
package com.prilaren.camcorder.edit.fragment

import com.prilaren.camcorder.view.ImportProgressView
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata
import kotlin.jvm.internal.Ref

class ImportIndexUpdater(
    private val progressView: ImportProgressView,
    private val currIndex: Ref.IntRef,
    private val metadataList: List<MediaMetadata>
) {

    suspend operator fun invoke() {
        progressView.setProgress(0f)
        progressView.binding.tvProjectIndex.text = "${currIndex.element + 1}/${metadataList.size}"
    }

}
