/*
 * A recording follows a fixed order. onSuggestedResolutionUpdated creates both codecs, then
 * startRecording (on the main thread) configures them in configureEncoders, where updateSurface
 * blocks until the GL setup has run. It then starts the encoders and the muxer and posts
 * PostCaptureTask kinds 0 and 1 to the audio and video handlers. forceStopRecording only sets
 * flags: the audio loop ends first, then passes the stop on through videoEndOfStream, and the
 * video loop closes the muxer and the GL side before isIdle turns true again. Both loops share the
 * muxer, its track indices and muxerStarted under muxerLock.
 */
package com.prilaren.camcorder.camerakit.videocapture;

import android.graphics.SurfaceTexture;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.opengl.EGL14;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import com.google.android.gms.internal.play_billing.t0_2;
import com.prilaren.camcorder.gl.GlRenderer;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.model.frame.CameraFrame;
import com.prilaren.utils.ThreadUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.cache.GlTexture;
import app.cache.TextureCache;
import app.effect2.ZoomFilter;
import app.egl.EglCore;
import app.pass.OesPassOutput;
import app.pass.PassOutput;
import chain.FilterChain;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Records the camera to an MP4, after CameraX's VideoCapture. Camera frames arrive on a
 * SurfaceTexture, go through the camera's filter chain on the GL thread and are drawn into the
 * H.264 encoder's input surface; audio is read from an AudioRecord into an AAC encoder. The video
 * loop runs on videoHandler, the audio loop on audioHandler, and both write into one MediaMuxer.
 */
public class CustomVideoCapture extends UseCase {

    public static final Defaults DEFAULTS = new Defaults();
    public static final int DEFAULT_FLAGS = 0;
    /** Tried in this order until an AudioRecord initializes. */
    public static final int[] sAudioFormats = {
            AudioFormat.ENCODING_PCM_16BIT, AudioFormat.ENCODING_PCM_8BIT, AudioFormat.ENCODING_PCM_FLOAT};

    private static final String VIDEO_MIME_TYPE = "video/avc";
    private static final String AUDIO_MIME_TYPE = "audio/mp4a-latm";
    /**
     * 8 × 1024 × 1024 = 8,388,608 bits per second for the H.264 stream.
     */
    private static final int VIDEO_BIT_RATE = 8 * 1024 * 1024;
    /**
     * 10,000 µs, so a dequeue call waits at most 10 ms.
     */
    private static final long DEQUEUE_TIMEOUT_US = 10000;

    public final CustomVideoCaptureConfig config;
    public AnalogCamera analogCamera;
    public CameraFrame frame;
    public final EglCore eglCore;
    public final GlRenderer glRenderer;

    /** The size the camera delivers. */
    public int baseWidth;
    public int baseHeight;
    /** The encoded video size. */
    public int videoWidth;
    public int videoHeight;
    /** The size the filter chain scales to. */
    public int outputWidth;
    public int outputHeight;
    public int displayRotation;

    /**
     * Taken from the config's frame-rate option, or 30 without a config; the encoder's frame rate
     * is derived from it in configureEncoders.
     */
    public int sourceFrameRate;
    /** Of every frameRateDenominator camera frames, frameRateNumerator are encoded. */
    public int frameRateNumerator = 1;
    public int frameRateDenominator = 1;
    /**
     * Both counters are reset by configureEncoders and compared in renderFrame to decide which
     * frames are kept.
     */
    public int keptFrameCount;
    public int receivedFrameCount;
    /**
     * Copied into the filter chain's ZoomFilter before each kept frame is drawn.
     */
    public float zoomScale = 1f;
    /** Seconds; the recording stops once it is longer. */
    public float maxRecordTime = Float.MAX_VALUE;
    /**
     * Measured from the first kept frame; renderFrame turns it into the whole-second progress.
     */
    public long recordedDurationNs;
    /**
     * -1 means no frame has been kept yet in this recording.
     */
    private long firstFrameTimeNs = -1;

    /** True while no recording runs. */
    public final AtomicBoolean isIdle = new AtomicBoolean(true);
    /**
     * Set by forceStopRecording when there is no audio, or by the audio loop when it ends. The
     * video loop signals end of input once and clears it.
     */
    public final AtomicBoolean videoEndOfStream = new AtomicBoolean(false);
    /**
     * Set by forceStopRecording when there is audio. The audio loop clears it and queues an
     * end-of-stream buffer next.
     */
    public final AtomicBoolean audioEndOfStream = new AtomicBoolean(false);
    /**
     * True when idle. startRecording sets both flags false, and each loop sets its own back to
     * true when it ends.
     */
    public final AtomicBoolean videoFinished = new AtomicBoolean(true);
    public final AtomicBoolean audioFinished = new AtomicBoolean(true);
    /**
     * Once set, renderFrame still latches camera frames but draws no more of them into the
     * encoder.
     */
    public final AtomicBoolean stopRequested = new AtomicBoolean(false);
    public boolean forceStop;
    public boolean stopScheduled;
    /**
     * Set by forceStopRecording(true, …) so the release follows the result.
     */
    public boolean releasePending;
    public boolean isStarted;
    /**
     * True only when createAudioRecord found a working format. Without audio the muxer starts on
     * the video track alone.
     */
    public boolean hasAudio;

    public int sampleRate;
    public int bitRate;
    public int channelCount;
    public int audioBufferSize;
    /**
     * Sized to the AudioRecord minimum buffer; each read fills at most this many bytes.
     */
    public byte[] audioBuffer;

    public MediaCodec videoEncoder;
    public MediaCodec audioEncoder;
    public AudioRecord audioRecord;
    public MediaMuxer mediaMuxer;
    /**
     * Guards mediaMuxer, both track indices and muxerStarted, which the audio and video threads
     * both touch.
     */
    public final Object muxerLock = new Object();
    /**
     * -1 until the encoder reports its output format and the track is added.
     */
    private int videoTrackIndex = -1;
    private int audioTrackIndex = -1;
    private boolean muxerStarted;
    private final MediaCodec.BufferInfo videoBufferInfo = new MediaCodec.BufferInfo();
    private final MediaCodec.BufferInfo audioBufferInfo = new MediaCodec.BufferInfo();

    /**
     * Two threads, so the blocking audio and video loops run side by side.
     */
    private final HandlerThread videoThread;
    private final HandlerThread audioThread;
    public final Handler videoHandler;
    public final Handler audioHandler;

    public CaptureListener captureListener;
    public File secondaryFile;
    public String outputPath;
    private int lastProgress;

    /** Before the GL setup, the encoder's input surface; the custom setup replaces it with the camera's. */
    public Surface inputSurface;
    public SurfaceTexture surfaceTexture;
    /**
     * -1 until the GL setup has made the camera's texture.
     */
    public int textureId = -1;
    public EGLSurface encodeEglSurface;
    public TextureCache textureCache;
    public FilterChain renderChain;
    /**
     * updateSurface waits on it; configureEncoders makes a fresh one for each recording, because a
     * latch can count down only once.
     */
    public CountDownLatch setupLatch;
    public DeferrableSurface deferrableSurface;

    /**
     * width and height set both the encoded size and the filter output size. Both threads start
     * here and live until release.
     */
    public CustomVideoCapture(CustomVideoCaptureConfig config, AnalogCamera analogCamera, CameraFrame cameraFrame,
            int width, int height, EglCore eglCore) {
        super(config);
        this.config = config;
        this.analogCamera = analogCamera;
        this.frame = cameraFrame;
        this.videoWidth = width;
        this.videoHeight = height;
        this.outputWidth = width;
        this.outputHeight = height;
        this.eglCore = eglCore;
        this.glRenderer = new GlRenderer(eglCore);
        // Without a config the source rate is 30 fps.
        this.sourceFrameRate = config != null
                ? config.retrieveOption(CustomVideoCaptureConfig.OPTION_VIDEO_FRAME_RATE, 30) : 30;
        videoThread = new HandlerThread("video encoding thread");
        videoThread.start();
        videoHandler = new Handler(videoThread.getLooper());
        audioThread = new HandlerThread("audio encoding thread");
        audioThread.start();
        audioHandler = new Handler(audioThread.getLooper());
    }

    /** The camera's resolution is known: the codecs are created here and configured when recording starts. */
    @Override
    public Size onSuggestedResolutionUpdated(Size suggestedResolution) {
        baseWidth = suggestedResolution.getWidth();
        baseHeight = suggestedResolution.getHeight();
        try {
            // Each codec is created once and reused: configureEncoders resets and configures it
            // again for every recording.
            if (videoEncoder == null) videoEncoder = MediaCodec.createEncoderByType(VIDEO_MIME_TYPE);
            if (audioEncoder == null) audioEncoder = MediaCodec.createEncoderByType(AUDIO_MIME_TYPE);
        } catch (IOException e) {
            // The IOException becomes unchecked, so resolution selection fails when a codec cannot
            // be created.
            throw new IllegalStateException("Unable to create MediaCodec due to: " + e.getCause());
        }
        return suggestedResolution;
    }

    /** Unbinding stops a running recording; the capture is released once idle. */
    @Override
    public void onDetached() {
        // Neither release nor onStop here; the main-thread task runs after the stop request.
        forceStopRecording(false, false);
        ThreadUtil.runOnMainThread(new CaptureStopTask(this, 0));
    }

    public void setDefaultAudioConfig() {
        // 44.1 kHz sampling and a 64 kbit/s AAC stream.
        sampleRate = 44100;
        bitRate = 64000;
        // Channel count comes from the config option, 1 when absent.
        channelCount = config != null
                ? config.retrieveOption(CustomVideoCaptureConfig.OPTION_AUDIO_CHANNEL_COUNT, 1) : 1;
    }

    public AudioRecord createAudioRecord(CustomVideoCaptureConfig config) {
        // 1 gives mono; any other count gives stereo.
        int channelFormat = channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        for (int audioFormat : sAudioFormats) {
            try {
                int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelFormat, audioFormat);
                // A non-positive size (the error codes of getMinBufferSize) ends the search; the
                // later formats are not tried and null follows.
                if (minBufferSize <= 0) break;
                // The record's own buffer is twice the minimum, while each read takes at most one
                // minimum (audioBufferSize).
                AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, sampleRate,
                        channelFormat, audioFormat, minBufferSize * 2);
                if (record.getState() == AudioRecord.STATE_INITIALIZED) {
                    audioBufferSize = minBufferSize;
                    audioBuffer = new byte[minBufferSize];
                    return record;
                }
                // A record that did not initialize is released before the next format is tried.
                record.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null leaves hasAudio false, and the recording is video only.
        return null;
    }

    /** Closes the camera session's surface of the previous recording before the encoder is rebuilt. */
    public void clearState() {
        if (deferrableSurface != null) {
            deferrableSurface.close();
            deferrableSurface = null;
        }
    }

    /** Builds the GL side on the encoder's input surface and hands the camera its new surface. */
    public void updateSurface() {
        // A local copy, so the GL block gets the encoder surface of this call even though
        // inputSurface is replaced.
        Surface encodeSurface = inputSurface;
        if (encodeSurface == null) return;
        // setupCustomCapture runs on the GL renderer's thread, not on the caller's.
        glRenderer.runOnThread((renderer, scope, continuation) -> {
            CustomVideoCaptureSetupKt.setupCustomCapture(this, (GlRenderer) renderer, (CoroutineScope) scope, encodeSurface);
            return Unit.INSTANCE;
        });
        try {
            // Blocks the calling (main) thread until the GL setup counts the latch down.
            setupLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Wrapped after the wait, so it takes the surface the GL setup stored in inputSurface, not
        // the encoder surface.
        deferrableSurface = new ImmediateSurface(inputSurface);
        // The camera draws its frames into the capture's input surface from now on.
        updateSessionConfig(new SessionConfig.Builder().addSurface(deferrableSurface).build());
    }

    /** Called for every camera frame; the GL thread checks time and storage, then draws it. */
    public void startEncoding() {
        glRenderer.runOnThread((renderer, scope, continuation) -> {
            StorageCheckActionKt.StorageCheckAction(this);
            return Unit.INSTANCE;
        });
    }

    /** Configures both encoders at the current video size; the audio one only when a microphone opens. */
    public void configureEncoders() {
        clearState();
        // Per-recording state returns to zero, so a second recording starts its timing, frame
        // counting and progress afresh.
        recordedDurationNs = 0;
        firstFrameTimeNs = -1;
        keptFrameCount = 0;
        receivedFrameCount = 0;
        lastProgress = 0;
        forceStop = false;
        stopRequested.set(false);

        MediaFormat videoFormat = MediaFormat.createVideoFormat(VIDEO_MIME_TYPE, videoWidth, videoHeight);
        videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, VIDEO_BIT_RATE);
        // Integer arithmetic, e.g. 30 × 1 / 2 = 15 fps. Math.max keeps it at 1 when the division
        // reaches 0, e.g. 30 × 1 / 60.
        videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE,
                Math.max(1, sourceFrameRate * frameRateNumerator / frameRateDenominator));
        // Key-frame interval in seconds from the config, 1 by default.
        videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL,
                config != null ? config.retrieveOption(CustomVideoCaptureConfig.OPTION_KEY_FRAME_INTERVAL, 1) : 1);
        // reset returns a codec used by an earlier recording to the uninitialized state so it can
        // be configured again.
        videoEncoder.reset();
        videoEncoder.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // MediaCodec allows an input surface only after configure and before start, which is why
        // it is made here.
        inputSurface = videoEncoder.createInputSurface();
        // The latch must exist before updateSurface awaits it.
        setupLatch = new CountDownLatch(1);
        updateSurface();

        setDefaultAudioConfig();
        // The previous recording's AudioRecord is freed before a new one is opened.
        if (audioRecord != null) audioRecord.release();
        audioRecord = createAudioRecord(config);
        hasAudio = audioRecord != null;
        if (hasAudio) {
            MediaFormat audioFormat = MediaFormat.createAudioFormat(AUDIO_MIME_TYPE, sampleRate, channelCount);
            audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            audioEncoder.reset();
            audioEncoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        }
        // Track indices are reset under the lock the loops use, so no loop sees a track from the
        // previous file.
        synchronized (muxerLock) {
            videoTrackIndex = -1;
            audioTrackIndex = -1;
            muxerStarted = false;
        }
    }

    public MediaMuxer createMuxer(FilePair filePair) throws IOException {
        outputPath = filePair.primaryFile.getAbsolutePath();
        return new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    /**
     * Starts recording into filePair's primary file; listener calls go through callbackExecutor.
     * Runs on the main thread.
     */
    public void startRecording(FilePair filePair, Executor callbackExecutor, CaptureListener listener) {
        // Off the main thread the call re-posts itself to the main thread and returns at once.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            CameraXExecutors.mainThreadExecutor().execute(() -> startRecording(filePair, callbackExecutor, listener));
            return;
        }
        secondaryFile = filePair.secondaryFile;
        ExecutorCaptureListener executorListener = new ExecutorCaptureListener(callbackExecutor, listener);
        captureListener = executorListener;
        // Error codes as used here: 3 while busy, 1 for encoder failures, 2 for muxer failures.
        if (!isIdle.get()) {
            executorListener.onError(3, "It is still in video recording!", null);
            return;
        }
        try {
            // A CodecException from configure is reported as code 1, and nothing has been started
            // yet.
            configureEncoders();
        } catch (MediaCodec.CodecException e) {
            executorListener.onError(1, "Audio/Video encoder configure fail", e);
            return;
        }
        videoEndOfStream.set(false);
        audioEndOfStream.set(false);
        try {
            videoEncoder.start();
            if (hasAudio) {
                audioRecord.startRecording();
                audioEncoder.start();
            }
        } catch (IllegalStateException e) {
            executorListener.onError(1, "Audio/Video encoder start fail", e);
            return;
        }
        try {
            synchronized (muxerLock) {
                mediaMuxer = createMuxer(filePair);
            }
        } catch (IOException e) {
            // The started encoders and the microphone are stopped again, since there is no file to
            // write into.
            videoEncoder.stop();
            if (hasAudio) {
                audioRecord.stop();
                audioEncoder.stop();
            }
            executorListener.onError(2, "MediaMuxer creation failed!", e);
            return;
        }
        // State is set before the loops are posted, so they start with a running recording and
        // renderFrame starts drawing.
        videoFinished.set(false);
        audioFinished.set(false);
        isIdle.set(false);
        isStarted = true;
        if (hasAudio) {
            // Kind 0 goes to the audio thread only when there is audio; kind 1 always goes to the
            // video thread.
            audioHandler.post(new PostCaptureTask(this, executorListener, 0));
        }
        videoHandler.post(new PostCaptureTask(this, executorListener, 1));
        executorListener.onStart();
    }

    /**
     * Ends the running recording: the encoders get end of stream and the result follows from the
     * video loop. With release the capture is released after the result; with notifyStop the
     * listener hears onStop, for stops the user did not ask for. Runs on the main thread.
     */
    public void forceStopRecording(boolean release, boolean notifyStop) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            CameraXExecutors.mainThreadExecutor().execute(() -> forceStopRecording(release, notifyStop));
            return;
        }
        // Nothing to stop when no recording runs, so a second stop call does nothing.
        if (isIdle.get()) return;
        if (release) releasePending = true;
        stopRequested.set(true);
        // With audio only the audio loop is told to end; it sets videoEndOfStream when it
        // finishes, so video always ends after audio.
        if (hasAudio) {
            audioEndOfStream.set(true);
        } else {
            videoEndOfStream.set(true);
        }
        CaptureListener listener = captureListener;
        if (notifyStop && listener != null) listener.onStop();
    }

    /**
     * Draws the latest camera frame through the filter chain into the encoder's surface, keeping
     * frameRateNumerator of every frameRateDenominator frames. GL thread.
     */
    public void renderFrame() {
        SurfaceTexture texture = surfaceTexture;
        FilterChain chain = renderChain;
        if (texture == null || chain == null) return;
        // The newest frame is latched even when nothing records, so the texture keeps taking the
        // camera's frames.
        texture.updateTexImage();
        // Frames that arrive before start or after a stop request are latched but not encoded.
        if (isIdle.get() || stopRequested.get()) return;
        receivedFrameCount++;
        // Keeps a frame while kept/received stays below numerator/denominator. For 1/2: frame 1 (0
        // ≥ 1 false) is kept, frame 2 (2 ≥ 2) is skipped, frame 3 (2 ≥ 3 false) is kept, and so
        // on. The long products avoid int overflow.
        if ((long) keptFrameCount * frameRateDenominator >= (long) receivedFrameCount * frameRateNumerator) return;
        keptFrameCount++;

        long now = System.nanoTime();
        // The first kept frame fixes time zero for the duration.
        if (firstFrameTimeNs < 0) firstFrameTimeNs = now;
        recordedDurationNs = now - firstFrameTimeNs;

        ZoomFilter zoom = chain.get(ZoomFilter.key);
        // The chain may have no ZoomFilter, and then zoomScale has no effect.
        if (zoom != null) zoom.scale = zoomScale;
        GlTexture source = GlTexture.create(textureId, baseWidth, baseHeight);
        PassOutput output = chain.apply(new OesPassOutput(source, source, baseWidth, baseHeight));
        // The first frame kept is the recording's thumbnail (the second file of the pair).
        if (keptFrameCount == 1 && secondaryFile != null) {
            t0_2.E(output.getTexture().toBitmap(true), secondaryFile.getPath());
        }
        output.release();
        // The nanoTime of this frame becomes its presentation time in the encoder, so the timing
        // follows the real gaps between kept frames.
        EGLExt.eglPresentationTimeANDROID(glRenderer.getGlCore().eglDisplay, encodeEglSurface, now);
        EGL14.eglSwapBuffers(glRenderer.getGlCore().eglDisplay, encodeEglSurface);

        // Whole seconds, e.g. 2.7 s gives 2; onProgress fires only when that number changes.
        int seconds = (int) (recordedDurationNs / 1_000_000_000L);
        CaptureListener listener = captureListener;
        if (seconds != lastProgress && listener != null) {
            lastProgress = seconds;
            listener.onProgress(seconds);
        }
    }

    /** The audio loop: reads the microphone into the encoder until audioEndOfStream, then ends the video too. */
    public void startRecording(CaptureListener listener) {
        // recording turns false when a stop is seen. inputEnded turns true once the end-of-stream
        // buffer is queued. audioEos turns true when the encoder returns it.
        boolean audioEos = false;
        boolean recording = true;
        boolean inputEnded = false;
        while (!audioEos) {
            if (audioEndOfStream.get()) {
                // The flag is consumed here, and the next buffer queued carries
                // BUFFER_FLAG_END_OF_STREAM.
                audioEndOfStream.set(false);
                recording = false;
            }
            // After the end-of-stream buffer no more input is dequeued; -1 skips the input step.
            int index = inputEnded ? -1 : audioEncoder.dequeueInputBuffer(DEQUEUE_TIMEOUT_US);
            if (index >= 0) {
                ByteBuffer buffer = audioEncoder.getInputBuffer(index);
                buffer.clear();
                // A read is bounded by both the local buffer and the codec buffer. A negative
                // result (a read error) is queued as 0 bytes.
                int length = audioRecord.read(audioBuffer, 0, Math.min(audioBufferSize, buffer.remaining()));
                buffer.put(audioBuffer, 0, Math.max(length, 0));
                // Presentation times are in microseconds of System.nanoTime, the same clock the
                // video frames use.
                audioEncoder.queueInputBuffer(index, 0, Math.max(length, 0), System.nanoTime() / 1000,
                        recording ? 0 : MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                inputEnded = !recording;
            }
            int outIndex;
            do {
                // While recording, output is polled without waiting. After end of input each poll
                // waits up to 10 ms until the end-of-stream buffer comes out.
                outIndex = audioEncoder.dequeueOutputBuffer(audioBufferInfo, inputEnded ? DEQUEUE_TIMEOUT_US : 0);
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    synchronized (muxerLock) {
                        // The audio track is added when the encoder's format is known; the muxer
                        // starts once every expected track is present.
                        audioTrackIndex = mediaMuxer.addTrack(audioEncoder.getOutputFormat());
                        startMuxerIfReady();
                    }
                } else if (outIndex >= 0) {
                    audioEos = writeEncodedBuffer(audioEncoder, outIndex, audioBufferInfo, audioTrackIndex);
                }
            } while (outIndex >= 0 && !audioEos);
        }
        try {
            audioRecord.stop();
        } catch (IllegalStateException e) {
            listener.onError(1, "Audio recorder stop failed!", e);
        }
        try {
            audioEncoder.stop();
        } catch (IllegalStateException e) {
            listener.onError(1, "Audio encoder stop failed!", e);
        }
        audioFinished.set(true);
        // Hands the stop to the video loop, which then signals end of input to the video encoder.
        videoEndOfStream.set(true);
    }

    /**
     * The video loop: writes encoded frames until end of stream, then closes the muxer and the GL
     * side. Returns true when an error was reported.
     */
    public boolean finishWithError(CaptureListener listener) {
        boolean errorOccurred = false;
        boolean videoEos = false;
        // An error also ends the loop, without waiting for end of stream.
        while (!videoEos && !errorOccurred) {
            if (videoEndOfStream.get()) {
                // Surface-input encoders take end of input this way rather than through a flagged
                // buffer; the flag is cleared so this happens once.
                videoEncoder.signalEndOfInputStream();
                videoEndOfStream.set(false);
            }
            int outIndex = videoEncoder.dequeueOutputBuffer(videoBufferInfo, DEQUEUE_TIMEOUT_US);
            if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                synchronized (muxerLock) {
                    // A second format change after the muxer started is reported as code 1, and
                    // the loop ends after this step.
                    if (muxerStarted) {
                        listener.onError(1, "Unexpected change in video encoding format.", null);
                        errorOccurred = true;
                    }
                    videoTrackIndex = mediaMuxer.addTrack(videoEncoder.getOutputFormat());
                    startMuxerIfReady();
                }
            } else if (outIndex >= 0) {
                videoEos = writeEncodedBuffer(videoEncoder, outIndex, videoBufferInfo, videoTrackIndex);
            }
        }
        try {
            videoEncoder.stop();
        } catch (IllegalStateException e) {
            listener.onError(1, "Video encoder stop failed!", e);
            errorOccurred = true;
        }
        try {
            synchronized (muxerLock) {
                if (mediaMuxer != null) {
                    // A muxer that never started (a track missing) is released without stop.
                    if (muxerStarted) mediaMuxer.stop();
                    mediaMuxer.release();
                    mediaMuxer = null;
                }
                muxerStarted = false;
            }
        } catch (IllegalStateException e) {
            listener.onError(2, "Muxer stop failed!", e);
            errorOccurred = true;
        }
        // Blocks until the GL thread has freed the recording's textures and surfaces; the next
        // recording builds them anew in updateSurface.
        releaseEncoder();
        videoFinished.set(true);
        isStarted = false;
        // isIdle turns true last, so a new startRecording is refused until the file and the GL
        // side are closed.
        isIdle.set(true);
        return errorOccurred;
    }

    // muxerLock held
    private void startMuxerIfReady() {
        // With audio both indices must be ≥ 0, so whichever track arrives second starts the muxer.
        // Without audio the video track alone starts it.
        if (videoTrackIndex >= 0 && (!hasAudio || audioTrackIndex >= 0)) {
            mediaMuxer.start();
            muxerStarted = true;
        }
    }

    private boolean writeEncodedBuffer(MediaCodec encoder, int index, MediaCodec.BufferInfo info, int track) {
        ByteBuffer output = encoder.getOutputBuffer(index);
        // Empty buffers and codec-config buffers are skipped, since the format given to addTrack
        // carries the codec config. Samples before the muxer starts, or without a track, are
        // dropped.
        if (output != null && info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
            output.position(info.offset);
            output.limit(info.offset + info.size);
            synchronized (muxerLock) {
                if (muxerStarted && track >= 0) mediaMuxer.writeSampleData(track, output, info);
            }
        }
        // Every output buffer goes back to the codec, written or not.
        encoder.releaseOutputBuffer(index, false);
        // The end-of-stream flag of this buffer ends the calling loop.
        return (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
    }

    /** Frees the GL side (textures, surfaces, filter chain) and waits until the GL thread has done it. */
    public void releaseEncoder() {
        clearState();
        // The release action counts it down on the GL thread; await blocks the caller until then.
        CountDownLatch cleanupQueue = new CountDownLatch(1);
        glRenderer.runOnThread((renderer, scope, continuation) -> {
            ReleaseResourcesActionKt.ReleaseResourcesAction(this, (GlRenderer) renderer, cleanupQueue);
            return Unit.INSTANCE;
        });
        try {
            cleanupQueue.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void release() {
        releaseEncoder();
        // quitSafely lets messages already queued on each thread run first.
        videoThread.quitSafely();
        audioThread.quitSafely();
        if (videoEncoder != null) {
            videoEncoder.release();
            videoEncoder = null;
        }
        if (audioEncoder != null) {
            audioEncoder.release();
            audioEncoder = null;
        }
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        glRenderer.releaseResources();
    }

    /** Companion of the class; holds nothing. */
    public static final class Defaults {
    }

    public static class Builder {
        private final MutableOptionsBundle mutableConfig = MutableOptionsBundle.create();
        public AnalogCamera analogCamera;
        public CameraFrame frame;
        public int initialWidth;
        public int initialHeight;
        public EglCore glCore;

        public MutableConfig getMutableConfig() {
            return mutableConfig;
        }

        public CustomVideoCaptureConfig getUseCaseConfig() {
            return new CustomVideoCaptureConfig(mutableConfig);
        }

        /**
         * The capture is built from a config that wraps this builder's option bundle, with the
         * camera, frame, initial size and EGL core set on the builder.
         */
        public CustomVideoCapture build() {
            return new CustomVideoCapture(getUseCaseConfig(), analogCamera, frame, initialWidth, initialHeight, glCore);
        }
    }
}
