/*
 * Plays a numbered sequence of image files as a layer, picking one file for each point in time and
 * looping over the sequence. The constructor checks once that every index from 0 to frameCount-1
 * names an existing file, and records the result in hasFrames. updateTime maps the time to an
 * index, builds that file's path and posts a load request to the BitmapCache handler. getTexture
 * asks the cache for the bitmap at the current path and wraps it as a GlTexture. release drops the
 * last texture kept.
 */
package com.prilaren.camcorder.frame;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.frame.ContentMode;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import app.frames.BitmapCache;
import app.frames.BitmapKey;
import app.frames.FrameSequenceResource;
import app.cache.GlTexture;

public final class ImageSequenceFrame extends FrameRenderable {
    public final String frameId;
    public final float[] canvasSize;
    public final int frameType;
    /**
     * Holds the constructor's alpha argument; getAlpha returns it.
     */
    public final float frameDuration;
    public final String nameFormat;
    public final int frameCount;
    public final BitmapCache frameDecoder;
    /**
     * Latest texture handed out by getTexture. This frame holds one reference to it until it is
     * replaced or release() runs.
     */
    public GlTexture currentBitmap;
    public String currentPath;
    public final boolean hasFrames;

    public ImageSequenceFrame(String id, float[] coords, int zOrder, float alpha, ContentMode contentMode, String path, int frameCount, BitmapCache frameDecoder) {
        h_2.g(id, "id");
        h_2.g(contentMode, "contentMode");
        h_2.g(path, "nameFormat");
        h_2.g(frameDecoder, "frameDecoder");
        this.frameId = id;
        this.canvasSize = coords;
        this.frameType = zOrder;
        this.frameDuration = alpha;
        this.nameFormat = path;
        this.frameCount = frameCount;
        this.frameDecoder = frameDecoder;
        this.currentPath = "";
        // the sequence is usable only if every numbered file exists
        boolean exist = false;
        // Walks the indices from 0 upward and stops at the first missing file or format error,
        // which leaves exist false. Reaching frameCount sets it true, and a frameCount of zero or
        // less does so at once.
        int n = 0;
        while (true) {
            if (n >= frameCount) {
                exist = true;
                break;
            }
            try {
                // The name format takes the index as its only argument. For example,
                // frames/img_%03d.png with n = 7 gives frames/img_007.png.
                String filepath = String.format(Locale.US, this.nameFormat, Arrays.copyOf(new Object[]{Integer.valueOf(n)}, 1));
                h_2.f(filepath, "format(...)");
                if (new File(filepath).exists()) {
                    n++;
                    continue;
                }
            } catch (Exception e) {
                // a bad name format counts as a missing frame
            }
            break;
        }
        this.hasFrames = exist;
    }

    @Override
    public int getZOrder() {
        return frameType;
    }

    @Override
    public float getAlpha() {
        return frameDuration;
    }

    @Override
    public GlTexture getTexture() {
        if (!hasFrames) {
            return GlTexture.create(-1, 0, 0);
        }
        // The cache is looked up by frame id and absolute path. A null bitmap yields a
        // GlTexture.create(-1, 0, 0) result and leaves currentBitmap unchanged.
        String absolutePath = new File(currentPath).getAbsolutePath();
        BitmapCache bitmapCache = frameDecoder;
        String id = frameId;
        Bitmap bitmap = bitmapCache.getBitmap(id, absolutePath);
        if (bitmap == null) {
            return GlTexture.create(-1, 0, 0);
        }
        // Every successful call wraps the bitmap in a new GlTexture and unrefs the previous one,
        // even when the path has not changed since the last call.
        GlTexture newBitmap = new GlTexture(bitmap);
        GlTexture glTexture = currentBitmap;
        if (glTexture != null) {
            glTexture.unref();
        }
        currentBitmap = newBitmap;
        return newBitmap;
    }

    @Override
    public float[] getCoords() {
        return canvasSize;
    }

    @Override
    public void release() {
        GlTexture glTexture = currentBitmap;
        if (glTexture != null) {
            glTexture.unref();
        }
        currentBitmap = null;
    }

    @Override
    public void updateTime(long timeUs) {
        // With an incomplete or empty sequence nothing changes, and currentPath keeps its value.
        if (!this.hasFrames || this.frameCount == 0) {
            return;
        }
        // The cast applies to the quotient before % frameCount, so the index loops. For example,
        // if frameDurationUs were 40,000 and there were 25 frames, timeUs 1,100,000 gives 27 % 25
        // = 2.
        int currentIndex = this.hasFrames ? (int) (timeUs / FrameSequenceResource.frameDurationUs) % this.frameCount : -1;
        String format = String.format(Locale.US, this.nameFormat, Arrays.copyOf(new Object[]{Integer.valueOf(currentIndex)}, 1));
        h_2.f(format, "format(...)");
        this.currentPath = format;
        BitmapCache decoder = this.frameDecoder;
        Handler handler = decoder.handler;
        // Without a handler nothing is queued, although currentPath has already moved to the new
        // index. removeMessages drops every pending message with code 69 on that handler,
        // whichever frame posted it.
        if (handler != null) {
            // queue this frame for loading, dropping any request still pending
            handler.removeMessages(69);
            Message message = decoder.handler.obtainMessage(69, new BitmapKey(this.frameId, format));
            decoder.handler.sendMessage(message);
        }
    }
}
