/*
 * Hosts a camera detail screen: a preview carousel, trial and unlock controls, and the path that
 * opens the chosen camera. onViewCreated puts the navigation argument's camera id into the view
 * model, then starts bindData, observeTrialState and observeTrialCount on the view lifecycle
 * scope. The preview adapter gets a payload on each lifecycle or network change: 100 on resume,
 * 102 on pause, and 101 when a network event reports state 0. Subclasses supply getPreviewMode and
 * applyCamera, and openCamera calls applyCamera at most once.
 */
package com.prilaren.camcorder.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.billingclient.api.f0_2
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.measurement.p0_2
import com.prilaren.camcorder.activity.camera.DestinationChangeListener
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.camerakit.manager.TrailManager
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.databinding.FragmentCameraDetailBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.purchase.CameraUnlockedView
import event.NetworkStateUpdateEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseCameraDetailFragment : BaseFragment() {


    lateinit var binding: FragmentCameraDetailBinding
    val navArgs by navArgs<CameraDetailFragmentArgs>()
    val previewAdapter: CameraDetailPreviewAdapter by lazy { CameraDetailPreviewAdapter(requireContext()) }

    val viewModel: CameraDetailVM by viewModels()


    var isTrailActive = false
    var isDemoMode = false
    /**
     * openCamera sets this before it launches applyCamera, and this class never clears it, so each
     * later call returns early.
     */
    var hasStartedPlayback = false
    var isPurchased = false

    var extraText = ""

    abstract fun getPreviewMode(): Int



    val destinationListener = DestinationChangeListener(this, 4)

    /**
     * The back key is blocked while the full-screen unlock overlay plays its animation, opens the
     * camera and fades out. The finally block removes the blocker even if the coroutine is
     * cancelled or throws. openCamera(true) may still do nothing if it ran within the last 500 ms
     * or already started playback.
     */
    suspend fun playPurchaseSucDialog() {
        val onBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //获得购买成功奖励时，屏蔽返回键
            }
        }
        // The dispatcher runs the most recently added enabled callback, so this one takes priority
        // over the navigate-up callback registered in onCreate.
        requireActivity().onBackPressedDispatcher.addCallback(onBack)
        try {

        with(CameraUnlockedView(requireContext())) {
            binding.root.addView(
                this, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

            playUnlockAnimation()

            //解锁后直接打开camera
            openCamera(true)

            fadeOut()
        }

        } finally {
            onBack.remove()
        }
    }


    /**
     * INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when the
     * spinner swaps in.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.btnUseText.visibility = View.INVISIBLE
            binding.btnUseIcon.visibility = View.INVISIBLE
            binding.ivLoading.visibility = View.VISIBLE
        } else {
            binding.btnUseText.visibility = View.VISIBLE
            binding.btnUseIcon.visibility = View.VISIBLE
            binding.ivLoading.visibility = View.INVISIBLE
        }
    }

    fun setDemoVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.trailLoading.visibility = View.VISIBLE
            binding.btnTrailIcon.visibility = View.INVISIBLE
        } else {
            binding.trailLoading.visibility = View.INVISIBLE
            binding.btnTrailIcon.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        // This is tied to the fragment's lifecycle, so it is active only while the fragment is
        // started and is dropped when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCameraDetailBinding.bind(inflater.inflate(R.layout.fragment_camera_detail, container, false))
        return binding.root
    }

    override fun onDestroy() {
        // Registration lasts from onCreate to here, so network events also reach the fragment
        // while its view is gone.
        EventBus.getDefault().unregister(this)
        previewAdapter.player.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // This pairs with the add in onViewCreated, so each new view registers the listener
        // exactly once.
        findNavController().removeOnDestinationChangedListener(
            destinationListener
        )
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkStateChange(networkStateUpdateEvent: NetworkStateUpdateEvent) {
        f0_2.p("检测到网络变化")
        // Only state 0 refreshes the items; with getRealItemCount() of 3, positions 0 to 2 are
        // rebound with payload 101. Any other state is only logged.
        if (networkStateUpdateEvent.state == 0) {
            previewAdapter.notifyItemRangeChanged(0, previewAdapter.getRealItemCount(), 101)
        }
    }

    override fun onPause() {
        super.onPause()

        previewAdapter.notifyItemRangeChanged(0, previewAdapter.getRealItemCount(), 102)
    }

    override fun onResume() {
        super.onResume()
        TrailManager.getAdjustedTime()

        // The refresh is skipped when the adapter has no items.
        if (previewAdapter.getRealItemCount() != 0) {
            previewAdapter.notifyItemRangeChanged(0, previewAdapter.getRealItemCount(), 100)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadCameraData()

        viewLifecycleOwner.lifecycleScope.launch { observeTrialCount() }

        findNavController().addOnDestinationChangedListener(destinationListener)
    }

    open fun loadCameraData() {
        val cameraId = navArgs.cameraId
        viewModel.cameraIdFlow.value = cameraId
        // Remember that the demo of this camera has been opened
        PopDataStore.instance.putBoolean("has_goto_demo" + cameraId, true)
        // Both coroutines are cancelled when the view is destroyed, so they never touch a stale
        // binding.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { bindData(cameraId) }
        scope.launch { observeTrialState() }
    }


    fun openCamera(isStartFromSuccessDialog: Boolean) {
        // Ignore repeated taps within 500 ms
        if (p0_2.h.z(500L)) {
            return
        }

        if (hasStartedPlayback) {
            return
        }

        hasStartedPlayback = true

//        打开相机
        val cameraId = navArgs.cameraId
        val realCam = CameraManager.findCameraById(cameraId)

        // This uses the fragment's scope, not the view's, so applyCamera is not cancelled by view
        // teardown. isStartFromSuccessDialog is passed on as isLatestChanged.
        lifecycleScope.launch { applyCamera(realCam, isStartFromSuccessDialog) }

    }

    abstract fun applyCamera(camera: AnalogCamera, isLatestChanged: Boolean)


}
