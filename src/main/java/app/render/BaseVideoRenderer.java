/*
 * Decodes a video track on demand into a ring of offscreen frame buffers, then draws the buffered
 * frame nearest a requested stream time into a target buffer. setSize must run first: it sizes the
 * ring from free heap and links the three filters. It also creates the decoder, configures the
 * decoder's surface on a separate handler thread, and records the first presentation time. onFrame
 * then either reuses buffered frames or seeks and decodes forward until the requested time is
 * covered. drawFrame picks a frame by binary search, draws it through the area's points and flips,
 * and lets a subclass add an overlay through resolveFrame.
 */
package app.render;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import app.buffer.AntiAliasFilter;
import app.buffer.BgColorFilter;
import app.egl.EglCore;
import app.gl.ExternalTexture;
import app.gl.FrameBuffer;
import app.gl.Texture2D;
import app.matrix.MatrixBuffer;
import app.media.MediaType2;
import app.vertex.TextureCoordArray;
import com.prilaren.vavcomposition.utils.entity.AreaF;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.function.Supplier;

/**
 * Subclasses supply onInit and resolveFrame, while the final methods keep the decode, buffer and
 * draw sequence fixed.
 */
public abstract class BaseVideoRenderer implements FrameSink {
    
    public final MediaMetadata metadata;
    public final boolean looping;

    /**
     * Its texture id is handed to the decoder's surface, so each decoded frame lands here before
     * textureProgram copies it into a ring slot.
     */
    public final ExternalTexture framebuffer;
    public MediaDecoder decoder;
    public final AntiAliasFilter textureProgram;
    public final BgColorFilter pointsRenderer;
    public final BgColorFilter overlayRenderer;
    /**
     * Preallocated ring whose first frameCount entries hold decoded frames; drawFrame
     * binary-searches that prefix by timeUs, so it expects them in ascending time.
     */
    public final LinkedList<VideoFrame> frameList;
    /**
     * Zero-length array used only as the monitor for the pause wait in onFrame.
     */
    public final int[] lock = new int[0];
    public final Comparator<VideoFrame> timeComparator = Comparator.comparingLong(o -> o.timeUs);
    /**
     * Reused as the binary-search key so drawFrame allocates nothing per call.
     */
    public final VideoFrame searchKey = new VideoFrame();
    public HandlerThread renderThread;
    public int maxBufferSize;
    public int width;
    public int height;
    public float[] pointCoords;
    public boolean flipH, flipV;

    /**
     * Presentation time of the first frame decoded after seeking to 0 in setSize; a later frame
     * with this time is marked firstFrame.
     */
    public long lastPts;

    /**
     * Number of valid frames at the front of frameList, never above maxBufferSize.
     */
    public int frameCount;
    /**
     * Cumulative milliseconds spent decoding into the ring and drawing, logged by release.
     */
    public long fillTimeMs;
    public long renderTimeMs;

    /**
     * While true the decode loop blocks on lock, so a thread clearing it has to notify lock or the
     * loop keeps waiting.
     */
    public boolean paused;
    public AreaF area;

    public BaseVideoRenderer(MediaMetadata mmd) {
        if (mmd.mediaType != MediaType2.VIDEO) {
            throw new IllegalArgumentException("mmd->" + mmd);
        }
        metadata = mmd;
        textureProgram = new AntiAliasFilter();
        pointsRenderer = new BgColorFilter();
        overlayRenderer = new BgColorFilter();
        framebuffer = new ExternalTexture();
        frameList = new LinkedList<>();
        looping = mmd.flagged;
    }

    @Override
    public final void onFrame(FrameBuffer frameBuffer, final long streamTimeUs) {
        // The buffer can answer when the time lies between the first and last buffered frames,
        // lies past a last frame that ended the stream, or lies before a frame that started it;
        // with frames 1000 to 5000 µs and no end flag, 6000 µs forces decoding.
        boolean drawLastFrame =
                // in range
                frameCount > 0 && (streamTimeUs >= frameList.get(0).timeUs && streamTimeUs <= frameList.get(frameCount - 1).timeUs
                        || (streamTimeUs > frameList.get(frameCount - 1).timeUs && frameList.get(frameCount - 1).lastFrame)
                        || (streamTimeUs < frameList.get(0).timeUs && frameList.get(0).firstFrame))
                ;

        if (!drawLastFrame) {
            long t0 = System.currentTimeMillis();
            // clear and replay all
            if (frameCount > 0) {
                // All frames but the newest are reset, and the newest is moved to index 0 so it
                // stays as the only valid frame while decoding resumes.
                for (int i = 0; i < frameCount - 1; i++) {
                    frameList.get(i).reset();
                }
                Collections.swap(frameList, 0, frameCount - 1);
                frameCount = 1;
            }
            final MediaDecoder decoder = this.decoder;

            long needTimeUs;
            // same keyFrame
            if (streamTimeUs > decoder.presentationTime && streamTimeUs <= decoder.keyFrameEnd) {
                needTimeUs = streamTimeUs;
            } else {
                long nt = streamTimeUs;
                // With looping, times past the duration wrap: duration 10,000,000 µs and request
                // 12,500,000 µs seek to 2,500,000 µs.
                if (looping && nt > metadata.durationUs) {
                    nt %= metadata.durationUs; // 等效到第一轮
                }
                decoder.seekTo(needTimeUs = nt);
                // If the seek yields no valid position, it steps back 1000 µs per seek until one
                // is found or time drops below zero, e.g. 3000 tries 2000, 1000, 0, -1000.
                if (decoder.presentationTime < 0) {
                    long nt2 = needTimeUs;
                    while (nt2 >= 0 && decoder.presentationTime < 0) {
                        decoder.seekTo(nt2 -= 1000);
                    }
                }
            }

            long decodedPts;
            // One frame per pass until the decoded time reaches the target, so every frame from
            // the seek point to the target is buffered.
            do {
                // check eos
                boolean moreFrame = decoder.decodeNext();

                // paused
                synchronized (lock) {
                    while (paused) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            Log.e("VideoRenderer", "onFrameDecoded: ", e);
                            throw new RuntimeException(e);
                        }
                    }
                }

                // Running out with output end-of-stream marks the newest buffered frame as the
                // last one so later requests past the end are served from the buffer; running out
                // without it is an error.
                if (!moreFrame) {
                    if (decoder.outputEos) {
                        if (frameCount > 0) {
                            frameList.get(frameCount - 1).lastFrame = true;
                        }
                        break;
                    }
                    throw new RuntimeException();
                }

                decodedPts = decoder.presentationTime;

                // draw to frame buffer
                decoder.surfaceTexture.updateTexImage();
                // The surface's transform is copied into the filter's matrix buffer and rewound to
                // 0 so GL reads it from the start.
                MatrixBuffer texMatrix = textureProgram.textureMatrix;
                SurfaceTexture surfaceTexture = decoder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.getTransformMatrix(texMatrix.matrix);
                    texMatrix.buffer.put(texMatrix.matrix).position(0);
                }

                // When the ring is full the oldest frame is reset and moved to the end: with size
                // 3 and frames A,B,C the list becomes B,C,A, the count drops to 2, and the new
                // frame is written into A's reset slot.
                if (frameCount >= maxBufferSize) {
                    VideoFrame frame = frameList.remove(0);
                    frame.reset();
                    frameList.add(frame);
                    frameCount--;
                }

                // A slot's frame buffer is reused unless it is missing or its size differs from
                // the current width and height, in which case it is released and recreated.
                VideoFrame frame = frameList.get(frameCount);
                FrameBuffer window = frame.window;
                // reallocate when missing or size changed
                if (window == null || window.getWidth() != width || frame.window.getHeight() != height) {
                    if (frame.window != null) {
                        FrameBuffer.release(frame.window);
                        frame.window = null;
                    }
                    FrameBuffer created = FrameBuffer.createWithTexture(width, height);
                    frame.window = created;
                    if (created == null || !created.isInitialized()) {
                        throw new RuntimeException("???");
                    }
                }
                // The external texture is drawn into the slot's buffer, then the program is
                // unbound.
                textureProgram.useProgram();
                textureProgram.bindInputTexture(framebuffer);
                textureProgram.drawTriangleStrip(frame.window);
                GLES20.glUseProgram(0);

                frame.timeUs = decodedPts;
                // A match with lastPts means this is the stream's first frame, so requests before
                // it still draw from the buffer.
                if (decodedPts == lastPts) {
                    frame.firstFrame = true;
                }
                frameCount++;
            } while (decodedPts < needTimeUs);

            fillTimeMs += (System.currentTimeMillis() - t0);

            long t1 = System.currentTimeMillis();
            drawFrame(frameBuffer, streamTimeUs);
            renderTimeMs += (System.currentTimeMillis() - t1);

        } else {
            long t1 = System.currentTimeMillis();
            drawFrame(frameBuffer, streamTimeUs);
            renderTimeMs += (System.currentTimeMillis() - t1);
        }
    }

    public abstract Texture2D resolveFrame(Texture2D frameTexture, long timeUs);

    @Override
    public final void setSize(EglCore eglCore, int width, int height) {
        // Four bytes per pixel; e.g. 1280x720 needs 3,686,400 bytes, and 200 MiB of free heap
        // gives 56 ring slots.
        long memPer = width * height * 4;
        Runtime runtime = Runtime.getRuntime();
        long allocated = runtime.totalMemory() - runtime.freeMemory();
        long availableMem = runtime.maxMemory() - allocated;
        maxBufferSize = (int) (availableMem / memPer);
        Log.e("VideoRenderer", "init: maxBufferSize->" + maxBufferSize + " memPer->" + memPer + " maxAvai->" + availableMem);
        // init frame list
        frameList.clear();
        int count = maxBufferSize;
        Supplier<VideoFrame> factory = VideoFrame::new;
        if (frameList == null || !frameList.isEmpty() || count < 0) {
            throw new IllegalArgumentException("list->" + frameList + " count->" + count + " factory->" + factory);
        }
        for (int i = 0; i < count; i++) {
            frameList.add(factory.get());
        }

        textureProgram.link();
        textureProgram.setViewport(width, height);
        this.width = width;
        this.height = height;

        // The external texture must exist before its id is passed to configureSurface below.
        framebuffer.init();

        pointsRenderer.link();
        pointsRenderer.setViewport(width, height);

        overlayRenderer.link();
        overlayRenderer.setViewport(width, height);

        try {
            decoder = new MediaDecoder(metadata);
            renderThread = new HandlerThread("VideoRenderer st");
            renderThread.start();
            // The latch holds setSize until the surface is configured on renderThread, and any
            // exception caught there is rethrown here and wrapped by the outer catch.
            Handler rh = new Handler(renderThread.getLooper());

            final CountDownLatch latch = new CountDownLatch(1);
            Exception[] throwable = new Exception[1];
            rh.post(() -> {
                try {
                    decoder.configureSurface(framebuffer.texId[0]);
                } catch (Exception e) {
                    throwable[0] = e;
                } finally {
                    latch.countDown();
                }
            });
            latch.await();
            if (throwable[0] != null) {
                throw throwable[0];
            }

            // Seeking to 0 and decoding one frame yields the first presentation time; an empty
            // stream leaves lastPts at 0.
            decoder.configureDecoder();
            decoder.seekTo(0);
            boolean hasMore = decoder.decodeNext();
            if (!hasMore) {
                lastPts = 0;
            } else {
                lastPts = decoder.presentationTime;
            }
            decoder.renderer = new NodeQueue(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        fillTimeMs = 0;
        renderTimeMs = 0;

        // Subclass setup runs only after filters, decoder and ring are ready.
        onInit(eglCore);
    }

    public abstract void onInit(EglCore eglCore);

    /**
     * The buffer is unbound only if it is the one currently bound, then its color attachment and
     * id are freed; null or uninitialized buffers are ignored.
     */
    public final void releaseTexture(FrameBuffer frameBuffer) {
        if (null != frameBuffer && frameBuffer.isInitialized()) {
            int[] currentFb = {-1};
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, currentFb, 0);
            if (currentFb[0] == frameBuffer.frameBufferId[0]) {
                frameBuffer.unbind();
            }
            frameBuffer.detachColor();
            frameBuffer.destroyId();
        }
    }

    public final void drawFrame(FrameBuffer frameBuffer, long streamTimeUs) {
        // select frame
        searchKey.timeUs = streamTimeUs;
        // Only the valid prefix is searched; a miss selects the latest frame at or before the
        // time, clamped to 0, so with 1000, 2000, 3000 a request of 2500 picks 2000 and 500 picks
        // 1000.
        int idx = Collections.binarySearch(frameList.subList(0, frameCount), searchKey, timeComparator);
        if (idx < 0) {
            idx = -idx - 1;
            int idxBefore = idx == 0 ? 0 : idx - 1;
            idx = idxBefore;
        }
        VideoFrame frame = frameList.get(idx);

        // Area points replace the texture coordinates only when the lengths match; otherwise the
        // old coordinates stay and a mismatch is logged.
        if (pointCoords != null) {
            TextureCoordArray vtc = pointsRenderer.textureArray;
            // update point buffer
            float[] coords = vtc.coords;
            if (pointCoords.length != coords.length) {
                Log.e("VPoints2D", "update: array size not match");
            } else {
                System.arraycopy(pointCoords, 0, coords, 0, coords.length);
                vtc.buffer.put(coords).position(0);
            }
        }


        // Each flip is done about the texture center by translating to 0.5, flipping and
        // translating back, so coordinate 0.2 maps to 0.8.
        pointsRenderer.textureMatrix.reset();
        if (flipH) {
            pointsRenderer.textureMatrix.translate(.5f, .5f);
            pointsRenderer.textureMatrix.flipHorizontal();
            pointsRenderer.textureMatrix.translate(-.5f, -.5f);
        }
        if (flipV) {
            pointsRenderer.textureMatrix.translate(.5f, .5f);
            pointsRenderer.textureMatrix.flipVertical();
            pointsRenderer.textureMatrix.translate(-.5f, -.5f);
        }

        pointsRenderer.useProgram();
        pointsRenderer.bindInputTexture(frame.window.attachedTexture);
        pointsRenderer.drawTriangleStrip(frameBuffer);
        GLES20.glUseProgram(0);

        // The subclass receives the target's texture, and only a different returned texture is
        // drawn over the target.
        if (frameBuffer instanceof FrameBuffer) {
            Texture2D input = frameBuffer.attachedTexture;
            Texture2D output = resolveFrame(input, streamTimeUs);
            if (output != input) {
                overlayRenderer.useProgram();
                overlayRenderer.bindInputTexture(output);
                overlayRenderer.drawTriangleStrip(frameBuffer);
                GLES20.glUseProgram(0);
            }
        }

    }

    public final void setArea(AreaF area) {
        this.area = area;
        // The points are cloned so later edits to the area's array do not change what is drawn.
        this.pointCoords = area.points.clone();
        flipH = this.area.flipHorizontal;
        flipV = this.area.flipVertical;
    }

    @Override
    public void release() {
        GLES20.glUseProgram(0);
        textureProgram.release();
        MediaDecoder decoder = this.decoder;
        if (decoder != null) {
            // Each decoder resource is released and cleared in turn, with codec stop, codec
            // release and extractor release guarded separately so one failure does not skip the
            // rest.
            decoder.released = true;
            SurfaceTexture surfaceTexture = decoder.surfaceTexture;
            if (surfaceTexture != null) {
                surfaceTexture.release();
                decoder.surfaceTexture = null;
            }
            Surface surface = decoder.surface;
            if (surface != null) {
                surface.release();
                decoder.surface = null;
            }
            decoder.prepared = false;
            MediaCodec codec = decoder.codec;
            if (codec != null) {
                try {
                    codec.stop();
                } catch (Exception e) {
                    Log.e("BaseDecoder", "release: ", e);
                }
                try {
                    decoder.codec.release();
                } catch (Exception e) {
                    Log.e("BaseDecoder", "release: ", e);
                }
                decoder.codec = null;
            }
            try {
                MediaExtractor extractor = decoder.extractor;
                if (extractor != null) {
                    extractor.release();
                }
            } catch (Exception e) {
                Log.e("BaseDecoder", "release: ", e);
            } finally {
                decoder.extractor = null;
            }
            this.decoder = null;
        }
        framebuffer.deleteTexture();

        GLES20.glUseProgram(0);
        pointsRenderer.release();

        GLES20.glUseProgram(0);
        overlayRenderer.release();

        // Every slot's frame buffer is freed and the frame reset.
        for (VideoFrame frame : frameList) {
            if (frame.window != null) {
                FrameBuffer.release(frame.window);
                frame.window = null;
            }
            frame.reset();
        }

        if (renderThread != null) {
            renderThread.quitSafely();
            renderThread = null;
        }

        // Accumulated milliseconds are formatted as a GMT clock time, so 83,500 ms reads
        // 00:01:23.500.
        DateFormat df = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = new Date();
        date.setTime(fillTimeMs);
        String s0 = df.format(date);
        date.setTime(renderTimeMs);
        String s1 = df.format(date);
        Log.e("VideoRenderer", "DEBUG_TIME_OVERHEAD: fillBefore->" + s0 + " renderFrameCostStr->" + s1);
    }

}
