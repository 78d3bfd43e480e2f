/*
 * Walks the preview paths in order, passing each to t0_2.p, together with the export path at the
 * same index.
 */
package com.prilaren.camcorder.activity

import com.google.android.gms.internal.play_billing.t0_2

internal class DeleteSrcPathsTask(
    private val previewSrcPathList: List<String>,
    private val exportSrcPathList: List<String>
){
    fun invoke(){
        for (i in previewSrcPathList.indices){
            t0_2.p(previewSrcPathList[i])
            // The size check skips missing export entries, and equal paths go once: preview [a,b],
            // export [a] gives p(a), p(b).
            if (exportSrcPathList.size>i&&previewSrcPathList[i]!=exportSrcPathList[i]){
                t0_2.p(exportSrcPathList[i])
            }
        }
    }
}
