/*
 * Hosts the edit preview. A controller from PreviewControllerFactory is built lazily and handed to
 * editVM once the preview frame has been laid out. A flow collector is bound to the view
 * lifecycle. The controller lives as long as the fragment and is released in onDestroy.
 */
package com.prilaren.camcorder.edit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.prilaren.camcorder.databinding.FragmentEditPreviewBinding
import com.prilaren.camcorder.edit.controller.RenderController
import com.prilaren.camcorder.edit.vm.EditCameraVM
import com.prilaren.camcorder.edit.vm.EditVM
import com.prilaren.camcorder.fragment.BaseFragment
import kotlinx.coroutines.launch

class EditPreviewFragment : BaseFragment() {

    val editVM: EditVM by activityViewModels()
    /**
     * Unlike editVM, this stores the Lazy delegate itself, so readers must go through .value to
     * reach the EditCameraVM.
     */
    val cameraVM = activityViewModels<EditCameraVM>()
    /**
     * The controller is created on first access, which is usually the posted surface setup.
     */
    val controller by lazy {
        PreviewControllerFactory(this)()
    }

    private lateinit var binding: FragmentEditPreviewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release is tied to fragment destruction rather than view destruction, so one controller
        // serves every recreated view.
        controller.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Posting defers the call until after pending layout, so the frame has its measured size
        // when the surface and video size are set.
        binding.previewFrame.post {
            editVM.initSurfaceAndVideoSize(binding.previewFrame, controller)
        }

        // Collection stops when the view lifecycle's lifecycleScope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            PreviewFlowCollector(this@EditPreviewFragment)(this)
        }
    }


    companion object {
        /**
         * This exposes editVM as a static-callable function for Java callers.
         */
        @JvmStatic
        fun EditPreviewFragment.getEditVM(): EditVM {
            return this.editVM
        }
    }
}
