/*
 * Extracts thumbnails through a native-handle decoder, asking it for RGB_565 bitmaps. init must
 * succeed before the extract calls, and it refuses a second call while the decoder handle is
 * nonzero. extractKeyFrames walks key frames from s toward e and aims each next key frame at the
 * grid s + n * g. extractAccurate adds one entry per requested time s, s + g, ... below e, reusing
 * the decoded frame until a requested time passes it. Both fill an empty caller list in time
 * order; when a loader is given, they hand it new entries in batches and stop once it reports
 * cancellation.
 */
package app.thumbnail;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.gms.internal.measurement.m6_2;
import com.prilaren.vavcomposition.thumb.extractor.simpleDecoder.SimpleFFThumbDecoder;

import java.util.LinkedList;

import app.thumb.FrameLoader;
import app.thumb.ThumbLoader;

public final class FFThumbExtractor implements ThumbExtractor {
    public final String tag;
    public final SimpleFFThumbDecoder decoder;
    /**
     * Passed to the decoder in init as the bitmap config for its frames.
     */
    public final Bitmap.Config config;

    public FFThumbExtractor(final String path) {
        this.decoder = new SimpleFFThumbDecoder(path);
        this.config = Bitmap.Config.RGB_565;
        this.tag = FFThumbExtractor.class.getSimpleName();
    }

    @Override
    public boolean init(int area) {
        if (this.decoder.handle != 0L) {
            throw new IllegalStateException("has initialized");
        }
        // A zero or negative area is logged and reported as failure without touching the decoder.
        if (area <= 0) {
            Log.e(tag, "init: thumbArea->" + area);
            return false;
        }
        System.currentTimeMillis();
        boolean res = this.decoder.init(area, config);
        return res;
    }

    @Override
    public long getDuration() {
        return this.decoder.getDuration();
    }

    @Override
    public void release() {
        this.decoder.release();
    }

    @Override
    public void extractKeyFrames(LinkedList<KeyFrame> ret, long s, long e, long g, ThumbLoader frameProvider) {
        if (!ret.isEmpty()) {
            throw new IllegalArgumentException("ret should be an empty list.");
        }
        // Rejects reversed ranges and non-positive steps; s == e passes this check.
        if (s > e || g <= 0) {
            throw new IllegalArgumentException("s->" + s + " e->" + e + " g->" + g + " no->1");
        }

        System.currentTimeMillis();

        long t = decoder.seekTo(2, s);
        // Index of the last entry already handed to the loader; -1 means none yet, so the next
        // batch starts at stop + 1.
        int stop = -1; // inclusive
        // target time of the next key frame, kept on the grid s + n * g
        long target = s;

        while ((frameProvider == null || !frameProvider.isCancelled())
                && t < e) {

            // When the loader already has a thumb for t, a placeholder with no bitmap and weight 0
            // is stored instead of decoding.
            if (frameProvider != null && frameProvider.ensureThumb(t)) {
                ret.add(new KeyFrame(null, t, 0));
            } else {
                decoder.seekTo(0, t);
                Bitmap b = decoder.getCurFrame();
                ret.add(new KeyFrame(b, t, this.decoder.frameInfo.weight));
            }
            // Reaching the last key frame ends the walk after the entries not yet handed to the
            // loader are flushed.
            if (t >= this.decoder.getLastKeyFrameTime()) {
                emitFrames(ret, stop, frameProvider, s);
                break;
            }
            // Moves target to the first grid point at or after t. Example: s = 0, g = 1000 and t =
            // 2500 give ceil(2.5) * 1000 = 3000; if t already sits on the grid (t = 3000), the
            // next lines bump target to 4000 so the walk advances.
            double offset = Math.ceil((t - target) * 1.0 / g) * g;
            target = (long) (offset + target);
            if (target == t) {
                target = t + g;
            }

            // Asks the decoder for the key frame time matching the target; that time becomes the
            // next frame position.
            long t2 = this.decoder.findKeyFrameTime(target);
            m6_2.a(new LazyCheck(t, t2, 0), new LazyCheck(t2, t, 1));
            t = t2;

            // Without a loader there is nothing to notify, so the walk just continues.
            if (frameProvider == null) {
                continue;
            }
            // The next key time lies outside the range, so the remaining entries are flushed with
            // the final flag and the walk stops.
            if (t >= e) {
                stop = emitFrames(ret, stop, frameProvider, s);
                break;
            }

            // l counts entries added since the last hand-off; they go to the loader as a non-final
            // range starting at stop + 1, and then stop points at the newest entry.
            int l = ret.size() - 1 - stop;
            if (l % 1 == 0) {
                ++stop;
                frameProvider.loadRange(ret, false, stop, l);
                stop = ret.size() - 1;
            }
        }
    }

    /**
     * Flushes pending entries to the loader as the final batch and returns the new last-handed
     * index. With an empty list it decodes the frame at s, so the loader still receives one frame
     * through loadAndNotify. Without a loader it returns stop unchanged.
     */
    public int emitFrames(LinkedList<KeyFrame> ret, int stop, ThumbLoader frameProvider, long s) {
        if (frameProvider != null) {
            // boundary
            if (ret.size() == 0) {
                // make this thumb
                final SimpleFFThumbDecoder decoder = this.decoder;
                decoder.seekTo(0, s);
                Bitmap bitmap = decoder.getCurFrame();
                ret.add(new KeyFrame(bitmap, decoder.getCurFrameTime(), decoder.frameInfo.weight));
                frameProvider.loadAndNotify(ret.get(0));
                return 0;
            } else {
                int l = ret.size() - 1 - stop;
                ++stop;
                frameProvider.loadRange(ret, true, stop, l);
                return ret.size() - 1;
            }
        } else {
            return stop;
        }
    }

    @Override
    public void extractAccurate(LinkedList<AccurateFrame> ret, long s, long e, long g, FrameLoader frameProvider) {
        if (!ret.isEmpty()) {
            throw new IllegalArgumentException("ret should be an empty list.");
        }
        if (s > e || g <= 0) {
            throw new IllegalArgumentException("s->" + s + " e->" + e + " g->" + g + " no->1");
        }

        System.currentTimeMillis();
        System.currentTimeMillis();

        // t is the time of the decoder's current frame after seeking to s; doff is the index of
        // the last entry stored through the loader, or -1 for none.
        long t = decoder.seekTo(5, s);
        int doff = -1;

        load:
        while ((frameProvider == null || !frameProvider.isCancelled())
                && s < e) {
            // While the decoder can still move, every requested time up to t reuses the current
            // frame, which is decoded at most once into bitmap.
            if (!decoder.isEnd()) {
                Bitmap bitmap = null;
                while (true) {
                    // requested time passed the current frame: seek to the frame for s
                    if ((frameProvider != null && frameProvider.isCancelled()) || s >= e || s > t) {
                        if (s >= e) {
                            return;
                        }
                        System.currentTimeMillis();
                        // After the seek, the outer loop restarts with the new t and a fresh
                        // bitmap.
                        long t1 = decoder.seekTo(4, s);
                        m6_2.a(null, new LazyCheck(t1, t, 2));
                        t = t1;
                        continue load;
                    }
                    // A true result from loadThumb means the loader already holds this time, so
                    // only a placeholder without a bitmap is added.
                    if (frameProvider != null && frameProvider.loadThumb(s, t)) {
                        ret.add(new AccurateFrame(null, t, s, 0));
                    } else {
                        if (bitmap == null) {
                            bitmap = decoder.getCurFrame();
                        }
                        ret.add(new AccurateFrame(bitmap, t, s, decoder.frameInfo.weight));
                    }
                    // Example: s = 0, g = 500 and t = 1200 give entries for s = 0, 500 and 1000,
                    // all tied to frame 1200; s = 1500 then triggers a new seek.
                    s += g;
                    if (frameProvider != null && (ret.size() % 1 == 0 || s >= e)) {
                        // The entries after doff are handed over, and doff moves to the newest
                        // one.
                        frameProvider.storeFrames(doff + 1, ret.size() - (doff + 1), ret);
                        doff = ret.size() - 1;
                    }
                }
            }
            // no further frames: all remaining times use the current one
            Bitmap bitmap = null;
            for (; s < e; s += g) {
                if (frameProvider != null && frameProvider.loadThumb(s, t)) {
                    ret.add(new AccurateFrame(null, t, s, 0));
                    continue;
                }
                if (bitmap == null) {
                    bitmap = decoder.getCurFrame();
                }
                ret.add(new AccurateFrame(bitmap, t, s, decoder.frameInfo.weight));
            }
            // The tail batch starts right after the last stored entry, so doff is incremented
            // first to give that start index.
            if (frameProvider != null) {
                ++doff;
                frameProvider.storeFrames(doff, ret.size() - doff, ret);
            }
            break;
        }
    }
}
