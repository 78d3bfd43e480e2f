/*
 * Reports export progress from any thread by posting a new ExportProgressRunnable, which carries
 * the fragment, the view and that value, to the main thread.
 */
package com.prilaren.camcorder.edit.fragment

import com.prilaren.camcorder.view.ImportProgressView
import com.prilaren.utils.ThreadUtil

class ExportProgressCallback(
    private val fragment: EditExportFragment,
    private val progressView: ImportProgressView,
) : Function1<Float, Unit> {
    override operator fun invoke(progress: Float) {
        ThreadUtil.runOnMainThread(ExportProgressRunnable(fragment, progressView, progress))
    }
}
