package com.prilaren.camcorder.edit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.camerakit.adapter.CameraAdapter
import com.prilaren.camcorder.camerakit.frame.adapter.FrameAdapter
import com.prilaren.camcorder.databinding.FragmentEditCameraBinding
import com.prilaren.camcorder.edit.vm.EditCameraVM
import com.prilaren.camcorder.edit.vm.EditMode
import com.prilaren.camcorder.edit.vm.EditNavigationVM
import com.prilaren.camcorder.edit.vm.EditUndoRedoVM
import com.prilaren.camcorder.edit.vm.EditVM
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.frame.CameraFrame
import editstate.CameraApplyState
import kotlinx.coroutines.launch

/**
 * Edit panel with two horizontal lists, cameras and frames, plus tabs that switch the shared panel
 * state between CAMERA and FRAME. All state lives in activity-scoped view models, so other edit
 * screens see the same selection.
 */
class EditCameraPanel : BaseFragment() {

    private lateinit var binding: FragmentEditCameraBinding

    var currentCamera: AnalogCamera? = null
    var currentFrame: CameraFrame? = null

    /**
     * Both adapters belong to the fragment instance, not the view, so they are reused if the view
     * is recreated.
     */
    val cameraAdapter = CameraAdapter(isEditAdapter = true)

    val frameAdapter = FrameAdapter(isEditAdapter = true)

    val editVM by activityViewModels<EditVM>()
    val editCameraVM by activityViewModels<EditCameraVM>()
    val editUndoRedoVM by activityViewModels<EditUndoRedoVM>()
    val editNavigationVM by activityViewModels<EditNavigationVM>()

    private val cameraSelectListener =
        object : CameraAdapter.CameraSelectListener {
            override fun onCameraSelect(camera: AnalogCamera) {
                applyCamera(camera)
            }
        }

    private val frameSelectListener = EditCameraFrameSelectListener(this)

    // Applies the chosen camera together with the cameras and frames of all clips, only while the camera panel is open
    fun applyCamera(camera: AnalogCamera) {
        // Picks made while another tab is showing are dropped here, not queued.
        if (editVM.panelStateFlow.value == EditMode.CAMERA) {
            // Camera ids and frame ids come from the same snapshot, so both lists have the same
            // order and length (both empty when there are no clips).
            val cameraIds = editVM.emptyFramesState.value.map { it.cameraId }
            val frameIds = editVM.emptyFramesState.value.map { it.frameId }
            // The apply-to-all toggle is read at tap time, so a later toggle does not change a
            // request already built.
            val applyToAll = editCameraVM.toggleFlow.value
            val applyState = CameraApplyState(cameraIds, frameIds, applyToAll)
            // The apply runs in the fragment's lifecycleScope and is cancelled if the fragment is
            // destroyed first.
            lifecycleScope.launch {
                editCameraVM.applyCamera(camera, applyState)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_edit_camera, container, false).also {
            binding = FragmentEditCameraBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvCamera.layoutManager = LinearLayoutManager(binding.rvCamera.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCamera.adapter = cameraAdapter
        cameraAdapter.cameraSelectListener = cameraSelectListener

        binding.rvFrame.layoutManager = LinearLayoutManager(binding.rvFrame.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFrame.adapter = frameAdapter
        frameAdapter.listener = frameSelectListener

        binding.tvCamera.setOnClickListener { // switch to camera tab
            // The call is skipped when that tab is already active.
            if (editVM.panelStateFlow.value != EditMode.CAMERA) {
                editVM.updatePanelState(EditMode.CAMERA)
            }
        }
        binding.tvFrame.setOnClickListener {
            if (editVM.panelStateFlow.value != EditMode.FRAME) {
                editVM.updatePanelState(EditMode.FRAME)
            }
        }

        binding.clApplyToAll.setOnClickListener {
            editCameraVM.toggleApplyToAll()
        }

        lifecycleScope.launch {
            // The two dots mirror the panel state; any mode other than CAMERA or FRAME leaves both
            // unselected.
            editVM.panelStateFlow.collect {
                binding.ivCameraDot.isSelected = it == EditMode.CAMERA
                binding.ivFrameDot.isSelected = it == EditMode.FRAME
            }
        }

        lifecycleScope.launch {
            editCameraVM.cameraListFlow.collect {
                cameraAdapter.submitList(it)
            }
        }

        lifecycleScope.launch {
            editCameraVM.frameListFlow.collect {
                frameAdapter.submitList(it)
            }
        }

        lifecycleScope.launch {
            // A null camera state clears the highlighted camera in the list.
            editCameraVM.cameraStateFlow.collect {
                currentCamera = it?.getCamera()
                cameraAdapter.selectedCameraId = currentCamera?.cameraId
            }
        }

        lifecycleScope.launch {
            editCameraVM.bgParamFlow.collect {
                // A null frame clears the highlighted frame.
                currentFrame = it
                frameAdapter.selectedFrameId = it?.frameId
            }
        }

        lifecycleScope.launch {
            editCameraVM.toggleFlow.collect {
                // On shows at 0.7 alpha and off at 0.3, so the control stays visible and tappable
                // in both states.
                binding.clApplyToAll.alpha = if (it) 0.7f else 0.3f
            }
        }

        lifecycleScope.launch {
            editCameraVM.currentCameraPurchaseStatusFlow.collect {
                cameraAdapter.currentCameraPurchaseStatus = it
            }
        }

        lifecycleScope.launch {
            editNavigationVM.cameraPanelState.collect {
                cameraAdapter.state = it
            }
        }

        lifecycleScope.launch {
            editCameraVM.framePanelStateFlow.collect {
                frameAdapter.state = it
            }
        }
    }
}
