/*
 * Collects the album page switch event flow, passing each event to v_2 created with this activity
 * and 1.
 */
package com.prilaren.camcorder.activity

import com.google.firebase.sessions.v_2
import kotlinx.coroutines.CoroutineScope

internal class AlbumNavFlowCollector(private val activity: AlbumActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.albumNavVM.pageSwitchEventFlow.collect(v_2(activity, 1))
    }
}
