package com.prilaren.camcorder.purchase

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.prilaren.camcorder.databinding.DialogPurchaseBinding
import com.prilaren.camcorder.model.p.proExpiredTime
import com.prilaren.camcorder.setting.BaseDialogFragment
import event.EventItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The purchase page: a sheet that slides up over the current screen with the banner pager, the
 * yearly and lifetime offers and the discount countdown. Purchases go through PurchaseVM's channel
 * to the purchase manager; the page only shows the stored purchase state.
 */
class PurchaseDialog : BaseDialogFragment() {

    lateinit var binding: DialogPurchaseBinding

    /** The binding under its short name, as the countdown updater reads it. */
    val r: DialogPurchaseBinding
        get() = binding

    val purchaseViewModel: PurchaseVM by viewModels()

    val countdownViewModel: DiscountCountdownVM by activityViewModels()

    private val args by navArgs<PurchaseDialogArgs>()

    val bannerAdapter by lazy(LazyThreadSafetyMode.NONE, BannerAdapterProvider(this))

    val dotAdapter by lazy(LazyThreadSafetyMode.NONE, CameraUpdateDotAdapterProvider(this))

    private val priceLoadingAnimation: Animation by lazy(LazyThreadSafetyMode.NONE, RotateAnimationSupplier(this))

    /** The slide of the sheet in, back or out; only one runs at a time. */
    @JvmField
    var slideAnimator: Animator? = null

    /** Set once the close animation starts; the sheet then takes no more touches or slides. */
    @JvmField
    var isClosing = false

    /** Pro expiry when the lifetime purchase was started. */
    var proExpiredTime = NO_EXPIRED_TIME

    /** Pro expiry last seen; a change on resume means a purchase went through. */
    var lastExpiredTime = NO_EXPIRED_TIME

    /** Set when a purchase made on this page succeeded. */
    var purchased = false
        private set

    /** Events logged with each purchase, named after what opened the page. */
    val trackEvents: List<EventItem>
        get() = listOf(EventItem(args.cause), EventItem(args.causeCategory))

    private var autoScrollJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lastExpiredTime = VipStatusProvider.stateFlow().value.proExpiredTime

        // The sheet stays hidden until it is laid out, then slides up from below.
        binding.rootLayout.visibility = View.INVISIBLE
        binding.actionLayer.post(PurchaseDialogRunnable(this, 0))

        binding.vipCloseImage.setOnClickListener(AnimatorGuardClickListener(this))
        binding.rootLayout.setOnClickListener(PurchaseDialogClickListener(this))
        binding.actionLayer.setOnTouchListener(PurchaseSheetDragListener(this, Ref.FloatRef()))
        binding.yearlyButton.setOnClickListener(LaunchRestoreClickListener(this))
        binding.lifetimeButton.setOnClickListener(LifetimeClickLauncher(this))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = BackPressCallback(this))

        binding.apngImageView.adapter = bannerAdapter
        binding.bannerRecyclerView.adapter = dotAdapter
        binding.apngImageView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val count = bannerAdapter.items.size
                if (count > 0) dotAdapter.selectIndex = position % count
                // Each page waits its own time before the pager moves on.
                autoScrollJob?.cancel()
                autoScrollJob = viewLifecycleOwner.lifecycleScope.launch { autoScroll() }
            }
        })

        showPriceLoading()
        lifecycleScope.launch { collectOnStart() }
        lifecycleScope.launch { DiscountTimeLauncher(this@PurchaseDialog)() }
        lifecycleScope.launch { ProductQueryLauncher(this@PurchaseDialog)() }
        with(viewLifecycleOwner.lifecycleScope) {
            launch { LoadingHideTask(this@PurchaseDialog)(this) }
            launch { PurchaseDialogLoader(this@PurchaseDialog)(this) }
            launch { with(PurchaseDialogCollector(this@PurchaseDialog)) { invoke() } }
            launch { CountdownFlowCollector(this@PurchaseDialog).collect(this) }
            launch { collectPurchaseFlow() }
            launch { collectBannerConfig() }
            launch { collectVipStatus() }
            launch { PurchaseMessageCollector(this@PurchaseDialog)() }
        }
    }

    override fun onDestroyView() {
        autoScrollJob = null
        slideAnimator?.cancel()
        slideAnimator = null
        super.onDestroyView()
    }

    /** Slides the sheet down from where it is, then leaves the page. */
    fun animateClose() {
        if (isClosing) return
        isClosing = true
        slideAnimator?.cancel()
        val animator = ObjectAnimator.ofFloat(
            binding.actionLayer,
            "translationY",
            binding.actionLayer.translationY,
            binding.actionLayer.height.toFloat()
        )
        animator.duration = 300L
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (isAdded) findNavController().navigateUp()
            }
        })
        animator.start()
        slideAnimator = animator
    }

    /** The expiry of the stored pro state: -1 without pro, 0 for lifetime. */
    suspend fun fetchProExpiredTime(): Long = VipStatusProvider.stateFlow().first().proExpiredTime

    /** Marks a successful purchase; pages opened to unlock one thing close after it. */
    fun setPurchaseFlag() {
        purchased = true
        if (arguments?.getBoolean(ARG_AUTO_CLOSE, false) == true) animateClose()
    }

    fun restartCountdown() {
        countdownViewModel.restartCountdown()
    }

    fun showPriceLoading() {
        binding.priceLoading.visibility = View.VISIBLE
        binding.priceLoading.startAnimation(priceLoadingAnimation)
    }

    fun hidePriceLoading() {
        binding.priceLoading.clearAnimation()
        binding.priceLoading.visibility = View.GONE
    }

    companion object {
        /** The sheet's resting translation. */
        const val NO_OFFSET = 0

        const val NO_EXPIRED_TIME = -1L

        private const val ARG_AUTO_CLOSE = "auto_close_after_purchase"

        @JvmStatic
        suspend fun fetchProExpiredTime(dialog: PurchaseDialog): Long = dialog.fetchProExpiredTime()
    }
}
