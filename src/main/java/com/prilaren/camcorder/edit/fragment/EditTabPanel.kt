/*
 * Shows a tab bar with camera, size and cut tabs over the shared EditVM. After the first layout
 * pass, the bar's width is capped so it fits the screen. Each tab gets an EditTabClickListener
 * with its own integer. TabPanelFlowCollector runs as the view-lifecycle coroutine that marks the
 * selected tab.
 */
package com.prilaren.camcorder.edit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.databinding.FragmentEditTabBinding
import com.prilaren.camcorder.edit.vm.EditVM
import com.prilaren.camcorder.fragment.BaseFragment
import kotlin.math.min
import kotlinx.coroutines.launch

class EditTabPanel : BaseFragment() {

    lateinit var binding: FragmentEditTabBinding
    val editVM by activityViewModels<EditVM>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_edit_tab, container, false)
        binding = FragmentEditTabBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so the root has already been measured. The width becomes the smaller of its own
        // width and the screen width less 32dp: on a 1080px screen at density 3 the cap is 1080 −
        // 96 = 984px, so a 1100px bar shrinks to 984px.
        binding.root.post {
            binding.root.layoutParams.apply {
                width = min(
                    binding.root.width,
                    resources.displayMetrics.widthPixels - (32 * resources.displayMetrics.density).toInt()
                )
            }.let { binding.root.layoutParams = it }
        }
        binding.llCamera.setOnClickListener(EditTabClickListener(this, 0))
        binding.llSize.setOnClickListener(EditTabClickListener(this, 1))
        binding.llCut.setOnClickListener(EditTabClickListener(this, 2))

        // Each panel state marks its tab selected (SIZE, CAMERA, CUT); any other leaves none.
        viewLifecycleOwner.lifecycleScope.launch(block = TabPanelFlowCollector(this))
    }
}
