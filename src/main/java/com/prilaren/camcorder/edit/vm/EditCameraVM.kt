/*
 * Holds the edit screen's camera and frame selection as flows. setCameraFrame writes a camera id
 * into exposureDurationState. cameraFlow turns that id into a camera, and frameListFlow joins the
 * camera with the frame mapping and frame directory to list its frames. selectedFrameFlow then
 * picks the selected id out of that list. frameIdByCamera remembers the last frame chosen per
 * camera, so switching back restores it.
 */
package com.prilaren.camcorder.edit.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.p0_2
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.camerakit.manager.FrameMappingStorage
import com.prilaren.camcorder.data.AppDataStore
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.frame.CameraFrame
import kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class EditCameraVM : ViewModel() {

    val cameraTypeState = MutableStateFlow(EditPanelType.CAMERA)
    val cameraTypeFlow = cameraTypeState.asStateFlow()
    /**
     * With one extra slot and DROP_OLDEST, tryEmit never fails, and a newer request replaces one
     * not yet collected.
     */
    val frameRequests = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = DROP_OLDEST)
    val frameRequestFlow = frameRequests.asSharedFlow()

    // user preferences
    val toggleState = MutableStateFlow(AppDataStore.isLoaded)
    val toggleFlow = toggleState.asStateFlow()
    /**
     * Holds a camera id: the initial value goes through findCameraById like any id set later.
     */
    val exposureDurationState = MutableStateFlow("90s")
    /**
     * CameraManager.cameraFlow's value is discarded; combining with it only re-runs the lookup
     * whenever it emits.
     */
    val cameraFlow = exposureDurationState.combine(CameraManager.cameraFlow) {
        exposureDuration, currentCamera ->
        exposureDuration to currentCamera
    }.map { (exposureDuration, _) ->
        CameraManager.findCameraById(exposureDuration)
    }.stateIn(
        viewModelScope,
        p0_2.p(),
        AnalogCamera.defaultCamera
    )

    /**
     * Example: mapping ["a","b","a","x"] with directory frames a and b gives [a, b] in mapping
     * order; if none of the ids resolve, the default frame list is used.
     */
    val frameListFlow = combine(
        cameraFlow,
        FrameMappingStorage.mappingFlow,
        FrameManager.framesFlow
    ) { camera, mapping, directory ->
        val mappedIds = mapping[camera.id].orEmpty()
        // A camera with no mapped ids gets an empty list, not the default list.
        if (mappedIds.isEmpty()) {
            return@combine emptyList<CameraFrame>()
        }

        // If the directory holds two frames with one id, the later one wins here.
        val directoryMap = directory.associateBy { it.id }
        val deduplicated = LinkedHashMap<String, CameraFrame>()
        mappedIds.forEach { identifier ->
            val resolvedFrame = directoryMap[identifier]
            if (resolvedFrame != null) {
                // putIfAbsent keeps the first position of a repeated id.
                deduplicated.putIfAbsent(identifier, resolvedFrame)
            }
        }

        // Frames keep mapping order (CameraFrame has no category to sort by).
        val ordered = deduplicated.values.toList()
        ordered.ifEmpty { CameraFrame.defaultFrameList }
    }.stateIn(
        viewModelScope,
        p0_2.m,
        CameraFrame.defaultFrameList,
    )

    // 记录每个机身默认frame
    val frameIdByCamera = HashMap<String, String>()

    val selectedFrameIdState = MutableStateFlow(CameraFrame.noneFrame.id)
    /**
     * Emits null when the selected id is not in the current list, e.g. after a camera switch to
     * one without that frame.
     */
    val selectedFrameFlow = selectedFrameIdState.combine(frameListFlow) { frameId, frames ->
        frames.firstOrNull { it.id == frameId }
    }.stateIn(
        viewModelScope,
        p0_2.m,
        CameraFrame.noneFrame,
    )

    /** 更新用户选定的参数 */
    fun setCameraFrame(cameraId: String, frameId: String?) {
        // 设置目标相机
        exposureDurationState.value = cameraId

        // Precedence: explicit frameId, then the frame last chosen for this camera, then the
        // camera's default frame.
        val effectiveFrameId: String = frameId ?:
            frameIdByCamera[cameraId] ?:
            CameraManager.findCameraById(cameraId).defaultFrame

        // Must follow the write to exposureDurationState, since updateSelectedFrame reads the
        // camera from it.
        updateSelectedFrame(effectiveFrameId) // 设置选定的frame
    }

    // frame选中切换逻辑，记录当前机身的默认frame
    fun updateSelectedFrame(frameId: String) {
        val camera = CameraManager.findCameraById(exposureDurationState.value)
        // Keyed by the id of the camera returned from the lookup, not by the raw id passed in.
        frameIdByCamera[camera.id] = frameId
        selectedFrameIdState.update { frameId }
    }

    fun setEnabledFlag(enabled: Boolean?) {
        // A null argument toggles the current value.
        val newValue = enabled ?: !toggleFlow.value
        toggleState.update { newValue }
        AppDataStore.isLoaded = newValue
    }

    companion object {
        @JvmStatic
        fun selectCamera(vm: EditCameraVM, camera: AnalogCamera) {
            // Passing null lets the remembered or default frame of that camera apply.
            vm.setCameraFrame(camera.id, null)
        }
    }
}
