/*
 * Keeps a process-wide store of key frame times per media item, keyed by its metadata.
 * loadKeyTimes opens the source, finds the first video track, probes sync positions every half
 * second and returns them in increasing order, with the duration as an end marker. The cache map,
 * the pending queue, the loaded and ready lists, and the lock are shared with
 * RetrieverThumbExtractor. That class queues items in pending and waits on lock until an item
 * shows up in cache or ready.
 */
package app.thumbnail;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.android.billingclient.api.f0_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.exoplayer.preview.PreviewTaskRunnable;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import app.render.AssetOpener;
import app.video.playback.NamedThreadFactory;

/**
 * cache keyframe times to improve performance
 */
public final class KeyTimeCache {
    /**
     * Both names refer to the same single instance, whose constructor starts the loader task when
     * the class loads.
     */
    public static final KeyTimeCache INSTANCE = new KeyTimeCache();
    public static final KeyTimeCache instance = INSTANCE;

    public final Object lock = new Object();
    /**
     * Finished key time lists per item, read by RetrieverThumbExtractor.init.
     */
    public final HashMap<MediaMetadata, ArrayList<Long>> cache = new HashMap<>();
    /**
     * Items waiting for their key times; RetrieverThumbExtractor adds an item only when it is in
     * none of the other collections.
     */
    public final LinkedBlockingQueue<MediaMetadata> pending = new LinkedBlockingQueue<>();
    public final List<MediaMetadata> loaded = Collections.synchronizedList(new ArrayList<>());
    /**
     * An item listed here makes RetrieverThumbExtractor use an empty key time list.
     */
    public final List<MediaMetadata> ready = Collections.synchronizedList(new ArrayList<>());
    public volatile boolean started = false;

    public KeyTimeCache() {
        // The task runs on a single named thread and is given this cache, so it can reach the
        // queue and collections above.
        Executors.newSingleThreadExecutor(new NamedThreadFactory(11))
                .execute(new PreviewTaskRunnable(this, 17));
    }

    /**
     * Returns null for an empty path, for a content source that yields no descriptor, or for any
     * failure while reading. A cache hit returns the stored list itself, not a copy.
     */
    public ArrayList<Long> loadKeyTimes(MediaMetadata metadata) {
        if (TextUtils.isEmpty(metadata.filePath)) {
            return null;
        }
        if (cache.keySet().contains(metadata)) {
            return cache.get(metadata);
        }
        MediaExtractor extractor = new MediaExtractor();
        try {
            // fileFrom 1 reads from packaged assets at the descriptor's offset and length. Other
            // sources go through the content resolver when h_2.w accepts the path, or are opened
            // as a plain path.
            if (metadata.fileFrom == 1) {
                try (AssetFileDescriptor afd = AssetOpener.instance.openAssetFd(metadata.filePath)) {
                    extractor.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                }
            } else if (h_2.w(metadata.filePath)) {
                Uri uri = Uri.parse(metadata.filePath);
                ContentResolver contentResolver = f0_2.k.getContentResolver();
                try (ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r")) {
                    if (parcelFileDescriptor == null) {
                        return null;
                    }
                    FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                    extractor.setDataSource(fileDescriptor);
                }
            } else {
                extractor.setDataSource(metadata.filePath);
            }

            // 找到第一个视频轨道
            int trackIndex = -1;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video")) {
                    trackIndex = i;
                    break;
                }
            }

            // A source with no video track counts as a failure and ends in the null return.
            if (trackIndex < 0) {
                throw new Exception("No track found for video");
            }

            extractor.selectTrack(trackIndex);

            long videoDuration = extractor.getTrackFormat(trackIndex).getLong(MediaFormat.KEY_DURATION);

            // Example: a 1,200,000 us video with sync samples at 0 and 800,000 is probed at 0,
            // 500,000 and 1,000,000, which collects 0, 800,000 and -1; the -1 is then replaced,
            // giving [0, 800000, 1200000].
            int MIN_KEYFRAME_INTERVAL = 500000;
            ArrayList<Long> keyTimes = new ArrayList<>();
            for (long time = 0; time < videoDuration; time += MIN_KEYFRAME_INTERVAL) {
                extractor.seekTo(time, MediaExtractor.SEEK_TO_NEXT_SYNC);
                long pos = extractor.getSampleTime();
                // Several probe times can land on the same sync sample, so repeats are skipped,
                // which keeps the list strictly increasing for binary search.
                if (!keyTimes.contains(pos))
                    keyTimes.add(pos);
            }
            // a seek past the last sync sample yields -1; the video duration then stands for the end
            long lastKeyTime = keyTimes.get(keyTimes.size() - 1);

            if (lastKeyTime < 0) {
                keyTimes.set(keyTimes.size() - 1, videoDuration);
            } else {
                keyTimes.add(videoDuration);
            }

            return keyTimes;
        } catch (Exception e) {
            // key times are not available for this source
        } finally {
            // Runs on every path, including the early null return inside the content branch.
            extractor.release();
        }
        return null;
    }
}
