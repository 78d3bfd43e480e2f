/*
 * Derives two StateFlows from the selected camera id: one combines it with the camera list and VIP
 * state through ProCameraCheck, the other with trail update time and VIP state through
 * CameraIndexResolver. Both hold their initial values, false and -1, until all three sources emit,
 * and any change to cameraIdFlow recomputes both.
 */
package com.prilaren.camcorder.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.p0_2
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.camerakit.manager.TrailManager
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class CameraDetailVM : ViewModel() {

    val cameraIdFlow = MutableStateFlow(AnalogCamera.getDefaultCamera().id)

    val availableCamerasState = combine(
        cameraIdFlow,
        CameraManager.cameraFlow,
        VipStatusProvider.instance.vipStateFlow,
        ProCameraCheck()::invoke
    ).stateIn(viewModelScope, p0_2.m, false)

    val filterState = combine(
        cameraIdFlow,
        TrailManager.trailUpdateTimeFlow,
        VipStatusProvider.instance.vipStateFlow,
        CameraIndexResolver()::invoke
    ).stateIn(viewModelScope, p0_2.m, -1)

}
