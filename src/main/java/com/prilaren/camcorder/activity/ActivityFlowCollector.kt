/*
 * Collects values from several screens' flows and handles each one according to the constructor's
 * mode, casting holder, owner and value to the types that mode expects. Modes 0, 2 and 3 keep a
 * single purchase job in a caller-supplied Ref. Each emission cancels that job and launches a new
 * one on the activity's lifecycleScope, with a PurchaseExceptionHandler. Mode 1 shows a toast at
 * most once, mode 4 syncs a camera fragment to the selected capture mode, and any other mode
 * updates a CameraUpdateDialog. The Refs carry state from one emission to the next, so a collector
 * instance must stay with the flow it was created for.
 */
package com.prilaren.camcorder.activity

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.activity.camera.CameraActivity
import com.prilaren.camcorder.activity.camera.WeChatPayResultHandler
import com.prilaren.camcorder.camerakit.frag.CameraFragment
import com.prilaren.camcorder.camerakit.frag.CommonCameraFragment
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.camerakit.manager.UnlockedCameraRegistry
import com.prilaren.camcorder.model.p.P
import com.prilaren.camcorder.model.p.isPro
import com.prilaren.camcorder.purchase.PurchaseAction
import com.prilaren.camcorder.purchase.PurchaseExceptionHandler
import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider
import com.prilaren.camcorder.update.CameraUpdateDialog
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import pag.PagContainerView

/**
 * Flow collector shared by several screens; [mode] selects the screen-specific handling
 * of the collected value.
 */
class ActivityFlowCollector(
    private val mode: Int,
    private val holder: Any,
    private val owner: Any
) : FlowCollector<Any?> {

    /**
     * The casts are unchecked per call, so a mode paired with the wrong holder, owner or value
     * type throws ClassCastException on the first emission.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> { // AlbumActivity: purchase job
                @Suppress("UNCHECKED_CAST")
                val job = holder as Ref.ObjectRef<Job?>
                // Cancelling first means only the handler for the latest PurchaseAction runs; the
                // Ref outlives each emission because one collector serves the whole collect.
                job.element?.cancel()
                val activity = owner as AlbumActivity
                job.element = activity.lifecycleScope.launch(
                    PurchaseExceptionHandler(
                        activity
                    ),
                    block = PurchaseResultHandler(value as PurchaseAction, activity)
                )
            }
            1 -> { // EditActivity: crop check
                val flagHolder = holder as Ref.BooleanRef
                val metaData = value as MediaMetadata?
                if (metaData == null || flagHolder.element) return
                val activity = owner as EditActivity
                // A partial import failure takes precedence: its toast is shown, the flag is set,
                // and the aspect check never runs.
                if (activity.intent.getBooleanExtra("is_partly_failed_when_import", false)) {
                    BaseActivity.showToast(activity, activity.getString(R.string.to_edit_part_fail), 0, 14)
                    flagHolder.element = true
                    return
                }
                val aspect = metaData.aspect
                // The comparison is exact, so aspect 1.0 shows the toast, while 0.8 leaves the
                // flag false and a later emission may still show it.
                if (aspect != 0.8f && aspect != 1.25f) {
                    val resId = if (activity.editVM.fitEnabled) {
                        R.string.edit_enter_cropped
                    } else {
                        R.string.edit_enter_cropped_image
                    }
                    BaseActivity.showToast(
                        activity,
                        activity.getString(resId), 3000, 6
                    )
                    flagHolder.element = true
                }
            }
            2 -> { // EditActivity: purchase job
                @Suppress("UNCHECKED_CAST")
                val job = holder as Ref.ObjectRef<Job?>
                // Same cancel-then-launch pattern as mode 0; the handler runs inside a lambda
                // instead of a handler object.
                job.element?.cancel()
                val activity = owner as EditActivity
                job.element = activity.lifecycleScope.launch(
                    PurchaseExceptionHandler(
                        activity
                    ),
                    block = { wxLoginResultLambda(value as PurchaseAction, activity) }
                )
            }
            3 -> { // CameraActivity: purchase job
                @Suppress("UNCHECKED_CAST")
                val job = holder as Ref.ObjectRef<Job?>
                job.element?.cancel()
                val activity = owner as CameraActivity
                job.element = activity.lifecycleScope.launch(
                    PurchaseExceptionHandler(
                        activity
                    ),
                    block = WeChatPayResultHandler(value as PurchaseAction, activity)
                )
            }
            4 -> { // CommonCameraFragment: cameraMode
                // Only 0 selects the video button and only 1 the camera button; any other number
                // selects neither but takes the non-zero branches below.
                val mode = (value as Number).toInt()
                val fragment = holder as CommonCameraFragment
                val binding = fragment.viewBinding
                binding.ivModeVideo.isSelected = mode == 0
                binding.ivModeCam.isSelected = mode == 1
                val isRecording = mode == 0
                val cv = fragment.cameraView
                if (cv != null) {
                    // The camera is rebound only when the recording state actually changes: all
                    // use cases are unbound and the camera cleared before bindCamera. The
                    // overlay's zoom listener is cancelled and its countdown hidden so a running
                    // countdown does not carry into the new mode.
                    if (cv.recording != isRecording) {
                        cv.recording = isRecording
                        cv.cameraProvider?.unbindAll()
                        cv.camera = null
                        cv.bindCamera()
                        cv.cameraOverlay?.let { overlay ->
                            overlay.zoomListener?.cancel()
                            overlay.counting = false
                            overlay.countDownTimerView.visibility = View.INVISIBLE
                        }
                    }
                }
                // The shared zoom scale is reapplied after any rebind so both modes keep the same
                // zoom.
                fragment.setZoomLevel(CameraFragment.sharedZoomScale)
                val currentShowTargetGuide = owner as Ref.BooleanRef
                // The static capture icon is used when l_2.g() returns false or the owner flag is
                // true; otherwise an animated guide view is played.
                if (!kotlin.jvm.internal.l_2.g() || currentShowTargetGuide.element) {
                    val icon = if (mode == 0) {
                        R.drawable.btn_shot
                    } else {
                        R.drawable.selector_btn_shoot_pic_press
                    }
                    binding.ivCaptureState.setImageResource(icon)
                } else {
                    val curGuide = if (mode == 0) {
                        fragment.secondaryPagView
                    } else {
                        fragment.mainSecondary
                    }
                    // The guide is only shown while the fragment is attached to a context
                    val guide = fragment.context?.let {
                        // One guide view per mode is created lazily, added full-size (-1 is
                        // MATCH_PARENT), given that mode's callback and cached on the fragment, so
                        // later emissions reuse it.
                        curGuide ?: PagContainerView(it).apply {
                            fragment.viewBinding.flPicturePAGContainer.addView(
                                this,
                                ViewGroup.LayoutParams(
                                    -1,
                                    -1
                                )
                            )
                            setCallback(
                                if (mode == 0) {
                                    fragment.secondaryPagCallback
                                } else {
                                    fragment.mainSecondaryPagCallback
                                }
                            )
                            when (mode) {
                                // The asset loads asynchronously, so startAnimation below may run
                                // before the file is ready.
                                0 -> setPathAsync("assets://" + "pag/camera_mode/btn_opposite_pic.pag", 1)
                                else -> setPathAsync("assets://" + "pag/camera_mode/btn_pic.pag", 1)
                            }

                            if (mode == 0) fragment.secondaryPagView = this else fragment.mainSecondary = this
                        }
                    }
                    // guide is null whenever the fragment has no context, even if a cached view
                    // exists, and then nothing is shown.
                    if (guide != null) {
                        guide.visibility = View.VISIBLE
                        guide.startAnimation()
                    }
                }
                // Cleared after every emission, so from the second one on only l_2.g() decides
                // between icon and guide.
                currentShowTargetGuide.element = false
            }
            else -> { // CameraUpdateDialog: purchase state
                val state = value as P
                val dialog = holder as CameraUpdateDialog
                // Only the first camera in the preview adapter is checked; this is null for an
                // empty list or an id the manager cannot find.
                val camera =
                    dialog.previewAdapter.cameras.getOrNull(0)?.id?.let { id ->
                        CameraManager.instance.findCameraById(
                            id
                        )
                    }
                // An unknown camera shows just the try-now group and leaves the price labels as
                // they are.
                if (camera == null) {
                    val binding = dialog.binding
                    binding.tryNowGroup.isVisible = true
                    binding.lockedGroup.isVisible = false
                    binding.purchaseGroup.isVisible = false
                    return
                }
                // Exactly one group ends up visible. For example, a pro camera with a pro user,
                // recordToUnlock set and not yet unlocked gives pro=false and record=true, so the
                // locked group shows.
                val pro = !state.isPro() && camera.pro
                val record =
                    !pro && camera.recordToUnlock && !UnlockedCameraRegistry.isUnlocked(
                        camera
                    )
                val try0 = (!pro && !record)
                val binding = dialog.binding
                binding.tryNowGroup.isVisible = try0
                binding.lockedGroup.isVisible = record
                binding.purchaseGroup.isVisible = pro
                val repo = PurchaseRepositoryProvider.instance
                val price = repo.priceFlow.value
                val showPrice =
                    price != "null" && price.isNotEmpty() && repo.isNotPremium()
                // Price labels show only in the purchase state with a non-empty price other than
                // the text "null"; isInvisible keeps their layout space.
                val hidePrice = !pro || !showPrice
                binding.tagBenefit.isInvisible = hidePrice
                binding.originPrice.isInvisible = hidePrice
                binding.originalPerYear.isInvisible = hidePrice
            }
        }
    }
}
