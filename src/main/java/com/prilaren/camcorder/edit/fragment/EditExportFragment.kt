/*
 * Runs a one-time export of the current camera media list behind a full-screen progress view, and
 * swallows back presses while the fragment exists. startExport logs events, keeps the screen on
 * and builds shared mutable holders: start time, current index, timeline duration and an error
 * list. It also creates an atomic cancel flag. The same holders go to the progress view's
 * EditExportCallback and to an ExportRenderLoop launched on Dispatchers.Default, so the two sides
 * see each other's progress and cancellation only through these objects.
 */
package com.prilaren.camcorder.edit.fragment

import analytics.EventLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.prilaren.camcorder.databinding.FragmentEditExportProgressBinding
import com.prilaren.camcorder.edit.vm.EditCameraVM
import com.prilaren.camcorder.edit.vm.EditVM
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.view.ImportProgressView
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class EditExportFragment : BaseFragment() {

    val editVM: EditVM by activityViewModels()
    private val editCameraVM: EditCameraVM by activityViewModels()

    private lateinit var binding: FragmentEditExportProgressBinding

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun EditExportFragment.isGone(): Boolean {
            // isAdded is checked first because requireActivity throws on a detached fragment, and
            // the || short-circuits before that call.
            return !this.isAdded || this.requireActivity().isFinishing || this.requireActivity().isDestroyed
        }
    }

    /**
     * onViewCreated runs again for every recreated view while this field persists on the instance,
     * so it stops a second export from starting.
     */
    var exportStarted = false

    /**
     * Being enabled, this callback consumes every back press, so the user cannot leave the screen
     * mid-export.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // do nothing
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as owner removes the callback automatically when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditExportProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!exportStarted) {
            // If currentCamera has no value, nothing starts and exportStarted stays false, so a
            // later view creation tries again.
            editVM.currentCamera.value?.let {
                startExport(it)
            }
        }
    }

    fun startExport(currentCamera: List<MediaMetadata>) {
        EventLogger.logEvent("导入_渲染")
        if (editVM.fitEnabled) {
            EventLogger.logEvent("导入_渲染_视频")
        } else {
            EventLogger.logEvent("导入_渲染_图片")
        }

        exportStarted = true

        requireActivity().window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Shared between the progress view callback and the render coroutine
        val startTime = Ref.LongRef()
        val curIdx = Ref.IntRef()
        val timelineDuration = Ref.LongRef()
        // The duration is seeded with -1 instead of LongRef's default of 0.
        timelineDuration.element = -1L
        val curErrors = ArrayList<MediaMetadata>()

        val context = requireContext()

        val exportProgressView = ImportProgressView(context, null, 0, 0)
        exportProgressView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.rootView.addView(exportProgressView)
        exportProgressView.visibility = View.VISIBLE

        // The flag is read on a Default-dispatcher thread and shared with the UI-side callback,
        // hence an atomic rather than a plain Boolean.
        val cancelFlag = AtomicBoolean(false)
        exportProgressView.callback = EditExportCallback(currentCamera, curIdx, cancelFlag, this, timelineDuration, curErrors)

        val callback = ExportProgressCallback(this, exportProgressView)
        val cancelFlagSupplier = CancelFlagSupplier(cancelFlag)
        // Being in the fragment's lifecycleScope, the loop is cancelled when the fragment is
        // destroyed, not merely when its view is.
        lifecycleScope.launch(Dispatchers.Default) {
            ExportRenderLoop(currentCamera, startTime, this@EditExportFragment, curIdx, curErrors, callback, cancelFlagSupplier, timelineDuration, exportProgressView).run()
        }
    }
}
