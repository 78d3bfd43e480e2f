/*
 * Runs a page that slides up from the bottom, shows preview assets for one or more trial cameras
 * in an endlessly scrolling ViewPager2 that advances by itself, and slides back down before
 * navigating up. onViewCreated starts the enter slide. Back presses, cancel and background taps
 * all start the exit slide, and the page navigates up when that slide ends. The enter and exit
 * animators are kept in fields so that each new slide cancels both first. previewJob holds the
 * auto-advance coroutine, which is stopped while the user drags the pager and restarted when the
 * pager is idle.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.prilaren.camcorder.activity.camera.DestinationChangeListener
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.camerakit.manager.TrailManager
import com.prilaren.camcorder.camerakit.manager.TrialCameraRegistry
import com.prilaren.camcorder.databinding.FragmentTrialTimesLackBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.purchase.CameraUnlockedView
import com.prilaren.utils.ScreenUtils
import app.effects.ResourceUrls

import java.lang.ref.WeakReference

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseTrialTimesLackFragment : BaseFragment() {

    abstract fun getLayoutResId(): Int

    lateinit var binding: FragmentTrialTimesLackBinding

    var enterAnimator: ValueAnimator? = null
    var exitAnimator: ValueAnimator? = null

    /**
     * The preview loop ends after its current step once this is true.
     */
    var isPaused = false
    var previewJob: Job? = null

    /**
     * Read once from TrailManager.trailData when the fragment is constructed.
     */
    val createTime = TrailManager.trailData.time

    lateinit var lackTrialCameraAdapter: LackTrialCameraAdapter

    /**
     * Added in onViewCreated and removed in onDestroyView.
     */
    val navDestinationListener = DestinationChangeListener(this, 7)

    var isPurchasing = false

    /**
     * This is the slide distance, scaled from screen width by 408/414. For example, a 1080 px wide
     * screen gives 1080 / 414 × 408 ≈ 1064.3 px.
     */
    val cardHeight = ScreenUtils.getScreenWidth() / 414f * 408

    open fun initExtra() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the back press plays the exit slide
        // rather than popping at once.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            startExitAnimation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrialTimesLackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the add in onViewCreated, so the nav controller does not keep a listener for
        // a destroyed view.
        findNavController().removeOnDestinationChangedListener(navDestinationListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // startPreviewLoop cancels any earlier job first, so repeated resumes never run two loops.
        startPreviewLoop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclass setup runs before the listeners are attached.
        initExtra()
        bindListeners()
        enterAnimator?.cancel()
        enterAnimator = null
        exitAnimator?.cancel()
        exitAnimator = null
        // The animated value runs from 0 to 1 in 300 ms. Mode 0 moves the root from cardHeight to
        // 0, and the mode 1 end listener takes no action.
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(SlideAnimationListener(this@BaseTrialTimesLackFragment, 0))
            addListener(FragmentAnimationListener(this@BaseTrialTimesLackFragment, 1))
            duration = 300
        }
        animator.start()
        enterAnimator = animator
        findNavController().addOnDestinationChangedListener(navDestinationListener)
    }

    open fun bindListeners() = binding.run {
        ya.d(refresh) {
        }

        ya.d(cancel) {
            startExitAnimation()
        }

        ya.d(bgView) {
            startExitAnimation()
        }

        // Touches on the bottom card must not reach the dismissing background.
        clBottomArea.setOnTouchListener { _, _ ->
            true
        }
    }

    /**
     * cameraIdList must be non-empty, because the start position divides by its size. Every id
     * also needs an entry in TrialCameraRegistry.trialCameraFlow, or the !! below throws.
     */
    fun showCameras(cameraIdList: List<String>) {
        if (cameraIdList.size == 1) {
            val camera = CameraManager.findCameraById(cameraIdList[0])
            binding.tvLackTrialTime.text = getString(R.string.camera_trial_time_lack).format(camera.name.localize())
            val sb = SpannableStringBuilder()
            val remaining = TrailManager.getRemainingTrials(cameraIdList[0])
            val remainingStr = remaining.toString()
            // A count above 1 picks the plural string. For example, 3 gives the plural form, while
            // 1 or 0 give the singular.
            val remainingTimeStr = if (remaining > 1) {
                getString(R.string.remaining_trial_times_plural)
            } else {
                getString(R.string.remaining_trial_times)
            }.format(remainingStr)
            sb.append(remainingTimeStr)
            // Only the number inside the formatted text gets the colour span. It covers the first
            // occurrence, from start to start plus the digit count.
            val start = remainingTimeStr.indexOf(remainingStr)
            val spanForegroundColor = ForegroundColorSpan(Color.parseColor("#F47B5F"))
            sb.setSpan(spanForegroundColor, start, start + remainingStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val result = SpannedString(sb)
            binding.tvLine1.text = result
        }
        val assetList = ArrayList<String>()
        val thumbList = ArrayList<String>()
        for (cameraId in cameraIdList) {
            val camera = CameraManager.findCameraById(cameraId)
            val trial = TrialCameraRegistry.trialCameraFlow.value[cameraId]!!
            assetList.add(trial.previewFile)
            thumbList.add(camera.thumb)
        }

        // A new adapter is built on each call. Its items are the preview files in list order.
        lackTrialCameraAdapter = LackTrialCameraAdapter(requireContext()).apply {
            items = assetList
            notifyDataSetChanged()
        }

        binding.vpPreview.also { vpPreview ->
            vpPreview.visibility = View.VISIBLE
            vpPreview.adapter = lackTrialCameraAdapter
            // Start in the middle of the endless range so the pager can scroll both ways.
            vpPreview.setCurrentItem(Int.MAX_VALUE / 2 / assetList.size * assetList.size, false)
            vpPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Any drag or settle cancels the auto-advance, and returning to idle restarts
                    // it from the page the user left.
                    if (state != ViewPager2.SCROLL_STATE_IDLE) {
                        previewJob?.cancel(null)
                        previewJob = null
                    } else {
                        startPreviewLoop()
                    }
                }

                override fun onPageSelected(position: Int) {
                    // The adapter's toRealPosition maps the virtual page to an index in thumbList.
                    Glide.with(requireContext())
                        .load(ResourceUrls.getResourceUrl("thumb/camera/${thumbList[lackTrialCameraAdapter.toRealPosition(position)]}"))
                        .into(binding.cameraIcon)
                }
            })
        }

        // The initial setCurrentItem ran before the callback was registered, so the icon for the
        // first page is loaded here.
        Glide.with(requireContext())
            .load(ResourceUrls.getResourceUrl("thumb/camera/${thumbList[lackTrialCameraAdapter.toRealPosition(Int.MAX_VALUE / 2 / assetList.size * assetList.size)]}"))
            .into(binding.cameraIcon)
    }

    /**
     * Cancelling first keeps at most one loop alive.
     */
    fun startPreviewLoop() {
        previewJob?.cancel(null)
        previewJob = null
        previewJob = viewLifecycleOwner.lifecycleScope.launch {
            var position = binding.vpPreview.currentItem
            do {
                // The wait is 1500 ms when the page index is a multiple of 8 and 750 ms otherwise.
                // For example, 1073741823 % 8 = 7 gives 750 ms.
                delay(if (position % 8 == 0) 1500L else 750L)
                position++
                binding.vpPreview.currentItem = position
            } while (isAdded && !isPaused)
        }
    }

    /**
     * Suspends until the unlock animation and fade-out have finished, and swallows back presses in
     * the meantime. The exit slide starts only after both complete normally.
     */
    suspend fun playPurchaseSucDialog() {
        val onBack = object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                // ignore
            }
        }
        // The dispatcher calls the most recently added enabled callback first, so this one
        // overrides the fragment's own exit callback.
        requireActivity().onBackPressedDispatcher.addCallback(onBack)
        val successView = CameraUnlockedView(requireContext())
        binding.root.addView(
            successView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // The finally block restores normal back handling even if the coroutine is cancelled
        // mid-animation.
        try {
            successView.playUnlockAnimation()
            successView.fadeOut()
        } finally {
            onBack.remove()
        }
        startExitAnimation()
    }

    /**
     * Any enter or exit slide that is still running is cancelled before the new exit slide starts,
     * so two slides never drive translationY at once.
     */
    fun startExitAnimation() {
        enterAnimator?.cancel()
        enterAnimator = null
        exitAnimator?.cancel()
        exitAnimator = null
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(SlideAnimationListener(this@BaseTrialTimesLackFragment, 1))
            addListener(FragmentAnimationListener(this@BaseTrialTimesLackFragment, 0))
            duration = 300L
        }
        animator.start()
        exitAnimator = animator
    }

    /**
     * Holds the fragment weakly, so a running animator does not keep it alive. Only mode 0, the
     * exit slide, acts on end.
     */
    private class FragmentAnimationListener internal constructor(fragment: BaseTrialTimesLackFragment, private val mode: Int) :
        Animator.AnimatorListener {

        private val fragment: WeakReference<BaseTrialTimesLackFragment> = WeakReference(fragment)

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}

        // Mode 0 is the exit animation; the page closes once it has finished.
        override fun onAnimationEnd(animation: Animator) {
            // The isAdded check skips navigation if the fragment has already been detached.
            if (mode == 0 && fragment.get()?.isAdded == true) {
                fragment.get()?.findNavController()?.navigateUp()
            }
        }
    }

    private class SlideAnimationListener internal constructor(fragment: BaseTrialTimesLackFragment, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {

        private val fragment: WeakReference<BaseTrialTimesLackFragment> = WeakReference(fragment)

        // Mode 0 slides the page in from cardHeight to 0, any other mode slides it out from 0 to cardHeight.
        override fun onAnimationUpdate(animator: ValueAnimator) {
            // Updates are dropped once the fragment has been collected.
            val target = fragment.get() ?: return
            when (mode) {
                0 -> target.binding.root.translationY = target.cardHeight * (1f - animator.animatedValue as Float)
                else -> target.binding.root.translationY = target.cardHeight * (animator.animatedValue as Float)
            }
        }
    }


}
