/*
 * An abstract camera fragment that takes both video and photos, and is in video mode when
 * selectedFilter is 0. onCameraInfo handles each capture tap. In video mode it either stops an
 * active recording or sets the capture size and rotation and records into the project's files. In
 * photo mode it checks free storage, runs the mask animation and launches the photo coroutine.
 * cameraVM.isLoading works as the recording flag through isPausedNow, which also drives onStop,
 * startCountDown and switchCamera. initViews must run before any view field or the spinner helpers
 * are used.
 */
package com.prilaren.camcorder.camerakit.frag

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.util.Size
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.camerakit.videocapture.FilePair
import com.prilaren.camcorder.camerakit.view.RecordingCallback
import com.prilaren.camcorder.model.Project
import com.prilaren.camcorder.view.toast.ToastVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

abstract class ImageVideoCameraFragment: CameraFragment() {
    /**
     * Null keeps the capture's base dimensions; a subclass can return a size to force the output
     * dimensions.
     */
    open val recordSize: Size?
        get() = null
    // views
    lateinit var recordIcon: ImageView
    lateinit var hourText: TextView
    lateinit var minText: TextView
    lateinit var secText: TextView
    lateinit var colonText1: TextView
    lateinit var colonText2: TextView

    lateinit var maskView: View
    lateinit var capturingLoading: ImageView

    /**
     * Flash is reapplied after the camera is prepared, and only when it is on.
     */
    final override fun onCameraPrepared() {
        cameraView?.run {
            if (recordStateVM.isFlashOn()) {
                applyFlashMode(recordStateVM.flashMode.value)
            }
        }
    }

    final override fun isVideoMode(): Boolean =
        cameraVM.selectedFilter.value == 0

    final override fun switchCamera() {
        // Switching is ignored while isLoading is set, which in video mode means a recording is
        // active.
        if (cameraVM.isLoading.value) return
        super.switchCamera()
    }

    override fun takePicture() {
        super.takePicture()
        cameraView?.setMaxRecordTime(1800f)
    }

    final override fun setFacingSelected(selected: Boolean) {
        super.setFacingSelected(selected)
        if (cameraView == null) return
        // The flash mode is set only in video mode when facing is selected; with no cameraView
        // nothing is changed.
        if (isVideoMode() && selected) {
            recordStateVM.setFlashMode(1003)
        }
    }

    override fun resetRecordingState() {
        // In video mode the recording state is kept; only photo mode falls through to the base
        // reset.
        if (isVideoMode()) return
        super.resetRecordingState()
    }

    override fun startCountDown(afterStop: Runnable?) {
        // During a recording a tap stops it instead of counting down, and afterStop is not passed
        // on in that path.
        if (isPausedNow()) {
            stopVideoCapture()
        } else {
            super.startCountDown(afterStop)
        }
    }

    final override fun initViews(rootView: View) {
        super.initViews(rootView)
        // record
        recordIcon = rootView.findViewById(R.id.ivRecordIcon)
        hourText = rootView.findViewById(R.id.tvHour)
        minText = rootView.findViewById(R.id.tvMin)
        secText = rootView.findViewById(R.id.tvSec)
        colonText1 = rootView.findViewById(R.id.tv_time_colon_1)
        colonText2 = rootView.findViewById(R.id.tv_time_colon_2)
        maskView = rootView.findViewById(R.id.iv_mask)
        capturingLoading = rootView.findViewById(R.id.iv_capturing_loading)
    }

    final override fun onCameraInfo(afterCapture: FragmentResultConsumer) {
        val cameraView = cameraView
        if (cameraView == null) {
            // With no camera the caller still gets a null result rather than waiting.
            afterCapture.accept(null)
            return
        }
        if (isVideoMode()) {
            // video
            if (isPausedNow()) {
                stopVideoCapture()
            } else {
                // start recording
                cameraVM.isLoading.update { true }
                val cam = cameraVM.analogCameraFlow.value
                val frame = cameraVM.availableCameras.value
                val project = Project.getVideoProject(cam, frame)
                val size = recordSize
                val video = cameraView.videoCapture
                video?.run {
                    val captureRotation = cameraView.captureDisplayRotation
                    val width = baseWidth
                    val height = baseHeight
                    // For rotation 90 or 270 the base size is kept, and for 0 or 180 it is
                    // swapped. Example: a base of 1920x1080 at rotation 0 gives videoWidth 1080
                    // and videoHeight 1920.
                    if (captureRotation % 180 != 0) {
                        videoWidth = width
                        videoHeight = height
                        outputWidth = width
                        outputHeight = height
                    } else {
                        videoHeight = width
                        videoWidth = height
                        outputHeight = width
                        outputWidth = height
                    }
                    displayRotation = captureRotation
                    // With recordSize the same dimensions are set again, then the output is
                    // overridden. Example: a size of 1280x720 gives output 1280x720 at rotation 0
                    // and 720x1280 at rotation 90.
                    if (size != null) {
                        val quarterTurn = captureRotation % 180
                        if (quarterTurn != 0) {
                            videoWidth = width
                            videoHeight = height
                            outputWidth = width
                            outputHeight = height
                        } else {
                            videoHeight = width
                            videoWidth = height
                            outputHeight = width
                            outputWidth = height
                        }
                        displayRotation = captureRotation
                        if (quarterTurn == 0) {
                            outputWidth = size.width
                            outputHeight = size.height
                        } else {
                            outputHeight = size.width
                            outputWidth = size.height
                        }
                    }

                    // Both paths come from the project id, so the video and the thumbnail belong
                    // to the same project.
                    val videoPath = Project.getVideoPath(project.id)
                    val thumbPath = Project.getThumbPath(project.id)
                    val filePair = FilePair(
                        File(videoPath),
                        File(thumbPath),
                    )
                    val thumbContinuation = androidx.camera.core.processing.TaskDispatchRunnable(cameraView, 21, thumbPath, afterCapture)
                    // afterCapture goes to both the recording callback and the thumbnail
                    // continuation, which deliver the result once recording finishes.
                    val recordCallback = RecordingCallback(cameraView, project, afterCapture, thumbContinuation)
                    startRecording(filePair, cameraView.executor, recordCallback)
                }
                // The screen stays on during recording; stopVideoCapture turns this off.
                setKeepScreenOn(true)
            }
        } else {
            // photo
            val availableSpaceRatio = try {
                val externalStoragePath: File = Environment.getExternalStorageDirectory()
                val s = StatFs(externalStoragePath.path)
                s.blockSizeLong * s.availableBlocksLong
            } catch (e: Exception) {
                e.printStackTrace()
                Long.MAX_VALUE
            } * 1.0f / (1024 * 1024 * 1024)
            // Example: 0.15 GiB is about 153.6 MiB, so that much free space or less refuses the
            // photo with a toast and a null result.
            if (availableSpaceRatio <= 0.15f) {
                showToast(CamApp.getAppContext().getString(R.string.not_enough_memory))
                afterCapture.accept(null)
                return
            }
            // If the activity is gone, the caller gets a null result and no capture starts.
            if (isActivityGone()) {
                afterCapture.accept(null)
                return
            }
            // Cancelling first restarts the mask animation from 0 when a previous one is still
            // running.
            animator.cancel()
            animator.start()

            // The photo work runs on Dispatchers.Default in a new scope, not in lifecycleScope, so
            // it is not cancelled with the fragment.
            CoroutineScope(Dispatchers.Default).launch(block = ImageVideoTakePhotoCoroutine(this))
        }
    }

    /**
     * A 500 ms linear run from 0 to 1, built when the fragment is constructed and reused for every
     * photo.
     */
    val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 500
        interpolator = LinearInterpolator()
        addListener(TakePictureMaskAnimatorListener(this@ImageVideoCameraFragment, 2))
        addListener(TakePictureMaskAnimatorListener(this@ImageVideoCameraFragment, 1))
        addListener(TakePictureMaskAnimatorListener(this@ImageVideoCameraFragment, 0))
        addUpdateListener(com.airbnb.lottie.o_2(this@ImageVideoCameraFragment, 4))
    }

    fun isPausedNow(): Boolean {
        // True only in video mode while isLoading is set, which the callers treat as a recording
        // in progress.
        return isVideoMode() && cameraVM.isLoading.value
    }

    /**
     * Shows the capture spinner while a photo is being saved; updateViews hides it again.
     */
    fun showLoadingDialog() {
        capturingLoading.visibility = View.VISIBLE
    }

    fun updateViews() {
        capturingLoading.visibility = View.GONE
    }

    open fun stopVideoCapture() {
        cameraView?.run {
            videoCapture?.forceStopRecording(false, false)
        }
        // Keep-screen-on is cleared even when there is no camera view or video capture.
        setKeepScreenOn(false)
    }

    final override fun onStop() {
        super.onStop()
        // A recording is stopped when the fragment stops, so it doesn't keep running in the
        // background.
        if (isPausedNow()) {
            stopVideoCapture()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scope = lifecycleScope
        // Both run in the fragment's lifecycleScope, so they are cancelled when the fragment is
        // destroyed, not when its view is.
        scope.launch(block = ImageVideoStateCollector(this))
        scope.launch { ImageVideoStateObserver(this@ImageVideoCameraFragment).observe() }
    }

    companion object {
        fun formatTwoDigits(value: Long): String {
            // Locale.ENGLISH keeps ASCII digits: 5 gives "05" and 123 stays "123".
            return String.format(Locale.ENGLISH, "%02d", value)
        }
    }
}
