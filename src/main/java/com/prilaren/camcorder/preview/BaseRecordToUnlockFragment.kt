/*
 * Base fragment for a record-to-unlock page. It inflates the layout, styles the VIP link text,
 * wires three click targets through RecordToUnlockClickListener, and plays a 300 ms entrance
 * animation. Subclasses supply pageId and the onCameraUnlocked and onCameraRecord callbacks.
 * playPurchaseSucDialog lays an unlock overlay over the page, blocks back while it plays, then
 * hands the camera to onCameraUnlocked at most once per instance. The destination listener is
 * added in onViewCreated and removed in onDestroyView, so each view lifetime registers it exactly
 * once.
 */
package com.prilaren.camcorder.preview

import analytics.EventLogger
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.measurement.p0_2
import com.prilaren.camcorder.activity.camera.DestinationChangeListener
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.camerakit.view.CameraLoadingView
import com.prilaren.camcorder.databinding.FragmentRecordToUnlockBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.purchase.CameraUnlockedView
import com.prilaren.utils.ScreenUtils
import kotlinx.coroutines.launch

abstract class BaseRecordToUnlockFragment : BaseFragment() {

    /**
     * Suspends while the unlock overlay plays; back presses are swallowed from here until
     * backCallback.remove() after the animation, so the overlay cannot be dismissed midway.
     */
    suspend fun playPurchaseSucDialog() {
        // Swallow back presses while the unlock animation plays
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        }
        // This is registered without a lifecycle owner, so it stays active until the explicit
        // remove() in the finally block below.
        requireActivity().onBackPressedDispatcher.addCallback(backCallback)

        val unlockedView = CameraUnlockedView(requireContext())
        // The overlay fills binding.root with MATCH_PARENT in both directions, so it covers the
        // whole page while the animation runs.
        binding.root.addView(
            unlockedView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        try {
            unlockedView.playUnlockAnimation()
        } finally {
            // Also runs when the animation is cancelled, so back is never left blocked.
            backCallback.remove()
        }

        binding.root.removeView(unlockedView)

        // isCameraLoaded is set only here, so together with the p0_2.h.z(500L) check it keeps
        // onCameraUnlocked from being launched twice by this fragment.
        if (!p0_2.h.z(500L) && !isCameraLoaded) {
            isCameraLoaded = true
            val camera = CameraManager.findCameraById(navArgs.cameraId)
            // Launched in lifecycleScope rather than awaited, so this suspend function returns
            // without waiting for the subclass callback, and the callback is cancelled if the
            // fragment is destroyed.
            lifecycleScope.launch { onCameraUnlocked(camera) }
        }
    }

    /**
     * Both loading views always share one visibility; GONE also removes them from layout.
     */
    fun setLoadingVisible(visible: Boolean) {
        binding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivLoading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Assigned in onCreateView; reading it before that, for example from onCreate, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRecordToUnlockBinding

    protected val navArgs: RecordToUnlockFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so other fragments of the same activity share this state.
     */
    val viewModel: RecordToUnlockVM by activityViewModels()

    @JvmField
    var isPurchasing: Boolean = false
    var isCameraLoaded: Boolean = false

    /**
     * Makes showLoadingThen add the loading view only once.
     */
    private var isLoadingViewAdded: Boolean = false
    private val destinationListener = DestinationChangeListener(this, 5)
    @JvmField
    var fadeInAnimator: ValueAnimator? = null
    @JvmField
    var pulseAnimator: ValueAnimator? = null
    /**
     * Keeps a 414:408 width-to-height ratio against screen width; for example, a 1080 px wide
     * screen gives 1080 / 414 * 408 ≈ 1064.3.
     */
    val scaledHeight: Float = ScreenUtils.getScreenWidth() / 414f * 408f

    abstract val pageId: Int
    abstract fun onCameraUnlocked(camera: AnalogCamera)
    abstract fun onCameraRecord(camera: AnalogCamera)

    open fun logDialogShow() {
        // The event name carries the id of the camera currently held in viewModel.cameraState.
        EventLogger.trackEvent("激励弹窗上锁_" + viewModel.cameraState.value.id + "_拉起_去录制")
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback is active only while the fragment is
        // at least started and is dropped when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = handleBackNavigation())
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = FragmentRecordToUnlockBinding.bind(inflater.inflate(R.layout.fragment_record_to_unlock, container, false))
        return binding.root
    }

    final override fun onDestroyView() {
        findNavController().removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }


    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id is published before the flow collector below is launched.
        viewModel.selectedCameraId.value = navArgs.cameraId

        val vipText = requireContext().getString(R.string.dialog_record_to_unlock_vip)
        val spannable = SpannableStringBuilder(vipText)

        // 1. Apply underline to the entire text
        val underlineSpan = UnderlineSpan()
        // 2. Apply dimmed grey color to the entire text (#D0D1DC)
        val dimmedColor = Color.parseColor("#D0D1DC")
        val colorSpan = ForegroundColorSpan(dimmedColor)
        // INCLUSIVE_EXCLUSIVE styles text inserted at the start of the range but not text appended
        // at its end.
        spannable.setSpan(underlineSpan, 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(colorSpan, 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 3. Assign to the layout text view
        binding.tvVip.text = spannable

        // Start collecting viewModel flows: the page's texts follow the camera
        lifecycleScope.launch { RecordToUnlockFlowCollector(this@BaseRecordToUnlockFragment)(this) }
        binding.bgView.setOnClickListener(RecordToUnlockClickListener(this@BaseRecordToUnlockFragment, 0))
        binding.clConfirm.setOnClickListener(RecordToUnlockClickListener(this@BaseRecordToUnlockFragment, 1))
        binding.llVip.setOnClickListener(RecordToUnlockClickListener(this@BaseRecordToUnlockFragment, 2))

        // Cancel any ongoing animation before creating a new one
        fadeInAnimator?.cancel()
        fadeInAnimator = null

        pulseAnimator?.cancel()
        pulseAnimator = null

        // Animates 0 to 1 over 300 ms. It is stored in fadeInAnimator so the next onViewCreated
        // can cancel it before starting a new one.
        val translationAnimator = ValueAnimator.ofFloat(0f, 1f)
        translationAnimator.addUpdateListener(TranslationAnimatorListener(this, 0))

        translationAnimator.addListener(RecordToUnlockAnimListener(this, 1))
        translationAnimator.duration = 300L
        translationAnimator.start()
        this.fadeInAnimator = translationAnimator

        // Matched by the removal in onDestroyView.
        findNavController().addOnDestinationChangedListener(destinationListener)
    }

    // Shows the loading view once before running the action; later calls run it directly
    protected fun showLoadingThen(action: () -> Unit) {
        // On the first call, the loading container fades from alpha 0 to 1 over 300 ms and action
        // is launched as a coroutine, so it runs after this method returns. Every later call runs
        // action synchronously.
        if (!isLoadingViewAdded) {
            isLoadingViewAdded = true
            val loadingView = CameraLoadingView(requireContext(), null)

            binding.flDemoLoadingContainer.addView(
                loadingView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            binding.flDemoLoadingContainer.alpha = 0f

            val anim = ObjectAnimator.ofFloat(binding.flDemoLoadingContainer, "alpha", 0f, 1f)
            anim.duration = 300L
            anim.start()

            lifecycleScope.launch { action() }
        } else action.invoke()
    }

}
