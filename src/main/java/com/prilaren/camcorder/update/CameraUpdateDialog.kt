/*
 * Shows a dialog of new cameras: a preview pager of camera samples with a dot indicator and a
 * thumbnail pager, plus per-camera buttons to try a camera, record to unlock it or start a
 * purchase. onViewCreated wires the buttons and starts collectors on the view lifecycle. The view
 * model's camera list feeds the preview and dot adapters and cameraCount, and its selected
 * position drives updateCameraState. Remote config and the discount countdown rearrange and fill
 * the price and timer views, while the purchase and price flows fill the price labels.
 * updateCameraState uses VIP status and the trial, pro and record-to-unlock rules to decide which
 * button group shows and whether the price spinner runs.
 */
package com.prilaren.camcorder.update

import analytics.EventLogger
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.google.android.gms.internal.measurement.m6_2
import com.google.android.gms.internal.play_billing.t0_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.activity.camera.DestinationChangeListener
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.camerakit.manager.TrailManager
import com.prilaren.camcorder.camerakit.manager.TrialCameraRegistry
import com.prilaren.camcorder.camerakit.manager.UnlockedCameraRegistry
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.databinding.DialogCameraUpdateBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.model.update.CameraInfo
import com.prilaren.camcorder.purchase.DiscountCountdownVM
import com.prilaren.camcorder.purchase.PurchaseManager
import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider
import com.prilaren.camcorder.purchase.VipStatusProvider
import com.prilaren.camcorder.util.ktx.navigateByDirections
import com.prilaren.utils.ScreenUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale
import kotlin.math.abs

class CameraUpdateDialog : BaseFragment() {

    /**
     * Set in onCreateView from whichever layout was inflated, so reading it earlier throws;
     * CameraUpdatePageCallback reads it as well as this class.
     */
    lateinit var binding: DialogCameraUpdateBinding
    /**
     * NONE is used because the adapter is only touched from the main thread.
     */
    val dotAdapter by lazy(LazyThreadSafetyMode.NONE, CameraUpdateDotAdapterProvider(this))
    /**
     * Holds the camera list and the video player; the page callback writes its pendingCount, and
     * onDestroy stops and releases its player, so it lives as long as the fragment rather than the
     * view.
     */
    val previewAdapter by lazy(LazyThreadSafetyMode.NONE, PreviewAdapterFactory(this))
    /**
     * The thumbnail pager's adapter; CameraUpdateSetupCoroutine attaches and fills it.
     */
    val unusedLazy by lazy(LazyThreadSafetyMode.NONE, ThumbAdapterFactory(this))
    /**
     * Added to the nav controller at the end of onViewCreated and removed in onDestroyView, so
     * each created view registers it once.
     */
    private val destinationListener = DestinationChangeListener(this, 9)

    val viewModel: CameraUpdateVM by viewModels()
    val discountViewModel: DiscountCountdownVM by activityViewModels()

    /**
     * Size of the latest camera list from the view model; it is the denominator of the "(n/m)"
     * label, and a value of 0 or 1 hides the index label and the dots.
     */
    var cameraCount = 0
    /**
     * Lets only the first RemoteConfigState.Updated re-anchor originPrice; NoUpdate clears it so
     * that a later Updated re-anchors it again.
     */
    var isDiscountLoaded = false
    /** Set when the purchase button paused the preview on its way to the purchase page. */
    @JvmField
    var pausedForPurchase = false

    /**
     * Logs an event, then inflates the tall or short layout according to
     * ScreenUtils.isTallScreen(); both go through the same binding class, so both layouts need
     * every view that binding requires or bind throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        EventLogger.log("上新_相机")
        val rootView = if (ScreenUtils.isTallScreen())
            inflater.inflate(R.layout.dialog_camera_update, container, false)
        else
            inflater.inflate(R.layout.dialog_camera_update_short, container, false)
        binding = DialogCameraUpdateBinding.bind(rootView)
        return rootView
    }

    override fun onDestroy() {
        // Clears the playing position before stopping the current preview and then releases the
        // player, which the view-lifecycle observer in onViewCreated pauses and resumes.
        previewAdapter.playingPosition = -1
        previewAdapter.stopCurrentPreview()
        previewAdapter.player.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Pairs with addOnDestinationChangedListener at the end of onViewCreated; without it a
        // recreated view would register the same listener a second time.
        findNavController().removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // On short screens the topMargin spacer collapses to 1 pixel.
            if (!ScreenUtils.isTallScreen()) {
                topMargin.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = 1
                }
            }

            ya.d(btnClose) {
                findNavController().navigateUp()
            }

            ya.d(tryNow) {
                findNavController().navigateUp()
            }

            ya.d(unlockNow) {
                // Marks the current camera used, logging only for non-pro users, before the
                // purchase starts and whatever its outcome.
                onUseCamera(VipStatusProvider.isPro())
                lifecycleScope.launch {
                    // A failed Result counts as false, so the dialog closes only when the purchase
                    // of the first yearly SKU succeeds.
                    val isSuccessful = PurchaseManager.purchase(PurchaseManager.yearlySkus[0], null, requireActivity()).getOrDefault(false)
                    if (isSuccessful) {
                        findNavController().navigateUp()
                    }
                }
            }

            ya.d(locked) {
                findNavController().navigateUp()
            }

            previewPager.updateLayoutParams<ViewGroup.LayoutParams> {
                // Height is the screen width minus twice horizontalMargin, divided by 1.25, plus
                // topOffset: a 1080-pixel screen with a 100-pixel margin gives (1080 − 200) / 1.25
                // = 704, plus topOffset. Transformer uses the same formula without topOffset.
                height = ((ScreenUtils.getScreenWidth() - (horizontalMargin + 0) * 2) / 1.25f + topOffset).toInt()
            }
        }


        t0_2.c(binding.tagBenefitText, 15)
        // Uses cameraCount as it stands when the view is created; the collector below updates
        // these two views when the camera list arrives.
        binding.cameraCurIndex.isVisible = cameraCount > 1
        binding.dotRec.isVisible = cameraCount > 1

        // Loads the background image from tmp/update_bg.jpg under the app's cache directory into
        // blurBg.
        Glide.with(requireContext()).load(File(requireContext().cacheDir, "tmp/update_bg.jpg")).into(binding.blurBg)

        with(viewLifecycleOwner) {
            // Attaches the pagers' adapters and fills them from the camera update config.
            lifecycleScope.launch { CameraUpdateSetupCoroutine(this@CameraUpdateDialog)(this) }
            lifecycleScope.launch {
                // Collects only while the view is resumed; leaving RESUMED cancels the collector,
                // and coming back restarts it from the view model's current state.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    launch {
                        // distinctUntilChanged skips equal lists, so the adapters and cameraCount
                        // change only when the camera list itself changes; this is the only place
                        // cameraCount is assigned.
                        viewModel.uiState.map { it.adapterModel.cameras }.distinctUntilChanged()
                            .collectLatest {
                                previewAdapter.cameras = it
                                dotAdapter.itemCount = it.size
                                cameraCount = it.size
                                binding.cameraCurIndex.isVisible = cameraCount > 1
                                binding.dotRec.isVisible = cameraCount > 1
                            }
                    }
                }
            }

            // Ties the preview player to the view lifecycle: it pauses on pause and plays again on
            // resume.
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    previewAdapter.player.pause()
                }

                override fun onResume(owner: LifecycleOwner) {
                    previewAdapter.player.play()
                }
            })

            lifecycleScope.launch {
                viewModel.remoteConfigState.collectLatest {
                    when (it) {
                        is RemoteConfigState.Updated -> {
                            // Passes the formatted countdown to every dot item and rebinds the
                            // whole range so items already bound pick it up.
                            dotAdapter.countdownFormatted = it.countdownFormatted
                            dotAdapter.notifyItemRangeChanged(0, dotAdapter.itemCount)

                            if (!isDiscountLoaded) {
                                // On the first Updated only, anchors originPrice's start to
                                // discountGroupRec's end and drops its end constraint.
                                binding.originPrice.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                    startToEnd = binding.discountGroupRec.id
                                    endToEnd = ConstraintSet.UNSET
                                }

                                val params = binding.originPrice.layoutParams as ConstraintLayout.LayoutParams
                                params.startToEnd = binding.discountGroupRec.id

                                isDiscountLoaded = true
                            }
                        }

                        is RemoteConfigState.NoUpdate -> {
                            // Resets the flag so the next Updated re-anchors originPrice, clears
                            // the dots' countdown, and chains cameraCurIndex after dotRec and
                            // originPrice after cameraCurIndex.
                            isDiscountLoaded = false
                            dotAdapter.countdownFormatted = null
                            binding.cameraCurIndex.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                startToEnd = binding.dotRec.id
                            }

                            binding.originPrice.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                startToEnd = binding.cameraCurIndex.id
                            }
                        }

                        else -> {}
                    }
                }
            }

            lifecycleScope.launch {
                discountViewModel.discountCountdownState.collectLatest {
                    when (it) {
                        is DiscountCountdownState.Started -> {
                            // Started shows the discount price from priceContainer in the benefit
                            // tag and shows both discount groups; NotStart and Ended show the
                            // plain tag and hide both groups.
                            binding.tagBenefitText.text = binding.tagBenefitText.context.getString(R.string.unlock_all_with_discount, binding.priceContainer.getDiscountPrice())
                            binding.discountGroup.isVisible = true
                            binding.discountGroupRec.isVisible = true
                        }

                        DiscountCountdownState.NotStart -> {
                            binding.tagBenefitText.text = binding.tagBenefitText.context.getString(R.string.unlock_all_benefit_tag)
                            binding.discountGroup.isGone = true
                            binding.discountGroupRec.isGone = true
                        }

                        is DiscountCountdownState.Progressing -> {
                            // Splits the remaining time, e.g. 93,784,000 ms → 93,784 s → 1 day
                            // with 7,384 s left → 2 h with 184 s left → 3 min and 4 s, formatted
                            // as 01, 02, 03, 04 before trimDecimal.
                            val totalSeconds = it.remainingMillis / 1000
                            val day = (totalSeconds / (24 * 3600)).toInt()
                            val hour = (totalSeconds % (24 * 3600) / 3600).toInt()
                            val min = (totalSeconds % 3600 / 60).toInt()
                            val seconds = (totalSeconds % 60).toInt()

                            binding.apply {
                                daysSumValue.text = trimDecimal(String.format(Locale.US, "%02d", day))
                                daysSumValueRec.text = trimDecimal(String.format(Locale.US, "%02d", day))
                                // Each value and its Rec twin get 15 sp when their text, measured
                                // after trimDecimal, is longer than two characters, 16 sp at two
                                // characters and 17 sp at one.
                                if (daysSumValue.text.length > 2) {
                                    daysSumValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                                } else if (daysSumValue.text.length > 1) {
                                    daysSumValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                                } else {
                                    daysSumValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                                }
                                if (daysSumValueRec.text.length > 2) {
                                    daysSumValueRec.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                                } else if (daysSumValueRec.text.length > 1) {
                                    daysSumValueRec.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                                } else {
                                    daysSumValueRec.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                                }

                                hourValue.text = trimDecimal(String.format(Locale.US, "%02d", hour))
                                hourValueRec.text = trimDecimal(String.format(Locale.US, "%02d", hour))
                                if (hourValue.text.length > 2) {
                                    hourValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                                } else if (hourValue.text.length > 1) {
                                    hourValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                                } else {
                                    hourValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                                }
                                if (hourValueRec.text.length > 2) {
                                    hourValueRec.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                                } else if (hourValueRec.text.length > 1) {
                                    hourValueRec.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                                } else {
                                    hourValueRec.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                                }
                                minuteValue.text = trimDecimal(String.format(Locale.US, "%02d", min))
                                minuteValueRec.text = trimDecimal(String.format(Locale.US, "%02d", min))
                                if (minuteValue.text.length > 2) {
                                    minuteValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                                } else if (minuteValue.text.length > 1) {
                                    minuteValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                                } else {
                                    minuteValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                                }
                                if (minuteValueRec.text.length > 2) {
                                    minuteValueRec.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                                } else if (minuteValueRec.text.length > 1) {
                                    minuteValueRec.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                                } else {
                                    minuteValueRec.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                                }
                                secondsValue.text = trimDecimal(String.format(Locale.US, "%02d", seconds))
                                secondsValueRec.text = trimDecimal(String.format(Locale.US, "%02d", seconds))
                                if (secondsValue.text.length > 2) {
                                    secondsValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                                } else if (secondsValue.text.length > 1) {
                                    secondsValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                                } else {
                                    secondsValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                                }
                                if (secondsValueRec.text.length > 2) {
                                    secondsValueRec.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                                } else if (secondsValueRec.text.length > 1) {
                                    secondsValueRec.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                                } else {
                                    secondsValueRec.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                                }
                            }
                        }

                        DiscountCountdownState.Ended -> {
                            binding.tagBenefitText.text = binding.tagBenefitText.context.getString(R.string.unlock_all_benefit_tag)
                            binding.discountGroup.isGone = true
                            binding.discountGroupRec.isGone = true
                            // If the countdown ends while the user is pro, the current camera is
                            // marked used and the dialog closes.
                            if (VipStatusProvider.isPro()) {
                                onUseCamera(true)
                                findNavController().navigateUp()
                            }
                        }
                    }
                }
            }


            lifecycleScope.launch {
                viewModel.uiState
                    .collectLatest {
                        // Recomputes the label and button groups on every ui state emission, not
                        // only when the position changes.
                        updateCameraState(it.adapterModel.curPosition)
                    }
            }

            lifecycleScope.launch {
                // combine waits until both the purchase state and the price have emitted once,
                // then re-runs on each change of either.
                PurchaseObserver().observe()
                    .combine(PriceObserver().observe()) { a, p ->
                        a to p
                    }
                    .collectLatest {
                        if (VipStatusProvider.isPro()) {
                            // For pro users an IN_APP account state skips the whole update and
                            // leaves the spinner as it is; other states hide the spinner and still
                            // fill the price labels.
                            if (it.first == AccountState.IN_APP) return@collectLatest
                            hidePriceLoading()
                        }

                        val price = it.second
                        binding.priceBase.text = price
                        // pricePerMonth takes the part of priceBase matched by Util.priceRegex;
                        // endInclusive + 1 turns the match's inclusive end into subSequence's
                        // exclusive end, so a match at 3..7 copies characters 3 to 7, and with no
                        // match only the first character is copied.
                        val match = Util.priceRegex.find(binding.priceBase.text)
                        binding.pricePerMonth.text = binding.priceBase.text.subSequence(match?.range?.start ?: 0, (match?.range?.endInclusive ?: 0) + 1).toString()
                        // The per-month and discounted per-month texts come from priceYear, not
                        // from the price just received.
                        binding.priceMonthPerRec.text = binding.priceYear.getPerPrice()
                        binding.discountMonthPerRec.text = binding.priceYear.getDiscountPerPrice()

                        hidePriceLoading()
                    }
            }

        }

        // Runs in the fragment's scope, not the view's
        if (PurchaseRepositoryProvider.instance.productFlow.value.isEmpty()) {
            // If the product list is still empty when the view is created, the price spinner is
            // hidden after 2.5 seconds even if no price has arrived.
            lifecycleScope.launch {
                delay(2500)
                hidePriceLoading()
            }
        }

        findNavController().addOnDestinationChangedListener(destinationListener)
    }

    /**
     * Builds the label from position and cameraCount, e.g. position 0 with three cameras gives
     * "(1/3)" with the 1 coloured, then picks the button groups for the camera at
     * previewPager.currentItem, which needs a non-empty camera list.
     */
    fun updateCameraState(position: Int) {
        with(binding) {
            cameraCurIndex.text = buildSpannedString {
                append('(')
                color(0xFFA3DBFE.toInt()) {
                    append((position + 1).toString())
                }
                append('/')
                append(cameraCount.toString())
                append(')')
            }

            val camera = CameraManager.findCameraById(previewAdapter.cameras[previewPager.currentItem].id)
            // Trial applies only to a non-pro user on a camera in TrialCameraRegistry; locked
            // means a non-pro user on a pro camera that isn't a trial; under record means not
            // locked, recordToUnlock set and not yet unlocked; unlocked means none of the three.
            val isTrial = !VipStatusProvider.isPro()
                    && TrialCameraRegistry.isTrialCamera(camera.id)
            val isLocked = !VipStatusProvider.isPro() && camera.pro && !isTrial
            val isUnderRecord = !isLocked
                    && camera.recordToUnlock
                    && !UnlockedCameraRegistry.isUnlocked(camera)
            val isUnlocked = !isLocked && !isUnderRecord && !isTrial

            // isUnlocked excludes the other three flags, but a trial camera that also needs
            // recording sets both isTrial and isUnderRecord.
            trailGroup.isVisible = isTrial
            tryNowGroup.isVisible = isUnlocked
            lockedGroup.isVisible = isUnderRecord
            purchaseGroup.isVisible = isLocked

            val isPriceAvailable = with(PurchaseRepositoryProvider.instance) {
                // A price counts as available when the price flow holds a non-empty value other
                // than the text "null" and the user isn't premium.
                priceFlow.value != "null" && priceFlow.value.isNotEmpty() && isNotPremium()
            }
            val isPriceTagShown = isLocked && isPriceAvailable
            // These views use invisible rather than gone, so the layout keeps their space while
            // they are hidden.
            tagBenefit.isInvisible = !isPriceTagShown
            originPrice.isInvisible = !isPriceTagShown
            originalPerYear.isInvisible = !isPriceTagShown

            // The spinner runs only for a locked camera while the product list is still empty.
            if (PurchaseRepositoryProvider.instance.productFlow.value.isEmpty() && isLocked) {
                showPriceLoading()
            } else {
                hidePriceLoading()
            }

            if (isTrial) {
                // With no trials left, the trial button takes the VIP style and starts the same
                // purchase as unlockNow; otherwise it marks the camera used as non-pro and closes
                // the dialog. Each call replaces the click listener.
                if (TrailManager.getRemainingTrials(camera.id) == 0) {
                    trail.background = resources.getDrawable(R.drawable.shape_bg_ffdc95_r4, null)
                    trailText.text = getString(R.string.unlimited_use)
                    trailText.setTextColor(Color.parseColor("#804E11"))
                    tvVipUnrestrictedUse.setTextColor(Color.parseColor("#FFDC95"))
                    trailVipIcon.visibility = View.VISIBLE
                    trail.setOnClickListener {
                        lifecycleScope.launch {
                            val isSuccessful = PurchaseManager.purchase(PurchaseManager.yearlySkus[0], null, requireActivity()).getOrDefault(false)
                            if (isSuccessful) {
                                findNavController().navigateUp()
                            }
                        }
                    }
                } else {
                    trail.background = resources.getDrawable(R.drawable.shape_bg_f47b5f_r4, null)
                    trailText.text = getString(R.string.start_experiencing)
                    trailText.setTextColor(Color.parseColor("#FFFFFF"))
                    tvVipUnrestrictedUse.setTextColor(Color.parseColor("#F47B5F"))
                    trailVipIcon.visibility = View.GONE
                    trail.setOnClickListener {
                        onUseCamera(false)
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    class Transformer : ViewPager2.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            // scale goes from 1 for the centred page (absPosition 0) to 0.884058 one page away
            // (absPosition 1); translationY adds topOffset per page of distance plus half the
            // height lost to scaling, which at absPosition 1 is topOffset plus about 0.058 ×
            // pageHeight.
            val absPosition = m6_2.l(abs(position))
            val pageHeight = (ScreenUtils.getScreenWidth() - (horizontalMargin + 0) * 2) / 1.25f

            page.findViewById<View>(R.id.container).apply {
                val scale = 0.115942f * (1f - absPosition) + 0.884058f
                scaleX = scale
                scaleY = scale
                translationY = topOffset * absPosition + (pageHeight - scale * pageHeight) * 0.5f
            }
        }
    }

    class ThumbTransformer : ViewPager2.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            // Thumbnails fade and drop with distance from the centre: half a page away, alpha is
            // 0.5 and translationY is half of swipeOffset.
            val absPosition = abs(position)

            page.apply {
                alpha = 1 - absPosition
                translationY = absPosition * swipeOffset
            }
        }
    }

    fun onUseCamera(isPro: Boolean) {
        // Reads the preview pager's current item, so the pager must hold at least one camera.
        val cameraId = previewAdapter.cameras[binding.previewPager.currentItem].id

        // Only non-pro use is logged, with the camera id appended to the event name.
        if (!isPro) {
            EventLogger.log("上新_会员_使用$cameraId")
        }

        viewModel.markCameraUsed(cameraId)
    }

    /**
     * Logs a generic event and an icon- or video-specific event, then opens camera detail if
     * PopDataStore reports this camera's preview as already played, and the preview screen
     * otherwise; both routes carry the same cause and category.
     */
    fun onCameraClick(
        camera: CameraInfo,
        isIcon: Boolean
    ) {
        EventLogger.log("上新_样图")
        EventLogger.log("上新_样图${camera.id}")

        if (isIcon) {
            EventLogger.log("上新_icon_样图")
            EventLogger.log("上新_icon_样图${camera.id}")
        } else {
            EventLogger.log("上新_视频_样图")
            EventLogger.log("上新_视频_样图${camera.id}")
        }

        if (PopDataStore.instance.hasPlayCameraPreview(camera.id)) {
            findNavController().navigateByDirections(
                CameraUpdateDialogDirections.actionCameraUpdateDialogToCameraDetailFragment(camera.id)
                    .setPCause("上新_样图")
                    .setPCauseCategory("new_popup")
            )
        } else {
            findNavController().navigateByDirections(
                CameraUpdateDialogDirections.actionCameraUpdateDialogToCameraPreviewFragment(camera.id)
                    .setPCause("上新_样图")
                    .setPCauseCategory("new_popup")
            )
        }
    }

    fun showPriceLoading() {
        // Pro users never get the price spinners.
        if (VipStatusProvider.isPro()) return
        with(binding) {
            ivPriceLoading.isVisible = true
            ivPriceLoading.startAnimation(rotateAnimation)

            val isPriceAvailable = with(PurchaseRepositoryProvider.instance) {
                priceFlow.value != "null" && priceFlow.value.isNotEmpty() && isNotPremium()
            }
            // The original-price spinner is shown only when a price is available, though the
            // shared rotateAnimation is started on both views.
            ivOriginalLoading.isVisible = isPriceAvailable
            ivOriginalLoading.startAnimation(rotateAnimation)
        }
    }

    /**
     * Two full turns around the view's centre every 1.9 s at constant speed, repeating forever;
     * the one instance is shared by both spinners and is stopped by clearAnimation in
     * hidePriceLoading.
     */
    private val rotateAnimation: Animation by lazy {
        RotateAnimation(
            0f,
            720f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 1900L
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
            fillAfter = true
        }
    }

    fun hidePriceLoading() {
        with(binding) {
            // The main spinner becomes invisible and keeps its space, while the original-price
            // spinner becomes gone; clearAnimation stops the infinite rotation on each.
            ivPriceLoading.isInvisible = true
            ivPriceLoading.clearAnimation()
            ivOriginalLoading.isGone = true
            ivOriginalLoading.clearAnimation()
        }
    }

    companion object {
        /**
         * Computed once, when the companion is first used; Transformer, ThumbTransformer and the
         * preview pager height all read these, and swipeOffset is also scaled by
         * ScreenUtils.getWidthScale().
         */
        val horizontalMargin = a_2.r(40)
        val topOffset = a_2.r(17)
        val swipeOffset = a_2.r(10) * ScreenUtils.getWidthScale()

        /**
         * Toggles the loading indicator of the active button: ivLoading when tryNowGroup is
         * visible, trailLoading otherwise.
         */
        fun DialogCameraUpdateBinding.updateLoadingVisibility(isLoading: Boolean) {
            if (tryNowGroup.isVisible) {
                ivLoading.isVisible = isLoading
            } else {
                trailLoading.isVisible = isLoading
            }
        }
    }
}
