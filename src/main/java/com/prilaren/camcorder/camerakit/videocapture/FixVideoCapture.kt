/*
 * Records microphone audio and video into a muxer through MediaCodec encoders, on top of
 * CustomVideoCapture. startRecording runs on the main thread: it configures and starts the
 * encoders, creates the muxer under muxerLock, and then posts capture tasks to the audio and video
 * handlers. Surface setup, the per-frame storage check and resource release are sent to the GL
 * renderer through glRenderer.execute. releaseEncoder blocks on a latch until that release has
 * run. FixBuilder checks the config and constructs the capture.
 */
package com.prilaren.camcorder.camerakit.videocapture

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaRecorder
import android.opengl.EGLSurface
import android.os.Looper
import androidx.annotation.RestrictTo
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import com.applovin.impl.sdk.a0_2
import app.egl.EglCore
import com.prilaren.camcorder.gl.GlRenderer
import com.prilaren.camcorder.gl.execute
import kotlinx.coroutines.CoroutineScope
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.frame.CameraFrame
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

@SuppressLint("RestrictedApi")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class FixVideoCapture(
    config: CustomVideoCaptureConfig?,
    analogCamera: AnalogCamera,
    cameraFrame: CameraFrame,
    width: Int,
    height: Int,
    eglCore: EglCore?
) : CustomVideoCapture(config, analogCamera, cameraFrame, width, height, eglCore) {

    var eglSurface: EGLSurface? = null

    /**
     * Defaults are 44.1 kHz, 192,000 bps and two channels, so createAudioRecord picks
     * CHANNEL_IN_STEREO unless channelCount is changed to 1.
     */
    override fun setDefaultAudioConfig() {
        sampleRate = 44100
        bitRate = 192000
        channelCount = 2
    }

    /**
     * Tries each format in sAudioFormats in order and returns the first AudioRecord that
     * initializes, or null when none does. A thrown exception is only logged, and the loop moves
     * on to the next format.
     */
    override fun createAudioRecord(config: CustomVideoCaptureConfig?): AudioRecord? {
        for (audioFormat in sAudioFormats) {
            val channelFormat =
                if (channelCount == 1) AudioFormat.CHANNEL_IN_MONO else AudioFormat.CHANNEL_IN_STEREO
            try {
                val minBufferSize =
                    AudioRecord.getMinBufferSize(sampleRate, channelFormat, audioFormat)
                if (minBufferSize <= 0) {
                    // 参数不合法，不用试后面的format了
                    break
                }
                // The recorder gets twice the minimum buffer, while the read buffer kept in
                // audioBuffer is exactly the minimum.
                val audioRecord = AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    sampleRate,
                    channelFormat,
                    audioFormat,
                    minBufferSize * 2
                )
                if (audioRecord.state == AudioRecord.STATE_INITIALIZED) {
                    audioBufferSize = minBufferSize
                    audioBuffer = ByteArray(minBufferSize)
                    return audioRecord
                }
                // Releases a recorder that failed to initialize before the next format is tried.
                audioRecord.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    override fun clearState() {
    }

    override fun updateSurface() {
        // With no input surface yet, nothing is scheduled.
        val w = inputSurface ?: return

        glRenderer.execute { renderer, scope -> setupCapture(renderer, scope, w) }
    }

    override fun startEncoding() {
        glRenderer.execute { renderer, scope -> checkStorage(renderer, scope) }
    }

    override fun startRecording(
        filePair: FilePair,
        callbackExecutor: Executor,
        listener: CaptureListener?
    ) {
        // Calls from other threads are reposted to the main thread and re-enter this method there,
        // so everything below runs on the main thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            CameraXExecutors.mainThreadExecutor().execute {
                startRecording(filePair, callbackExecutor, listener)
            }
            return
        }

        secondaryFile = filePair.secondaryFile

        val executorListener = ExecutorCaptureListener(callbackExecutor, listener)
        this.captureListener = executorListener

        // Rejects a second start while a recording is active; the listener has already been
        // replaced at this point.
        if (!isIdle.get()) {
            executorListener.onError(3, "It is still in video recording!", null)
            return
        }

        try {
            configureEncoders()
        } catch (e: MediaCodec.CodecException) {
            executorListener.onError(
                1,
                "Audio/Video encoder configure fail",
                e
            )
            return
        }

        // End-of-stream flags are cleared before the encoders start, so state from an earlier
        // recording does not carry over.
        videoEndOfStream.set(false)
        audioEndOfStream.set(false)

        try {
            videoEncoder!!.start()
            if (hasAudio) {
                audioRecord!!.startRecording()
                audioEncoder!!.start()
            }
        } catch (e: IllegalStateException) {
            executorListener.onError(
                1,
                "Audio/Video encoder start fail",
                e
            )
            return
        }

        try {
            synchronized(muxerLock) {
                mediaMuxer = createMuxer(filePair)
            }
        } catch (e: IOException) {
            // Stops the encoders and the recorder that were already started, so a failed muxer
            // does not leave them running.
            videoEncoder!!.stop()
            if (hasAudio) {
                audioRecord!!.stop()
                audioEncoder!!.stop()
            }
            executorListener.onError(
                2,
                "MediaMuxer creation failed!",
                e
            )
            return
        }

        // State flips only after every step has succeeded; any early return leaves isIdle true, so
        // a retry is allowed.
        videoFinished.set(false)
        audioFinished.set(false)
        isIdle.set(false)
        isStarted = true

        // The audio task is posted only when audio is enabled, and the video task is always
        // posted; the int argument tells the two tasks apart.
        if (hasAudio) {
            audioHandler!!.post(
                FixPostCaptureTask(
                    this, executorListener, 0
                )
            )
        }

        videoHandler!!.post(
            FixPostCaptureTask(
                this, executorListener, 1
            )
        )
    }

    override fun releaseEncoder() {
        if (deferrableSurface != null) {
            deferrableSurface!!.close()
            deferrableSurface!!.terminationFuture
                .addListener(a0_2(5), CameraXExecutors.mainThreadExecutor())
            deferrableSurface!!.close()
            deferrableSurface = null
        }

        // The latch makes this method wait until the GL-side release counts it down. If the wait
        // is interrupted, the exception is only logged and the method returns without waiting
        // further.
        val cleanupQueue = CountDownLatch(1)

        glRenderer.execute { renderer, scope -> releaseCapture(renderer, scope, cleanupQueue) }

        try {
            cleanupQueue.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    class FixBuilder : CustomVideoCapture.Builder() {

        override fun build(): CustomVideoCapture {
            // Setting both a target aspect ratio and a target resolution is rejected before any
            // capture is built.
            if (mutableConfig
                    .retrieveOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, null) != null
                && mutableConfig
                    .retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, null) != null
            ) {
                throw IllegalArgumentException(
                    "Cannot use both setTargetResolution and setTargetAspectRatio on the same config."
                )
            }

            return FixVideoCapture(
                useCaseConfig,
                analogCamera,
                frame,
                initialWidth,
                initialHeight,
                glCore
            )
        }
    }

}
