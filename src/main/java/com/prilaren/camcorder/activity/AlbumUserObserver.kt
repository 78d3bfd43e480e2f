/*
 * Collects the user's event flow for the album screen with a mode-0 collector and a fresh job
 * holder, so each event replaces the previous purchase job.
 */
package com.prilaren.camcorder.activity

import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class AlbumUserObserver(private val activity: AlbumActivity) {
    suspend fun observe() {
        val job = Ref.ObjectRef<Job?>()
        val vm = activity.userVM
        vm.userEventFlow.collect(ActivityFlowCollector(0, job, activity))
    }
}
