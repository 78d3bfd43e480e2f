package com.prilaren.camcorder.edit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.databinding.FragmentEditCropBinding
import com.prilaren.camcorder.edit.vm.EditMode
import com.prilaren.camcorder.edit.vm.EditVM
import com.prilaren.camcorder.fragment.BaseFragment
import kotlinx.coroutines.launch

/**
 * Crop panel whose root view is the crop view itself, driven by the shared EditVM.
 */
class EditCropFragment : BaseFragment() {

    lateinit var binding: FragmentEditCropBinding

    val editVM by activityViewModels<EditVM>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_edit_crop, container, false).also {
            binding = FragmentEditCropBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Crop gestures on the root view go to CropGestureHandler.
        binding.cropView.setCallback(CropGestureHandler(this))

        lifecycleScope.launch {
            editVM.panelStateFlow.collect {
                // Each time the panel switches to CROP, the crop ratio resets to the original
                // ratio. Other modes leave the last ratio in place.
                if (it == EditMode.CROP) {
                    binding.cropView.setupCropRatio(editVM.getOriginalRatio())
                }
            }
        }

        lifecycleScope.launch {
            // The dashed crop rectangle is redrawn on every global transform change, even while
            // the panel is not in CROP.
            editVM.globalTransform.collect {
                binding.cropView.updateDashRectAfterGTransformChanged(it)
            }
        }
    }
}
