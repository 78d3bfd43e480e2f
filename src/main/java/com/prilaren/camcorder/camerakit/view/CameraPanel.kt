/*
 * Fragment that shows the camera picker as an arc-shaped horizontal list with a frame panel, a
 * demo area and a close control. When the view is created, it wires the adapter, click and touch
 * listeners, starts three coroutines that collect camera and purchase state, and plays a 300 ms
 * opening animation. The state collectors feed updateCameraList and updateRestrictLabel, and those
 * keep the adapter and selectedIndex in step. Animator fields are shared by every start path, so
 * each start cancels both running animators before it stores its own.
 */
package com.prilaren.camcorder.camerakit.view

import analytics.EventLogger
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.measurement.m6_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.camerakit.adapter.CameraAdapter
import com.prilaren.camcorder.camerakit.frame.view.FrameAnimatorListener
import com.prilaren.camcorder.camerakit.frame.view.FramePanel
import com.prilaren.camcorder.camerakit.frame.view.PanelHideAnimatorListener
import com.prilaren.camcorder.camerakit.frame.view.FrameTouchListener
import com.prilaren.camcorder.camerakit.helper.layoutmanager.ArcLayoutManager
import com.prilaren.camcorder.camerakit.vm.CameraVM
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.databinding.PanelCameraBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.p.P
import com.prilaren.camcorder.model.p.isPro
import com.prilaren.camcorder.util.itemdecoration.HorizontalDecoration
import com.prilaren.camcorder.util.ktx.navigateByDirections
import com.prilaren.utils.ScreenUtils
import kotlinx.coroutines.launch

class CameraPanel : BaseFragment() { // R.layout.panel_camera
    lateinit var binding: PanelCameraBinding
    lateinit var arcLayoutManager: ArcLayoutManager

    /**
     * The adapter outlives view recreation because it is created with the fragment, and each
     * onViewCreated attaches it to the new RecyclerView.
     */
    val adapter = CameraAdapter(false)

    val viewModel: CameraVM by activityViewModels()
    val navArgs by navArgs<CameraPanelArgs>()

    var camera: AnalogCamera? = null
    fun navigateToCamera(camera: AnalogCamera) {
        EventLogger.logEvent("\u6837\u56fe\u9875_\u8fdb\u5165")
        EventLogger.logEvent("\u6837\u56fe\u9875_${camera.id}")

        // A camera whose preview has already been played opens its detail screen directly. Any
        // other camera opens the preview screen first.
        if( PopDataStore.instance.hasPlayCameraPreview(camera.id) ) {
            findNavController().navigateByDirections(CameraPanelDirections.actionCameraPanelToCameraDetailFragment(camera.id))
        } else {
            findNavController().navigateByDirections(CameraPanelDirections.actionCameraPanelToCameraPreviewFragment(camera.id))
        }
    }

    var isReady = true

    /**
     * Holds -1 until updateCameraList finds the selected camera in the sorted list, and stays -1
     * if the camera is missing.
     */
    var selectedIndex = -1
    /**
     * Updated only when scrolling goes idle, as the integer midpoint of the first and last fully
     * visible positions. For example, 3 and 6 give 4.
     */
    @JvmField
    var centerItemPosition = -1

    /**
     * The same listener is handed to the adapter in onViewCreated, so clicks on items reach this
     * fragment through it.
     */
    val itemClickListener = FragmentTask(this, 0)

    var decoration: HorizontalDecoration? = null

    /**
     * Scales a 318-unit height against a 414-unit-wide reference screen. For example, a screen 828
     * px wide gives 828 / 414 * 318 = 636 px.
     */
    val panelHeight = ScreenUtils.getScreenWidth() / 414f * 318f

    val framePanel: FramePanel by m6_2.v(FramePanelProvider(this))

    /**
     * Set once in onCreate from the navigation args and cleared after use in onViewCreated, so a
     * recreated view does not reopen the frame panel.
     */
    var shouldAnimateIn = false

    var panelAnimator: ValueAnimator? = null
    var fadeAnimator: ValueAnimator? = null
    /**
     * Cancels both animators before starting so that two menu animations never run at once. The
     * new animator is kept in fadeAnimator, which lets onDestroyView or a later start cancel it.
     */
    fun startMenuAnimation() {
        panelAnimator?.cancel()
        panelAnimator = null
        fadeAnimator?.cancel()
        fadeAnimator = null

        val vAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(PanelAnimatorUpdateListener(this@CameraPanel, 0))
            addListener(PanelAnimatorListener(this@CameraPanel, 0))
            duration = 300L
        }
        vAnimator.start()

        fadeAnimator = vAnimator
    }

    fun showFramePanel() {
        // Guards against calls that arrive after the fragment has been detached, when binding no
        // longer belongs to a live view.
        if (isAdded) {
            binding.framePanelContainer.visibility = View.VISIBLE
            val panel = framePanel
            // Both show and hide animators are cancelled so that a hide still in progress cannot
            // fight the new show animation.
            panel.showAnimator?.cancel()
            panel.showAnimator = null
            panel.hideAnimator?.cancel()
            panel.hideAnimator = null

            val vAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(PanelHideAnimatorListener(panel))
                addListener(FrameAnimatorListener(panel, 1))
                duration = 300L
            }
            vAnimator.start()

            // Stored on the panel so that a later show or hide can cancel this animation midway.
            panel.showAnimator = vAnimator
            // The coroutine runs in the panel's own lifecycle scope, so it is tied to the panel
            // rather than to this fragment.
            panel.lifecycleScope.launch { panel.scrollToSelected() }
        }
    }

    /**
     * Shows the cameras in the stored sort order and highlights the selected one; the list is
     * scrolled so the selected camera is in view.
     */
    fun updateCameraList(cameraList: List<AnalogCamera>, sortList: List<String>, selected: AnalogCamera) {
        // Sorting happens before the index lookup, so selectedIndex matches the displayed order
        // and not the incoming list order.
        adapter.cameras = cameraList.sortedWith(CameraIdComparator(sortList, 0))
        adapter.notifyDataSetChanged()
        adapter.setSelectedCamera(selected)
        // Matching is by id, not by object identity, so a fresh instance of the same camera is
        // still found.
        selectedIndex = adapter.cameras.indexOfFirst { it.id == selected.id }
        // When the selected camera is absent from the list, the index stays -1 and the list is not
        // scrolled.
        if (selectedIndex >= 0) binding.cameraList.scrollToPosition(selectedIndex)
    }

    /**
     * Pro badges and trial hints on the items depend on the purchase state, so every item is
     * redrawn.
     */
    fun updateRestrictLabel(state: P) {
        // Each call replaces the flag and redraws every row, even when the purchase state has not
        // changed.
        adapter.unlocked = state.isPro()
        adapter.notifyDataSetChanged()
    }

    companion object {
        @JvmField
        val ITEM_WIDTH = a_2.r(75)
        val ITEM_SPACING = a_2.r(5)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, whereas onViewCreated can run again after the
        // view is recreated. The flag is therefore read here so the auto-open happens only once.
        if( navArgs.autoOpenFramePanel ) shouldAnimateIn = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PanelCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Animators started for the old view are stopped so they do not keep driving views that
        // belong to a destroyed binding.
        panelAnimator?.cancel()
        panelAnimator = null
        fadeAnimator?.cancel()
        fadeAnimator = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isReady = true

        // Resets any offset left by an earlier drag or animation before the opening animation
        // starts.
        binding.clBottomArea.translationY = 0f

        Glide.with(this).load(R.drawable.bg_menu)
            .into(binding.ivBg)

        adapter.cameraSelectListener = itemClickListener
        val layoutManager = ArcLayoutManager(context)
        arcLayoutManager = layoutManager
        binding.cameraList.apply {
            setLayoutManager(layoutManager)
            setAdapter(this@CameraPanel.adapter)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Recomputed only in the idle state, so centerItemPosition keeps its old
                        // value while a fling or drag is under way.
                        centerItemPosition =
                            (arcLayoutManager.findFirstCompletelyVisibleItemPosition() + arcLayoutManager.findLastCompletelyVisibleItemPosition()) / 2
                    }
                }
            })
        }

        // Only the non-tall-screen branch applies a negative bottom margin, which moves the bottom
        // area downward.
        if (ScreenUtils.isTallScreen()) {
            (binding.clBottomArea.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                a_2.r(ScreenUtils.dpScale * 0)
        } else {
            (binding.clBottomArea.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                a_2.r(ScreenUtils.dpScale * -34)
        }

        EventLogger.applyBoldFontToText(binding.tvDemo)
        EventLogger.applyBoldFontToText(binding.tvFrame)
        EventLogger.applyBoldFontToText(binding.tvTitle)

        if( d5_2.r() ) {
            (binding.tvDemo.layoutParams as ConstraintLayout.LayoutParams).marginEnd = a_2.r(ScreenUtils.dpScale * 10f)
            (binding.tvFrame.layoutParams as ConstraintLayout.LayoutParams).marginEnd = a_2.r(ScreenUtils.dpScale * 10f)
        } else {
            (binding.tvDemo.layoutParams as ConstraintLayout.LayoutParams).marginEnd = a_2.r(ScreenUtils.dpScale * 5f)
            (binding.tvFrame.layoutParams as ConstraintLayout.LayoutParams).marginEnd = a_2.r(ScreenUtils.dpScale * 5f)
        }

        // All three collectors share the view's lifecycleScope, so they are cancelled together
        // when the fragment's lifecycle ends.
        lifecycleScope.launch(block = CameraFlowCollectJob(this))
        lifecycleScope.launch { CameraStateCollector(this@CameraPanel).collectCameraState() }
        lifecycleScope.launch { PurchaseStateCollector(this@CameraPanel).collectPurchaseState() }

        // A single click listener class serves the background, close and demo area, told apart by
        // the index 0, 1 or 2.
        binding.bgView.setOnClickListener(CameraPanelClickListener(this, 0))
        binding.ivClose.setOnClickListener(CameraPanelClickListener(this, 1))
        binding.clDemoArea.setOnClickListener(CameraPanelClickListener(this, 2))

        ya.d(binding.clFrameArea) { showFramePanel() }

        binding.clBottomArea.setOnTouchListener(FrameTouchListener(this, 1))

        EventLogger.logEvent("\u76f8\u673a_\u62c9\u5f00\u83dc\u5355")
        // 菜单拉开动画
        panelAnimator?.cancel()
        panelAnimator = null
        fadeAnimator?.cancel()
        fadeAnimator = null

        // This animator is stored in panelAnimator, while startMenuAnimation stores its own in
        // fadeAnimator. Both fields are cancelled above, so only one opening animation runs.
        val vAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(PanelAnimatorUpdateListener(this@CameraPanel, 1))
            addListener(PanelAnimatorListener(this@CameraPanel, 1))
            duration = 300L
        }
        vAnimator.start()

        panelAnimator = vAnimator

        if (shouldAnimateIn) {
            // The 300 ms delay equals the opening animation's duration, so the frame panel is
            // shown after the menu has finished opening.
            binding.root.postDelayed(CameraPanelTask(this, 0), 300L)
            shouldAnimateIn = false
        }
    }
}
