/*
 * Holds the decode-to-texture machinery for one video: an OES texture, its SurfaceTexture and
 * Surface, a "FrameNotifyHandler" thread and a "VPlayer De" player thread. The constructor posts a
 * DispatchingRunnable to the frame thread and blocks on a latch. Only when errors stays empty does
 * it wrap surfaceTexture in a Surface, start the player thread, post session setup and queue a
 * first seek to time 0. frameAvailable, frameLock, seekTargetUs and latestFrameTimeUs are shared
 * with FrameRenderer's render and seek paths. abandoned marks a released instance.
 */
package player.render;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import com.google.android.gms.internal.ads.dt1;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import app.matrix.MatrixBuffer;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import app.gl.ExternalTexture;

import app.album.TaskRunnable;

import app.work.BillingCallback;

import camera.task.DispatchingRunnable;

public final class GLRenderer {
    /**
     * Inspected after the frame-thread setup; the last entry is rethrown from the constructor.
     */
    public final ArrayList errors;
    public HandlerThread frameThread;
    public final Handler frameHandler;
    public final AtomicBoolean frameAvailable;
    public final ExternalTexture textureHelper;
    public SurfaceTexture surfaceTexture;
    public final MediaMetadata metadata;
    /**
     * Empty array used only as the monitor that renderFrame waits on.
     */
    public final int[] frameLock;
    public Surface surface;
    public volatile boolean initError;
    public volatile boolean abandoned;
    public long seekTargetUs;
    public long lastTargetTimeUs;
    public volatile long latestFrameTimeUs;
    public volatile long pendingFrameTimeUs;
    public final dt1 playerHandler;
    public BillingCallback playerSession;
    public final MatrixBuffer transformBuffers;
    public HandlerThread releaseThread;
    public String tag;
    public int maxPixels;
    /**
     * Static count used to number each instance's log tag.
     */
    public static int instanceCounter;

    public GLRenderer(MediaMetadata metadata, int maxPixels) {
        super();
        int i = instanceCounter;
        instanceCounter = i + 1;
        tag = android.support.v4.media.e_2.h("VPGLRenderer", i);
        textureHelper = new ExternalTexture();
        frameAvailable = new AtomicBoolean();
        // Frame times start at −10,000 s until a real frame time is stored.
        pendingFrameTimeUs = -10000000000L;
        latestFrameTimeUs = -10000000000L;
        frameLock = new int[0];
        transformBuffers = new MatrixBuffer();
        errors = new ArrayList();
        this.metadata = metadata;
        tag = android.support.v4.media.e_2.t("VPGLRenderer", i, " ").append(metadata.getDisplayWidth()).append("x").append(metadata.getDisplayHeight()).toString();
        this.maxPixels = maxPixels;

        if (textureHelper.init()) {
            frameThread = new HandlerThread("FrameNotifyHandler");
            frameThread.start();
            Looper frameLooper = frameThread.getLooper();
            frameHandler = new Handler(frameLooper);
            CountDownLatch latch = new CountDownLatch(1);
            frameHandler.post(new DispatchingRunnable(this, maxPixels, metadata, latch, 3));

            try {
                // An interrupt is logged, and the errors check still runs.
                latch.await();
            } catch (InterruptedException e) {
                Log.e(this.tag, "doInit: ", (Throwable) e);
            }

            if (errors.isEmpty()) {
                this.surface = new Surface(surfaceTexture);
                releaseThread = new HandlerThread("VPlayer De");
                releaseThread.start();
                playerHandler = new dt1(this, releaseThread.getLooper(), 4);

                playerHandler.post(new TaskRunnable(24, this, metadata));
                // The initial seek is sent as what 1000, like seekTo's, so a later seekTo's
                // removeMessages(1000) can replace it before it runs.
                seekTargetUs = 0L;
                Message m0 = playerHandler.obtainMessage(1000);
                m0.obj = new RendererTask(this, 1);
                playerHandler.sendMessage(m0);
                return;
            }
            // On a setup error the frame thread is stopped and the newest error is rethrown; no
            // player thread has been started yet.
            frameThread.quit();
            throw new RuntimeException((Throwable) errors.get(errors.size() - 1));
        } else {
            // Texture creation failed before any thread was started.
            throw new RuntimeException("init texture oes failed.");
        }
    }

    public final void checkNotAbandoned() {
        if (this.abandoned) {
            throw new IllegalStateException("abandoned.");
        }
    }
}
