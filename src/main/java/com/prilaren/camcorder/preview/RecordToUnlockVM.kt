/*
 * Keeps the selected camera id and exposes the matching camera as state.
 */
package com.prilaren.camcorder.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.p0_2
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.model.camera.AnalogCamera
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * cameraState recomputes when selectedCameraId or CameraManager.cameraFlow emits. An id that is
 * not found falls back to the default camera, which is also the value until the first result.
 */
class RecordToUnlockVM : ViewModel() {
    
    // Camera selection state
    val selectedCameraId = MutableStateFlow(AnalogCamera.defaultCamera.id)
    
    // Current camera derived from CameraManager
    val cameraState = selectedCameraId
        .combine(CameraManager.cameraFlow) { id, _ ->
            CameraManager.findCameraById(id) ?: AnalogCamera.defaultCamera
        }
        .stateIn(
            scope = viewModelScope,
            started = p0_2.m,
            initialValue = AnalogCamera.defaultCamera
        )
}
