/*
 * Builds the edit screen's camera panel, which shows two horizontal lists (cameras and frames) and
 * applies a chosen camera to the clips being edited. Its state lives in four activity-scoped view
 * models that the activity and sibling fragments share. onCreateView binds the layout, and
 * onViewCreated then wires the adapters, the tap listeners and a set of collectors that push
 * view-model flows into the panel. applyCamera reads the current panel mode, the empty-frame list
 * and the apply-to-all toggle, then hands them to EditCameraChangeHandler in a coroutine.
 */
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
import app.edit.CameraAttributes
import com.prilaren.camcorder.camerakit.view.FragmentTask
import kotlinx.coroutines.launch

class EditCameraPanel : BaseFragment() {

    /**
     * Set in onCreateView, so reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentEditCameraBinding

    /**
     * Both start as null, and this class only declares them, so any reader must handle null.
     */
    var currentCamera: AnalogCamera? = null
    var currentFrame: CameraFrame? = null

    /**
     * Created once per fragment instead of per view, so the same adapters are reattached each time
     * onViewCreated runs.
     */
    val cameraAdapter = CameraAdapter(showTrialHint = true)

    val frameAdapter = FrameAdapter(editMode = true)

    /**
     * Scoped to the activity, so every fragment that asks for these types gets the same instances.
     */
    val editVM by activityViewModels<EditVM>()
    val editCameraVM by activityViewModels<EditCameraVM>()
    val editUndoRedoVM by activityViewModels<EditUndoRedoVM>()
    val editNavigationVM by activityViewModels<EditNavigationVM>()

    // The adapter's item click acts on the edit panel for any mode other than 0.
    private val cameraSelectListener = FragmentTask(this, 1)

    private val frameSelectListener = EditCameraFrameSelectListener(this)

    // Applies the chosen camera together with the cameras and frames of all clips, only while the camera panel is open
    fun applyCamera(camera: AnalogCamera) {
        // Calls made while any other panel mode is showing do nothing.
        if (editVM.panelStateFlow.value == EditMode.CAMERA) {
            // Both lists map the same entries in the same order, so index i in each refers to one
            // entry; two empty frames give two-element lists.
            val cameraIds = editVM.emptyFramesState.value.mapTo(ArrayList()) { it.cameraId }
            val frameIds = editVM.emptyFramesState.value.mapTo(ArrayList()) { it.frameId }
            // Read once at call time, so a later toggle does not change a change already in
            // progress.
            val applyToAll = editCameraVM.toggleFlow.value
            val applyState = CameraAttributes(cameraIds, frameIds, applyToAll)
            // The snapshot is taken before launching, and the suspending handler is cancelled if
            // the fragment is destroyed.
            lifecycleScope.launch {
                EditCameraChangeHandler(this@EditCameraPanel, camera, applyState).handle()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_edit_camera, container, false).also {
            binding = FragmentEditCameraBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Horizontal and not reversed, so the first camera sits at the left edge.
        binding.rvCamera.layoutManager = LinearLayoutManager(binding.rvCamera.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCamera.adapter = cameraAdapter
        cameraAdapter.cameraSelectListener = cameraSelectListener

        binding.rvFrame.layoutManager = LinearLayoutManager(binding.rvFrame.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFrame.adapter = frameAdapter
        frameAdapter.listener = frameSelectListener

        // The shared listener type is told by its number which view was tapped: camera label (0),
        // frame label (1) or apply-to-all row (2).
        binding.tvCamera.setOnClickListener(EditCameraPanelClickListener(this, 0))
        binding.tvFrame.setOnClickListener(EditCameraPanelClickListener(this, 1))
        binding.clApplyToAll.setOnClickListener(EditCameraPanelClickListener(this, 2))

        // Each collector hands its flow to EditCameraCollector under its own type: camera list
        // (0), frame list (1), selected camera (2), selected frame (3), tab (4), pro status (5),
        // apply-to-all (6), trial updates (7), clip paths (8).
        lifecycleScope.launch(block = CameraPanelStateCollector(this))
        // All of these run on the fragment's lifecycleScope, so they are cancelled only when the
        // fragment is destroyed, not when its view is.
        lifecycleScope.launch(block = CameraPanelStateCollector2(this))
        lifecycleScope.launch(block = CameraPanelFlowCollector(this))
        lifecycleScope.launch(block = CameraPanelFlowCollector2(this))
        // Here the collector object is called with the launched coroutine's own CoroutineScope as
        // its argument.
        lifecycleScope.launch { EditCameraPanelBCollector(this@EditCameraPanel)(this) }
        lifecycleScope.launch { EditCameraPanelPurchaseCollector(this@EditCameraPanel)(this) }
        lifecycleScope.launch { EditCameraPanelFCollector(this@EditCameraPanel)(this) }
        // Here collect is a suspending call that keeps the coroutine alive while it collects.
        lifecycleScope.launch { CameraPanelCombinedFlowCollector(this@EditCameraPanel).collect() }
        lifecycleScope.launch { EditCameraPanelItemListCollector(this@EditCameraPanel).collect() }
    }
}
