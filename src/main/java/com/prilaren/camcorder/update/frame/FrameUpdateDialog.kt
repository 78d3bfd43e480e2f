/*
 * Shows the new-frame update screen as a fragment. It inflates a tall or short layout and pages
 * frame previews in a ViewPager2, with a horizontal dot list below. The preview adapter's player
 * is paused and resumed with the view lifecycle and is released in onDestroy.
 * previewAdapter.lastPosition and viewModel.selectedIndex carry the selected page between the
 * pager callbacks and the flow collectors started in onViewCreated. The close, try-now, unlock and
 * locked buttons each go to a handler built around this dialog.
 */
package com.prilaren.camcorder.update.frame

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import analytics.EventLogger
import com.android.billingclient.api.f0_2
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.google.android.gms.internal.play_billing.t0_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.activity.camera.DestinationChangeListener
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.databinding.DialogNewFrameUpdateBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.halloween.DialogConfig
import com.prilaren.camcorder.halloween.HalloweenPageTransformer
import com.prilaren.camcorder.model.frame.CameraFrame
import com.prilaren.camcorder.model.update.frame.FrameUpdateInfo
import com.prilaren.camcorder.purchase.DiscountCountdownVM
import com.prilaren.camcorder.update.CameraUpdateDotAdapter
import com.prilaren.utils.ScreenUtils
import download.DownloadState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FrameUpdateDialog : BaseFragment() {

    /**
     * It is added at the end of onViewCreated and removed in onDestroyView, so it is registered
     * once per view.
     */
    private val destinationListener = DestinationChangeListener(this, 10)

    lateinit var binding: DialogNewFrameUpdateBinding
    var updateInfo: FrameUpdateInfo? = null
    var currentPosition = 0
    /**
     * It is created on first access, which normally happens in onViewCreated.
     * LazyThreadSafetyMode.NONE means it must only be touched from the main thread.
     */
    val previewAdapter: FrameUpdatePreviewAdapter by lazy(LazyThreadSafetyMode.NONE, CreatePreviewAdapter(this))
    val dotAdapter: CameraUpdateDotAdapter by lazy(LazyThreadSafetyMode.NONE, DotAdapterLambda(this))
    val viewModel: FrameUpdateViewModel by viewModels()
    /**
     * It is scoped to the activity, so the countdown state is shared with other screens of the
     * same activity.
     */
    val discountCountdownVM: DiscountCountdownVM by activityViewModels()

    fun showTryNowLoading(show: Boolean) {
        binding.ivTryNowLoading.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Logs an entry event each time the view is created, including when it is re-created after
        // navigation.
        EventLogger.logEvent("边框上新_进入")
        // Both layouts are bound through the same binding class, so they must declare the same
        // view ids.
        binding = if (ScreenUtils.isTallScreen()) {
            DialogNewFrameUpdateBinding.bind(
                inflater.inflate(R.layout.dialog_new_frame_update, container, false)
            )
        } else DialogNewFrameUpdateBinding.bind(
            inflater.inflate(R.layout.dialog_new_frame_update_short, container, false)
        )
        return binding.root
    }

    /**
     * The adapter and its player belong to the fragment, not the view, so they are released only
     * here. The current holder is released before the player.
     */
    override fun onDestroy() {
        previewAdapter.apply {
            releaseCurrentHolder()
            player.release()
        }
        super.onDestroy()
    }

    /**
     * Without this removal, each re-created view would register the listener again.
     */
    override fun onDestroyView() {
        findNavController().removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        t0_2.c(binding.tagBenefitText, 15)
        binding.dotRec.apply {
            adapter = dotAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
        binding.previewPager.apply {
            adapter = previewAdapter
            // Keeps one neighbouring page on each side bound, so the previews next to the current
            // one are ready.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // When a scroll settles, the pager is snapped back to lastPosition without
                    // animation. The call is posted so it runs after the current scroll pass
                    // finishes.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        binding.previewPager.post {
                            binding.previewPager.setCurrentItem(
                                previewAdapter.lastPosition,
                                false
                            )
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // This runs before lastPosition is overwritten, so it checks the page being
                    // left. If its camera or frame is still downloading, the continue-download
                    // string is passed to f0_2.o.
                    val showData = viewModel.getFrame(previewAdapter.lastPosition)
                    if (showData != null) {
                        val camera = CameraManager.findCameraById(showData.camera)
                        val frame =
                            FrameManager.findFrameById(showData.id) ?: CameraFrame.noneFrame
                        if (camera.downloadState == DownloadState.ING || frame.downloadState == DownloadState.ING) {
                            f0_2.o(getString(R.string.dialog_frame_update_continue_download))
                        }
                    }
                    // lastPosition is stored first, and then the same position is published to the
                    // view model for the collectors.
                    previewAdapter.lastPosition = position
                    viewModel.selectedIndex.update {
                        position
                    }
                }
            })
            // The transformer gets the gap plus the margin. For example, on a 1080 px wide screen
            // the gap input is 1080 × 0.162 = 174.96f before f0_2.m.
            setPageTransformer(HalloweenPageTransformer(pageGapPx + pageMarginPx, 1))
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every page gets the same left and right offset, taken from itemMargin.
                    outRect.left = itemMargin.itemOffset()
                    outRect.right = itemMargin.itemOffset()
                }
            })

        }

        // The player follows the view's lifecycle, so it stops when the screen is paused and
        // restarts when it is resumed.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                previewAdapter.player.pause()
            }

            override fun onResume(owner: LifecycleOwner) {
                previewAdapter.player.play()
            }
        })

        // Each button view is passed to ya.d together with a handler that holds this dialog.
        ya.d(binding.btnClose, FrameNavigateUpClickHandler(this))
        ya.d(binding.ivTryNowBg, FrameDownloadClickHandler(this))
        ya.d(binding.ivUnlockBg, FramePurchaseClickHandler(this))
        ya.d(binding.ivLockedBg, FrameBackClickHandler(this))

        // These run in the view's lifecycleScope, so they last until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { CollectUpdateStateFlow(this@FrameUpdateDialog)() }
        viewLifecycleOwner.lifecycleScope.launch { with(FrameUpdateStateCollector()) { this@FrameUpdateDialog.invoke(this@launch) } }
        viewLifecycleOwner.lifecycleScope.launch { with(FrameUpdateFlowCombiner()) { this@FrameUpdateDialog.invoke(this@launch) } }
        viewLifecycleOwner.lifecycleScope.launch { with(DiscountCountdownCollector()) { this@FrameUpdateDialog.invoke() } }

        // This is registered last, after the pager and the collectors are set up.
        findNavController().addOnDestinationChangedListener(destinationListener)
    }

    companion object {
        /**
         * The companion values are computed once, when the class is first used, so the screen
         * width is read only once per process.
         */
        val itemMargin = DialogConfig(12, 0)
        val pageGapPx: Int = f0_2.m(ScreenUtils.getScreenWidth() * 0.162f)
        val pageMarginPx: Int = a_2.r(22)
    }
}
