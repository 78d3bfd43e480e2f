/*
 * Hosts the crop editor: the crop view reports its gestures to CropGestureHandler, and two
 * collectors feed view-model values back into it. Both collectors use the view lifecycle scope, so
 * they stop when the view is destroyed.
 */
package com.prilaren.camcorder.edit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.databinding.FragmentEditCropBinding
import com.prilaren.camcorder.edit.vm.EditVM
import com.prilaren.camcorder.fragment.BaseFragment
import kotlinx.coroutines.launch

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
        // The callback is set before the collectors start, so the first values arrive at a view
        // that is already wired.
        binding.cropView.callback = CropGestureHandler(this)

        // The ratio (kind 0) is posted to the crop view's queue; the preview rect (kind 1) is
        // set at once.
        viewLifecycleOwner.lifecycleScope.launch(block = CropFlowCollector(this))
        // Because this scope is cancelled in onDestroyView, neither collector reaches the binding
        // once the view is gone.
        viewLifecycleOwner.lifecycleScope.launch(block = CropResultFlowCollector(this))
    }
}
