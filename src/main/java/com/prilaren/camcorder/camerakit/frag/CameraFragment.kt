/*
 * Provides the shared base for camera screens: it binds the layout's views, creates and releases a
 * CameraView inside a container, and routes capture, recording, flash, facing, countdown and zoom
 * requests to that view and to the activity-scoped CameraVM and RecordStateVM. Gating runs through
 * the captureState field, which starts LOCKED and is switched to COVERED or CAPTURING before the
 * subclass's cover animations run a deferred action. onViewCreated wires everything in a fixed
 * order: views, the flash reset, the rotation controller, permissions, the camera view, the
 * collectors and then setupViews. onStart, onResume, onPause and onStop do nothing while
 * isCameraDestinationShown reports that another screen covers the camera. Recording results come
 * back through handleRecordedProject, which loads the gallery thumbnail and either saves the
 * project or asks for storage permission.
 */
package com.prilaren.camcorder.camerakit.frag

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.prilaren.album.util.AlbumAnimUpdateListener
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.activity.camera.CameraActivity
import com.prilaren.camcorder.activity.camera.CameraActivityHolder
import com.prilaren.camcorder.camerakit.manager.TrailManager
import com.prilaren.camcorder.camerakit.manager.TrialCameraRegistry
import com.prilaren.camcorder.camerakit.view.CameraFocusView
import com.prilaren.camcorder.camerakit.view.CameraView
import com.prilaren.camcorder.camerakit.view.CountDownOverlayTimer
import com.prilaren.camcorder.camerakit.vm.CameraVM
import com.prilaren.camcorder.camerakit.vm.RecordStateVM
import com.prilaren.camcorder.data.AppDataStore
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.helper.ui.OrientationController
import com.prilaren.camcorder.manager.ShutterSoundManager
import com.prilaren.camcorder.manager.loadSoundCoroutine
import com.prilaren.camcorder.model.Project
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.frame.CameraFrame
import com.prilaren.camcorder.purchase.VipStatusProvider
import com.prilaren.camcorder.util.ktx.navigateByDirections
import com.prilaren.camcorder.view.toast.ToastVM
import com.prilaren.utils.AppMathUtils
import com.prilaren.utils.ThreadUtil
import app.animation.FadeEndListener
import app.album.TaskRunnable
import app.permission.PermissionRequest
import permission.PermissionType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import analytics.EventLogger
import callback.ResultCallback
import java.io.File

abstract class CameraFragment : BaseFragment() {
    companion object {
        /**
         * Companion fields are JVM statics, so every CameraFragment instance and any other code
         * shares and mutates the same values.
         */
        @JvmField
        var retryLimit: Int = 4
        @JvmField
        var maxBurstCount: Int = 5

        @JvmField
        var flashTorchEnabled = false
        @JvmField
        var sharedZoomScale: Float = 1.0f

        /**
         * captureState takes one of these five values; only NORMAL lets switchCamera, toggleFlash
         * and canStartRecording proceed.
         */
        const val CAPTURE_STATE_LOCKED: Int = 4656
        const val CAPTURE_STATE_CAPTURING: Int = 4657
        const val CAPTURE_STATE_NORMAL: Int = 4658
        private const val CAPTURE_STATE_COVERED = 4659
        const val CAPTURE_STATE_SHOOTING: Int = 4660

        private const val FADE_ANIM_DURATION_MS = 300L
    }

    // 子类实现
    protected abstract val layoutResId: Int

    /**
     * Set true at the end of onViewCreated and false in onDestroy.
     */
    var viewAlive = false

    // ------------------- dynamic state --------------
    @JvmField var savingProject = false

    /**
     * Incremented by each loadProjectThumb call, and the new value is handed to that call's
     * listener, so each load carries a distinct, rising number.
     */
    var projectLoadSeq = 0
    @JvmField var rotateAnimator: ObjectAnimator? = null
    var coverAnimator: ValueAnimator? = null
    var activityRef: CameraActivityHolder? = null
    /**
     * Before this bitmap is dropped, it is detached from btnCamera and recycled, so the ImageView
     * never draws a recycled bitmap.
     */
    var lastFrameBitmap: Bitmap? = null

    // ------------------- views --------------
    lateinit var cameraMainLayout: ConstraintLayout
    lateinit var cameraViewContainer: FrameLayout
    lateinit var btnFlashMode: ImageView
    lateinit var btnCameraFacing: ImageView
    lateinit var picture: View
    lateinit var btnCamera: ImageView
    lateinit var clCameraCover: ConstraintLayout
    lateinit var btnSetting: ImageView
    lateinit var btnVip: ImageView
    lateinit var finderFrame: View
    lateinit var btnGallery: View
    lateinit var ivGalleryThumb: ImageView
    lateinit var frontFlashlightView: View
    lateinit var tvTrial: TextView
    lateinit var btnHalloween: ImageView

    // ------------------- dynamic state --------------
    var orientationListener: CameraOrientationListener? = null
    @JvmField var orientationDegrees = 0

    /**
     * Starts LOCKED, so showCoverThen and the cover branch of switchCamera behave differently
     * until something moves the state to NORMAL.
     */
    @JvmField var captureState: Int = CAPTURE_STATE_LOCKED

    // --------------- data models --------------
    val cameraVM: CameraVM by activityViewModels()
    val recordStateVM: RecordStateVM by activityViewModels()

    /**
     * A LinkedHashSet keeps insertion order and drops requests that are equal, so
     * requestPermissionForView walks them in the order they were added.
     */
    val pendingPermissionRequests: MutableSet<PermissionRequest> = LinkedHashSet()

    /**
     * Starts true; resumeCamera clears it and startCamera uses it to detect a start that follows a
     * resume.
     */
    var isPaused: Boolean = true

    // ------------------- UI --------------
    @JvmField var cameraView: CameraView? = null
    lateinit var uiRotateController: OrientationController

    /**
     * Receives the system brightness in showFrontFlashlight and is read back by restoreBrightness;
     * 255 applies only if restore runs with no earlier save.
     */
    var savedScreenBrightness = 255
    val isEnabled: Boolean = true

    open fun onPreviewReady() {}

    open fun onCameraPrepared() {}

    open fun onCaptureStart() {}

    open fun resetRecordingState() {
        // A value of -1 means no sound is set, so nothing is loaded; otherwise the load runs in
        // the manager's own scope, not in this fragment's lifecycle.
        val shutterSoundRes: Int = ShutterSoundManager.shutterSoundRes
        if (shutterSoundRes != -1) {
            ShutterSoundManager.scope.launch { loadSoundCoroutine(shutterSoundRes) }
        }

        cameraVM.isLoading.update { true }
    }

    /**
     * Rotates the preview overlay and counter-rotates its exposure view, then cancels the running
     * rotation animation if the UI is not already heading to the new target.
     */
    open fun onOrientationChanged(orientation: Int) {
        val cv = cameraView
        if (cv != null) {
            val degrees = orientation.toFloat()
            val overlay = cv.cameraOverlay
            if (overlay != null) {
                val exposureView = overlay.exposureView
                // Only exact right angles are applied, e.g. 90 or 180, never 45. The exposure view
                // gets the opposite angle so it cancels the overlay's rotation, and it is then
                // placed at the offsets that CameraFocusView computes.
                if (exposureView != null && degrees % 90 == 0f) {
                    overlay.rotation = degrees
                    exposureView.rotation = -degrees
                    val translation = CameraFocusView.computeExposureViewPosition(overlay)
                    exposureView.translationX = translation[0]
                    exposureView.translationY = translation[1]
                }
            }
        }

        val controller = uiRotateController
        // Converts the controller's angle to the opposite direction within 0..359, e.g. 90 becomes
        // 270, and 0 gives 360 % 360 = 0.
        val targetRotation = (360 - controller.orientationFor(orientation.toFloat())) % 360
        val pendingRotation = controller.targetOrientation
        // A pending target of -1 means no rotation is in flight, so the device's current
        // orientation is compared instead.
        val settled = if (pendingRotation == -1) {
            controller.devicesOrientation == targetRotation
        } else {
            pendingRotation == targetRotation
        }
        if (!settled) {
            rotateAnimator?.cancel()
            rotateAnimator = null
        }
    }

    open fun setFacingSelected(itemBackView: Boolean) {
        btnCameraFacing.isSelected = itemBackView
    }

    open fun takePicture() {
        if (!isEnabled || isActivityGone()) return
        cameraVM.captureSignals.tryEmit(Unit)
        // The capture signal goes out first. The actual shot (runnable mode 2) waits for
        // showCoverThen, which returns at once when captureState is NORMAL or COVERED.
        showCoverThen(CameraFragmentRunnable(this, 2))
    }

    open fun setSharedZoomScale(scale: Float) {
        sharedZoomScale = scale
    }

    open fun onRecordingEnded() {}

    open fun onRecordStarted() {}

    open fun onCameraSwitch() {}

    open fun onRecordingStateChanged(recording: Boolean) {}

    open fun onBeforeResume() {}

    open fun onVideoSaved() {}

    /**
     * The frame goes to both the preview view and its video capture, so that preview and recorded
     * output stay in step.
     */
    open fun setCameraFrame(frame: CameraFrame) {
        val cv = cameraView
        if (cv != null) {
            cv.frame = frame
            cv.videoCapture?.frame = frame
        }
    }

    open fun onCameraInfo(cameraInfo: FragmentResultConsumer) {}

    /**
     * Each request's requestCode is a view id, which requestPermissionForView matches against the
     * clicked view.
     */
    open fun initPermissions() {
        // 在下述 Request中的 PermissionType参数，会触发 Overlay显隐；
        addPermissionBeans(
            PermissionRequest(
                R.id.btn_camera_facing,
                PermissionType.CAMERA, null, null, 28
            ),
            PermissionRequest(
                R.id.btn_flash_mode,
                PermissionType.CAMERA, null, null, 28
            ),
            PermissionRequest(
                R.id.btnRatio,
                PermissionType.CAMERA, null, null, 28
            )
        )
    }

    fun addPermissionBeans(vararg beans: PermissionRequest) {
        for (bean in beans) {
            pendingPermissionRequests.add(bean)
        }
    }

    /**
     * Returns true once one pending request for this view's id has been passed to
     * cameraVM.isDisplayable; it returns false if no request matches or if e_2.t accepts every
     * matched type.
     */
    fun requestPermissionForView(view: View): Boolean {
        val viewId = view.id
        val matched: MutableList<PermissionRequest> = ArrayList()
        for (bean in pendingPermissionRequests) {
            // Outside video mode, RECORD_AUDIO requests are skipped, so audio permission only
            // blocks a click while recording video.
            if (!isVideoMode()
                && bean.permissionType == PermissionType.RECORD_AUDIO
            ) {
                continue
            }

            if (bean.requestCode != viewId) continue
            matched.add(bean)
        }

        if (matched.isEmpty()) return false

        // Stops at the first match in insertion order, so at most one request is handed on per
        // click.
        for (bean in matched) {
            if (!com.bumptech.glide.e_2.t(bean.permissionType)) {
                cameraVM.isDisplayable(bean)
                return true
            }
        }

        return false
    }

    open fun setZoomScale(zoomScale: Float) {
        cameraView?.cameraOverlay?.curZoomScale = zoomScale
    }

    /**
     * Must run before any other member touches the lateinit views; onViewCreated calls it first.
     */
    open fun initViews(rootView: View) {
        cameraMainLayout = rootView.findViewById(R.id.camera_main_layout)
        cameraViewContainer = rootView.findViewById(R.id.camera_view_container)
        btnFlashMode = rootView.findViewById(R.id.btn_flash_mode)
        btnCameraFacing = rootView.findViewById(R.id.btn_camera_facing)
        picture = rootView.findViewById(R.id.btn_picture)
        btnCamera = rootView.findViewById(R.id.btn_camera)
        clCameraCover = rootView.findViewById(R.id.clCameraCover)
        btnSetting = rootView.findViewById(R.id.btn_setting)
        btnVip = rootView.findViewById(R.id.btn_vip)
        finderFrame = rootView.findViewById(R.id.finder_frame)
        btnGallery = rootView.findViewById(R.id.btn_gallery)
        ivGalleryThumb = rootView.findViewById(R.id.ivGalleryThumb)
        frontFlashlightView = rootView.findViewById(R.id.front_flashlight)
        tvTrial = rootView.findViewById(R.id.tv_trial)
        btnHalloween = rootView.findViewById(R.id.btn_halloween)
    }

    /**
     * Returns without effect if the fragment is detached. The new view fills the container, and it
     * is stored in the field only after both callbacks are set.
     */
    fun createCameraView() {
        val ctx = context ?: return

        val cameraView = CameraView(ctx)
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        lp.gravity = Gravity.CENTER
        cameraViewContainer.addView(cameraView, lp)
        cameraView.setStateCallback(CameraFragmentCallback(this))
        // Each callback slot gets its own CameraFragmentCallback instance.
        cameraView.setCameraViewCallback(CameraFragmentCallback(this))
        this.cameraView = cameraView
    }

    /**
     * Tears down in this order: CameraX unbinds all use cases, the camera reference is cleared,
     * the view is removed, its executor is shut down, its listener is dropped, and the field is
     * nulled. A second call is a no-op.
     */
    fun releaseCameraView() {
        val cv = cameraView ?: return
        cv.cameraProvider?.unbindAll()
        cv.camera = null
        cameraViewContainer.removeView(cv)
        cv.executor.shutdown()
        cv.stateListener = null
        cameraView = null
    }

    /**
     * If e_2.r() holds, the countdown starts right away. Otherwise the activity is asked for
     * storage permission, and when that call returns false the app's system settings page is
     * opened instead.
     */
    fun checkStoragePermission(action: Runnable?) {
        if (com.bumptech.glide.e_2.r()) {
            startCountDown(action)
            return
        }

        // No holder means nothing happens, not even a countdown.
        val holder = activityRef ?: return
        val cameraActivity = holder.activity
        if (!cameraActivity.requestStoragePermission()) {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(
                Uri.fromParts(
                    "package",
                    AppMathUtils.context.packageName,
                    null
                )
            )
            // startActivity can throw if no activity handles the intent; the error is only
            // printed.
            try {
                cameraActivity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    val isCountingDown: Boolean
        get() = cameraView?.cameraOverlay?.counting ?: false

    /**
     * Returns false while a project save is in progress. It also returns false when the state is
     * neither NORMAL nor SHOOTING and e_2.r() holds; every other case returns true.
     */
    open fun canTakePicture(): Boolean {
        return !(captureState != CAPTURE_STATE_NORMAL && captureState != CAPTURE_STATE_SHOOTING && com.bumptech.glide.e_2.r()) && !savingProject
    }

    /**
     * A null cameraView passes the focus check, because null == false is false. When not loading,
     * recording may start; while loading, only video mode with recordingState >= 1 may continue.
     */
    fun canStartRecording(): Boolean {
        if (captureState != CAPTURE_STATE_NORMAL || cameraView?.focusEnabled == false) return false
        if (!cameraVM.isLoading.value) return true

        val recordingState = recordStateVM.recordingState.value
        return isVideoMode() && recordingState >= 1
    }

    /**
     * Refreshes the trial bubble, recycles the last frame bitmap and relaunches the capture
     * coroutine, then pushes the new camera to both the preview and the video capture.
     */
    open fun switchAnalogCamera(analogCamera: AnalogCamera) {
        // show or hide trial bubble
        updateTrialVisibility()

        lastFrameBitmap?.let {
            btnCamera.setImageBitmap(null)
            if (!it.isRecycled) it.recycle()
            lastFrameBitmap = null
        }
        lifecycleScope.launch { CameraFragmentCaptureCoroutine(this@CameraFragment).run() }

        val cv = cameraView
        if (cv != null) {
            cv.analogCamera = analogCamera
            cv.videoCapture?.analogCamera = analogCamera
        }
    }

    /**
     * Does nothing when detached, or when the state is NORMAL or already COVERED. Otherwise the
     * state is marked COVERED first, so a second call during the animation returns early.
     */
    fun showCoverThen(action: CameraFragmentRunnable) {
        if (activity == null) return
        if (captureState == CAPTURE_STATE_NORMAL || captureState == CAPTURE_STATE_COVERED) return

        captureState = CAPTURE_STATE_COVERED
        animateCoverHide(clCameraCover, DelayedCameraRunnable(this, action, 2))
    }

    fun showFrontFlashlight() {
        // The front flashlight is used only when isFlashOn and torchEnabled are both true.
        if (recordStateVM.isFlashOn() && recordStateVM.torchEnabled.value) {
            val context: Context = requireActivity()
            // Saves the system brightness before the screen is forced to full; 125 is used if the
            // setting can't be read.
            savedScreenBrightness = Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS,
                125
            )
            frontFlashlightView.visibility = View.VISIBLE
            val window = requireActivity().window
            if (window != null) {
                val attributes = window.attributes
                // 255 / 255.0f is 1.0, the maximum window brightness. This changes only this
                // window, not the system setting.
                attributes.screenBrightness = 255 / 255.0f
                window.attributes = attributes
            }
        }
    }

    abstract fun animateCoverHide(
        coverLayout: ConstraintLayout,
        action: DelayedCameraRunnable
    )

    /**
     * The trial bubble shows only for a camera listed as a trial camera when the user is not VIP.
     */
    fun updateTrialVisibility() {
        if (TrialCameraRegistry.isTrialCamera(cameraVM.analogCameraFlow.value.id) && !VipStatusProvider.instance.isVip()) {
            tvTrial.visibility = View.VISIBLE
        } else {
            tvTrial.visibility = View.GONE
        }
    }

    /**
     * Puts preview zoom, video-capture zoom and the shared static back to 1x.
     */
    open fun resetZoom() {
        val cv = cameraView
        if (cv != null) {
            cv.textureView?.zoomProgress = 1f
            cv.videoCapture?.zoomScale = 1f
        }
        sharedZoomScale = 1f
    }

    /**
     * Clears the loading and recording state and consumes one trial before anything else, so these
     * happen even when the activity is gone or project is null.
     */
    fun handleRecordedProject(project: Project?) {
        cameraVM.isLoading.update { false }
        recordStateVM.recordingStateSource.update { 0 }

        TrailManager.consumeTrial(cameraVM.analogCameraFlow.value.id)

        if (isActivityGone()) return

        // Any state other than NORMAL gets the cover sequence with runnable mode 1.
        if (captureState != CAPTURE_STATE_NORMAL) {
            showCoverThen(CameraFragmentRunnable(this, 1))
        }

        if (project == null) return

        val projectPath = Project.getProjectPath(project)
        val exists = File(projectPath).exists()
        // The file must exist. Projects of type 1 also need at least 1000 ms, e.g. a 999 ms type 1
        // recording is neither thumbnailed nor saved.
        if (exists && (project.type != 1 || project.duration >= 1000L)) {
            loadProjectThumb(project, true)
            val stopCallback: (Boolean) -> Unit = RecordStopCallback(this)
            // Three paths: with auto-save off the stop callback gets true directly; when e_2.w()
            // holds, a background task (mode 6) runs; otherwise a storage permission request
            // carries a task (mode 1) to run once it is granted.
            if (!AppDataStore.instance.isAutoSaveEnabled) {
                stopCallback(true)
            } else if (com.bumptech.glide.e_2.w()) {
                val callback = ResultCallback(stopCallback)
                ThreadUtil.runInBackground(
                    TaskRunnable(
                        6,
                        project,
                        callback,
                    )
                )
            } else {
                cameraVM.isDisplayable(
                    PermissionRequest(
                        0,
                        PermissionType.READ_AND_WRITE_STORAGE,
                        TaskRunnable(1, project, stopCallback), null, 20
                    )
                )
            }

            // 记录录制结束后的duration
            if (project.duration > 15 * 60 * 1000L) {
                EventLogger.logEvent("首页_停录_长视频")
            } else if (project.duration > 5 * 60 * 1000L) {
                EventLogger.logEvent("首页_停录_中视频")
            } else {
                EventLogger.logEvent("首页_停录_短视频")
            }
        }
    }

    /**
     * Any one of these conditions makes UI work unsafe, so callers bail out.
     */
    fun isActivityGone(): Boolean {
        val activity = getActivity()
        return activity == null || activity.isFinishing || activity.isDestroyed || this.isDetached || !this.isAdded
    }

    /**
     * Refuses unless the state is NORMAL and focus is enabled, and warns when the opposite camera
     * is missing. It then flips torchSource, logs the new value and swaps the camera (runnable
     * mode 1).
     */
    open fun switchCamera() {
        if (captureState != CAPTURE_STATE_NORMAL || cameraView?.focusEnabled == false) return
        val cv = cameraView ?: return
        // front/back camera supported check
        val isFrontCamera = cv.cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA
        if (isFrontCamera) {
            if (!cv.cameraSettings.hasBackCamera) {
                showToast(CamApp.getAppContext().getString(R.string.not_support_back_camera))
                return
            }
        } else {
            if (!cv.cameraSettings.hasFrontCamera) {
                showToast(CamApp.getAppContext().getString(R.string.not_support_font_camera))
                return
            }
        }
        // torchEnabled is read again after the update, so the logged event reflects the new value.
        val toggled = !recordStateVM.torchEnabled.value
        recordStateVM.torchSource.update { toggled }
        if (recordStateVM.torchEnabled.value) {
            EventLogger.logEvent("首页_前后置_前")
        } else {
            EventLogger.logEvent("首页_前后置_后")
        }

        val action = CameraActionRunnable(this, cv, 1)
        // In any state other than LOCKED or CAPTURING, with an activity present, the swap runs
        // after the cover-show animation, and the state is marked CAPTURING first. Otherwise the
        // swap runs right away.
        if (captureState != CAPTURE_STATE_LOCKED && captureState != CAPTURE_STATE_CAPTURING && activity != null) {
            captureState = CAPTURE_STATE_CAPTURING
            animateCoverShow(
                clCameraCover, DelayedCameraRunnable(
                    this, action, 1
                )
            )
            return
        }

        action.run()
    }

    /**
     * Does nothing when there is no activity holder or window.
     */
    fun setKeepScreenOn(keepScreenOn: Boolean) {
        val holder = activityRef ?: return
        val window = holder.activity.window ?: return
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Free space is blocks times block size, divided by 1024^3 to give GiB. For example, 4096 B ×
     * 30000 blocks = 122880000 B ≈ 0.114 GiB, which is not above 0.15, so a toast is shown and
     * nothing starts.
     */
    open fun startCountDown(action: Runnable?) {
        var space: Long
        try {
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            val blockSize = stat.blockSizeLong
            val availableBlocks = stat.availableBlocksLong
            space = blockSize * availableBlocks
        } catch (e: Exception) {
            e.printStackTrace()
            // If StatFs fails, the space counts as unlimited, so the check passes.
            space = Long.MAX_VALUE
        }
        val available = space * 1.0f / (1024 * 1024 * 1024)
        if (!(available > 0.15f)) {
            showToast(CamApp.getAppContext().getString(R.string.not_enough_memory))
            return
        }

        val cv = cameraView
        if (cv != null) {
            val seconds = recordStateVM.countdown.value
            val paramAction = DelayedCameraRunnable(this, action, 0)
            val overlay = cv.cameraOverlay
            // With no overlay or a countdown of 0 or less, the action runs at once with no timer.
            if (overlay == null || seconds <= 0) {
                paramAction.run()
                return
            }

            // 开启定时
            if (!overlay.counting) {
                overlay.counting = true
                overlay.countDownTimerView.text = seconds.toString()
                overlay.countDownTimerView.visibility = View.VISIBLE
                overlay.zoomListener?.cancel()
                val timer =
                    CountDownOverlayTimer(
                        seconds,
                        overlay,
                        paramAction,
                        seconds * 1000L
                    )
                timer.start()
                // The timer is stored in zoomListener so that cancelCountDown and the next start
                // can cancel it.
                overlay.zoomListener = timer
            }
        }
    }

    /**
     * Stops the timer, clears the counting flag and hides the digits; it is safe to call when no
     * countdown runs.
     */
    open fun cancelCountDown() {
        val overlay = cameraView?.cameraOverlay
        if (overlay != null) {
            overlay.zoomListener?.cancel()
            overlay.counting = false
            overlay.countDownTimerView.visibility = View.INVISIBLE
        }
    }

    open fun onCountdownTick(remainingSeconds: Int) {}

    /**
     * Blocked outside NORMAL and with focus disabled. The missing-flash warning only applies when
     * the current camera is not the front one, so the front camera skips that check.
     */
    fun toggleFlash() {
        if (captureState != CAPTURE_STATE_NORMAL || cameraView?.focusEnabled == false) return
        val cv = cameraView ?: return

        if (!cv.cameraSettings.hasFlash && cv.cameraSelector != CameraSelector.DEFAULT_FRONT_CAMERA) {
            showToast(CamApp.getAppContext().getString(R.string.not_support_flash))
            return
        }

        // With video mode and torchEnabled both true, flash is forced to 1003 and the toggle ends.
        if (isVideoMode() && recordStateVM.torchEnabled.value) {
            showToast(
                CamApp.getAppContext().getString(R.string.front_video_mode_not_support_flash)
            )
            recordStateVM.setFlashMode(1003)
            return
        }
        val newFlashMode: Int
        // Picks the next value from the current isFlashOn: 1001 or 1002 by mode when it is false,
        // and 1003 when it is true.
        if (!recordStateVM.isFlashOn()) {
            newFlashMode = if (isVideoMode()) 1001
            else 1002
        } else {
            newFlashMode = 1003
        }
        recordStateVM.setFlashMode(newFlashMode)

        // The checks below run after setFlashMode, so they log the new state.
        if (cameraVM.selectedFilter.value == 0 && cameraVM.isLoading.value) {
            if (recordStateVM.isFlashOn()) {
                EventLogger.logEvent("首页_开录_闪光_关")
            } else {
                EventLogger.logEvent("首页_开录_闪光_开")
            }
        }

        if (recordStateVM.isFlashOn()) {
            EventLogger.logEvent("首页_闪光灯_开")
        } else {
            EventLogger.logEvent("首页_闪光灯_关")
        }
    }

    abstract fun animateCoverShow(
        coverLayout: ConstraintLayout,
        action: DelayedCameraRunnable
    )

    /**
     * A trial camera with no trials left blocks recording for non-VIP users unless loading is
     * already true; in that case it navigates to the trial-lack screen with the camera id.
     */
    open fun onRecordClicked() {
        val hasTrialLeft = if (TrialCameraRegistry.isTrialCamera(cameraVM.analogCameraFlow.value.id)) {
            TrailManager.getRemainingTrials(cameraVM.analogCameraFlow.value.id) > 0
        } else {
            true
        }
        if (!hasTrialLeft && !VipStatusProvider.instance.isVip() && !cameraVM.isLoading.value) {
            val controller = findNavController()
            val id = cameraVM.analogCameraFlow.value.id
            controller.navigateByDirections(
                EmptyFragmentDirections.actionEmptyFragmentToTrialTimeLackFragment(id)
            )
            return
        }

        // A pending permission request for the picture button takes priority. Otherwise, recording
        // goes through the storage check and countdown with no follow-up action.
        if (requestPermissionForView(picture)) return
        if (canStartRecording()) checkStoragePermission(null)
    }

    /**
     * savingProject is set before the load starts; the listener gets runnable mode 0, the
     * startRecord flag and this call's sequence number.
     */
    fun loadProjectThumb(project: Project, startRecord: Boolean) {
        val requestSeq = ++projectLoadSeq
        savingProject = true
        val listener = GalleryIconRotationListener(
            CameraFragmentRunnable(this, 0),
            startRecord,
            requestSeq,
            this
        )
        val thumbPath = Project.getThumbPath(project.id)
        // clearOnDetach lets Glide clear the request when the ImageView detaches from the window.
        Glide.with(ivGalleryThumb)
            .load(thumbPath)
            .listener(listener)
            .into(ivGalleryThumb)
            .clearOnDetach()
    }

    /**
     * The onBeforeResume hook always runs. The posted camera action (mode 0) only runs when
     * e_2.r() holds, and it is queued on the view rather than run inline.
     */
    fun restartPreview() {
        onBeforeResume()

        val cv = cameraView ?: return
        if (com.bumptech.glide.e_2.r()) {
            cv.post(CameraActionRunnable(this, cv, 0))
        }
    }

    fun resumeCamera() {
        isPaused = false

        restartPreview()
        // Each call launches another collection in the view lifecycle scope, which ends when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectCameraState() }

        orientationListener?.enable()

        setFacingSelected(recordStateVM.torchEnabled.value)

        // The return value is not used.
        TrailManager.getAdjustedTime()
    }

    abstract fun setupViews()

    /**
     * Starts from alpha 0 and animates to 1 over 300 ms, then the listener runs the action. The
     * animator is kept in coverAnimator so fadeOutCover can chain onto it.
     */
    fun fadeInCover(
        coverLayout: ConstraintLayout, action: DelayedCameraRunnable
    ) {
        coverLayout.clearAnimation()

        /* show ui */
        coverLayout.alpha = 0f

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.startDelay = 0
        animator.addUpdateListener(AlbumAnimUpdateListener(coverLayout, 1))
        animator.addListener(RunnableAnimatorListener(1, action))
        animator.duration = FADE_ANIM_DURATION_MS
        animator.start()

        coverAnimator = animator
    }

    fun fadeOutCover(coverLayout: ConstraintLayout, action: Runnable) {
        val runningAnimator = coverAnimator
        // If a fade-in is still running, the fade-out waits on its end through FadeEndListener
        // instead of starting a second animation on the same view.
        if (runningAnimator != null && runningAnimator.isRunning) {
            // 如果已有动画在运行，添加新的监听器
            runningAnimator.addListener(
                FadeEndListener(coverLayout, action)
            )
        } else {
            // 创建新的淡出动画
            coverLayout.clearAnimation()
            coverLayout.alpha = 1f
            // This animator is not stored in coverAnimator, so a later fadeOutCover only sees the
            // last fade-in.
            val animator = ValueAnimator.ofFloat(1f, 0f)
            animator.startDelay = 0
            animator.addUpdateListener(AlbumAnimUpdateListener(coverLayout, 1))
            animator.addListener(RunnableAnimatorListener(1, action))
            animator.duration = FADE_ANIM_DURATION_MS
            animator.start()
        }
    }

    /**
     * Only acts if showFrontFlashlight turned the view on. It then scales the saved 0..255 value
     * to a window brightness, e.g. 125 / 255 ≈ 0.49.
     */
    fun restoreBrightness() {
        if (frontFlashlightView.visibility == View.VISIBLE) {
            frontFlashlightView.visibility = View.GONE
            val brightness = savedScreenBrightness
            val window = requireActivity().window
            if (window != null) {
                val attributes = window.attributes
                attributes.screenBrightness = brightness / 255.0f
                window.attributes = attributes
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The container is emptied before inflation. attachToRoot is false because the fragment
        // manager adds the returned view.
        container?.removeAllViews()
        return inflater.inflate(layoutResId, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewAlive = false
        // Normally null here, because onDestroyView already released the view; this covers a view
        // that is still held.
        val cv = cameraView
        if (cv != null) {
            cv.executor.shutdown()
            cv.stateListener = null
        }
        rotateAnimator?.cancel()
        rotateAnimator = null

        lastFrameBitmap?.let {
            btnCamera.setImageBitmap(null)
            if (!it.isRecycled) it.recycle()
            lastFrameBitmap = null
        }
    }

    /**
     * Final so subclasses can't skip unregistering orientation and releasing the camera when the
     * view goes away.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        orientationListener?.disable()
        releaseCameraView()
    }

    final override fun onPause() {
        super.onPause()
        // Each of onPause, onResume and onStart skips its camera work while another destination
        // covers the camera.
        if (isCameraDestinationShown()) return
        orientationListener?.disable()

        if (isCountingDown) cancelCountDown()
    }

    final override fun onResume() {
        super.onResume()
        if (isCameraDestinationShown()) return
        resumeCamera()
    }

    final override fun onStart() {
        super.onStart()
        if (isCameraDestinationShown()) return
        startCamera()
    }

    /**
     * Returns true only when the activity is a CameraActivity with a NavHostFragment in
     * upper_container whose current destination is missing or is not emptyFragment. It throws if
     * the fragment is not attached, because it calls requireActivity.
     */
    fun isCameraDestinationShown(): Boolean {
        val activity = requireActivity()
        if (activity is CameraActivity) {
            val navHost =
                activity.supportFragmentManager.findFragmentById(R.id.upper_container) as? NavHostFragment
            if (navHost != null) {
                val currentDestId = navHost.findNavController().currentDestination?.id
                if (currentDestId == null || currentDestId != R.id.emptyFragment) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Clears the texture view's layout and readiness flags; startCamera sets needsLayout again on
     * the next start.
     */
    override fun onStop() {
        super.onStop()
        if (isCameraDestinationShown()) return

        val cv = cameraView ?: return
        val textureView = cv.textureView
        if (textureView != null) textureView.needsLayout = false
        if (textureView != null) {
            textureView.initialized = false
            textureView.frameReady = false
        }
    }

    /**
     * The order matters: views are bound first. uiRotateController is lateinit and must exist
     * before the orientation listener can drive onOrientationChanged. The camera view is created
     * before the collectors that read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(view)
        // When isFlashOn is true, the flash mode is reset to 1001 for a video-capable camera in
        // video mode, or 1002 otherwise.
        if (recordStateVM.isFlashOn()) {
            recordStateVM.setFlashMode(
                if (cameraVM.analogCameraFlow.value.video && isVideoMode()) 1001 else 1002
            )
        }
        uiRotateController = OrientationController()
        initPermissions()
        createCameraView()

        lastFrameBitmap?.let {
            btnCamera.setImageBitmap(null)
            if (!it.isRecycled) it.recycle()
            lastFrameBitmap = null
        }
        lifecycleScope.launch { CameraFragmentCaptureCoroutine(this@CameraFragment).run() }

        val viewScope = viewLifecycleOwner.lifecycleScope
        viewScope.launch { CameraFlowCollector(this@CameraFragment)(this) }
        viewScope.launch { CameraMaskStateCollector(this@CameraFragment)(this) }
        viewAlive = true

        orientationListener = CameraOrientationListener(this, context).apply { enable() }

        // The picture and Halloween buttons get their own handler objects; the other six views
        // share one CameraFragmentClickListener.
        val clickListener = CameraFragmentClickListener(this)
        ya.d(picture, CameraFragmentClickHandler(this))
        ya.d(btnCameraFacing, clickListener)
        ya.d(btnFlashMode, clickListener)
        ya.d(btnGallery, clickListener)
        ya.d(btnSetting, clickListener)
        ya.d(btnVip, clickListener)
        ya.d(btnCamera, clickListener)
        ya.d(btnHalloween, CameraFragmentHalloweenClickHandler(this))
        setupViews()

        // These collectors start after setupViews, so they see the views the subclass has
        // configured. All of them stop with the view lifecycle.
        val viewScopeAfterSetup = viewLifecycleOwner.lifecycleScope
        viewScopeAfterSetup.launch { CameraControlCollector(this@CameraFragment)(this) }
        viewScopeAfterSetup.launch { CameraStateCollector2(this@CameraFragment)() }
        viewScopeAfterSetup.launch { CameraStateCollector(this@CameraFragment)(this) }
        viewScopeAfterSetup.launch { CameraEventCollector(this@CameraFragment)(this) }
        viewScopeAfterSetup.launch { CameraPurchaseObserver(this@CameraFragment)(this) }
        viewScopeAfterSetup.launch { CameraRatioFlowCollector(this@CameraFragment)(this) }
        viewScopeAfterSetup.launch { CameraStateCombiner(this@CameraFragment)() }
        viewScopeAfterSetup.launch { CameraHalloweenVipObserver(this@CameraFragment).observe() }
        viewScopeAfterSetup.launch { GalleryThumbLoader(this@CameraFragment).load() }
    }

    /**
     * A start that follows a resume sets isPaused back to true. On a Meizu device whose model
     * string is contained in "Meizu S6", it also rebuilds the camera view from scratch.
     */
    fun startCamera() {
        if (!isPaused) {
            isPaused = true
            if ("Meizu S6".contains(Build.MODEL)
                && "Meizu" == Build.MANUFACTURER
            ) {
                releaseCameraView()
                createCameraView()
            }
        }

        val cv = cameraView
        if (cv != null) {
            cv.textureView?.needsLayout = true
            // The assist grid follows the stored flag, which defaults to off (INVISIBLE).
            cv.assistLineView?.visibility =
                if (AppDataStore.instance.getBoolean("is_assist_line_on", false))
                    View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * The base class is never in video mode; subclasses that record video override this.
     */
    open fun isVideoMode(): Boolean {
        return false
    }

}
