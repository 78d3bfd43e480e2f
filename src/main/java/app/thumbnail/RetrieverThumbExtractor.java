/*
 * Produces thumbnails with MediaMetadataRetriever, guided by a list of key frame times obtained
 * through KeyTimeCache. init computes a thumbnail size from the requested area and the item's
 * aspect ratio, then gets the key times or waits for them. It then derives a key interval from the
 * track format and opens the retriever. Later calls need a successful init and a non-empty key
 * time list. extractKeyFrames returns one entry per key frame in range, and extractAccurate ties
 * every requested time to the key frame at or after it.
 */
package app.thumbnail;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import com.android.billingclient.api.f0_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.exoplayer.preview.PreviewTaskRunnable;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.media.MediaType2;
import app.render.AssetOpener;
import app.thumb.FrameLoader;
import app.thumb.ThumbLoader;
import app.video.playback.NamedThreadFactory;

/**
 * get all key frames, generated keyframes are used to accelerate rough frame acquisition.
 * <p>
 * note: this implementation cannot get {@code KeyFrame.weight}, the value is 0.
 */
public final class RetrieverThumbExtractor implements ThumbExtractor {

    public final MediaMetadata metadata;

    /**
     * Null until init succeeds and again after release; init returns true at once while it is set.
     */
    public MediaMetadataRetriever retriever;
    /**
     * Thumbnail size computed in init; getFrame scales every bitmap it returns to this size.
     */
    public int width, height;

    /**
     * all keyframe times, in microseconds
     */
    public ArrayList<Long> keyTimes;
    /**
     * Returned by getDuration: the track's key frame interval in microseconds, or else the average
     * gap between key times.
     */
    public long keyInterval;

    public RetrieverThumbExtractor(MediaMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public boolean init(int thumbArea) {
        if (retriever != null) {
            return true;
        }

        // Keeps width * height near thumbArea at the source aspect ratio. Example: 1920x1080 with
        // area 10000 gives sqrt(10000 / 1.778) = 75, so the height is 75 and the width is round(75
        // * 1.778) = 133.
        double aspectRatio = metadata.width * 1.0 / metadata.height;
        float sqrt = (float) Math.sqrt(thumbArea / aspectRatio);
        Size size = new Size((int) Math.round(sqrt * aspectRatio), Math.round(sqrt));
        width = size.getWidth();
        height = size.getHeight();
        // get keytimes from cache, waiting for the loader thread if they are not there yet
        KeyTimeCache keyTimeCache = KeyTimeCache.INSTANCE;
        ArrayList<Long> times;
        // An empty path or an item marked ready yields an empty list, and a cached list is used
        // directly.
        if (TextUtils.isEmpty(metadata.filePath)) {
            times = new ArrayList<>();
        } else if (keyTimeCache.ready.contains(metadata)) {
            times = new ArrayList<>();
        } else if (keyTimeCache.cache.keySet().contains(metadata)) {
            times = keyTimeCache.cache.get(metadata);
        } else {
            // The item is queued only if no collection knows it yet, so repeated inits do not
            // queue it twice. When the cache is not flagged as started, a loader task is also run
            // on a new single thread.
            if (!keyTimeCache.pending.contains(metadata) && !keyTimeCache.loaded.contains(metadata)
                    && !keyTimeCache.ready.contains(metadata) && !keyTimeCache.cache.keySet().contains(metadata)
                    && !TextUtils.isEmpty(metadata.filePath) && !keyTimeCache.cache.keySet().contains(metadata)) {
                if (!keyTimeCache.started) {
                    ExecutorService loaderExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(11));
                    loaderExecutor.execute(new PreviewTaskRunnable(keyTimeCache, 17));
                    loaderExecutor.shutdown();
                }
                keyTimeCache.pending.add(metadata);
            }
            // Polls every 300 ms until the item appears in ready or cache; an interrupt is printed
            // and the wait goes on.
            synchronized (keyTimeCache.lock) {
                while (!keyTimeCache.ready.contains(metadata) && !keyTimeCache.cache.keySet().contains(metadata)) {
                    try {
                        keyTimeCache.lock.wait(300L, 0);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                }
                if (!keyTimeCache.ready.contains(metadata) && keyTimeCache.cache.keySet().contains(metadata)) {
                    // The cached list is cloned, so later changes to the cached list do not reach
                    // this extractor.
                    times = (ArrayList<Long>) keyTimeCache.cache.get(metadata).clone();
                } else {
                    times = new ArrayList<>();
                }
            }
        }
        keyTimes = times;

        // The extractor is opened only to read the track format, and the finally block releases it
        // before the retriever is set up.
        MediaExtractor extractor = new MediaExtractor();
        try {
            try {
                if (metadata.fileFrom == 1) {
                    AssetFileDescriptor afd = AssetOpener.instance.openAssetFd(metadata.filePath);
                    try {
                        extractor.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    } finally {
                        afd.close();
                    }
                } else if (metadata.fileFrom == 0) {
                    if (h_2.w(metadata.filePath)) {
                        Uri uri = Uri.parse(metadata.filePath);
                        ContentResolver contentResolver = f0_2.k.getContentResolver();
                        ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r");
                        if (parcelFileDescriptor == null) {
                            release();
                            return false;
                        }
                        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                        try {
                            extractor.setDataSource(fileDescriptor);
                        } finally {
                            parcelFileDescriptor.close();
                        }
                    } else {
                        extractor.setDataSource(metadata.filePath);
                    }
                } else {
                    // A fileFrom other than 0 or 1 is rejected here, so the retriever below only
                    // sees those two kinds.
                    return false;
                }
            } catch (Exception e) {
                Log.e("OnlyKeyFrameVideoThumbE", "init: ", e);
                release();
                return false;
            }

            // Audio items look for an audio track; all other items look for a video track.
            String trackMime = metadata.mediaType == MediaType2.AUDIO ? "audio" : "video";
            // 找到第一个音频或视频轨道
            int trackIndex = -1;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith(trackMime)) {
                    trackIndex = i;
                    break;
                }
            }

            if (trackIndex < 0) {
                release();
                return false;
            }

            extractor.selectTrack(trackIndex);


            MediaFormat format = extractor.getTrackFormat(trackIndex);
            // Example: an i-frame-interval of 2 gives 2,000,000 us; without that key, a duration
            // of 10,000,000 us over 5 key times gives 2,000,000 us.
            if (format.containsKey("i-frame-interval")) {
                // keyframe interval * 1_000_000
                keyInterval = format.getInteger("i-frame-interval") * 1_000_000L;
            } else {
                keyInterval = (long) (metadata.durationUs * 1.0 / keyTimes.size());
            }
        } finally {
            extractor.release();
        }


        // retriever init
        retriever = new MediaMetadataRetriever();

        // Opens the same source again for the retriever. Any failure releases it and leaves
        // retriever null, so a later init can retry.
        try {
            if (metadata.fileFrom == 1) {
                AssetFileDescriptor afd = AssetOpener.instance.openAssetFd(metadata.filePath);
                try {
                    retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    afd.close();
                }
            } else if (h_2.w(metadata.filePath)) {
                Uri uri = Uri.parse(metadata.filePath);
                ContentResolver contentResolver = f0_2.k.getContentResolver();
                ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r");
                if (parcelFileDescriptor == null) {
                    retriever.release();
                    retriever = null;
                    return false;
                }
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                try {
                    retriever.setDataSource(fileDescriptor);
                } finally {
                    parcelFileDescriptor.close();
                }
            } else {
                retriever.setDataSource(metadata.filePath);
            }
        } catch (Exception e) {
            Log.e("OnlyKeyFrameVideoThumbE", "init: ", e);
            try {
                // An IOException from release is rethrown unchecked.
                retriever.release();
            } catch (IOException ioException) {
                throw new RuntimeException(ioException);
            }
            retriever = null;
            return false;
        }

        return true;
    }

    @Override
    public long getDuration() {
        return keyInterval;
    }

    /**
     * Repeated calls do nothing after the first, because retriever is then null; keyTimes and the
     * size are kept.
     */
    @Override
    public void release() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (IOException ignore) {
            }
            retriever = null;
        }
    }

    @Override
    public void extractKeyFrames(LinkedList<KeyFrame> ret, long s, long e, long g, ThumbLoader frameProvider) {
        // Equal start and end return with the list untouched.
        if (s != e) {
            if (!ret.isEmpty()) {
                throw new IllegalArgumentException("ret should be an empty list.");
            }
            if (s > e) {
                throw new IllegalArgumentException("s->" + s + " e->" + e + " no->1");
            }
            // Starts at s when s is a key time, otherwise at the first key time after s. Example:
            // keys [0, 800000, 1200000] and s = 500000 give a floor of 0, then a ceil of 800000.
            long t = floorKeyTime(s);
            if (t != s) {
                t = ceilKeyTime(t);
            }
            // t1 holds the key time after t (the last key time once the end is reached), so the
            // pair advances one key frame per pass.
            long t1 = ceilKeyTime(t);
            do {
                if (frameProvider != null && frameProvider.isCancelled()) {
                    return;
                }
                if (t < e) {
                    // When the loader already holds t, it gets a placeholder without a bitmap
                    // instead of a decoded frame.
                    if (frameProvider != null && frameProvider.ensureThumb(t)) {
                        ret.add(new KeyFrame(null, t, 0));
                    } else {
                        Bitmap frame = getFrame(t);
                        ret.add(new KeyFrame(frame, t, 0));
                    }
                    long next = ceilKeyTime(t1);
                    t = t1;
                    t1 = next;
                }

                if (frameProvider != null) {
                    // notify
                    if (t >= e || isAtEnd(t)) {
                        if (ret.size() == 0) {
                            Bitmap frame = getFrame(t);
                            KeyFrame f = new KeyFrame(frame, t, 0);
                            ret.add(f);
                            frameProvider.loadAndNotify(f);
                            break;
                        } else {
                            int l = ret.size() % 1;
                            if (l == 0) {
                                l = 1;
                            }
                            frameProvider.loadRange(ret, true, ret.size() - l, l);
                            break;
                        }
                    } else {
                        // Otherwise the newest entry goes to the loader as a non-final range of
                        // one.
                        int l = ret.size() % 1;
                        if (l == 0) {
                            frameProvider.loadRange(ret, false, ret.size() - 1, 1);
                        }
                    }
                }

            } while (t < e && !isAtEnd(t));
        }
    }

    /**
     * Returns the last key time not above time; a time before the first key clamps to index 0, so
     * the result can then exceed time. Needs a non-empty, increasing keyTimes. Example: [0,
     * 800000, 1200000] maps 500000 to 0 and 800000 to 800000.
     */
    public long floorKeyTime(long time) {
        int i = Collections.binarySearch(keyTimes, time);
        if (i < 0) {
            i = -i - 1;
            i = i == 0 ? 0 : i - 1;
        }
        return keyTimes.get(i);
    }

    /**
     * Returns the next key time strictly after time, clamped to the last entry. With [0, 800000,
     * 1200000], both 0 and 500000 map to 800000, 800000 maps to 1200000, and anything from 1200000
     * on returns 1200000.
     */
    public long ceilKeyTime(long time) {
        int i = Collections.binarySearch(keyTimes, time);
        int pos;
        if (i < 0) {
            pos = -i - 1;
            pos = Math.min(pos, keyTimes.size() - 1);
        } else {
            pos = i + 1;
            pos = Math.min(pos, keyTimes.size() - 1);
        }
        return keyTimes.get(pos);
    }

    /**
     * True at or beyond the last key time, which is where the ceil helpers stop advancing.
     */
    public boolean isAtEnd(long time) {
        return time >= keyTimes.get(keyTimes.size() - 1);
    }

    public Bitmap getFrame(long time) {
        long t0 = floorKeyTime(time);
        // getFrameAtTime(long) picks a sync frame near the key time, and the result is then scaled
        // to the size set in init.
        Bitmap bitmap = retriever.getFrameAtTime(t0);
        // if quality is important, maybe should not use createScaledBitmap()
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, false);
        // createScaledBitmap can return the source itself when no scaling is needed, so a source
        // bitmap is passed to c_2.y only when it is a different object.
        if (small != bitmap) {
            com.bumptech.glide.c_2.y(bitmap);
        }
        return small;
    }

    @Override
    public void extractAccurate(LinkedList<AccurateFrame> ret, long s, long e, long g, FrameLoader frameProvider) {
        if (!ret.isEmpty()) {
            throw new IllegalArgumentException("ret should be an empty list.");
        }
        // Unlike extractKeyFrames, this method treats an empty range as an error.
        if (s >= e || g <= 0) {
            throw new IllegalArgumentException("s->" + s + " e->" + e + " g->" + g + " no->1");
        }

        // ftime becomes the first key time at or after s, or the first key time when s comes
        // before it; ntime is the key time after ftime.
        long ftime = keyTimes.get(0);
        if (s >= ftime) {
            long pre = floorKeyTime(s);
            if (pre != s) {
                ftime = ceilKeyTime(pre);
            } else {
                ftime = pre;
            }
        }
        long ntime = ceilKeyTime(ftime);
        load:
        while ((frameProvider == null || !frameProvider.isCancelled())
                && s < e) {
            // The bitmap for ftime is decoded once per outer pass and shared by every entry tied
            // to it.
            Bitmap bitmap = getFrame(ftime);
            if (!isAtEnd(ftime)) {
                boolean used = false;
                while (true) {
                    // requested time passed this key frame: move on to a later one
                    if ((frameProvider != null && frameProvider.isCancelled()) || s >= e || s > ftime) {
                        // A bitmap that no entry took is passed to c_2.y before moving on.
                        if (!used) {
                            com.bumptech.glide.c_2.y(bitmap);
                        }
                        // Steps ftime forward until it reaches s or the end, and the next pass
                        // then decodes again. Example: keys [0, 800000, 1200000], s = 100000 and g
                        // = 300000: ftime 800000 serves 100000, 400000 and 700000, then s =
                        // 1000000 moves ftime to 1200000.
                        while (ftime < s && !isAtEnd(ftime)) {
                            long next = ceilKeyTime(ntime);
                            ftime = ntime;
                            ntime = next;
                        }
                        continue load;
                    }
                    if (frameProvider != null && frameProvider.loadThumb(s, ftime)) {
                        ret.add(new AccurateFrame(null, ftime, s, 0));
                    } else {
                        ret.add(new AccurateFrame(bitmap, ftime, s, 0));
                        used = true;
                    }
                    s += g;

                    if (frameProvider != null) {
                        // Each new entry is handed to the loader on its own, right after it is
                        // added.
                        if (ret.size() % 1 == 0) {
                            frameProvider.storeFrames(ret.size() - 1, 1, ret);
                        } else if (s >= e) {
                            int len = ret.size() % 1;
                            frameProvider.storeFrames(ret.size() - len, len, ret);
                        }
                    }
                }
            } else { // at end
                // Past the final key time, every remaining requested time reuses this frame, and
                // the added entries go to the loader as one batch.
                boolean used = false;
                int stop = ret.size();
                for (; s < e; s += g) {
                    if (frameProvider != null && frameProvider.loadThumb(s, ftime)) {
                        ret.add(new AccurateFrame(null, ftime, s, 0));
                    } else {
                        ret.add(new AccurateFrame(bitmap, ftime, s, 0));
                        used = true;
                    }
                }

                if (frameProvider != null) {
                    int len = ret.size() - stop;
                    frameProvider.storeFrames(stop, len, ret);
                }
                if (!used) {
                    com.bumptech.glide.c_2.y(bitmap);
                }
                break;
            }
        }
    }
}
