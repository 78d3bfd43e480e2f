/*
 * Panel for choosing and adjusting the frame aspect ratio. Four ratio buttons plus reset, cancel
 * and confirm all share EditSizeClickListener and differ only by an integer action code. The seek
 * bar goes to EditSizeSeekListener. Three collectors keep the UI in sync with view-model state.
 * ratioChanged is left as a public mutable field so that these helper classes can record state on
 * the panel.
 */
package com.prilaren.camcorder.edit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.measurement.m6_2
import com.prilaren.camcorder.databinding.FragmentEditSizeBinding
import com.prilaren.camcorder.edit.vm.EditUndoRedoVM
import com.prilaren.camcorder.edit.vm.EditVM
import com.prilaren.camcorder.fragment.BaseFragment
import kotlinx.coroutines.launch

class EditSizePanel : BaseFragment() {

    val editVM: EditVM by activityViewModels()
    val undoRedoVM: EditUndoRedoVM by activityViewModels()
    @JvmField
    var ratioChanged = false

    lateinit var binding: FragmentEditSizeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditSizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // INVISIBLE rather than GONE keeps the progress row's space, so the rest of the panel does
        // not shift when fitEnabled is false.
        binding.clPlaybackProgress.visibility = if (editVM.fitEnabled) View.VISIBLE else View.INVISIBLE

        // The ratio buttons take codes 0 to 3 in the order 4:5, 5:4, 9:16, 16:9, and are attached
        // through m6_2.w rather than setOnClickListener.
        m6_2.w(binding.btn4By5, EditSizeClickListener(this, 0))
        m6_2.w(binding.btn5By4, EditSizeClickListener(this, 1))
        m6_2.w(binding.btn9By16, EditSizeClickListener(this, 2))
        m6_2.w(binding.btn16By9, EditSizeClickListener(this, 3))
        // Reset, cancel and confirm take codes 4, 5 and 6. The listener tells actions apart only
        // by this number, so it must stay in step with EditSizeClickListener.
        binding.clReset.setOnClickListener(EditSizeClickListener(this, 4))
        binding.ivCancel.setOnClickListener(EditSizeClickListener(this, 5))
        binding.ivConfirm.setOnClickListener(EditSizeClickListener(this, 6))
        binding.seekBar.setOnSeekBarChangeListener(EditSizeSeekListener(this))

        // Each collector gets its own coroutine, so one suspending does not block the others. All
        // three end with the view lifecycle's lifecycleScope.
        viewLifecycleOwner.lifecycleScope.launch {
            EditSizePanelCollector(this@EditSizePanel).collect()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            EditSizeStateCollector(this@EditSizePanel)()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            SizeFlowsCollector(this@EditSizePanel)()
        }
    }
}
