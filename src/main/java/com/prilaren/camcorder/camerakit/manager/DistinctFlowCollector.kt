/*
 * Turns cameraFlow into a StateFlow and feeds FILTER_RECORD_UNLOCK.
 */
package com.prilaren.camcorder.camerakit.manager

import com.google.android.gms.internal.measurement.p0_2
import com.prilaren.camcorder.activity.camera.FilterStepCollector
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.stateIn

suspend fun collectDistinctFlow() {
    // The empty list is the initial value, so the collector first receives an empty list, and
    // equal consecutive values are dropped; StateFlow collection never completes on its own.
    CameraManager.cameraFlow.stateIn(MainScope(), p0_2.m, emptyList())
        .collect(FilterStepCollector.FILTER_RECORD_UNLOCK)
}
