/*
 * Drives a media preview. play() schedules a PlaybackTask at a fixed rate on scheduler, while
 * seekTo() and stop() push SeekTask and PreviewTask onto that same scheduler. GL work goes to the
 * messenger RenderThread as posted tasks or coalesced messages. scheduledTask, loopsLeft and loop
 * timing change under lock, and the position is published through the volatile currentPosition.
 * prepareVideo and prepareAudio build the pipelines lazily; release and ReleaseTask tear them
 * down. play, stop and seekTo throw IllegalStateException once released is set.
 */
package playback;

import android.media.AudioManager;
import android.media.AudioTrack;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import app.cache.TextureCache;
import app.gl.fbpool.Tex2DFBPool;
import chain.FilterChain;
import app.gl.FrameBuffer;
import app.gl.ScreenFrameBuffer;
import app.velratra.LruTagVelraTraBase;

import com.prilaren.camcorder.edit.controller.CameraPreviewController;
import com.prilaren.camcorder.edit.controller.ControllerRef;
import com.prilaren.camcorder.edit.controller.PreviewFrameListener;
import com.prilaren.camcorder.exoplayer.preview.PreviewTaskRunnable;
import com.prilaren.camcorder.gl.AudioRenderer;
import com.prilaren.camcorder.gl.FrameRenderer;
import com.prilaren.camcorder.gl.VideoEngine;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.utils.ThreadUtil;
import com.prilaren.vavcomposition.audio.AudioFormat;
import com.prilaren.vavcomposition.audio.AudioMixer;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import app.egl.EglCore;
import egl.RenderThread;

import player.render.SeekPreviewTask;


import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class PreviewController {
    public final LinkedHashSet<PreviewFrameListener> listeners = new LinkedHashSet<>();
    /**
     * Written by PlaybackTask and SeekTask type 0 on scheduler threads. During a pass it holds
     * startOffset plus the elapsed time, clamped to the range.
     */
    public volatile long currentPosition;
    public EglCore glRenderer;
    public ScreenFrameBuffer previewRenderer;
    public FrameRenderer mediaPipeline;
    /**
     * Wall-clock milliseconds at which the current pass finished its initial seeks; PlaybackTask
     * measures elapsed time from here.
     */
    public long startTime;
    public AudioTrack audioTrack;
    public AudioFormat audioFormat;
    public EGLSurface fallbackSurface;
    public static final int ZERO;
    static {
        ZERO = 0;
        HashSet<String> sets = new HashSet<>();
        sets.add("SM-G5308W");
        sets.add("OE106");
    }
    public volatile Surface surface;
    public ExecutorService executor;
    public volatile ScheduledExecutorService scheduler;
    /**
     * Handler that receives delayed loop restarts; play() replaces it, and stop() clears its
     * queue.
     */
    public Handler handler;
    /**
     * Future of the running PlaybackTask, which isPlaying and stop inspect.
     */
    public volatile ScheduledFuture scheduledTask;
    public RenderThread messenger;
    public int previewHeight;
    public int previewWidth;
    public volatile EGLSurface previewEglSurface;
    public volatile long loopDelay;
    public volatile long seekStep;
    public volatile boolean released;
    public AudioRenderer audioOutput;
    /**
     * Empty array used only as a monitor. PlaybackTask's first tick blocks on it until play() has
     * stored the future.
     */
    public final int[] lock = new int[0];
    public volatile long endPosition;
    /**
     * Remaining passes. PlaybackTask decrements it at the end of each pass, and stop() zeroes it.
     */
    public volatile int loopsLeft;

    /**
     * A task counts as playing only while it is non-null, not cancelled and not done, so a pass
     * that cancelled itself at its end reads as stopped.
     */
    public final boolean isPlaying() {
        ScheduledFuture task = scheduledTask;
        return task != null && !task.isCancelled() && !task.isDone();
    }

    /**
     * Builds the audio side once. If the renderer has no mixer, a mixer is made for the engine's
     * file from 0 to durationUs, and a streaming AudioTrack is sized with getMinBufferSize for the
     * mixer's format. ReleaseTask clears the mixer, so the next call rebuilds both.
     */
    public final void prepareAudio() {
        AudioRenderer ao = this.audioOutput;
        if (ao.audioMixer == null) {
            AudioMixer mixer = new AudioMixer();
            MediaMetadata wrapper = ao.engine.metadata;
            mixer.addSound(0, wrapper.filePath, 0L, wrapper.durationUs);
            ao.audioMixer = mixer;

            this.audioFormat = AudioMixer.AUDIO_FORMAT;
            AudioFormat s = this.audioFormat;
            int size = AudioTrack.getMinBufferSize(s.sampleRate, s.channelConfig, s.encoding);
            this.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, this.audioFormat.sampleRate, this.audioFormat.channelConfig, this.audioFormat.encoding, size, AudioTrack.MODE_STREAM);
        }
    }

    /**
     * Lazily builds the video side: the player FrameRenderer from the metadata and width*height, a
     * Tex2DFBPool initialized with limit 500000000, and an overlay renderer sized to the video.
     * overlay is assigned last and is the only guard, so a failure midway leaves it null and the
     * next call retries.
     */
    public final void prepareVideo() {
        FrameRenderer mp = this.mediaPipeline;
        if (mp.overlay == null) {
            VideoEngine engine = mp.engine;
            MediaMetadata m = engine.metadata;
            int size = m.width * m.height;
            player.render.FrameRenderer r = new player.render.FrameRenderer(m, size);
            mp.effect = r;

            Tex2DFBPool pool = new Tex2DFBPool();
            int cacheLimit = 500000000;
            pool.initialize(cacheLimit);
            mp.timeline = pool;

            player.render.FrameRenderer pr = mp.effect;
            app.video.render.FrameRenderer r2 = new app.video.render.FrameRenderer(pool, pr);
            size = engine.metadata.width;
            int size2 = engine.metadata.height;
            r2.setSize(size, size2);

            mp.overlay = r2;
        }
    }

    /**
     * Loop restarts are dropped and loopsLeft is zeroed under lock before the future is cancelled.
     * A pass ending concurrently therefore either has its restart removed or finds no passes left.
     * The PreviewTask type 0 that follows notifies listeners and redraws currentPosition.
     */
    public final void stop() {
        if (this.released) {
            throw new IllegalStateException("???");
        } else {
            synchronized (this.lock) {
                if (this.handler != null) {
                    this.handler.removeCallbacksAndMessages(null);
                }

                this.loopsLeft = 0;
            }

            if (this.isPlaying()) {
                synchronized (this.lock) {
                    if (this.scheduledTask != null) {
                        this.scheduledTask.cancel(false);
                        this.scheduledTask = null;
                    }
                }

                this.scheduler.execute(new PreviewTask(this, 0));
            }
        }
    }

    /**
     * Stops any running pass, then queues SeekTask type 0, which stores the position, sends a
     * non-complete seek and reports progress.
     */
    public final void seekTo(long p) {
        if (released) {
            throw new IllegalStateException("???");
        }
        if (isPlaying()) {
            stop();
        }
        scheduler.execute(new SeekTask(this, p, 0));
    }

    /**
     * Example: play(1000, 5000, 2, ...) gives duration 4000 and loopsLeft 2. After the first pass
     * loopsLeft is 1, so a restart is posted; after the second it is 0 and none is. If end <=
     * start, loopsLeft is forced to 0.
     */
    public final void play(long start, long end, int loopCount, long loopDelay, long seekStep, boolean useVideoTime) {
        if (this.released) {
            throw new IllegalStateException("???");
        } else if (loopCount < 0) {
            throw new IllegalArgumentException(android.support.v4.media.e_2.h("loopCount->", loopCount));
        } else {
            if (this.isPlaying()) {
                this.stop();
            }

            // Restarts go to the caller's looper, or to the main handler when the calling thread
            // has none.
            Looper looper = Looper.myLooper();
            if (looper != null) {
                this.handler = new Handler(looper);
            } else {
                this.handler = ThreadUtil.mainHandler;
            }

            long duration = end - start;
            boolean[] running = new boolean[]{true};
            synchronized (this.lock) {
                int loops = duration <= 0L ? 0 : loopCount;
                this.loopsLeft = loops;
                this.endPosition = end;
                this.loopDelay = loopDelay;
                this.seekStep = seekStep;
                ScheduledFuture[] sf = new ScheduledFuture[]{null};
                // sf is a one-element holder so the task can reach its own future. Assigning it
                // while holding lock pairs with the task's empty synchronized block. Ticks start
                // at once and then repeat every 30 ms.
                this.scheduledTask = sf[0] = this.scheduler.scheduleAtFixedRate(new PlaybackTask(this, sf, running, duration, start, useVideoTime, end), 0L, 30L, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Frees the video pipeline and the edit controller's GL objects, each only if present, and
     * nulls each field so prepareVideo rebuilds later. The timeline pool is reset by hand: its
     * in-use map, ref counts and LRU are cleared, and its size, limit and initialized flag are
     * zeroed.
     */
    public final void release() {
        FrameRenderer mediaPipeline = this.mediaPipeline;
        app.video.render.FrameRenderer overlay = mediaPipeline.overlay;
        if (overlay != null) {
            overlay.release();
            mediaPipeline.overlay = null;
            mediaPipeline.effect = null;
        }

        VideoEngine engine = mediaPipeline.engine;
        FrameBuffer fs = engine.frameSize;
        if (fs != null) {
            FrameBuffer.release(fs);
        }

        Tex2DFBPool timeline = mediaPipeline.timeline;
        if (timeline != null) {
            LruTagVelraTraBase pool = timeline.pool;
            Log.e(pool.tag, "release: " + pool.curSize);
            HashSet<LinkedList<?>> bufs = new HashSet<>();

            for (Object value : pool.inUse.values()) {
                LinkedList<?> res = (LinkedList<?>) value;
                if (!res.isEmpty()) {
                    bufs.add(res);
                }
            }

            bufs.isEmpty();

            pool.inUse.clear();
            pool.inUseResRefCounts.clear();
            pool.availableLruTrimHelper.evictAll();
            pool.availableLruTrimHelper = null;
            pool.cacheLimit = 0;
            pool.curSize = 0;
            pool.initialized = false;
        }

        mediaPipeline.timeline = null;
        ControllerRef ref = engine.editController;
        if (ref != null) {
            CameraPreviewController videoEditor = ref.controller;
            FilterChain textureSource = videoEditor.textureSource;
            if (textureSource != null) {
                textureSource.release();
            }

            videoEditor.textureSource = null;
            GlFilter trackInfo = videoEditor.trackInfo;
            if (trackInfo != null) {
                trackInfo.release();
            }

            videoEditor.trackInfo = null;
            TextureCache overlay2 = videoEditor.overlay;
            if (overlay2 != null) {
                overlay2.destroy();
            }

            videoEditor.overlay = null;
        }
    }

    public final void setPreviewSurface(Surface surface, int width, int height) {
        // Unlike play, stop and seekTo, a released controller is ignored here rather than
        // rejected.
        if (this.released) {
            return;
        }

        this.stop();

        try {
            this.previewWidth = width;
            this.previewHeight = height;

            // The EGL surface is rebuilt only when the Surface object changes. For the same
            // Surface, a new size updates previewWidth and previewHeight, but previewRenderer
            // keeps its old size. A null Surface releases the old preview and builds none.
            if (this.surface != surface) {
                this.releasePreview();
                this.surface = surface;
                if (this.surface != null) {
                    this.previewEglSurface = this.glRenderer.createWindowSurface(this.surface);
                    this.previewRenderer = new ScreenFrameBuffer(this.glRenderer, this.previewEglSurface, this.previewWidth, this.previewHeight);
                }
            }
        } catch (Exception e) {
            Log.e("PreviewController", "setPreviewSurface: ", e);
            // Clearing surface makes the next call with the same Surface attempt creation again.
            this.surface = null;
        }
    }

    /**
     * After releasing, PreviewTask type 3 is queued so the render thread makes fallbackSurface
     * current in place of the destroyed surface.
     */
    public final void releasePreview() {
        if (this.previewEglSurface != null) {
            RenderThread messenger = this.messenger;
            if (messenger.abandoned) {
                throw new IllegalStateException("has abandoned.");
            }

            // The fields are cleared first, so a render queued after removeMessages skips drawing.
            EGLSurface eglSurface = this.previewEglSurface;
            this.previewEglSurface = null;
            this.previewRenderer = null;
            messenger.handler.removeMessages(1001);
            this.glRenderer.releaseSurface(eglSurface);
            this.messenger.post(new PreviewTask(this, 3));
        }
    }

    /**
     * Queued messages with code 1001 are removed before a new one is sent, so a burst of seeks
     * collapses to the latest position. PlaybackTask sends complete as true; stop and seekTo send
     * false.
     */
    public final void sendSeek(long millis, boolean complete) {
        RenderThread messenger = this.messenger;
        if (messenger.abandoned) {
            throw new IllegalStateException("has abandoned.");
        }

        messenger.handler.removeMessages(1001);
        RenderThread messenger2 = this.messenger;
        SeekPreviewTask task = new SeekPreviewTask(1, millis, this, complete);
        if (messenger2.abandoned) {
            throw new IllegalStateException("has abandoned.");
        }

        Message message = messenger2.handler.obtainMessage(1001);
        message.obj = task;
        messenger2.handler.sendMessage(message);
    }

    /**
     * Posts a task carrying a fresh latch to the render thread and blocks until the latch reaches
     * zero. Because that task queues behind earlier posts, this serves as a wait for prior render
     * work. An interruption is rethrown as RuntimeException.
     */
    public final void awaitPendingSeek() {
        CountDownLatch latch = new CountDownLatch(1);
        messenger.post(new PreviewTaskRunnable(latch, 16));
        System.currentTimeMillis();
        try {
            latch.await();
        } catch (InterruptedException ex) {
            throw new RuntimeException(ex);
        }
    }
}
