/*
 * Export screen that, on first view creation, adds a progress view and builds a Project whose
 * resolution depends on debug rules, device model and CPU level, and whose duration depends on the
 * number of media paths. It then keeps the screen on and hands the work to SlideExportTask on a
 * background thread. The companion's previewProjectId is shared state: startExport resets it to
 * -1, and when onViewCreated finds another value it navigates to the project preview for the
 * current analog camera. Back presses are consumed while the fragment is active.
 */
package com.prilaren.camcorder.camerakit.frag

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.camerakit.vm.CameraVM
import com.prilaren.camcorder.databinding.FragmentEditExportProgressBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.model.Project
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.project.vm.ProjectPreviewVM
import com.prilaren.camcorder.util.ktx.navigateByDirections
import com.prilaren.camcorder.view.SlideExportProgressView
import com.prilaren.utils.ThreadUtil
import app.cpu.CpuInfo
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.effects.FrameRule
import app.effects.RuleConfig

@StabilityInferred(parameters = 0)
class SlideCameraExportFragment : BaseFragment() {

    companion object {
        /**
         * Static, so it outlives any one fragment instance; -1 means no project to preview, and
         * any other value makes onViewCreated navigate.
         */
        @JvmField
        var previewProjectId: Long = -1L

        /**
         * requireActivity throws when the fragment is not attached, so this may only be called
         * while attached.
         */
        @JvmStatic
        fun isActivityFinishedOrDestroyed(fragment: SlideCameraExportFragment): Boolean =
            fragment.requireActivity().isFinishing || fragment.requireActivity().isDestroyed

        @JvmStatic
        fun navigateToPreview(fragment: SlideCameraExportFragment) {
            // Writes the id into the activity-scoped ProjectPreviewVM so other fragments of the
            // same activity can read it.
            val previewViewModel: ProjectPreviewVM by fragment.activityViewModels()
            val projectId = previewProjectId

            previewViewModel.pendingProjectId.value = projectId

            val navController = fragment.findNavController()
            // Throws ClassCastException if analogCameraFlow does not currently hold an
            // AnalogCamera.
            val cameraId = (fragment.cameraViewModel.analogCameraFlow.value as AnalogCamera).id

            SlideCameraExportFragmentDirections.actionSlideCameraExportFragmentToProjectFragment2(
                cameraId
            ).apply {
                setDirectToPreview(true)
            }.also {
                navController.navigateByDirections(it)
            }
        }
    }

    lateinit var binding: FragmentEditExportProgressBinding

    val cameraViewModel by activityViewModels<CameraVM>()

    // 导出是否已开始
    var exportStarted = false

    /**
     * Along with exportStarted, this decides whether onViewCreated starts an export.
     */
    var wasRestored = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as owner, so the callback only acts while the fragment is
        // started and is removed on destroy; the property below is already initialized at
        // construction, before onCreate runs.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    // 导出期间屏蔽返回键
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Because the callback is enabled, the back press is consumed here and nothing else
            // handles it.
            return
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditExportProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 仅在首次进入时启动导出
        if (!exportStarted && !wasRestored) {
            startExport()
        }

        // Main.immediate runs the check at once when already on the main thread, and the view's
        // scope cancels it if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            if (!isActivityFinishedOrDestroyed(this@SlideCameraExportFragment) && previewProjectId != -1L) {
                navigateToPreview(this@SlideCameraExportFragment)
            }
        }
    }

    fun startExport() {
        exportStarted = true

        // Cleared before the launch in onViewCreated runs, so that check sees -1 rather than the
        // project of an earlier export.
        previewProjectId = -1L
        // A single flag object passed to both SlideExportDialogConfigurer and SlideExportTask.
        val isDone = AtomicBoolean(false)
        // 创建导出进度视图
        val exportProgressView =
            SlideExportProgressView(requireContext(), SlideExportDialogConfigurer(isDone, this))
                .let {
                    // -1 is MATCH_PARENT in both directions, so the progress view covers the whole
                    // root.
                    it.layoutParams = FrameLayout.LayoutParams(-1, -1)
                    binding.rootView.addView(it)
                    it.visibility = View.VISIBLE
                    it
                }

        // The same timestamp names the thumbnail and is passed twice to Project.
        val timestamp = System.currentTimeMillis()

        val thumbPath = Project.getThumbPath(timestamp)

        // The first matching branch wins: debug with NO_LIMIT gives 2000, other non-online debug
        // rules give their longSide, the three listed devices give 720, CPU level 2 or 4 gives
        // 2000, and level 1 or 3 gives 1080. Everything else gets 720. For example, a release
        // build on an unlisted device at CPU level 3 gets 1080.
        val resolution = if (CamApp.isDebugBuild && RuleConfig.frameRule == FrameRule.NO_LIMIT) {
            // 调试时不限制，走最高档输出
            2000
        } else if (CamApp.isDebugBuild && RuleConfig.frameRule != FrameRule.ONLINE_RULE) {
            RuleConfig.frameRule.longSide
        } else if (("V1934A".equals(Build.MODEL, ignoreCase = true)
                    && "vivo".equals(Build.MANUFACTURER, ignoreCase = true))
            || ("Tianyi".equals(Build.MANUFACTURER, ignoreCase = true)
                    && "TYH631M".equals(Build.MODEL, ignoreCase = true))
            || ("SM-A7070".equals(Build.MODEL, ignoreCase = true)
                    && "samsung".equals(Build.MANUFACTURER, ignoreCase = true))
        ) {
            // 这些机型固定 720
            720
        } else if (CpuInfo.getCpuLevel() == 2.toByte() || CpuInfo.getCpuLevel() == 4.toByte()) {
            // 按 CPU 档位选择输出长边
            2000
        } else if (CpuInfo.getCpuLevel() == 1.toByte() || CpuInfo.getCpuLevel() == 3.toByte()) {
            1080
        } else {
            720
        }

        // 视频时长（毫秒），由素材数量推算
        val duration = com.android.billingclient.api.f0_2.n(
            (cameraViewModel.mediaPathFlow.value.size * 102 + 5) / 30f * 1000
        )

        // Same cast as in navigateToPreview; a non-AnalogCamera value throws here.
        val camera = cameraViewModel.analogCameraFlow.value as AnalogCamera

        val project = Project(
            timestamp,
            timestamp,
            thumbPath,
            1,
            camera.id,
            duration,
            resolution,
            resolution,
            cameraViewModel.availableCameras.value.id
        )

        // 导出期间保持屏幕常亮
        requireActivity().window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The task receives this fragment, the project, the resolution, isDone and the progress
        // view.
        ThreadUtil.runInBackground(
            SlideExportTask(this, project, resolution, isDone, exportProgressView)
        )
    }

}
