/*
 * Walks the preview and export temp paths in step and passes each preview path to t0_2.p, then the
 * matching export path too when there is one.
 */
package com.prilaren.camcorder.activity

import com.google.android.gms.internal.play_billing.t0_2

suspend fun tempFileCleanupJob(previewSrcPathList: List<String>, exportSrcPathList: List<String>) {
    for (i in previewSrcPathList.indices) {
        t0_2.p(previewSrcPathList[i])
        // The size check copes with a shorter export list, and equal paths occur when a small
        // image's export path was set to its preview path, so that file is passed only once.
        if (exportSrcPathList.size > i && previewSrcPathList[i] != exportSrcPathList[i]) {
            t0_2.p(exportSrcPathList[i])
        }
    }
}
