/*
 * Shows a blocking dialog while a preview is being saved. It swallows back presses, sizes a PAG
 * animation view from the screen width, and starts a PreviewSaveTask that receives this dialog.
 * The saving-state label starts fully transparent, and the button dismisses the dialog.
 */
package com.prilaren.camcorder.project.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.prilaren.camcorder.databinding.DialogPreviewSavingBinding
import com.prilaren.camcorder.dialog.BaseDialog
import com.prilaren.camcorder.setting.BaseDialogFragment
import com.prilaren.utils.ScreenUtils

import org.libpag.PAGScaleMode

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PreviewSavingDialog : BaseDialogFragment() {

    lateinit var binding: DialogPreviewSavingBinding

    val args: PreviewSavingDialogArgs by navArgs()


    override fun onCreateDialog(savedInstanceState: Bundle?): BaseDialog {

        return super.onCreateDialog(savedInstanceState).apply {

            // Back presses are consumed while the dialog is shown
            onBackPressedDispatcher.addCallback(this@PreviewSavingDialog) { }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return DialogPreviewSavingBinding.inflate(inflater, container, false).also {

            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // binding is set in onCreateView, so it is ready here, and the PAG view is detached from
        // the root as the view goes away.
        binding.root.removeView(binding.pag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // PAG view height follows the screen width at a fixed aspect ratio
        val width = ScreenUtils.getScreenWidth()
        // For a screen width of 1080 pixels, 1080 / 0.75636363 ≈ 1427.9, which toInt below
        // truncates to 1427.
        val height = width / 0.75636363f

        val lp = binding.pag.layoutParams
        lp.height = height.toInt()
        binding.pag.layoutParams = lp

        binding.pag.setScaleMode(PAGScaleMode.Stretch)
        // An alpha of 0 hides the label but still keeps its space in the layout.
        binding.tvSavingState.alpha = 0f

        // The fresh Job becomes this coroutine's parent in place of the lifecycle scope's job, so
        // destroying the view does not cancel the save task.
        viewLifecycleOwner.lifecycleScope.launch(Job()) {

            PreviewSaveTask(this@PreviewSavingDialog).run()
        }

        binding.btn.setOnClickListener {

            dismiss()
        }
    }

}
