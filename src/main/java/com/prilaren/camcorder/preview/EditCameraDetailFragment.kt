/*
 * Camera detail page for the editing flow. It reports its own destination ID as the preview mode
 * and applies a chosen camera by saving and unlocking it.
 */
package com.prilaren.camcorder.preview

import androidx.fragment.app.activityViewModels
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.edit.vm.EditCameraVM
import com.prilaren.camcorder.edit.vm.EditUndoRedoVM
import com.prilaren.camcorder.edit.vm.EditVM
import com.prilaren.camcorder.model.camera.AnalogCamera
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class EditCameraDetailFragment : BaseCameraDetailFragment() {

    val editViewModel by activityViewModels<EditVM>()
    val editCameraViewModel by activityViewModels<EditCameraVM>()
    val undoRedoViewModel by activityViewModels<EditUndoRedoVM>()

    override fun getPreviewMode(): Int = R.id.edit_camera_detail

    /**
     * The apply flag is not read. Each call launches saveAndUnlockCamera on the main thread in a
     * new MainScope, which is independent of the fragment's lifecycle.
     */
    override fun applyCamera(camera: AnalogCamera, apply: Boolean) {
        MainScope().launch {
            saveAndUnlockCamera(camera)
        }
    }

}
