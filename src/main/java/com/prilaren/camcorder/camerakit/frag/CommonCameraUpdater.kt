/*
 * Runs numbered UI updates for a camera fragment as a Runnable, so each update can be posted or
 * passed along as a callback. Action 0 registers views and animators with the fragment's rotation
 * controller. Several actions hide a view group, start an overlay animation and pass a new updater
 * carrying a follow-up action as its second argument. Other actions reset zoom, swap the
 * capture-state icon or clear animated views. Most branches first check isActivityGone, so views
 * are not touched once the host is gone.
 */
package com.prilaren.camcorder.camerakit.frag

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.changpeng.oldreel.dv.R
import com.google.common.primitives.a_2
import com.prilaren.camcorder.camerakit.manager.TrialCameraRegistry
import com.prilaren.camcorder.halloween.HalloweenConfigRepository
import com.prilaren.camcorder.helper.ui.OrientationViewAnimator
import com.prilaren.camcorder.purchase.VipStatusProvider

// Runs one of the fragment's deferred UI updates, chosen by action.
class CommonCameraUpdater(
    val fragment: CommonCameraFragment,
    val action: Int
) : Runnable {
    /**
     * The branch depends only on the action fixed at construction, so the same instance can be run
     * more than once with the same effect.
     */
    override fun run() {
        when (action) {
            0 -> {
                fragment.uiRotateController.addRotatedViews(
                    fragment.viewBinding.btnRatio, fragment.viewBinding.ivDelayOff,
                    fragment.viewBinding.ivDelayOff, fragment.viewBinding.ivDelay3, fragment.viewBinding.ivDelay5,
                    fragment.viewBinding.ivDelay10, fragment.viewBinding.btnSetting,
                    fragment.viewBinding.btnCameraFacing, fragment.viewBinding.btnGallery, fragment.viewBinding.btnFlashMode,
                    fragment.viewBinding.ivHideDelay, fragment.viewBinding.btnAlbum, fragment.viewBinding.flPAGContainer,
                    fragment.viewBinding.btnDelay, fragment.viewBinding.flPicturePAGContainer,
                    fragment.viewBinding.scaleMin1x, fragment.viewBinding.scaleMax10x
                )
                fragment.uiRotateController.addRotatableViews(fragment.viewBinding.ivRecordFlash)
                // Sets up both pivots after the view lists are registered; action 14 removes their
                // scale targets and repeats these two calls in the same order.
                fragment.setupSecondaryPivot()
                fragment.setupFrameOnPivot()

                fragment.uiRotateController.addAnimations(
                    OrientationViewAnimator(
                        fragment.viewBinding.tvProgress, GridLayoutParamsFactory
                    )
                )
                fragment.uiRotateController.addAnimations(
                    RatioIconUpdater(
                        fragment, fragment.viewBinding.btnRatio, ZeroOffsetRectFactory
                    )
                )
            }

            1 -> fragment.applyRatioChange()

            // Both safe calls mean nothing happens when activityRef or its activity is null.
            2 -> if (fragment.canTakePicture() || !fragment.isEnabled) {
                fragment.activityRef?.activity?.updateState(4, 0)
            }

            // Mirrors action 5: clears primaryListSelected, hides menuGroup, animates
            // backMediaList and hands over action 12, which shows delayGroup. Action 5 does the
            // reverse, swapping the two groups.
            3 -> if (!fragment.isActivityGone()) {
                fragment.primaryListSelected = false
                fragment.viewBinding.menuGroup.visibility = View.INVISIBLE
                fragment.startOverlayAnimation(
                    arrayOf(fragment.backMediaList.value),
                    CommonCameraUpdater(fragment, 12),
                    null
                )
            }

            // Maps a shared zoom scale of 1 to 10 onto 0 to 1. For example, 1.0 gives 0, 5.5 gives
            // 0.5 and 10.0 gives 1. Scales outside 1 to 10 give progress outside 0 to 1.
            4 -> fragment.viewBinding.scrollView.progress = (CameraFragment.sharedZoomScale - 1.0f) / 9.0f

            5 -> if (!fragment.isActivityGone()) {
                fragment.primaryListSelected = true
                fragment.viewBinding.delayGroup.visibility = View.INVISIBLE
                fragment.startOverlayAnimation(
                    arrayOf(fragment.frontMediaList.value),
                    CommonCameraUpdater(fragment, 8),
                    null
                )
            }

            // Unlike action 7, this also hides recordGroup first. The follow-ups 15 and 11 run the
            // same branch below.
            6 -> if (!fragment.isActivityGone()) {
                fragment.viewBinding.recordGroup.visibility = View.INVISIBLE
                fragment.startOverlayAnimation(
                    arrayOf(
                        fragment.frontMediaList.value,
                        fragment.photoCaptureList.value,
                        fragment.videoCaptureList.value
                    ),
                    CommonCameraUpdater(fragment, 15),
                    null
                )
            }

            7 -> if (!fragment.isActivityGone()) {
                fragment.startOverlayAnimation(
                    arrayOf(
                        fragment.frontMediaList.value,
                        fragment.photoCaptureList.value,
                        fragment.videoCaptureList.value
                    ),
                    CommonCameraUpdater(fragment, 11),
                    null
                )
            }

            8 -> fragment.viewBinding.menuGroup.visibility = View.VISIBLE

            9 -> {
                // Progress 0 is the value action 4 produces for a zoom scale of 1.
                fragment.viewBinding.scrollView.progress = 0f
                fragment.setSharedZoomScale(0f)
                fragment.zoomScale = 1f
                fragment.setZoomLevel(1f)
            }

            // Hides what actions 11 and 15 show again. btnVip uses GONE rather than INVISIBLE, so
            // it also gives up its layout space.
            10 -> if (!fragment.isActivityGone()) {
                fragment.viewBinding.clSwitchMode.visibility = View.INVISIBLE
                fragment.viewBinding.tvSwitchMode.visibility = View.INVISIBLE
                fragment.viewBinding.tvTrial.visibility = View.INVISIBLE
                fragment.viewBinding.btnSetting.visibility = View.INVISIBLE
                fragment.viewBinding.btnVip.visibility = View.GONE
                fragment.viewBinding.btnHalloween.visibility = View.INVISIBLE
            }

            11, 15 -> if (!fragment.isActivityGone()) {
                val VipUtil = VipStatusProvider.instance
                // Only non-pro users get the VIP button shown; for pro users its visibility is
                // left as it was.
                if (!VipUtil.isPro()) fragment.viewBinding.btnVip.visibility = View.VISIBLE
                fragment.viewBinding.btnSetting.visibility = View.VISIBLE
                // Both mode-switch views follow whether the current analog camera supports photo
                // mode.
                fragment.viewBinding.clSwitchMode.visibility =
                    if (fragment.cameraVM.analogCameraFlow.value.supportPhotoMode) View.VISIBLE else View.INVISIBLE
                fragment.viewBinding.tvSwitchMode.visibility =
                    if (fragment.cameraVM.analogCameraFlow.value.supportPhotoMode) View.VISIBLE else View.INVISIBLE
                // The trial label is shown only for a camera registered as a trial camera and only
                // for non-pro users.
                fragment.viewBinding.tvTrial.visibility =
                    if (TrialCameraRegistry.isTrialCamera(fragment.cameraVM.analogCameraFlow.value.id) && !VipUtil.isPro()) View.VISIBLE else View.INVISIBLE
                // When Halloween is not active, btnHalloween keeps whatever visibility and margin
                // it already had.
                if (HalloweenConfigRepository.isHalloweenActive()) {
                    fragment.viewBinding.btnHalloween.visibility = View.VISIBLE
                    // Pro users get a start margin of a_2.r(0) and others a_2.r(8). The params are
                    // assigned back to the view so the changed margin takes effect.
                    if (VipUtil.isPro()) {
                        val layoutParams =
                            fragment.viewBinding.btnHalloween.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.marginStart = a_2.r(0)
                        fragment.viewBinding.btnHalloween.layoutParams = layoutParams
                    } else {
                        val layoutParams =
                            fragment.viewBinding.btnHalloween.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.marginStart = a_2.r(8)
                        fragment.viewBinding.btnHalloween.layoutParams = layoutParams
                    }
                }
            }

            12 -> fragment.viewBinding.delayGroup.visibility = View.VISIBLE

            13, 16 -> fragment.viewBinding.recordGroup.visibility = View.VISIBLE

            14 -> {
                // Removes the old secondary and frame-on scale targets from the controller's
                // animations before each pivot is set up again.
                fragment.uiRotateController.animations.remove(fragment.secondaryScaleTarget)
                fragment.setupSecondaryPivot()
                fragment.uiRotateController.animations.remove(fragment.frameOnScaleTarget)
                fragment.setupFrameOnPivot()
            }

            // Actions 17, 20, 22, 24, 25 and 27 all hide ivCaptureState and set its drawable. They
            // differ only in the image, which is the shot, press selector, recording or countdown
            // drawable.
            17, 27 -> if (!fragment.isActivityGone()) {
                fragment.viewBinding.ivCaptureState.visibility = View.INVISIBLE
                fragment.viewBinding.ivCaptureState.setImageResource(R.drawable.btn_shot)
            }

            // Actions 18 and 21 show ivCaptureState and clear the record PAG views. Actions 19 and
            // 23 instead clear the countdown views.
            18, 21 -> if (!fragment.isActivityGone()) {
                fragment.viewBinding.ivCaptureState.visibility = View.VISIBLE
                fragment.clearRecordPagViews()
            }

            19, 23 -> if (!fragment.isActivityGone()) {
                fragment.viewBinding.ivCaptureState.visibility = View.VISIBLE
                fragment.clearCountDownViews()
            }

            20, 25 -> if (!fragment.isActivityGone()) {
                fragment.viewBinding.ivCaptureState.visibility = View.INVISIBLE
                fragment.viewBinding.ivCaptureState.setImageResource(R.drawable.selector_btn_shoot_pic_press)
            }

            22 -> if (!fragment.isActivityGone()) {
                fragment.viewBinding.ivCaptureState.visibility = View.INVISIBLE
                fragment.viewBinding.ivCaptureState.setImageResource(R.drawable.btn_recording)
            }

            24 -> if (!fragment.isActivityGone()) {
                fragment.viewBinding.ivCaptureState.visibility = View.INVISIBLE
                fragment.viewBinding.ivCaptureState.setImageResource(R.drawable.btn_count_down)
            }

            else -> if (!fragment.isActivityGone()) {
                // Reached by any action not listed above, such as 26, a negative value or anything
                // above 27. It shows ivCaptureState and clears the facing PAG views.
                fragment.viewBinding.ivCaptureState.visibility = View.VISIBLE
                fragment.clearFacingPagViews()
            }
        }
    }
}
