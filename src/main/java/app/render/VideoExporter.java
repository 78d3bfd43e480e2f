/*
 * Drives a video export: it owns two EGL cores, a pool of frame slots, an AVC video encoder, an
 * audio encoder and a MediaMuxer, and spreads work over five single-thread executors for
 * callbacks, GL, encoding, video and audio. Callers configure a FrameSink and AudioSource while
 * idle, start with a config and listener, may cancel while running, and destroy only once idle
 * again. The two drain methods share the muxer: whichever encoder adds its track second starts it,
 * and samples are only written after that. Teardown is split between releaseEncoderAndMuxerRes and
 * releaseGlRes, which coordinate through the videoDrained, inputDone and outputFinished flags.
 */
package app.render;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.google.android.gms.internal.consent_sdk.w_2;
import com.prilaren.vavcomposition.audio.AudioFormat;

import app.buffer.BgColorFilter;
import app.egl.EglCore;
import app.gl.FrameBuffer;
import app.video.playback.NamedThreadFactory;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class VideoExporter {
    private static final String TAG = "GLVideoExporter";
    public static boolean sPrepared, sReleased;
    public ExportConfig config;
    public AudioSource audioSource;
    public ExportListener callback;

    public MediaCodec.BufferInfo videoBufferInfo;
    public MediaMuxer muxer;
    public AudioFormat audioFormat;
    public FrameSink sink;

    /**
     * start moves IDLE to RUNNING, cancel moves RUNNING to CANCELLED, and destroy moves IDLE to
     * ABANDONED, after which checkNotAbandoned makes configure, start and cancel throw.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_CANCELLED = 2;
    private static final int STATE_ABANDONED = 3;
    /**
     * Zero-length array used as the monitor for state transitions and for the errorReported check.
     */
    public final int[] stateLock = new int[0];
    public volatile int state = STATE_IDLE;

    /**
     * Monitor for videoDrained; releaseGlRes waits on it until releaseEncoderAndMuxerRes sets the
     * flag.
     */
    public final int[] outputLock = new int[0];

    /**
     * Held while releaseGlRes deletes the slot textures.
     */
    public final ReentrantLock glLock = new ReentrantLock();
    public final Condition glIdle = glLock.newCondition();
    public final Condition glSignal = glLock.newCondition();

    /**
     * Read once by the constructor to fill bufferPool, so changing it later does not resize the
     * pool.
     */
    public int poolSize = 5;
    public final ArrayList<FrameSlot> bufferPool;

    public final EglCore eglCore;
    public final EglCore encoderEglCore;
    public final ExecutorService callbackExecutor;
    public final ExecutorService glExecutor, encoderExecutor, videoExecutor, audioExecutor;

    public Future encodeTask, outputTask, videoTask, audioTask;

    public volatile boolean errorReported;
    public volatile boolean videoInputDone;
    public volatile boolean stopRequested;

    public VideoExporter() {
        new Date();
        new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).setTimeZone(TimeZone.getTimeZone("GMT"));
        eglCore = new EglCore(null, 1);
        // Takes eglCore's context, so eglCore has to be created before this core.
        encoderEglCore = new EglCore(eglCore.eglContext, 1);
        callbackExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));
        glExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(2));
        encoderExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(3));
        videoExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(4));
        audioExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(5));

        bufferPool = new ArrayList<>();
        for (int i = 0; i < poolSize; i++) {
            bufferPool.add(new FrameSlot());
        }
    }

    public final void checkNotAbandoned() {
        synchronized (stateLock) {
            if (state == STATE_ABANDONED) {
                throw new IllegalStateException("abandoned.");
            }
        }
    }

    /**
     * Allowed only while idle; start later refuses to run unless sink was set here, while
     * audioSource is not checked for null.
     */
    public final void configure(FrameSink sink, AudioSource audioSource) {
        checkNotAbandoned();
        synchronized (stateLock) {
            if (state != STATE_IDLE) {
                throw new RuntimeException("already running.");
            }
        }
        this.sink = sink;
        this.audioSource = audioSource;
    }

    /**
     * A second call only logs and returns. Each EGL core's release is queued on the executor that
     * owns it before that executor is shut down, and shutdown still runs tasks already queued, so
     * the release runs last on that thread.
     */
    public final void destroy() {
        synchronized (stateLock) {
            if (state == STATE_ABANDONED) {
                Log.i(TAG, "destroy: already abandoned.");
                return;
            }
            if (state != STATE_IDLE) {
                throw new IllegalStateException("must stop running before destroy.");
            }
            state = STATE_ABANDONED;
            glExecutor.execute(eglCore::release);
            encoderExecutor.execute(encoderEglCore::release);
            glExecutor.shutdown();
            encoderExecutor.shutdown();
            videoExecutor.shutdown();
            audioExecutor.shutdown();
            callbackExecutor.shutdown();
        }
    }

    public MediaCodec createVideoEncoder() throws IOException {
        return MediaCodec.createEncoderByType("video/avc");
    }

    /**
     * Raises the AVC profile and level in outputFormat when the encoder supports them, and
     * otherwise leaves the format unchanged; it does nothing below API 23 or when the format has
     * no MIME type.
     */
    public static void setProfileLevel(MediaCodec videoEncoder, MediaFormat outputFormat) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        String mime = outputFormat.getString(MediaFormat.KEY_MIME);
        if (TextUtils.isEmpty(mime)) {
            return;
        }
        MediaCodecInfo codecInfo = videoEncoder.getCodecInfo();
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mime);
        MediaCodecInfo.CodecProfileLevel[] levels = capabilities.profileLevels;

        // Only these four AVC profiles are eligible.
        List<Integer> list = Arrays.asList(
                MediaCodecInfo.CodecProfileLevel.AVCProfileExtended,
                MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline,
                MediaCodecInfo.CodecProfileLevel.AVCProfileMain,
                MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
        );
        int targetProfile = -1;
        // Keeps the largest profile constant among entries at AVCLevel4 or above. The constants
        // are bit flags (Baseline 1, Main 2, Extended 4, High 8), so if the encoder lists Main at
        // level 4.1 and High at level 4, High wins.
        for (MediaCodecInfo.CodecProfileLevel level : levels) {
            if (level.level >= MediaCodecInfo.CodecProfileLevel.AVCLevel4 &&
                    list.contains(level.profile)) {
                targetProfile = Math.max(targetProfile, level.profile);
            }
        }
        if (targetProfile < 0) {
            return;
        }

        int targetLevel = -1;
        // The level is the highest listed for the chosen profile, counting entries below level 4
        // as well; for example, High listed at 3.1, 4 and 5.1 gives 5.1.
        for (MediaCodecInfo.CodecProfileLevel level : levels) {
            if (level.profile == targetProfile) {
                targetLevel = Math.max(targetLevel, level.level);
            }
        }

        // A probe format of the same size is checked first, so an unsupported combination, or any
        // exception while checking, leaves outputFormat untouched.
        try {
            MediaFormat format = MediaFormat.createVideoFormat(
                    mime,
                    outputFormat.getInteger(MediaFormat.KEY_WIDTH),
                    outputFormat.getInteger(MediaFormat.KEY_HEIGHT)
            );
            format.setInteger("profile", targetProfile);
            format.setInteger("level", targetLevel);
            if (!capabilities.isFormatSupported(format)) {
                return;
            }
        } catch (Exception e) {
            return;
        }

        outputFormat.setInteger("profile", targetProfile);
        outputFormat.setInteger("level", targetLevel);
    }

    /**
     * Set once the muxer has started; both drain methods throw if a sample arrives before that.
     */
    public boolean muxerStarted = false;
    public boolean videoEncoderStarted;

    public volatile MediaCodec audioEncoder;
    /**
     * -1 means the audio track has not yet been added to the muxer; drainVideoEncoder holds off
     * starting the muxer on it when config.hasAudio.
     */
    public int audioTrack = -1, pendingAudioTrack = -1;

    public ByteBuffer[] audioOutputBuffers = null;

    public MediaCodec.BufferInfo audioBufferInfo;
    public volatile boolean audioInputDone;

    public final BgColorFilter bgFilter = new BgColorFilter();
    public EGLSurface eglSurface;
    public EGLSurface encoderEglSurface;

    public final FrameBuffer frameBuffer = new FrameBuffer();

    public int frameCount;
    public final int[] outputMonitor = new int[0];
    public volatile boolean outputFinished;
    public volatile boolean videoDrained;
    public volatile boolean inputDone;

    public volatile MediaCodec videoEncoder;
    public Surface inputSurface;

    /**
     * Pulls everything the video encoder has ready, waiting up to 1 ms per dequeue. It returns
     * true only once the end-of-stream buffer is handled; false means call again later. Each
     * written sample posts a progress callback with its presentation time and config.durationUs.
     */
    public final boolean drainVideoEncoder() {
        while (true) {
            int decoderStatus = videoEncoder.dequeueOutputBuffer(videoBufferInfo, 1000);
            if (decoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return false;
            } else if (decoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                videoOutputBuffers = videoEncoder.getOutputBuffers();
            } else if (decoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Tracks cannot be added to a started MediaMuxer, so a format change after start
                // is treated as an error.
                if (muxerStarted) {
                    throw new RuntimeException("???");
                }
                MediaFormat newFormat = videoEncoder.getOutputFormat();
                videoOutputBuffers = videoEncoder.getOutputBuffers();
                videoTrack = muxer.addTrack(newFormat);
                // When audio is expected but its track is not added yet, it returns without
                // starting the muxer; drainAudioEncoder starts it once it adds the audio track.
                if (config.hasAudio && audioTrack == -1) {
                    // muxer can't start because the other has not added.
                    return false;
                }
                muxer.start();
                muxerStarted = true;
            } else {
                if (!muxerStarted) {
                    throw new RuntimeException("??? " + videoTrack + " " + audioTrack);
                }

                ByteBuffer encodedDataBuffer = videoOutputBuffers[decoderStatus];
                // Codec config buffers are released without being written as samples, and the
                // method returns; the next call continues draining.
                if ((videoBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    videoEncoder.releaseOutputBuffer(decoderStatus, false);
                    return false;
                }

                // Empty buffers, such as a bare end-of-stream marker, are released without
                // writing.
                if (videoBufferInfo.size != 0) {
                    muxer.writeSampleData(videoTrack, encodedDataBuffer, videoBufferInfo);
                    long writeProgressUs = videoBufferInfo.presentationTimeUs;
                    // Copied to a local because videoBufferInfo is reused by the next dequeue
                    // before the callback thread runs.
                    callbackExecutor.execute(() -> callback.onProgress(writeProgressUs, config.durationUs));
                }
                videoEncoder.releaseOutputBuffer(decoderStatus, false);
                if ((videoBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return true;
                }
            }
        }
    }

    /**
     * Same loop as drainVideoEncoder but for the audio encoder and without progress callbacks. It
     * rejects a second format change and starts the muxer only if the video track is already
     * added.
     */
    public final boolean drainAudioEncoder() {
        while (true) {
            int decoderStatus = audioEncoder.dequeueOutputBuffer(audioBufferInfo, 1000);
            if (decoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return false;
            } else if (decoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                audioOutputBuffers = audioEncoder.getOutputBuffers();
            } else if (decoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (audioTrack >= 0) {
                    throw new RuntimeException("audio encoder changed its output format again?");
                }
                if (muxerStarted) {
                    throw new RuntimeException("???");
                }
                MediaFormat newFormat = audioEncoder.getOutputFormat();
                audioOutputBuffers = audioEncoder.getOutputBuffers();
                audioTrack = muxer.addTrack(newFormat);
                if (videoTrack == -1) {
                    // muxer can't start because the other has not added.
                    return false;
                }
                muxer.start();
                muxerStarted = true;
            } else {
                if (!muxerStarted) {
                    throw new RuntimeException("???" + videoTrack + " " + audioTrack);
                }

                ByteBuffer encodedDataBuffer = audioOutputBuffers[decoderStatus];

                boolean isCodecConfig = (audioBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                if (isCodecConfig) {
                    audioEncoder.releaseOutputBuffer(decoderStatus, false);
                    return false;
                }
                if (audioBufferInfo.size != 0) {
                    muxer.writeSampleData(audioTrack, encodedDataBuffer, audioBufferInfo);
                }
                audioEncoder.releaseOutputBuffer(decoderStatus, false);
                if ((audioBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return true;
                }
            }
        }
    }

    public int videoTrack = -1;
    public int pendingVideoTrack = -1;
    public ByteBuffer[] videoOutputBuffers = null;

    /**
     * Only the first report per run reaches the listener, because errorReported is tested and set
     * under stateLock and cleared again by start. The code, message and cause are delivered on the
     * callback thread through onExportStart, together with the current config.
     */
    public final void reportError(int code, String msg, Throwable e) {
        synchronized (stateLock) {
            if (errorReported) {
                return;
            }
            errorReported = true;
        }
        w_2 wrapException = new w_2(code, msg, e);
        callbackExecutor.execute(() -> callback.onExportStart(config, wrapException));
    }

    /**
     * The order matters. The video encoder is flushed, then videoDrained is published for
     * releaseGlRes, and this waits for inputDone before stopping the video encoder and for
     * outputFinished before stopping the audio encoder. Each stop, flush or release failure is
     * only logged, so the remaining resources are still freed; an interrupt during a wait becomes
     * a RuntimeException.
     */
    public final void releaseEncoderAndMuxerRes() {
        if (videoEncoder != null) {
            try {
                videoEncoder.flush();
            } catch (IllegalStateException e) {
                Log.e(TAG, "releaseEncoderAndMuxerRes: ", e);
            }
        }
        // The encoder takes no more frames, so releaseGlRes may now delete the slot textures.
        synchronized (outputLock) {
            videoDrained = true;
            outputLock.notifyAll();
        }

        // Waits in 10 ms slices, so inputDone is rechecked even without a notify.
        synchronized (outputMonitor) {
            while (!inputDone) {
                try {
                    outputMonitor.wait(10L);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        if (videoEncoder != null) {
            try {
                videoEncoder.stop();
            } catch (Exception e) {
                Log.e(TAG, "releaseEncoderAndMuxerRes: ", e);
            }
            try {
                videoEncoder.release();
            } catch (Exception e) {
                Log.e(TAG, "releaseEncoderAndMuxerRes: ", e);
            }
            videoEncoder = null;
        }

        if (audioEncoder != null) {
            try {
                audioEncoder.flush();
            } catch (IllegalStateException e) {
                Log.e(TAG, "releaseEncoderAndMuxerRes: ", e);
            }
        }
        awaitOutputFinished();
        if (audioEncoder != null) {
            try {
                audioEncoder.stop();
            } catch (Exception e) {
                Log.e(TAG, "releaseEncoderAndMuxerRes: ", e);
            }
            try {
                audioEncoder.release();
            } catch (Exception e) {
                Log.e(TAG, "releaseEncoderAndMuxerRes: ", e);
            }
            audioEncoder = null;
        }


        // MediaMuxer.stop throws on a muxer that never started, so stop is guarded by
        // muxerStarted. release always runs, and muxerStarted is reset for the next run.
        if (muxer != null) {
            if (muxerStarted) {
                try {
                    muxer.stop();
                } catch (IllegalStateException e) {
                    Log.e(TAG, "releaseEncoderAndMuxerRes: ", e);
                }
            }
            try {
                muxer.release();
            } catch (IllegalStateException e) {
                Log.e(TAG, "releaseEncoderAndMuxerRes: ", e);
            }
            muxer = null;
            muxerStarted = false;
        }
    }

    /**
     * Frees the frame buffer if it was created. It then makes no surface or context current on
     * eglCore's display, so encoderEglSurface is not current when eglCore releases it.
     */
    public final void releaseEglRes() {
        if (frameBuffer.isInitialized()) {
            frameBuffer.detachColor();
            frameBuffer.destroyId();
        }
        if (eglCore != null) {
            EGLDisplay display = eglCore.eglDisplay;
            EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
            EGL14.eglMakeCurrent(display, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
            eglCore.releaseSurface(encoderEglSurface);
            encoderEglSurface = null;
        }
    }

    /**
     * Releases the background filter with no program bound. Then, if eglSurface exists, it blocks
     * until videoDrained is set before deleting each initialized slot texture under glLock and
     * releasing eglSurface through encoderEglCore with no context current.
     */
    public final void releaseGlRes() {
        if (bgFilter.isInitialized()) {
            GLES20.glUseProgram(0);
            bgFilter.release();
        }
        if (eglSurface != null) {
            synchronized (outputLock) {
                while (!videoDrained) {
                    try {
                        outputLock.wait(10L);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            glLock.lock();
            try {
                for (FrameSlot slot : bufferPool) {
                    if (slot.frame.isInitialized()) {
                        slot.frame.deleteTexture();
                    }
                }
            } finally {
                glLock.unlock();
            }
            EGLDisplay display = encoderEglCore.eglDisplay;
            EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
            EGL14.eglMakeCurrent(display, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
            encoderEglCore.releaseSurface(eglSurface);
            eglSurface = null;
        }
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
    }

    /**
     * No-op when idle or already cancelled. From RUNNING it moves to CANCELLED and reports error
     * 1001; reportError locks stateLock again, which works because Java monitors are reentrant.
     */
    public final void cancel() {
        checkNotAbandoned();
        synchronized (stateLock) {
            if (state == STATE_CANCELLED || state == STATE_IDLE) {
                return;
            }
            if (state == STATE_RUNNING) {
                state = STATE_CANCELLED;
                reportError(1001, "user cancel", null);
            }
        }
    }

    /**
     * Requires configure to have set a sink. It claims RUNNING under stateLock, so a concurrent or
     * repeated start throws. It then resets errorReported, stores the listener and config, and
     * posts an EndBoutCallback built with this exporter and config to the callback executor, so
     * start itself returns at once.
     */
    public final void start(ExportConfig config, ExportListener listener) {
        checkNotAbandoned();
        if (sink == null) {
            throw new RuntimeException("not configured");
        }
        synchronized (stateLock) {
            if (state != STATE_IDLE) {
                throw new IllegalStateException("already running.");
            }
            state = STATE_RUNNING;
        }
        errorReported = false;
        callback = listener;
        this.config = config;
        System.currentTimeMillis();
        callbackExecutor.execute(new EndBoutCallback(this, config, 0));
    }

    /**
     * Polls outputFinished every 10 ms under outputMonitor; an interrupt is rethrown as a
     * RuntimeException.
     */
    public final void awaitOutputFinished() {
        synchronized (outputMonitor) {
            while (!outputFinished) {
                try {
                    outputMonitor.wait(10L);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
