/*
 * Holds camera-screen state as flows. The selected camera id in cameraSource is combined with the
 * camera catalog and the trial registry into cameraChange. The frame, frame-map and photo-mode
 * flows are then derived from cameraChange. Shared flows carry permission requests, page changes,
 * capture and menu signals from the pages to their collectors. A media path list backs slide
 * cameras, and the companion saveCameraMode writes per-camera modes to the global mapping.
 */
package com.prilaren.camcorder.camerakit.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.p0_2
import com.prilaren.camcorder.activity.camera.FilterStepCollector
import com.prilaren.camcorder.camerakit.frame.manager.FlowCollectorAdapter
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager
import com.prilaren.camcorder.camerakit.manager.CameraFrameRegistry
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.camerakit.manager.CameraMapState
import com.prilaren.camcorder.camerakit.manager.FrameMappingStorage
import com.prilaren.camcorder.camerakit.manager.TrialCameraRegistry
import com.prilaren.camcorder.camerakit.manager.UnlockedCameraRegistry
import com.prilaren.camcorder.camerakit.manager.exportCameraDefaultMode
import com.prilaren.camcorder.data.AppDataStore
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.camera.SlideCamera
import com.prilaren.camcorder.model.frame.CameraFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.permission.PermissionRequest

@StabilityInferred(parameters = 0)
class CameraVM : ViewModel() {

    companion object {
        @JvmStatic
        fun saveCameraMode(camera: AnalogCamera, mode: Int) {
            if (!camera.supportPhotoMode && mode == 1) {
                return
            }

            val cameraId = camera.id
            CameraMapState.mappingState.update { curMap ->
                HashMap(curMap).also { map ->
                    map[cameraId] = mode
                }
            }
            // Runs on a new scope, so the export is not cancelled with this ViewModel.
            CoroutineScope(Dispatchers.IO).launch {
                exportCameraDefaultMode()
            }
        }
    }

    /**
     * Starts at the stored last camera id; selectCameraById writes here.
     */
    val cameraSource = MutableStateFlow(AppDataStore.instance.lastCameraId)
    /**
     * Recomputed whenever any of the three inputs emits. Readers see AnalogCamera.defaultCamera
     * until the first result.
     */
    private val cameraChange = FlowCollectorAdapter<AnalogCamera>(
        combine(
            cameraSource,
            CameraManager.cameraFlow,
            TrialCameraRegistry.trialCameraFlow,
            CameraLookup()::invoke
        ),
        3
    ).stateIn(viewModelScope, p0_2.p(), AnalogCamera.defaultCamera)

    /**
     * The unbounded buffer means tryEmit in isDisplayable never fails for lack of space.
     */
    val cameraSignals = MutableSharedFlow<PermissionRequest>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE
    )

    val cameraSignalFlow = cameraSignals.asSharedFlow()

    /**
     * Replay 1 gives a late collector the last page sent.
     */
    val pageSignals = MutableSharedFlow<Int>(
        replay = 1,
        extraBufferCapacity = Int.MAX_VALUE
    )

    val pageSignalFlow = pageSignals.asSharedFlow()

    /**
     * No buffer and no replay: emit suspends until collectors take the value.
     */
    val captureSignals = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 0
    )

    val recordSignals = MutableSharedFlow<Int>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE
    )

    /**
     * Starts from PopDataStore's recordSuccess and is passed to UnlockedCameraFilter as the
     * success count.
     */
    val cameraSettings = MutableStateFlow(PopDataStore.instance.recordSuccess)
    val isLoading = MutableStateFlow(false)
    /** Set by the camera detail page when it applies a camera: true when opened from the unlock success. */
    val detailResult = MutableStateFlow(false)

    /**
     * A cold flow: each collector runs UnlockedCameraFilter, which writes newly unlocked cameras
     * to UnlockedCameraRegistry.
     */
    val unlockedCameras = combine(
        cameraSettings,
        CameraManager.cameraFlow,
        UnlockedCameraRegistry.unlockedIdsFlow,
        UnlockedCameraFilter()
    )

    /** The selected camera; CameraActivity saves it as the last camera (settings collector). */
    val settingsFlow = cameraChange
    val analogCameraFlow = cameraChange

    /** Permission requests from the camera pages, handled by CameraActivity (record collector). */
    val recordFlow = cameraSignalFlow

    /**
     * The camera menu button's signal: true opens the camera panel (status collector). Only the
     * newest unhandled tap is kept, so tryEmit always succeeds.
     */
    val shutterSignal = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val statusFlow = shutterSignal.asSharedFlow()

    /** Cameras unlocked by the latest record; the first is selected (session collector). */
    val sessionFlow = unlockedCameras

    init {
        viewModelScope.launch {
            // Keeps cameraChange collected for the ViewModel's lifetime.
            cameraChange.collect(FilterStepCollector.CHECK_CAMERA_RES)
        }
    }

    /**
     * The frame list for the current camera; readers see CameraFrame.defaultFrameList until the
     * first result.
     */
    val selectedFrame = combine(
        cameraChange,
        FrameMappingStorage.mappingFlow,
        FrameManager.framesFlow,
        FrameListBuilder()::invoke,
    ).stateIn(viewModelScope, p0_2.m, CameraFrame.defaultFrameList)

    private val availablePopSource = combine(
        CameraFrameRegistry.frameMappingFlow,
        CameraManager.cameraFlow,
        FrameMappingStorage.mappingFlow,
        FrameMapMerger()::invoke
    )

    /**
     * Merges the frame mapping sources with the current camera; readers see CameraFrame.noneFrame
     * until the first result.
     */
    val availableCameras = availablePopSource.combine(
        cameraChange,
        FrameResolver()::invoke
    ).stateIn(viewModelScope, p0_2.m, CameraFrame.noneFrame)

    /**
     * Starts at 0 until the mode mapping and the current camera have been combined.
     */
    val selectedFilter = CameraMapState.mappingStateFlow.combine(
        cameraChange,
        PhotoModeResolver()::invoke
    ).stateIn(viewModelScope, p0_2.m, 0)

    /**
     * Each setPage(CAMERA) call appends the whole current media list to it.
     */
    val pendingMedia = mutableListOf<String>()

    val currentPage = MutableStateFlow(CameraMode.IMPORT)
    val currentPageFlow = currentPage.asStateFlow()

    val mediaPathList = MutableStateFlow<List<String>>(emptyList())
    val mediaPathFlow = mediaPathList.asStateFlow()

    val mediaRequests = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val mediaRequestFlow = mediaRequests.asSharedFlow()

    val state = MutableStateFlow(CameraOpenState())

    val closeDialogClick = MutableLiveData<Unit>()

    suspend fun isCameraAvailable(cameraId: String): Boolean {
        val camera = CameraManager.findCameraById(cameraId)
        return CameraManager.downloadCamera(camera)
    }

    suspend fun isFrameAvailable(frameId: String): Boolean {
        // An unknown frame id returns false without trying a download.
        val frame = FrameManager.findFrameById(frameId) ?: return false
        return FrameManager.downloadFrame(frame)
    }

    fun canRecordSlide(): Boolean {
        // Only a SlideCamera qualifies, and both bounds are inclusive: with min 2 and max 5,
        // counts of 2 to 5 return true and 6 returns false.
        val slide = cameraChange.value as? SlideCamera ?: return false
        return mediaPathFlow.value.size in slide.minMediaCnt..slide.maxMediaCnt
    }

    fun removeMediaPath(path: String) {
        val list = ArrayList(mediaPathFlow.value)
        // Removes every entry equal to path, then publishes a new list instead of changing the old
        // one.
        val matches = list.filter { path == it }
        list.removeAll(matches.toSet())
        mediaPathList.update { list }
    }

    fun isDisplayable(request: PermissionRequest): Boolean {
        // The request is always emitted first, whatever this method returns.
        cameraSignals.tryEmit(request)
        // Returns false when e_2.t accepts the permission type, or when no rationale is needed and
        // the permission was already shown.
        return !(
            e_2.t(request.permissionType) ||
                (!request.showRationale &&
                    AppDataStore.instance.isPermissionShown(request.permissionType.toString()))
            )
    }

    fun setPage(page: CameraMode) {
        currentPage.update { page }
        if (page == CameraMode.CAMERA) {
            pendingMedia += mediaPathFlow.value
        }
    }

    fun selectCamera(camera: AnalogCamera) {
        selectCameraById(camera.id)
    }

    fun selectCameraById(camera: String) {
        cameraSource.value = camera
    }

    fun moveMedia(from: Int, to: Int) {
        val list = ArrayList(mediaPathFlow.value)
        // The target index applies after removal: [a, b, c] with from 0 and to 2 becomes [b, c,
        // a]. Indexes out of range throw IndexOutOfBoundsException.
        list.add(to, list.removeAt(from))
        mediaPathList.update { list }
    }
}
