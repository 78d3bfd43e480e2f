/*
 * Shows a scrollable arc list of camera frames over a dimmed background. A tap either downloads
 * the frame first or saves it as the current camera's default frame. Two view-model flows feed the
 * panel: the single frame from availableCameras is kept in selectedFrame, and the list from
 * selectedFrame goes to the adapter, which also follows the purchase flow. animatePanel slides the
 * bottom area out by panelHeight. If scrollPending was set, it then scrolls to the current frame
 * and applies pendingFrame once the slide ends. Animators and the destination listener are
 * released in onDestroyView.
 */
package com.prilaren.camcorder.camerakit.frame.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import analytics.EventLogger
import com.changpeng.oldreel.dv.R
import com.google.common.primitives.dpToPx
import com.prilaren.camcorder.activity.camera.DestinationChangeListener
import com.prilaren.camcorder.camerakit.frame.adapter.FrameAdapter
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager
import com.prilaren.camcorder.camerakit.helper.layoutmanager.ArcLayoutManager
import com.prilaren.camcorder.camerakit.manager.CameraFrameRegistry
import com.prilaren.camcorder.camerakit.vm.CameraVM
import com.prilaren.camcorder.databinding.PanelFrameBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.frame.CameraFrame
import com.prilaren.camcorder.purchase.VipStatusProvider
import com.prilaren.utils.ScreenUtils
import download.DownloadState
import event.AnalyticsEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bottom panel for picking a camera frame.
 */
class FramePanel : BaseFragment() {

    companion object {
        @JvmField
        val peekHeight = dpToPx(90)
        private val viewGap   = dpToPx(5)

    }

    lateinit var binding: PanelFrameBinding
    @JvmField
    val adapter = FrameAdapter(editMode = false)
    lateinit var layoutManager: ArcLayoutManager

    private val viewModel: CameraVM by activityViewModels()

    /**
     * Last frame picked by the user or emitted by the flow; a finished download applies its frame
     * only if this still points to it.
     */
    private var selectedFrame: CameraFrame? = null

    @JvmField
    var scrollPending: Boolean = false
    @JvmField
    var pendingFrame: CameraFrame? = null

    var hideAnimator: ValueAnimator? = null
    var showAnimator: ValueAnimator? = null

    fun animatePanel() {
        // Both animators are cancelled first so that only one slide drives clBottomArea at a time.
        hideAnimator?.cancel()
        hideAnimator = null
        showAnimator?.cancel()
        showAnimator = null
        showAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val fraction = it.animatedValue as Float
                val endPosition = panelHeight
                val startPosition = 0f
                // Over 300 ms translationY goes from 0 to panelHeight while bgView fades from 1 to
                // 0; at fraction 0.5 with panelHeight 318, the area sits 159 px down with alpha
                // 0.5.
                val value = (endPosition - startPosition) * fraction + startPosition
                binding.clBottomArea.translationY = value
                binding.bgView.alpha = 1 - fraction
            }
            // Hides the dim background at the end, so it no longer takes the camera panel's taps.
            addListener(FrameAnimatorListener(this@FramePanel, 0))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (scrollPending) {
                        scrollPending = false
                        // Runs in lifecycleScope because scrollToSelected suspends; the scroll
                        // finishes before pendingFrame is applied.
                        lifecycleScope.launch {
                            scrollToSelected()
                            applyPendingFrame()
                        }
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            duration = 300
            start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PanelFrameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here keeps update and end callbacks from touching the binding of a destroyed
        // view.
        hideAnimator?.cancel()
        hideAnimator = null
        showAnimator?.cancel()
        showAnimator = null
        // Pairs with the add in onViewCreated; removal works only because the same
        // navigationListener instance is passed.
        findNavController().removeOnDestinationChangedListener(navigationListener)
    }

    private val navigationListener = DestinationChangeListener(this, 1)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.clBottomArea.translationY = 0f
        adapter.listener = frameClickListener
        layoutManager = ArcLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // 根据屏幕高度调整 clBottomArea 的位置
        if (ScreenUtils.isTallScreen()) {
            val params = binding.clBottomArea.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = dpToPx(0 * ScreenUtils.getWidthScale())
        } else {
            val params = binding.clBottomArea.layoutParams as ConstraintLayout.LayoutParams
            // On other screens the area is pushed below the parent's bottom by 34 dp times the
            // width scale, e.g. -34 dp at scale 1.
            params.bottomMargin = dpToPx(-34 * ScreenUtils.getWidthScale())
        }

        lifecycleScope.launch {
            // Each emitted value becomes selectedFrame before it is handed to FrameStateCollector.
            viewModel.availableCameras.collect { frame ->
                selectedFrame = frame
                FrameStateCollector(this@FramePanel, 0).emit(frame)
            }
        }
        lifecycleScope.launch {
            viewModel.selectedFrame.collect { frames ->
                adapter.frames = frames
                adapter.notifyDataSetChanged()
            }
        }
        lifecycleScope.launch {
            VipStatusProvider.purchaseFlow().collect {
                adapter.isProUser = it
                adapter.notifyDataSetChanged()
            }
        }

        // 背景半透明区域点击只收起面板，不影响其他交互
        binding.bgView.setOnClickListener(FramePanelClickListener(this, 0))
        binding.clBack.setOnClickListener(FramePanelClickListener(this, 1))

        // 面板区域消费触摸事件，避免穿透到下层
        binding.clBottomArea.setOnTouchListener { _, _ -> true }
        findNavController().addOnDestinationChangedListener(navigationListener)
    }

    suspend fun scrollToSelected() {
        delay(100)
        // Position of the current frame in the list; if it is absent, indexOf gives -1 and the
        // scroll goes to position 0.
        val targetCamera = viewModel.selectedFrame.value.indexOf(viewModel.availableCameras.value)
        val index = if (targetCamera < 0) 0 else targetCamera
        binding.recyclerView.smoothScrollToPosition(index)
    }

    suspend fun applyPendingFrame() {
        // Does nothing when pendingFrame is null.
        pendingFrame?.let {
            selectFrame(it)
        }
    }

    /**
     * 边框点击回调
     */
    private val frameClickListener = FrameSelectCallback(this)
    
    // 按设计稿 414 宽度对应 318 高度换算面板高度
    val panelHeight = ScreenUtils.getScreenWidth() / 414f * 318f


    fun selectFrame(frame: CameraFrame) {
        // The switch below reads downloadState after FrameManager.updateDownloadState has run on
        // the frame.
        FrameManager.updateDownloadState(frame)
        when (frame.downloadState) {
            DownloadState.FAIL -> {
                // 点击后先下载，成功再应用
                selectedFrame = frame
                // Marked as downloading before the request starts, so the adapter redraws the item
                // in that state at once.
                frame.downloadState = DownloadState.ING
                adapter.refreshDownloadState(frame)

                lifecycleScope.launch {
                    val success = FrameManager.downloadFrame(frame)
                    // The fragment may have gone while downloading; in that case neither the
                    // adapter nor a toast is touched.
                    if (!isAdded || isDetached) {
                        return@launch
                    }
                    adapter.refreshDownloadState(frame)
                    if (success) {
                        // The frame is applied again only if no other frame was picked meanwhile
                        // and the view model is not loading; the second call takes the other
                        // branch unless the state is still FAIL.
                        if (selectedFrame == frame && !viewModel.isLoading.value) {
                            selectFrame(frame)
                        }
                    } else {
                        showToast(getString(R.string.network_error))
                    }
                }
            }

            else -> {
                // 记录当前相机使用的边框并上报
                val cameraId = (viewModel.analogCameraFlow.value as AnalogCamera).id
                // Any state other than FAIL counts as usable: the frame id is stored as the
                // default for the current camera, which must be an AnalogCamera or the cast
                // throws.
                CameraFrameRegistry.setDefaultFrame(cameraId, frame.id)
                // The event name joins the camera id and the frame id.
                val event = "相机_${(viewModel.analogCameraFlow.value as AnalogCamera).id}_tab1_${frame.id}"
                EventLogger.log(AnalyticsEvent(event, "cam_frame", "your_app_id", "1.0"))
            }
        }
    }
}
