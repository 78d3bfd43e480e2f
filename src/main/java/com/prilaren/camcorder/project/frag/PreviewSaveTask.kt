/*
 * Runs PreviewSavingJob inside coroutineScope, so run returns only after all of the job's children
 * finish; any thrown Exception is printed, not rethrown.
 */
package com.prilaren.camcorder.project.frag

import kotlinx.coroutines.coroutineScope

class PreviewSaveTask(
    private val dialog: PreviewSavingDialog
) {

    suspend fun run() {
        try {
            coroutineScope {
                PreviewSavingJob(dialog).invoke(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
