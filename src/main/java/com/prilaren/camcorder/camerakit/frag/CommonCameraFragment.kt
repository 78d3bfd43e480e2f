/*
 * Builds the main camera screen on top of ImageVideoCameraFragment: it binds the layout's views,
 * adapts margins to the screen shape, drives the zoom wheel and the four aspect-ratio presets, and
 * plays the shutter button's PAG or drawable states. Pressing the shutter enters startCountDown,
 * which either cancels a running countdown, stops a recording, or checks free storage before
 * starting capture through CameraActionTask. Stopping, cancelling and saving all lead back to
 * refreshShutterUi. The two ValueAnimator fields are shared by startFadeAnimation and
 * startOverlayAnimation, and each start cancels both. Capture starts and delay choices are
 * reported to EventLogger.
 */
package com.prilaren.camcorder.camerakit.frag

import analytics.EventLogger
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.e_2
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.measurement.p0_2
import com.google.android.gms.internal.measurement.q4_2
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.camerakit.view.scroll.CameraScrollView
import com.prilaren.camcorder.camerakit.view.scroll.CameraWheelView
import com.prilaren.camcorder.data.AppDataStore
import com.prilaren.camcorder.databinding.FragmentCommonCameraBinding
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.camera.CameraRatioItem
import com.prilaren.camcorder.model.frame.CameraFrame
import com.prilaren.camcorder.view.CornerConstraintLayout
import com.prilaren.camcorder.view.CornerImageView
import com.prilaren.camcorder.view.textview.FontStrokeTextView
import com.prilaren.camcorder.view.textview.FontTextView
import com.prilaren.utils.ScreenUtils
import java.util.Locale
import kotlin.jvm.internal.l_2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pag.PagContainerView
import permission.PermissionType
import app.permission.PermissionRequest
import app.album.TaskRunnable

// ktlint-disable max-line-length
// ktlint-disable no-wildcard-imports
// ktlint-disable no-blank-line-before-rbrace
// ktlint-disable curly-spacing
// ktlint-disable spacing-between-declarations-with-annotations
// ktlint-disable spacing-before-declaration-with-comment
// ktlint-disable spacing-between-declarations-with-comments
// ktlint-disable no-multi-spaces
// ktlint-disable backing-property-naming
// ktlint-disable parameter-list-wrapping
// ktlint-disable string-template
// ktlint-disable filename
// ktlint-disable enum-entry-name-case

@Suppress("DEPRECATION", "DEPRECATED_SYMBOL", "OVERRIDE_DEPRECATION")
class CommonCameraFragment : ImageVideoCameraFragment() {

    companion object {
        /**
         * Plays a 200 ms animation that drives the views in lists through ViewAnimUpdateListener
         * in mode 0. Any running fade or overlay animator is cancelled first, so only one of the
         * two runs at a time. onFadeIn goes to CameraAnimatorListener as its third argument, with
         * null as the second.
         */
        fun CommonCameraFragment.startFadeAnimation(
            lists: Array<ArrayList<*>>,
            onFadeIn: Runnable?,
        ) {
            // prepare for animation
            pendingAnimator?.cancel()
            pendingAnimator = null
            shutterAnimator?.cancel()
            shutterAnimator = null

            // The animator runs from 0 to 1, and the update listener turns each fraction into view
            // changes for every bean in the lists.
            val va = ValueAnimator.ofFloat(0f, 1f)
            // The cast is unchecked, so every element of each list must really be an AnimBean at
            // runtime. Otherwise the failure only shows up inside the update listener.
            va.addUpdateListener(ViewAnimUpdateListener(lists as Array<ArrayList<AnimBean>>, 0))
            va.addListener(CameraAnimatorListener(this, null, onFadeIn, 0))
            va.duration = 200
            va.start()
            // The animator is kept so that the next start, or onDestroy, can cancel it.
            shutterAnimator = va
        }

        /** The super.startCountDown call that CameraActionTask kind 0 makes on the fragment's behalf. */
        @JvmStatic
        fun superHandleRecordStart(fragment: CommonCameraFragment, startTask: Runnable?) {
            fragment.superStartCountDown(startTask)
        }
    }

    /**
     * Exposes the base class's startCountDown so the companion's superHandleRecordStart can reach
     * it without going back through this class's override.
     */
    fun superStartCountDown(startTask: Runnable?) = super.startCountDown(startTask)

    /**
     * Assigned only in onCreateView after every required view has been found. Any method that runs
     * before that point throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FragmentCommonCameraBinding
    var frameOnScaleTarget: PanelTransitionHelper? = null
    var secondaryScaleTarget: PanelTransitionHelper? = null
    // animation
    var shutterAnimator: ValueAnimator? = null
    var pendingAnimator: ValueAnimator? = null
    /**
     * Decides which list fades with the capture lists in startCountDown: frontMediaList when true,
     * backMediaList otherwise.
     */
    var primaryListSelected = true
    val gate = CameraInterpolator(0)
    var animator2: ValueAnimator? = null
    @JvmField var lastActionTime = System.currentTimeMillis()
    // pag
    var mainSecondary: PagContainerView? = null
    var secondaryPagView: PagContainerView? = null
    @JvmField var zoomScale: Float = 1f
    /**
     * Each list is built by its provider the first time .value is read, then reused. Each provider
     * holds a reference to this fragment.
     */
    val frontMediaList: Lazy<ArrayList<*>> = lazy(ControlButtonsProvider(this))
    val backMediaList: Lazy<ArrayList<*>> = lazy(DelayIconsProvider(this))
    val photoCaptureList: Lazy<ArrayList<*>> = lazy(CommonButtonsProvider(this))
    val videoCaptureList: Lazy<ArrayList<*>> = lazy(CommonGalleryPanelProvider(this))
    val shutterViewList: Lazy<ArrayList<*>> = lazy(RecordFlashAndScaleViews(this))
    /**
     * Each callback instance is bound to one PAG view when that view is created: kind 2 for
     * recording, 0 for the opposite state, 3 for countdown and 1 for countdown back.
     */
    val recordPagCallback = CommonCameraListener(this, 2)
    val oppositePagCallback = CommonCameraListener(this, 0)
    val countDownPagCallback = CommonCameraListener(this, 3)
    val countDownBackPagCallback = CommonCameraListener(this, 1)
    // 比例item集合
    @JvmField val ratioItems = listOf(
        CameraRatioItem(
            4,
            5,
            R.drawable.btn_tag_scale_4_5,
            R.drawable.btn_tag_scale_5_4,
            R.drawable.bg_cam_4_5,
        ),
        CameraRatioItem(
            5,
            4,
            R.drawable.btn_tag_scale_5_4,
            R.drawable.btn_tag_scale_5_4,
            R.drawable.bg_cam_5_4,
        ),
        CameraRatioItem(
            9,
            16,
            R.drawable.btn_tag_scale_9_16,
            R.drawable.btn_tag_scale_16_9,
            R.drawable.bg_cam_9_16,
        ),
        CameraRatioItem(
            16,
            9,
            R.drawable.btn_tag_scale_16_9,
            R.drawable.btn_tag_scale_16_9,
            R.drawable.bg_cam_16_9,
        ),
    )
    /**
     * Used directly as an index into ratioItems, so the stored "last_ratio" value must stay within
     * 0..3. Index 0 is the 4:5 item.
     */
    @JvmField var lastRatioIndex: Int = AppDataStore.instance.getInt("last_ratio")
    val secondaryPagCallback = CommonCameraListener(this, 4)
    val mainSecondaryPagCallback = CommonCameraListener(this, 5)

    /**
     * The record flash button's selected state follows recording, so its selector drawable can
     * show the active look.
     */
    override fun onRecordingStateChanged(isRecording: Boolean) {
        viewBinding.ivRecordFlash.isSelected = isRecording
    }

    /**
     * isPausedNow chooses which pinch-zoom event names are sent: two events when it is true, one
     * otherwise.
     */
    override fun onRecordingEnded() {
        if (isPausedNow()) {
            EventLogger.logEvent("首页_录中_缩放_双指")
            EventLogger.logEvent("首页_录中_缩放")
        } else {
            EventLogger.logEvent("首页_未录_缩放_双指")
        }
    }

    /**
     * Apart from the base call, this method is mostly analytics. It reports camera id, mode,
     * countdown, flash, facing, zoom band, aspect ratio and frame, then applies the camera's frame
     * rate and may start the overlay animation.
     */
    override fun onCaptureStart() {
        super.onCaptureStart()
        EventLogger.logEvent("首页_开始")
        EventLogger.logEvent("首页_用_相机" + cameraVM.analogCameraFlow.value.id)
        if (isVideoMode()) {
            EventLogger.logEvent("首页_开录")
            EventLogger.logEvent("首页_开录_相机" + cameraVM.analogCameraFlow.value.id)
        } else {
            EventLogger.logEvent("首页_拍摄_相机" + cameraVM.analogCameraFlow.value.id)
        }
        // Countdown values other than 0, 3, 5 and 10 log nothing here. The block below still logs
        // a generic countdown event for any non-zero value.
        when (recordStateVM.countdown.value) {
            0 -> {
                if (isVideoMode()) {
                    EventLogger.logEvent("首页_倒计时_off_录")
                }
                EventLogger.logEvent("首页_倒计时_off_用")
            }

            3 -> {
                if (isVideoMode()) {
                    EventLogger.logEvent("首页_倒计时_3s_录")
                }
                EventLogger.logEvent("首页_倒计时_3s_用")
            }

            5 -> {
                if (isVideoMode()) {
                    EventLogger.logEvent("首页_倒计时_5s_录")
                }
                EventLogger.logEvent("首页_倒计时_5s_用")
            }

            10 -> {
                if (isVideoMode()) {
                    EventLogger.logEvent("首页_倒计时_10s_录")
                }
                EventLogger.logEvent("首页_倒计时_10s_用")
            }
        }
        if (recordStateVM.countdown.value != 0) {
            if (isVideoMode()) {
                EventLogger.logEvent("首页_倒计时_录")
            }
            EventLogger.logEvent("首页_倒计时_用")
        }
        if (recordStateVM.isFlashOn()) {
            if (isVideoMode()) {
                EventLogger.logEvent("首页_闪光灯_开_录")
            }
            EventLogger.logEvent("首页_闪光灯_开_用")
        } else {
            if (isVideoMode()) {
                EventLogger.logEvent("首页_闪光灯_关_录")
                // The facing events in this file take torchEnabled true as one camera facing and
                // false as the other, both here and in the block at the next if.
                if (recordStateVM.torchEnabled.value) {
                    EventLogger.logEvent("首页_闪光灯_关_录_前")
                } else {
                    EventLogger.logEvent("首页_闪光灯_关_录_后")
                }
            }
            EventLogger.logEvent("首页_闪光灯_关_用")
            if (recordStateVM.torchEnabled.value) {
                EventLogger.logEvent("首页_闪光灯_关_用_前")
            } else {
                EventLogger.logEvent("首页_闪光灯_关_用_后")
            }
        }
        if (recordStateVM.torchEnabled.value) {
            if (isVideoMode()) {
                EventLogger.logEvent("首页_前后置_前_录")
            }
            EventLogger.logEvent("首页_前后置_前_用")
        } else {
            if (isVideoMode()) {
                EventLogger.logEvent("首页_前后置_后_录")
            }
            EventLogger.logEvent("首页_前后置_后_用")
        }
        // When no cameraView exists, zoom counts as 1. Example: a progress of 4.0 logs the "used"
        // event and the middle band, while 1.0 logs only the small band.
        val curZoomProgress = cameraView?.curZoomProgress ?: 1f
        if (curZoomProgress > 1f) {
            EventLogger.logEvent("首页_缩放_用")
        }
        if (curZoomProgress > 5f) {
            EventLogger.logEvent("首页_缩放_大倍率")
        } else if (curZoomProgress > 3f) {
            EventLogger.logEvent("首页_缩放_中倍率")
        } else {
            EventLogger.logEvent("首页_缩放_小倍率")
        }
        // CameraFragment.retryLimit and maxBurstCount hold the chosen ratio's w and h, since
        // applyRatioChange writes them. When flashTorchEnabled is set the pair is swapped before
        // matching, so a stored 4:5 is reported as 5:4.
        var ratioW = CameraFragment.retryLimit
        var ratioH = CameraFragment.maxBurstCount
        if (flashTorchEnabled) {
            val tmp = ratioH
            ratioH = ratioW
            ratioW = tmp
        }
        if (ratioW == 4 && ratioH == 5) {
            if (isVideoMode()) {
                EventLogger.logEvent("首页_录_4：5")
            }
            EventLogger.logEvent("首页_4：5")
        } else if (ratioW == 5 && ratioH == 4) {
            if (isVideoMode()) {
                EventLogger.logEvent("首页_录_5：4")
                if (flashTorchEnabled) {
                    EventLogger.logEvent("首页_录_5：4_横")
                } else {
                    EventLogger.logEvent("首页_录_5：4_竖")
                }
            }
            EventLogger.logEvent("首页_5：4")
            if (flashTorchEnabled) {
                EventLogger.logEvent("首页_5：4_横")
            } else {
                EventLogger.logEvent("首页_5：4_竖")
            }
        } else if (ratioW == 16 && ratioH == 9) {
            if (isVideoMode()) {
                EventLogger.logEvent("首页_录_16：9")
                if (flashTorchEnabled) {
                    EventLogger.logEvent("首页_录_16：9_横")
                } else {
                    EventLogger.logEvent("首页_录_16：9_竖")
                }
            }
            EventLogger.logEvent("首页_16：9")
            if (flashTorchEnabled) {
                EventLogger.logEvent("首页_16：9_横")
            } else {
                EventLogger.logEvent("首页_16：9_竖")
            }
        } else if (ratioW == 9 && ratioH == 16) {
            if (isVideoMode()) {
                EventLogger.logEvent("首页_录_9：16")
            }
            EventLogger.logEvent("首页_9：16")
        }
        // availableCameras.value is treated as the current frame. Comparing its id with
        // CameraFrame.noneFrame picks the "with frame" or "no frame" event names.
        val cameraId = cameraVM.analogCameraFlow.value.id
        val frameId = cameraVM.availableCameras.value.id
        if (isVideoMode()) {
            if (frameId != CameraFrame.noneFrame.id) {
                EventLogger.logDynamicEvent("首页_录_边框" + frameId)
                EventLogger.logDynamicEvent("首页_录_相机" + cameraId + "_边框" + frameId)
            } else {
                EventLogger.logDynamicEvent("首页_录_相机" + cameraId + "_无边框")
            }
        } else if (frameId != CameraFrame.noneFrame.id) {
            EventLogger.logDynamicEvent("首页_用_边框" + frameId)
            EventLogger.logDynamicEvent("首页_用_相机" + cameraId + "_边框" + frameId)
        } else {
            EventLogger.logDynamicEvent("首页_用_相机" + cameraId + "_无边框")
        }
        // Applies the selected analog camera's frame rate to the capture each time a capture
        // starts.
        val frameRate = cameraVM.analogCameraFlow.value.frameRate
        cameraView?.setCaptureVideoFrameRate(frameRate)
        // The overlay animation on the shutter views runs only when a video capture starts with a
        // countdown configured.
        if (isVideoMode() && recordStateVM.isCountingDown()) {
            startOverlayAnimation(arrayOf(shutterViewList.value), CommonCameraUpdater(this, 13), null)
        }
    }

    /**
     * Auto-flips the ratio preset when flashTorchEnabled is set and nothing is loading or counting
     * down. The preset is flipped only if its w/h is above 0.8. Example: 16:9 (1.78) is swapped to
     * 9:16 at index 2, and 5:4 (1.25) to 4:5 at index 0, while 4:5 (exactly 0.8) and 9:16 stay
     * unchanged.
     */
    override fun onOrientationChanged(orientation: Int) {
        super.onOrientationChanged(orientation)
        if (!isCountingDown &&
            !cameraVM.isLoading.value &&
            flashTorchEnabled
        ) {
            val curRatioItem = ratioItems[lastRatioIndex]
            val ratio = 1f * curRatioItem.w / curRatioItem.h
            if (ratio > 0.8f) {
                val list = ratioItems
                val item = curRatioItem
                // 找到宽高互换的比例
                val index = list.indexOfFirst { it.w == item.h && it.h == item.w }
                // If no item has the swapped dimensions, nothing is saved or applied. The
                // ratioItems list has a swapped partner for every entry.
                if (index != -1) {
                    lastRatioIndex = index
                    AppDataStore.instance.putInt("last_ratio", lastRatioIndex)
                    applyRatioChange()
                }
            }
        }

        // Runs on every orientation change, whether or not the ratio changed.
        uiRotateController.updateOrientation(orientation.toFloat())
    }

    /**
     * When e_2.r() is false, shows the no-permission group and re-enables the facing, ratio and
     * picture controls. This undoes any disabling left over from a capture in progress.
     */
    override fun onBeforeResume() {
        if (e_2.r()) {
            viewBinding.ivNoPermission.visibility = View.INVISIBLE
        } else {
            viewBinding.let { binding ->
                binding.ivNoPermission.visibility = View.VISIBLE
                binding.ivRatioCover.visibility = View.INVISIBLE
                binding.btnCameraFacing.isEnabled = true
                binding.btnRatio.isEnabled = true
                picture.isEnabled = true
            }
        }
    }

    /**
     * The frame overlay view is shown only when a real frame is chosen. The check compares against
     * the CameraFrame.noneFrame instance with ==.
     */
    override fun setCameraFrame(newFrame: CameraFrame) {
        super.setCameraFrame(newFrame)
        if (newFrame == CameraFrame.noneFrame) {
            viewBinding.ivFrameOn.visibility = View.INVISIBLE
        } else {
            viewBinding.ivFrameOn.visibility = View.VISIBLE
        }
    }

    /**
     * Takes the wheel's normalized position, moves the scroll view and camera to it, then converts
     * it to the X factor.
     */
    override fun setSharedZoomScale(scale: Float) {
        viewBinding.scrollView.progress = scale
        setZoomScale(scale)
        // 相机内的ZoomScale对应参数为[0,1]，这里再转换为实际的X值
        zoomScale = 9f * scale + 1f
        setZoomLevel(zoomScale)
    }

    /**
     * Going through setSharedZoomScale with 0 resets the wheel, the camera zoom and the label to
     * 1x together.
     */
    override fun resetZoom() {
        setSharedZoomScale(0f)
    }

    /**
     * After the base capture, the ratio cover is hidden and the facing, ratio and picture controls
     * are enabled again.
     */
    override fun takePicture() {
        super.takePicture()
        viewBinding.ivRatioCover.visibility = View.INVISIBLE
        viewBinding.btnCameraFacing.isEnabled = true
        viewBinding.btnRatio.isEnabled = true
        picture.isEnabled = true
    }

    /**
     * Both stopping and cancelling end by restoring the shutter button through refreshShutterUi.
     */
    override fun stopVideoCapture() {
        super.stopVideoCapture()
        refreshShutterUi()
    }

    override fun cancelCountDown() {
        super.cancelCountDown()
        refreshShutterUi()
    }

    /**
     * Single entry point for the shutter press, with three exclusive paths. If a countdown is
     * already running, it is cancelled. If isPausedNow is true, recording stops. Otherwise capture
     * starts, provided enough storage is free.
     */
    override fun startCountDown(startTask: Runnable?) {
        // The cancel path logs events for the configured countdown length (3, 5 or 10 only), shows
        // a toast, and then calls cancelCountDown, which also refreshes the shutter UI.
        if (isCountingDown) {
            if (isVideoMode()) {
                EventLogger.logEvent("首页_倒计时_录_取消")
            }
            EventLogger.logEvent("首页_倒计时_用_取消")
            when (recordStateVM.countdown.value) {
                3 -> {
                    if (isVideoMode()) {
                        EventLogger.logEvent("首页_倒计时_3s_录_取消")
                    }
                    EventLogger.logEvent("首页_倒计时_3s_用_取消")
                }

                5 -> {
                    if (isVideoMode()) {
                        EventLogger.logEvent("首页_倒计时_5s_录_取消")
                    }
                    EventLogger.logEvent("首页_倒计时_5s_用_取消")
                }

                10 -> {
                    if (isVideoMode()) {
                        EventLogger.logEvent("首页_倒计时_10s_录_取消")
                    }
                    EventLogger.logEvent("首页_倒计时_10s_用_取消")
                }
            }
            showToast(getString(R.string.cancel_record))
            if (isCountingDown) {
                cancelCountDown()
            }
        } else if (isPausedNow()) {
            EventLogger.logEvent("首页_停录")
            stopVideoCapture()
        } else {
            // Free bytes on external storage equal block size times available blocks. If StatFs
            // throws, Long.MAX_VALUE is used and the storage check below always passes.
            var availableSpace = try {
                val path = Environment.getExternalStorageDirectory()
                val stat = StatFs(path.path)
                stat.blockSizeLong * stat.availableBlocksLong
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Long.MAX_VALUE
            }
            // Dividing by 1073741824 gives GiB. Example: 100 MiB free (104857600 bytes) is about
            // 0.098, which is at or below 0.15, so the capture is refused with a toast.
            val gbUsed = availableSpace * 1.0f / 1073741824
            if (gbUsed <= 0.15f) {
                showToast(CamApp.getAppContext().getString(R.string.not_enough_memory))
                return
            }

            // Kind 0 is the task that calls superHandleRecordStart, which runs the base class's
            // startCountDown with startTask.
            val actionFinish = CameraActionTask(this, startTask, 0)
            // The delay panel is closed before a video capture, or before any capture with a
            // countdown configured.
            if (isVideoMode() || recordStateVM.isCountingDown()) {
                recordStateVM.delayPanelVisible.tryEmit(false)
            }
            if (isVideoMode()) {
                // With a countdown configured, the base start runs at once. The fade below then
                // receives the same task wrapped as kind 1.
                if (recordStateVM.isCountingDown()) {
                    actionFinish.run()
                }
                // When l_2.g() is true, a PAG view is created once, added full-size to
                // flPicturePAGContainer, cached in recordPagView and replayed on later presses.
                // Otherwise a static drawable shows the recording state.
                if (l_2.g()) {
                    val pagView = context?.let {
                        recordPagView ?: PagContainerView(it).apply {
                            viewBinding.flPicturePAGContainer.addView(this, ViewGroup.LayoutParams(-1, -1))
                            setCallback(recordPagCallback)
                            setPathAsync("assets://" + "pag/picture_btn/btn.pag", 1)
                            recordPagView = this
                        }
                    }
                    pagView?.startAnimation()
                } else {
                    viewBinding.ivCaptureState.setImageResource(R.drawable.btn_recording)
                }
                // Fades the chosen media list together with the photo and video capture lists. The
                // kind 1 task wrapping actionFinish is passed as the fade listener's third
                // argument.
                startFadeAnimation(
                    arrayOf(
                        if (primaryListSelected) frontMediaList.value else backMediaList.value,
                        photoCaptureList.value,
                        videoCaptureList.value,
                    ),
                    CameraActionTask(this, actionFinish, 1),
                )
            } else {
                // A photo with a countdown starts the base countdown first, then shows the
                // countdown shutter (PAG or drawable) and fades the same lists, with
                // CommonCameraUpdater kind 10 passed to the listener.
                if (recordStateVM.isCountingDown()) {
                    actionFinish.run()
                    if (l_2.g()) {
                        val pagView = context?.let {
                            countDownPagView ?: PagContainerView(it).apply {
                                viewBinding.flPicturePAGContainer.addView(this, ViewGroup.LayoutParams(-1, -1))
                                setCallback(countDownPagCallback)
                                setPathAsync("assets://" + "pag/picture_btn/btn_count_down.pag", 1)
                                countDownPagView = this
                            }
                        }
                        pagView?.startAnimation()
                    } else {
                        viewBinding.ivCaptureState.setImageResource(R.drawable.btn_count_down)
                    }
                    startFadeAnimation(arrayOf(
                        if (primaryListSelected) frontMediaList.value else backMediaList.value,
                        photoCaptureList.value,
                        videoCaptureList.value,
                    ), CommonCameraUpdater(this, 10))
                } else {
                    // A plain photo shows the pressed shutter, locks the mode switch until
                    // refreshShutterUi unlocks it, and then starts the base capture.
                    viewBinding.ivCaptureState.setImageResource(R.drawable.selector_btn_shoot_pic_press)
                    viewBinding.run {
                        clSwitchMode.isEnabled = false
                        tvSwitchMode.isEnabled = false
                    }
                    actionFinish.run()
                }
            }
        }
    }

    /**
     * Adds this screen's permission requests to the base ones. btn_picture needs camera, audio and
     * storage. btnAlbum's storage request carries CommonCameraUpdater kind 2 and uses 20 instead
     * of 28 in its last argument.
     */
    override fun initPermissions() {
        super.initPermissions()
        addPermissionBeans(
            *arrayOf(
                PermissionRequest(R.id.ivRecordFlash, PermissionType.CAMERA, null, null, 28),
                PermissionRequest(R.id.btn_picture, PermissionType.CAMERA, null, null, 28),
                PermissionRequest(R.id.btn_picture, PermissionType.RECORD_AUDIO, null, null, 28),
                PermissionRequest(R.id.btnAlbum, PermissionType.READ_AND_WRITE_STORAGE, CommonCameraUpdater(this, 2), null, 20),
                PermissionRequest(R.id.btn_picture, PermissionType.READ_AND_WRITE_STORAGE, null, null, 28),
            ),
        )
    }

    /**
     * Wide screens keep the XML values (they also load the _ipad layout). Other screens get
     * margins scaled by ScreenUtils.getWidthScale(), with one set of values for tall screens and
     * another for the rest.
     */
    override fun setupViews() {
        if (!ScreenUtils.isWideScreen()) {// not wide
            // Each margin is its base value times this scale, rounded. Example: at a scale of 1.2,
            // a base of 10 becomes 12 and a base of −7 (−8.4) becomes −8.
            val screenRatio = ScreenUtils.getWidthScale()
            if (ScreenUtils.isTallScreen()) {
                (viewBinding.ivLogo.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = (10 * screenRatio).roundToInt()
                // Guideline percents are fractions of the parent's height, so they are not
                // multiplied by the scale.
                viewBinding.camFrameMidHLine.setGuidelinePercent(0.3828125f)
                (viewBinding.btnFlashMode.layoutParams as ConstraintLayout.LayoutParams).topMargin = (-7f * screenRatio).roundToInt()
                (viewBinding.btnRatio.layoutParams as ConstraintLayout.LayoutParams).topMargin = (10f * screenRatio).roundToInt()
                (viewBinding.btnCameraFacing.layoutParams as ConstraintLayout.LayoutParams).topMargin = (17f * screenRatio).roundToInt()
                (viewBinding.ivRecordFlash.layoutParams as ConstraintLayout.LayoutParams).topMargin = (18f * screenRatio).roundToInt()
                viewBinding.glShootY.setGuidelinePercent(0.835f)
                (viewBinding.clCameraPanel.layoutParams as ConstraintLayout.LayoutParams).topMargin = (0f * screenRatio).roundToInt()
                (viewBinding.btnGallery.layoutParams as ConstraintLayout.LayoutParams).topMargin = (-17f * screenRatio).roundToInt()
                (viewBinding.ivHideDelay.layoutParams as ConstraintLayout.LayoutParams).topMargin = (-7f * screenRatio).roundToInt()
                (viewBinding.ivDelayOff.layoutParams as ConstraintLayout.LayoutParams).topMargin = (5f * screenRatio).roundToInt()
                (viewBinding.ivDelay3.layoutParams as ConstraintLayout.LayoutParams).topMargin = (17f * screenRatio).roundToInt()
                (viewBinding.ivDelay5.layoutParams as ConstraintLayout.LayoutParams).topMargin = (5f * screenRatio).roundToInt()
                (viewBinding.ivDelay10.layoutParams as ConstraintLayout.LayoutParams).topMargin = (-7f * screenRatio).roundToInt()
                (viewBinding.clScaleScrollContainer.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = (0f * screenRatio).roundToInt()
                (viewBinding.ivProgressBar.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = (-6f * screenRatio).roundToInt()
                (viewBinding.tvProgress.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = (8f * screenRatio).roundToInt()
                (viewBinding.scrollView.layoutParams as ConstraintLayout.LayoutParams).topMargin = (-5f * screenRatio).roundToInt()
                (viewBinding.finderFrame.layoutParams as ConstraintLayout.LayoutParams).let { layoutParams ->
                    layoutParams.topMargin = (7 * screenRatio).roundToInt()
                    layoutParams.leftMargin = (7 * screenRatio).roundToInt()
                    layoutParams.rightMargin = (7 * screenRatio).roundToInt()
                    layoutParams.bottomMargin = (42 * screenRatio).roundToInt()
                }
                (viewBinding.ivRatioCover.layoutParams as ConstraintLayout.LayoutParams).let { layoutParams ->
                    layoutParams.topMargin = (7 * screenRatio).roundToInt()
                    layoutParams.leftMargin = (7 * screenRatio).roundToInt()
                    layoutParams.rightMargin = (7 * screenRatio).roundToInt()
                    layoutParams.bottomMargin = (42 * screenRatio).roundToInt()
                }
            } else {
                (viewBinding.ivLogo.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = (3 * screenRatio).roundToInt()
                viewBinding.camFrameMidHLine.setGuidelinePercent(0.38315216f)
                (viewBinding.btnFlashMode.layoutParams as ConstraintLayout.LayoutParams).topMargin = (-17.3f * screenRatio).roundToInt()
                (viewBinding.btnRatio.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
                (viewBinding.btnCameraFacing.layoutParams as ConstraintLayout.LayoutParams).topMargin = (6.7f * screenRatio).roundToInt()
                (viewBinding.ivRecordFlash.layoutParams as ConstraintLayout.LayoutParams).topMargin = (9.7f * screenRatio).roundToInt()
                viewBinding.glShootY.setGuidelinePercent(0.848f)
                // Replaces the shutter's layout params entirely. Width and height 0 mean
                // match-constraint, start/end 0 is the parent, and the 1:1 ratio keeps it square.
                // The shutter sits centred on gl_shoot_y at 11.494565% of the parent's height.
                ConstraintLayout.LayoutParams(0, 0).run {
                    topToTop = R.id.gl_shoot_y
                    bottomToBottom = R.id.gl_shoot_y
                    startToStart = 0
                    endToEnd = 0
                    dimensionRatio = "1:1"
                    matchConstraintPercentHeight = 0.11494565f
                    viewBinding.btnPicture.layoutParams = this
                }

                (viewBinding.clCameraPanel.layoutParams as ConstraintLayout.LayoutParams).topMargin = (-2f * screenRatio).roundToInt()
                (viewBinding.btnGallery.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    (-17f * screenRatio).roundToInt()
                (viewBinding.ivHideDelay.layoutParams as ConstraintLayout.LayoutParams).topMargin = (-7f * screenRatio).roundToInt()
                (viewBinding.ivDelayOff.layoutParams as ConstraintLayout.LayoutParams).topMargin = (5f * screenRatio).roundToInt()
                (viewBinding.ivDelay3.layoutParams as ConstraintLayout.LayoutParams).topMargin = (17f * screenRatio).roundToInt()
                (viewBinding.ivDelay5.layoutParams as ConstraintLayout.LayoutParams).topMargin = (5f * screenRatio).roundToInt()
                (viewBinding.ivDelay10.layoutParams as ConstraintLayout.LayoutParams).topMargin = (-7f * screenRatio).roundToInt()
                (viewBinding.clScaleScrollContainer.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = (-24f * screenRatio).roundToInt()
                (viewBinding.ivProgressBar.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = (-6f * screenRatio).roundToInt()
                (viewBinding.tvProgress.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = (4f * screenRatio).roundToInt()
                (viewBinding.scrollView.layoutParams as ConstraintLayout.LayoutParams).topMargin = (-2f * screenRatio).roundToInt()
                (viewBinding.finderFrame.layoutParams as ConstraintLayout.LayoutParams).let { layoutParams ->
                    layoutParams.topMargin = (7 * screenRatio).roundToInt()
                    layoutParams.leftMargin = (7 * screenRatio).roundToInt()
                    layoutParams.rightMargin = (7 * screenRatio).roundToInt()
                    layoutParams.bottomMargin = (42 * screenRatio).roundToInt()
                }
                (viewBinding.ivRatioCover.layoutParams as ConstraintLayout.LayoutParams).let { layoutParams ->
                    layoutParams.topMargin = (7 * screenRatio).roundToInt()
                    layoutParams.leftMargin = (7 * screenRatio).roundToInt()
                    layoutParams.rightMargin = (7 * screenRatio).roundToInt()
                    layoutParams.bottomMargin = (42 * screenRatio).roundToInt()
                }
                (viewBinding.tvTrial.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = (screenRatio * -0.5).roundToInt()
                (viewBinding.btnHalloween.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // These sizes are raw pixels and are not multiplied by screenRatio.
                    width = 25f.roundToInt()
                    height = 25f.roundToInt()
                }
            }
        }

        // The wheel and the scroll view share a width of 72.27% of the screen. Example: a 1080 px
        // screen gives 780 (780.5 truncated).
        val dividerWidth = (ScreenUtils.getScreenWidth() * 0.7227f).toInt()
        viewBinding.wheelView.count = 45
        viewBinding.wheelView.viewWidth = dividerWidth

        // scrollView copies the wheel's contentWidth after the wheel's count and width are set, so
        // both views use the same 45-step content and width.
        viewBinding.scrollView.run {
            count = 45
            contentWidth = viewBinding.wheelView.contentWidth
            viewWidth = dividerWidth
            progress = 0f
            // CommonCameraFragmentRef wraps this fragment as the scroll listener.
            onScrollListener = CommonCameraFragmentRef(this@CommonCameraFragment)
        }

        // Starts from the shared X zoom, so the fragment's zoomScale matches whatever zoom was set
        // before this view was created.
        zoomScale = sharedZoomScale
        // Posting defers CommonCameraUpdater kind 4 until after the scroll view's pending layout
        // pass.
        viewBinding.scrollView.post(CommonCameraUpdater(this, 4))
        // Click listener kinds: 1 opens the delay panel, 2 hides it, 3 to 6 pick off, 3, 5 and 10
        // seconds, 7 is the record flash, and 0 is the ratio button.
        viewBinding.btnDelay.setOnClickListener(CommonCameraClickListener(this, 1))
        viewBinding.ivHideDelay.setOnClickListener(CommonCameraClickListener(this, 2))
        viewBinding.ivDelayOff.setOnClickListener(CommonCameraClickListener(this, 3))
        viewBinding.ivDelay3.setOnClickListener(CommonCameraClickListener(this, 4))
        viewBinding.ivDelay5.setOnClickListener(CommonCameraClickListener(this, 5))
        viewBinding.ivDelay10.setOnClickListener(CommonCameraClickListener(this, 6))
        viewBinding.ivRecordFlash.setOnClickListener(CommonCameraClickListener(this, 7))
        viewBinding.btnRatio.setOnClickListener(CommonCameraClickListener(this, 0))

        // A non-default saved ratio is applied after the ratio button's layout pass, through
        // CommonCameraUpdater kind 1.
        if (lastRatioIndex != 0) {
            viewBinding.btnRatio.post(CommonCameraUpdater(this, 1))
        }

        // The album and the two mode icons get their handlers through ya.d rather than
        // setOnClickListener.
        ya.d(viewBinding.btnAlbum, CommonAlbumClickListener(this))
        ya.d(viewBinding.ivModeCam, CommonCameraAnalogClickHandler(this))
        ya.d(viewBinding.ivModeVideo, AnalogCameraClickListener(this))
    }

    /**
     * Returns null when the fragment has no context. Otherwise it creates the camera-facing PAG
     * view once, adds it full-size to flPAGContainer and caches it in cameraFacingPagView. The
     * asset is chosen by d5_2.r().
     */
    fun getCameraFacingPag(): PagContainerView? {
        val context = context ?: return null
        return cameraFacingPagView ?: PagContainerView(context).apply {
            viewBinding.flPAGContainer.addView(this, ViewGroup.LayoutParams(-1, -1))
            setPathAsync(
                if (d5_2.r()) {
                    "assets://" + "pag/camera_facing/text_cn.pag"
                } else {
                    "assets://" + "pag/camera_facing/text_en.pag"
                },
                -1,
            )
            cameraFacingPagView = this
        }
    }

    /**
     * The cover fades in while the facing animation plays when l_2.g() is true. When it is false,
     * the static ivSwitchCover is shown instead.
     */
    override fun animateCoverShow(frame: ConstraintLayout, showTask: DelayedCameraRunnable) {
        fadeInCover(frame, showTask)
        if (l_2.g()) {
            getCameraFacingPag()?.startAnimation()
        } else {
            viewBinding.ivSwitchCover.visibility = View.VISIBLE
        }
    }

    /**
     * Kind 3 wraps hideTask to run when the fade-out ends. The facing PAG view is hidden at once,
     * before the fade starts.
     */
    override fun animateCoverHide(frame: ConstraintLayout, hideTask: DelayedCameraRunnable) {
        val onHide = CameraActionTask(this, hideTask, 3)
        if (l_2.g()) {
            getCameraFacingPag()?.visibility = View.INVISIBLE
        }
        fadeOutCover(frame, onHide)
    }

    /**
     * The ratio button stays disabled until the coroutine has written the new w and h into the
     * shared CameraFragment fields and reapplied the frame rate, which blocks a second tap while
     * the change is in flight.
     */
    fun applyRatioChange() {
        viewBinding.btnRatio.isEnabled = false
        val targetItem = ratioItems[lastRatioIndex]

        // The coroutine is tied to the fragment's lifecycle. If the fragment is destroyed before
        // it runs, the button stays disabled and the ratio is not applied.
        lifecycleScope.launch {
            CameraFragment.retryLimit = targetItem.w
            CameraFragment.maxBurstCount = targetItem.h
            cameraView?.setCaptureVideoFrameRate(cameraVM.analogCameraFlow.value.frameRate)
            viewBinding.btnRatio.isEnabled = true
        }
    }

    /**
     * Once preview frames arrive, the countdown timer view (if the layout has one) gets
     * TaskRunnable kind 3 after its layout pass. The camera is then synced to the shared zoom.
     */
    override fun onPreviewReady() {
        val countDownTimerView = cameraMainLayout.findViewById<View>(R.id.count_down_timer_view)
        countDownTimerView?.post(TaskRunnable(3, this, countDownTimerView))
        // Converts the shared X value back to the 0..1 camera scale. Example: 5.5x gives (5.5 − 1)
        // / 9 = 0.5.
        setZoomScale((sharedZoomScale - 1f) / 9f)
        setZoomLevel(sharedZoomScale)
    }

    /**
     * level is an X factor in the 1..10 range that setSharedZoomScale produces. It goes to both
     * the preview's zoomProgress and the video capture's zoomScale when these exist.
     */
    fun setZoomLevel(level: Float) {
        cameraView?.run {
            textureView?.let {
                it.zoomProgress = level
            }
            videoCapture?.let {
                it.zoomScale = level
            }
        }

        // The shared value is saved even when no cameraView exists, so onPreviewReady can apply it
        // later.
        sharedZoomScale = level
        // Locale.US keeps the decimal point a dot. Examples: 5.5 shows "5.5X" and 10 shows
        // "10.0X".
        viewBinding.tvProgress.text = "%.1fX".format(Locale.US, level)
        viewBinding.wheelView.invalidate()
    }

    /**
     * Restores the shutter after a stop, cancel or save. In video mode it plays the cached
     * "opposite" PAG or shows btn_shot. With a countdown configured it plays the countdown-back
     * PAG or the press drawable. Either way, the shutter views then fade with updater kind 6 or 7.
     */
    fun refreshShutterUi() {
        if (isVideoMode()) {
            if (l_2.g()) {
                val pagView = context?.let {
                    oppositePagView ?: PagContainerView(it).apply {
                        viewBinding.flPicturePAGContainer.addView(this, ViewGroup.LayoutParams(-1, -1))
                        setCallback(oppositePagCallback)
                        setPathAsync("assets://" + "pag/picture_btn/btn_opposite.pag", 1)
                        oppositePagView = this
                    }
                }
                pagView?.startAnimation()
            } else {
                viewBinding.ivCaptureState.setImageResource(R.drawable.btn_shot)
            }

            // Both animated branches use startFadeAnimation, which cancels any overlay animation
            // still running from onCaptureStart.
            startFadeAnimation(
                arrayOf(shutterViewList.value),
                CommonCameraUpdater(this, 6),
            )
        } else if (recordStateVM.isCountingDown()) {
            if (l_2.g()) {
                val pagView = context?.let {
                    countDownBackPagView ?: PagContainerView(it).apply {
                        viewBinding.flPicturePAGContainer.addView(this, ViewGroup.LayoutParams(-1, -1))
                        setCallback(countDownBackPagCallback)
                        setPathAsync("assets://" + "pag/picture_btn/btn_count_down_back.pag", 1)
                        countDownBackPagView = this
                    }
                }
                pagView?.startAnimation()
            } else {
                viewBinding.ivCaptureState.setImageResource(R.drawable.selector_btn_shoot_pic_press)
            }

            startFadeAnimation(
                arrayOf(shutterViewList.value),
                CommonCameraUpdater(this, 7),
            )
        } else {
            // Plain photo mode only resets the drawable and unlocks the mode switch that
            // startCountDown locked.
            viewBinding.ivCaptureState.setImageResource(R.drawable.selector_btn_shoot_pic_press)
            viewBinding.run {
                clSwitchMode.isEnabled = true
                tvSwitchMode.isEnabled = true
            }
        }
    }

    /**
     * A finished video save restores the shutter the same way a stop does.
     */
    override fun onVideoSaved() {
        refreshShutterUi()
    }

    /**
     * Same cancel-then-start pattern as startFadeAnimation, but with update mode 1. Both callbacks
     * reach the listener, and the animator is stored in pendingAnimator instead of
     * shutterAnimator.
     */
    fun startOverlayAnimation(
        animatedViews: Array<ArrayList<*>>,
        onAnimEnd: Runnable?,
        onAnimCancel: Runnable?,
    ) {
        // prepare for animation
        pendingAnimator?.cancel()
        pendingAnimator = null
        shutterAnimator?.cancel()
        shutterAnimator = null

        val va = ValueAnimator.ofFloat(0f, 1f)
        va.addUpdateListener(ViewAnimUpdateListener(animatedViews as Array<ArrayList<AnimBean>>, 1))
        va.addListener(CameraAnimatorListener(this, onAnimEnd, onAnimCancel, 1))
        va.duration = 200
        va.start()
        pendingAnimator = va
    }

    /**
     * All four delay icons are deselected first, so at most one stays selected. For any value
     * other than 0, 3, 5 or 10, none is selected and btnDelay keeps its old image.
     */
    override fun onCountdownTick(secondsLeft: Int) {
        viewBinding.ivDelayOff.isSelected = false
        viewBinding.ivDelay3.isSelected = false
        viewBinding.ivDelay5.isSelected = false
        viewBinding.ivDelay10.isSelected = false
        when (secondsLeft) {
            0 -> {
                viewBinding.btnDelay.setImageResource(R.drawable.btn_tag_count_off)
                viewBinding.ivDelayOff.isSelected = true
            }

            3 -> {
                viewBinding.btnDelay.setImageResource(R.drawable.btn_tag_count_3s)
                viewBinding.ivDelay3.isSelected = true
            }

            5 -> {
                viewBinding.btnDelay.setImageResource(R.drawable.btn_tag_count_5s)
                viewBinding.ivDelay5.isSelected = true
            }

            10 -> {
                viewBinding.btnDelay.setImageResource(R.drawable.btn_tag_count_10s)
                viewBinding.ivDelay10.isSelected = true
            }
        }
    }

    /**
     * Returns null until the camera reports a non-zero output size. The width is the short side of
     * that size, the height follows the preset's w/h, and both are scaled down so the longer side
     * does not exceed the camera's maxSize.
     */
    override val recordSize: Size? get() {
        val size = cameraView?.run {
            currentOutputSize
        }
        if (size == null || size.width == 0 || size.height == 0) {
            return null
        }

        // Example: 1920x1080 output with 4:5 gives targetW 1080 and targetH 1350. With maxSize
        // 1080, times is 1.25 and the result is 864x1080.
        val srcMinSize = min(size.width, size.height)
        val previewRatioItem = ratioItems[lastRatioIndex]
        val previewRatio = 1f * previewRatioItem.w / previewRatioItem.h
        val targetW = srcMinSize.toFloat()

        val targetH = targetW / previewRatio
        val maxRecordWidth = max(targetH, targetW)

        // times is kept at a minimum of 1, so a maxSize larger than the target never enlarges it.
        // Example: 16:9 on 1920x1080 gives 1080x607 when maxSize is at least 1080.
        var times = maxRecordWidth / cameraVM.analogCameraFlow.value.maxSize
        if (times < 1f) {
            times = 1f
        }

        return Size((targetW / times).toInt(), (targetH / times).toInt())
    }

    /**
     * Binds every required child by hand and builds FragmentCommonCameraBinding from them. Some
     * ids are only checked for presence and are not stored.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        // id always holds the id being looked up, so when a lookup fails, the exception below
        // names exactly the view that is missing.
        var id = R.id.btnAlbum
        // 逐个绑定布局中的控件，缺少任何一个时抛出异常
        run bind@{
            // return@bind leaves only the run block. The only way out of onCreateView without
            // throwing is the return view after the binding is built.
            val btnAlbum = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.btn_camera
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.btn_camera_facing
            val btnCameraFacing = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.btnDelay
            val btnDelay = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.btn_flash_mode
            val btnFlashMode = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.btn_gallery
            val btnGallery = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.btn_halloween
            val btnHalloween = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.btn_picture
            val btnPictureLayout = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@bind
            id = R.id.btnRatio
            val btnRatio = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.btn_setting
            val btnSetting = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.btn_vip
            val btnVip = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.cam_frame_mid_h_line
            val camFrameMidHLine = ViewBindings.findChildViewById<Guideline>(view, id) ?: return@bind
            id = R.id.camera_bg
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.camera_cover
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            // The root is cast to ConstraintLayout without a check, so the inflated layout's root
            // must be one.
            val root = view as ConstraintLayout
            id = R.id.camera_view_container
            val cameraViewContainer = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@bind
            id = R.id.clCameraCover
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.clCameraPanel
            val clCameraPanel = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.clScaleScrollContainer
            val clScaleScrollContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.cl_switch_mode
            val clSwitchMode = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.delayClickView
            val delayClickView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = R.id.delayGroup
            val delayGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@bind
            id = R.id.finder_frame
            val finderFrame = ViewBindings.findChildViewById<CornerConstraintLayout>(view, id) ?: return@bind
            id = R.id.flPAGContainer
            val flPAGContainer = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@bind
            id = R.id.flPicturePAGContainer
            val flPicturePAGContainer = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@bind
            id = R.id.frame
            val frame = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.front_flashlight
            val frontFlashlight = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = R.id.gl_shoot_y
            val glShootY = ViewBindings.findChildViewById<Guideline>(view, id) ?: return@bind
            id = R.id.iv_cam
            val ivCam = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.ivCameraBg
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.ivCaptureState
            val ivCaptureState = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.iv_capturing_loading
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.ivDelay10
            val ivDelay10 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.ivDelay3
            val ivDelay3 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.ivDelay5
            val ivDelay5 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.ivDelayOff
            val ivDelayOff = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.iv_frame_on
            val ivFrameOn = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.ivGalleryThumb
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.ivHideDelay
            val ivHideDelay = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.ivLineIcon
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.ivLogo
            val ivLogo = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.iv_mask
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.iv_mode_cam
            val ivModeCam = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.iv_mode_video
            val ivModeVideo = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.iv_no_permission
            val ivNoPermission = ViewBindings.findChildViewById<Group>(view, id) ?: return@bind
            id = R.id.iv_no_permission_frame
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.iv_no_permission_tag
            val ivNoPermissionTag = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.ivProgressBar
            val ivProgressBar = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.iv_ratio_cover
            val ivRatioCover = ViewBindings.findChildViewById<CornerImageView>(view, id) ?: return@bind
            id = R.id.ivRecordFlash
            val ivRecordFlash = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.ivRecordIcon
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.ivSwitchCover
            val ivSwitchCover = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.ll_record_counting_set
            val llRecordCountingSet = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.menuGroup
            val menuGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@bind
            id = R.id.normalGroup
            val normalGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@bind
            id = R.id.recordGroup
            val recordGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@bind
            id = R.id.scale_max_10x
            val scaleMax10x = ViewBindings.findChildViewById<FontTextView>(view, id) ?: return@bind
            id = R.id.scale_min_1x
            val scaleMin1x = ViewBindings.findChildViewById<FontTextView>(view, id) ?: return@bind
            id = R.id.scrollView
            val scrollView = ViewBindings.findChildViewById<CameraScrollView>(view, id) ?: return@bind
            id = R.id.tvHour
            ViewBindings.findChildViewById<FontStrokeTextView>(view, id) ?: return@bind
            id = R.id.tvMin
            ViewBindings.findChildViewById<FontStrokeTextView>(view, id) ?: return@bind
            id = R.id.tvProgress
            val tvProgress = ViewBindings.findChildViewById<FontTextView>(view, id) ?: return@bind
            id = R.id.tvSec
            ViewBindings.findChildViewById<FontStrokeTextView>(view, id) ?: return@bind
            id = R.id.tv_switch_mode
            val tvSwitchMode = ViewBindings.findChildViewById<FontTextView>(view, id) ?: return@bind
            id = R.id.tv_time_colon_1
            ViewBindings.findChildViewById<FontStrokeTextView>(view, id) ?: return@bind
            id = R.id.tv_time_colon_2
            ViewBindings.findChildViewById<FontStrokeTextView>(view, id) ?: return@bind
            id = R.id.tv_trial
            val tvTrial = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.wheelView
            val wheelView = ViewBindings.findChildViewById<CameraWheelView>(view, id) ?: return@bind
            viewBinding = FragmentCommonCameraBinding(
                root,
                btnAlbum, btnCameraFacing, btnDelay, btnFlashMode, btnGallery,
                btnHalloween, btnPictureLayout, btnRatio, btnSetting, btnVip,
                camFrameMidHLine, cameraViewContainer, clCameraPanel, clScaleScrollContainer,
                clSwitchMode, delayClickView, delayGroup, finderFrame,
                flPAGContainer, flPicturePAGContainer, frame, frontFlashlight,
                glShootY, ivCam, ivCaptureState, ivDelay10,
                ivDelay3, ivDelay5, ivDelayOff, ivFrameOn, ivHideDelay,
                ivLogo, ivModeCam, ivModeVideo, ivNoPermission, ivNoPermissionTag,
                ivProgressBar, ivRatioCover, ivRecordFlash, ivSwitchCover,
                llRecordCountingSet, menuGroup, normalGroup, recordGroup,
                scaleMax10x, scaleMin1x, scrollView, tvProgress, tvSwitchMode,
                tvTrial, wheelView,
            )
            return view
        }
        // Reached only when a required view is missing. This turns a layout mismatch into a
        // NullPointerException at creation time rather than a failure later in use.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Cancels both animators and releases every cached PAG view, then empties both PAG containers.
     * This runs after the base class's onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        pendingAnimator?.cancel()
        pendingAnimator = null
        shutterAnimator?.cancel()
        shutterAnimator = null
        cameraFacingPagView?.releaseCache()
        cameraFacingPagView = null

        // flPAGContainer holds the facing PAG view released just above. The three clear methods
        // below each empty flPicturePAGContainer.
        viewBinding.flPAGContainer.removeAllViews()
        clearRecordPagViews()
        clearCountDownViews()
        clearFacingPagViews()
    }

    /**
     * After the base setup, posts CommonCameraUpdater kind 0 to run after the root's layout and
     * starts the coroutine that follows the mode and delay-panel flows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.root.post(CommonCameraUpdater(this, 0))
        // The camera mode (video or photo) and the delay panel's fades follow their flows.
        CommonCameraLaunchCoroutine(this, kotlin.jvm.internal.Ref.BooleanRef())(viewLifecycleOwner.lifecycleScope)

        // Skips the first value that delayPanelVisible delivers, so only later emissions, such as
        // the tryEmit(false) calls in this class, show or hide delayGroup.
        var isFirstCollect = true
        q4_2.p(this).launch {
            // Collection runs in the scope that q4_2.p(this) returns.
            recordStateVM.delayPanelVisible.collect { visible ->
                if (isFirstCollect) {
                    isFirstCollect = false
                    return@collect
                }
                viewBinding.delayGroup.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * Wide screens load the _ipad layout, and setupViews applies its margin tweaks only to the
     * other layout.
     */
    override val layoutResId: Int get() {
        return if (ScreenUtils.isWideScreen()) {
            R.layout.fragment_common_camera_ipad
        } else {
            R.layout.fragment_common_camera
        }
    }

    /**
     * Releases the recording and opposite shutter PAG views and clears their cache fields. The
     * next use in startCountDown or refreshShutterUi creates fresh views.
     */
    fun clearRecordPagViews() {
        recordPagView?.releaseCache()
        recordPagView = null
        oppositePagView?.releaseCache()
        oppositePagView = null
        viewBinding.flPicturePAGContainer.removeAllViews()
    }

    /**
     * Same release-and-clear pattern for the countdown and countdown-back PAG views.
     */
    fun clearCountDownViews() {
        countDownPagView?.releaseCache()
        countDownPagView = null
        countDownBackPagView?.releaseCache()
        countDownBackPagView = null
        viewBinding.flPicturePAGContainer.removeAllViews()
    }

    /**
     * Releases mainSecondary and secondaryPagView and also empties flPicturePAGContainer.
     */
    fun clearFacingPagViews() {
        mainSecondary?.releaseCache()
        mainSecondary = null
        secondaryPagView?.releaseCache()
        secondaryPagView = null
        viewBinding.flPicturePAGContainer.removeAllViews()
    }

    /**
     * Cache fields for the lazily created shutter PAG views. Null means the view has not been
     * created yet, or has been released.
     */
    var countDownPagView: PagContainerView? = null
    var countDownBackPagView: PagContainerView? = null
    var oppositePagView: PagContainerView? = null
    var recordPagView: PagContainerView? = null
    @JvmField var cameraFacingPagView: PagContainerView? = null

    /**
     * The mode switch is hidden (INVISIBLE, so its space is kept) for cameras that do not support
     * photo mode.
     */
    override fun switchAnalogCamera(camera: AnalogCamera) {
        super.switchAnalogCamera(camera)

        viewBinding.let {
            it.clSwitchMode.visibility = if (camera.supportPhotoMode) View.VISIBLE else View.INVISIBLE
            it.tvSwitchMode.visibility = if (camera.supportPhotoMode) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Handles a tap on one of the delay icons. The countdown is updated and then the delay panel
     * is closed.
     */
    fun onDelaySelected(delay: Int) {
        // Returns without any change when p0_2.h.z(500L) is true.
        if (p0_2.h.z(500L)) {
            return
        }

        // countdown is read after countdownSource is updated. Logging therefore uses whatever
        // value countdown reports then, and values other than 0, 3, 5 and 10 log nothing.
        recordStateVM.countdownSource.update { delay }
        when (recordStateVM.countdown.value) {
            0 -> {
                EventLogger.logEvent("首页_倒计时_off")
            }

            3 -> {
                EventLogger.logEvent("首页_倒计时_3s")
            }

            5 -> {
                EventLogger.logEvent("首页_倒计时_5s")
            }

            10 -> {
                EventLogger.logEvent("首页_倒计时_10s")
            }
        }

        // The panel is hidden through the flow, so the collector in onViewCreated updates
        // delayGroup.
        recordStateVM.delayPanelVisible.tryEmit(false)
    }

    /**
     * Puts the frame overlay's pivot at its centre and registers it with uiRotateController
     * through PanelTransitionHelper. It must run after layout, because before that the width and
     * height are 0 and the pivot would be the top-left corner.
     */
    fun setupFrameOnPivot() {
        viewBinding.ivFrameOn.pivotX = viewBinding.ivFrameOn.width * 0.5f
        viewBinding.ivFrameOn.pivotY = viewBinding.ivFrameOn.height * 0.5f

        uiRotateController.addAnimations(
            PanelTransitionHelper(
                viewBinding.ivFrameOn,
                CommonCameraViewOffset,
            ).also { frameOnScaleTarget = it },
        )
    }

    /**
     * Same as setupFrameOnPivot for the recording-time panel, using CommonCameraDefaultOffset
     * instead of CommonCameraViewOffset and keeping the helper in secondaryScaleTarget.
     */
    fun setupSecondaryPivot() {
        viewBinding.llRecordCountingSet.pivotX = viewBinding.llRecordCountingSet.width * 0.5f
        viewBinding.llRecordCountingSet.pivotY = viewBinding.llRecordCountingSet.height * 0.5f

        uiRotateController.addAnimations(
            PanelTransitionHelper(
                viewBinding.llRecordCountingSet,
                CommonCameraDefaultOffset,
            ).also { secondaryScaleTarget = it },
        )
    }
}
