/*
 * Collects the album navigation event flow, suspending until the flow completes or the collecting
 * coroutine is cancelled.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import com.google.firebase.sessions.v_2

suspend fun EmptyTrialAlbumFlowCollector(fragment: EmptyTrialFragment) {
    fragment.albumNavViewModel.navigationEventFlow.collect(v_2(fragment, 12))
}
