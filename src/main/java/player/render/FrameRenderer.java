/*
 * Draws the video frame at a requested time from a decoder-fed external texture into a frame
 * buffer. FrameRenderer lazily builds a GLRenderer and links its shader pipeline in
 * ensureRenderer, and tears both down in releaseRenderer. seekTo stores a clamped target on the
 * GLRenderer and queues a seek on its player handler. renderFrame then waits on the shared
 * frameLock until m6_2.m(seekTargetUs, latestFrameTimeUs) returns true or the wait gives up. It
 * latches the newest image into the texture and draws a full-frame strip with the stream's
 * transform. Any call after releaseRenderer rebuilds the renderer through ensureRenderer.
 */
package player.render;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import com.google.android.gms.internal.ads.dt1;
import com.google.android.gms.internal.measurement.m6_2;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import app.matrix.MatrixBuffer;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.concurrent.CountDownLatch;

import app.buffer.AntiAliasFilter;

import app.gl.ExternalTexture;

import app.gl.FrameBuffer;

import app.gl.GlProgram;

import app.egl.GlUtil;

import graphics.geometry.MatrixValues;

import renderer.AbstractRenderer;

import app.vertex.TextureCoordArray;

public final class FrameRenderer extends AbstractRenderer {
    public final MediaMetadata metadata;
    public GLRenderer glRenderer;
    /**
     * Pixel budget handed to GLRenderer for the decode buffer, capped at the video's width ×
     * height.
     */
    public int maxPixelCount;
    /**
     * Last size given to the constructor; maxPixelCount is recomputed only when it changes.
     */
    public int decodeSize;
    /**
     * Always true here; it is read only by describeState.
     */
    public final boolean strictWaitTargetAreaDecoded;
    public final AntiAliasFilter pipeline;
    /**
     * Scratch values rewritten by every renderFrame call to build the texture coordinates.
     */
    public final MatrixValues transform;

    public FrameRenderer(MediaMetadata metadata, int i) {
        super(4);
        strictWaitTargetAreaDecoded = true;
        pipeline = new AntiAliasFilter();

        new Matrix();
        transform = new MatrixValues();
        this.metadata = metadata;
        // decodeSize starts at 0, so this branch runs for any nonzero i.
        if (this.decodeSize != i) {
            this.decodeSize = i;
            int size = this.decodeSize;
            int pixelLimit = m6_2.o(size);
            this.maxPixelCount = pixelLimit;
            // Capped at width × height of metadata. For example, a limit of 2,000,000 with width × height of 921,600
            // gives 921,600.
            this.maxPixelCount = Math.min(pixelLimit, metadata.width * metadata.height);
            if (glRenderer != null) {
                if (glRenderer.maxPixels != maxPixelCount) {
                    GLRenderer vPlayerAsyncGLRenderer = glRenderer;
                    int maxPixels = maxPixelCount;
                    vPlayerAsyncGLRenderer.checkNotAbandoned();
                    if (vPlayerAsyncGLRenderer.maxPixels != maxPixels) {
                        vPlayerAsyncGLRenderer.maxPixels = maxPixels;
                        // RendererTask kind 0 runs on the frame thread and resizes the surface
                        // texture's buffer to the new budget.
                        vPlayerAsyncGLRenderer.frameHandler.post(new RendererTask(vPlayerAsyncGLRenderer, 0));
                    }
                    app.video.render.FrameRenderer imageRenderer4 = (app.video.render.FrameRenderer) parentRenderer;
                    if (imageRenderer4 != null) {
                        // The parent's cached output no longer matches the new budget, so it is
                        // invalidated.
                        imageRenderer4.invalidateCache();
                    }
                }
            }
        }
    }

    /**
     * Returns true when a renderer already exists or was just built. A pipeline link failure
     * releases everything and returns false. A GLRenderer constructor exception is logged and
     * returns false with glRenderer still null, so the next call tries again.
     */
    public final boolean ensureRenderer() {
        if (this.glRenderer != null) {
            return true;
        }
        if (!pipeline.link()) {
            releaseRenderer();
            return false;
        }
        try {
            this.glRenderer = new GLRenderer(metadata, maxPixelCount);
            return true;
        } catch (Exception e) {
            Log.e((String) tag, "doInit: ", (Throwable) e);
            return false;
        }
    }

    /**
     * Order matters. abandoned is set first, so checkNotAbandoned throws and queued tasks skip
     * their work. The player session is then released on the player thread and awaited before that
     * thread quits. Next the Surface is released, then the surface texture on the frame thread
     * before that thread quits, and finally the OES texture is deleted.
     */
    public final void releaseRenderer() {
        pipeline.release();
        GLRenderer vPlayerAsyncGLRenderer = this.glRenderer;
        if (vPlayerAsyncGLRenderer != null) {
            if (!vPlayerAsyncGLRenderer.abandoned) {
                vPlayerAsyncGLRenderer.abandoned = true;
                dt1 vPlayerHandler2 = vPlayerAsyncGLRenderer.playerHandler;
                // Drops a queued seek (what 1000) so it cannot run against a session being
                // released.
                vPlayerHandler2.removeMessages(1000);
                CountDownLatch countDownLatch = new CountDownLatch(1);
                vPlayerHandler2.post(new ReleaseTask(vPlayerAsyncGLRenderer, countDownLatch, 0));
                try
                {
                    // Blocks the caller until ReleaseTask kind 0 counts down; an interrupt is
                    // rethrown unchecked before the threads are stopped.
                    countDownLatch.await();
                } catch (InterruptedException e1) {
                    throw new RuntimeException(e1);
                }
                if (vPlayerAsyncGLRenderer.releaseThread != null) {
                    vPlayerAsyncGLRenderer.releaseThread.quitSafely();
                    vPlayerAsyncGLRenderer.releaseThread = null;
                }
                Surface surface2 = vPlayerAsyncGLRenderer.surface;
                if (surface2 != null) {
                    surface2.release();
                    vPlayerAsyncGLRenderer.surface = null;
                }
                if (vPlayerAsyncGLRenderer.frameThread != null) {
                    CountDownLatch countDownLatch2 = new CountDownLatch(1);
                    Handler handler = vPlayerAsyncGLRenderer.frameHandler;
                    handler.post(new ReleaseTask(vPlayerAsyncGLRenderer, countDownLatch2, 1));
                    try {
                        // Unlike the player-thread wait, an interrupt here is only logged and
                        // teardown continues.
                        countDownLatch2.await();
                    } catch (InterruptedException e3) {
                        Log.e(vPlayerAsyncGLRenderer.tag, "doRelease: ", (Throwable) e3);
                    }
                    vPlayerAsyncGLRenderer.frameThread.quitSafely();
                    vPlayerAsyncGLRenderer.frameThread = null;
                }
                ExternalTexture oesTextureHelper = vPlayerAsyncGLRenderer.textureHelper;
                oesTextureHelper.deleteTexture();

            }
            // Cleared even when the renderer was already abandoned, so the next ensureRenderer
            // builds a fresh one.
            this.glRenderer = null;
        }
    }

    /**
     * z flips the output vertically and f becomes the pipeline opacity. If no renderer can be
     * made, the target is cleared and nothing is drawn.
     */
    public final void renderFrame(FrameBuffer frameBuffer, boolean z, float f) {
        if (!ensureRenderer()) {
            frameBuffer.bind2();
            GlUtil.clear();
            frameBuffer.unbind();
            return;
        }
        GLRenderer vPlayerAsyncGLRenderer = glRenderer;
        vPlayerAsyncGLRenderer.checkNotAbandoned();
        // On an init error only the log line is written, and drawing still goes ahead with the
        // texture and transform already held.
        if (vPlayerAsyncGLRenderer.initError) {
            Log.e(vPlayerAsyncGLRenderer.tag, "waitUpdateSurfaceTexture: player init error");
        } else {
            int i = 0;
            long currentTimeMillis = System.currentTimeMillis();
            // compareAndSet consumes a pending frame flag exactly once, so each flagged frame is
            // latched once, here or inside the wait loop.
            if (vPlayerAsyncGLRenderer.frameAvailable.compareAndSet(true, false)) {
                Log.e(vPlayerAsyncGLRenderer.tag, "waitUpdateSurfaceTexture: update before wait");
                Log.e(vPlayerAsyncGLRenderer.tag, "onRender: debugWaitFrameTime cost before11: " + (System.currentTimeMillis() - currentTimeMillis));
                vPlayerAsyncGLRenderer.surfaceTexture.updateTexImage();
            }
            // Wait up to 50 x 100 ms for the frame at the seek target to arrive.
            synchronized (vPlayerAsyncGLRenderer.frameLock) {
                int i3 = 0;
                // wait(100) releases frameLock so another thread can notify when a new frame time
                // arrives. An interrupt still counts as one of the 50 tries, and i mirrors i3 + 1
                // for the logging check.
                while (!m6_2.m(vPlayerAsyncGLRenderer.seekTargetUs, vPlayerAsyncGLRenderer.latestFrameTimeUs) && 50 > i3) {
                    i = i3 + 1;
                    try {
                        vPlayerAsyncGLRenderer.frameLock.wait(100);
                        if (vPlayerAsyncGLRenderer.frameAvailable.compareAndSet(true, false)) {
                            Log.e(vPlayerAsyncGLRenderer.tag, "waitUpdateSurfaceTexture: update after wait awake");
                            Log.e(vPlayerAsyncGLRenderer.tag, "onRender: debugWaitFrameTime cost before22: " + (System.currentTimeMillis() - currentTimeMillis));
                            vPlayerAsyncGLRenderer.surfaceTexture.updateTexImage();
                        } else {
                            Log.e(vPlayerAsyncGLRenderer.tag, "waitUpdateSurfaceTexture: not update after wait awake");
                        }


                        // On the 15th, 30th and 45th wakeups it logs the target, latest and
                        // pending times if they still do not match.
                        if (i % 15 == 0 && !m6_2.m(vPlayerAsyncGLRenderer.seekTargetUs, vPlayerAsyncGLRenderer.latestFrameTimeUs)) {
                            Log.e(vPlayerAsyncGLRenderer.tag, "waitUpdateSurfaceTexture: seek回调没有触发？？？？？？ " + vPlayerAsyncGLRenderer.seekTargetUs + " " + vPlayerAsyncGLRenderer.latestFrameTimeUs + " " + vPlayerAsyncGLRenderer.pendingFrameTimeUs);
                        }
                    } catch (InterruptedException e) {
                        Log.e(vPlayerAsyncGLRenderer.tag, "onRender: ", (Throwable) e);
                    }
                    i3 = i;
                }
            }
            Log.e(vPlayerAsyncGLRenderer.tag, "onRender: debugWaitFrameTime cost: " + (System.currentTimeMillis() - currentTimeMillis) + "  " + vPlayerAsyncGLRenderer.seekTargetUs + "  " + vPlayerAsyncGLRenderer.latestFrameTimeUs);


            long startMillis = System.currentTimeMillis();
            // Runs even after a timeout, so the newest available image is shown when the target
            // frame never arrived.
            vPlayerAsyncGLRenderer.surfaceTexture.updateTexImage();
            long endMillis = System.currentTimeMillis();
            Log.e(vPlayerAsyncGLRenderer.tag, "waitUpdateSurfaceTexture: updateTexImage cost:" + (endMillis - startMillis));


            MatrixBuffer matrixBuffer = vPlayerAsyncGLRenderer.transformBuffers;
            SurfaceTexture surfaceTexture = vPlayerAsyncGLRenderer.surfaceTexture;
            // After release surfaceTexture is null, and the previous transform stays in
            // matrixBuffer. Otherwise the transform is written to the array and copied to the
            // float buffer, with position reset to 0 so GL reads from the start.
            if (surfaceTexture == null) {
                matrixBuffer.getClass();
            } else {
                float[] values = (float[]) matrixBuffer.matrix;
                surfaceTexture.getTransformMatrix(values);
                ((Buffer) ((FloatBuffer) matrixBuffer.buffer).put(values)).position(0);
            }
        }
        pipeline.useProgram();
        pipeline.enableAttributes();
        pipeline.setViewport(frameBuffer.getWidth(), frameBuffer.getHeight());
        pipeline.vertexMatrix.reset();
        if (z) {
            pipeline.vertexMatrix.flipVertical();
        }
        pipeline.opacity = f;

        // transform is reused as plain storage: transX and skewY carry the display width and
        // height, while scaleX, skewX and scaleY (read back as x, y and rotation) are zeroed.
        MatrixValues matrixValues1 = transform;
        float width = (float) metadata.getDisplayWidth();
        float height = (float) metadata.getDisplayHeight();
        matrixValues1.transX = width;
        matrixValues1.skewY = height;
        MatrixValues matrixValues21 = transform;
        matrixValues21.scaleX = 0.0f;
        matrixValues21.skewX = 0.0f;
        matrixValues21.scaleY = 0.0f;
        TextureCoordArray textureCoordArray = pipeline.textureArray;
        float textureWidth = metadata.getDisplayWidth();
        float textureHeight = metadata.getDisplayHeight();
        MatrixValues matrixValues3 = transform;
        float x = matrixValues3.scaleX;
        float y = matrixValues3.skewX;
        float w = matrixValues3.transX;
        float h = matrixValues3.skewY;
        float rotation = matrixValues3.scaleY;
        float[] coords = textureCoordArray.coords;
        // For a 1920×1080 display this fills the strip corners (0,1080), (0,0), (1920,1080),
        // (1920,0).
        coords[0] = x;
        coords[1] = h + y;
        coords[2] = x;
        coords[3] = y;
        coords[4] = x + w;
        coords[5] = coords[1];
        coords[6] = coords[4];
        coords[7] = y;
        Matrix matrix = textureCoordArray.matrix;
        matrix.reset();
        matrix.setRotate(rotation, 0.0f, 0.0f);
        // With rotation 0, the flip about y = h/2 maps y to h − y and the second scale normalises.
        // The 1920×1080 corners become (0,0), (0,1), (1,0), (1,1).
        matrix.postScale(1.0f, -1.0f, 0.0f, textureHeight / 2.0f);
        matrix.postScale(1.0f / textureWidth, 1.0f / textureHeight, 0.0f, 0.0f);
        matrix.mapPoints(coords);
        ((Buffer) textureCoordArray.buffer.put(coords)).position(0);
        // Reset first so the SurfaceTexture transform is applied once, not stacked onto the
        // previous frame's matrix.
        pipeline.textureMatrix.reset();
        MatrixBuffer glProgram = pipeline.textureMatrix;
        GLRenderer currentRenderer = glRenderer;
        currentRenderer.checkNotAbandoned();
        MatrixBuffer transformBuffers = currentRenderer.transformBuffers;
        glProgram.getClass();
        glProgram.multiply((float[]) transformBuffers.matrix);
        GlProgram imageFilter = pipeline;
        imageFilter.getClass();
        GLRenderer boundRenderer = glRenderer;
        boundRenderer.checkNotAbandoned();
        imageFilter.bindInputTexture(boundRenderer.textureHelper);
        pipeline.drawTriangleStrip(frameBuffer);
        pipeline.getClass();
        // Unbinds the program so later GL code starts from no active program.
        GLES20.glUseProgram(0);
    }

    /**
     * The target is clamped to metadata.durationUs. Playback is paused first. A null player session causes
     * a NullPointerException that is only logged.
     */
    public final void seekTo(long j) {
        // j is in microseconds, matching metadata.durationUs.
        Log.e((String) tag, "setTargetTimeUs: " + j);
        if (Double.isNaN((double) j)) {
            Log.e((String) tag, "setTargetTimeS: NAN");
            return;
        }
        // If the renderer cannot be created, the seek is dropped without a log line.
        if (ensureRenderer()) {
            long min = Math.min(metadata.durationUs, j);


            GLRenderer vPlayerAsyncGLRenderer = glRenderer;
            vPlayerAsyncGLRenderer.getClass();
            Log.e(vPlayerAsyncGLRenderer.tag, "setTargetTimeS() called with: targetTimeS = [" + min + "] delta->" + (min - vPlayerAsyncGLRenderer.lastTargetTimeUs));
            // Kept only to log the jump from the previous target.
            vPlayerAsyncGLRenderer.lastTargetTimeUs = min;
            vPlayerAsyncGLRenderer.checkNotAbandoned();
            try {
                ((decoder.PipelineStage) vPlayerAsyncGLRenderer.playerSession.target).pause();
            } catch (NullPointerException nullPointerException) {
                Log.i(vPlayerAsyncGLRenderer.tag, "seekTo: ", (Throwable) nullPointerException);
            }
            // Set before the message is sent, so a renderFrame that starts now already waits for
            // this target.
            vPlayerAsyncGLRenderer.seekTargetUs = min;

            dt1 vPlayerHandler = glRenderer.playerHandler;
            // Only the latest seek survives in the queue. Seeks to 1 s, 2 s and 3 s sent before
            // the player thread runs reach the decoder only as 3 s.
            vPlayerHandler.removeMessages(1000);
            Message m0 = vPlayerHandler.obtainMessage(1000);
            m0.obj = new SeekPreviewTask(0, min, vPlayerAsyncGLRenderer, false);

            // Latches any already-flagged frame now, so that stale frame is not taken for the new
            // seek's result.
            if (vPlayerAsyncGLRenderer.frameAvailable.compareAndSet(true, false)) {
                vPlayerAsyncGLRenderer.surfaceTexture.updateTexImage();
            }

            // A false result (for example, a looper that is quitting) is only logged.
            boolean sendMessage = vPlayerHandler.sendMessage(m0);
            if (!sendMessage) {
                Log.e("seekToRRRRR", "r:" + sendMessage);
            }
            // The parent's cached output is invalidated because the frame shown will change.
            app.video.render.FrameRenderer imageRenderer4 = (app.video.render.FrameRenderer) parentRenderer;
            if (imageRenderer4 != null) {
                imageRenderer4.invalidateCache();
            }
        }
    }

    public final String describeState() {
        return android.support.v4.media.e_2.s(new StringBuilder().append(FrameRenderer.class.getSimpleName())
                .append("{strictWaitTargetAreaDecoded="), strictWaitTargetAreaDecoded, '}');
    }

    @Override
    public final String toString() {
        return describeState();
    }
}
