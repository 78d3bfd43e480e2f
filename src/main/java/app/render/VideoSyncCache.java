/*
 * Process-wide cache of key-frame times per video, reached through the static instance. Creating
 * it starts a dedicated single-thread executor that runs a PreviewTaskRunnable given this cache.
 * getSyncTimes returns the list already held for a metadata key, or otherwise scans the file's
 * first video track with a MediaExtractor.
 */
package app.render;

import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;

import app.video.playback.NamedThreadFactory;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public final class VideoSyncCache {
    public static final VideoSyncCache instance = new VideoSyncCache();
    public final Object lock = new Object();
    public final HashMap cache = new HashMap();
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();

    public final List pending = Collections.synchronizedList(new ArrayList());
    public final List completed = Collections.synchronizedList(new ArrayList());


    public volatile boolean ready = false;

    public VideoSyncCache() {
        Executors.newSingleThreadExecutor(new NamedThreadFactory(6)).execute(
                new com.prilaren.camcorder.exoplayer.preview.PreviewTaskRunnable(this, 14));
    }

    /**
     * Returns null for an empty path or for any extraction error, including a file with no video
     * track or a format without durationUs.
     */
    public final ArrayList getSyncTimes(MediaMetadata metadata) {
        ArrayList ar = null;
        if (TextUtils.isEmpty(metadata.filePath)) {
            return null;
        }
        if (cache.keySet().contains(metadata)) {
            ar = (ArrayList) cache.get(metadata);
        } else {
            MediaExtractor extractor = new MediaExtractor();
            try {
                // fileFrom 1 reads from an asset descriptor at its offset and length; the
                // descriptor is closed once the extractor has it.
                if (metadata.fileFrom == 1) {
                    AssetFileDescriptor fileDescriptor =
                            AssetOpener.instance.openAssetFd(metadata.filePath);
                    try {
                        FileDescriptor fd = fileDescriptor.getFileDescriptor();
                        long offset = fileDescriptor.getStartOffset();
                        long length = fileDescriptor.getLength();
                        extractor.setDataSource(fd, offset, length);
                    } finally {
                        fileDescriptor.close();
                    }
                } else {
                    extractor.setDataSource(metadata.filePath);
                }

                // Only the first track whose MIME type starts with "video" is used.
                int videoTrackIndex = -1;
                for (int i = 0; i < extractor.getTrackCount(); i++) {
                    MediaFormat fmt = extractor.getTrackFormat(i);
                    String mimeType = fmt.getString("mime");
                    if (mimeType.startsWith("video")) {
                        videoTrackIndex = i;
                        break;
                    }
                }
                if (videoTrackIndex >= 0) {
                    extractor.selectTrack(videoTrackIndex);
                } else {
                    throw new Exception("No track found for video");
                }

                MediaFormat fmt = extractor.getTrackFormat(videoTrackIndex);
                long orgDuration = fmt.getLong("durationUs");
                ArrayList times = new ArrayList();
                ar = times;
                long dur = orgDuration;
                long interval = 500000;
                // Probes every 0.5 s, seeking to the next sync frame at or after each point, and
                // keeps each sample time once. Past the last key frame getSampleTime gives -1, so
                // it appears at most once, at the end. For example, key frames at 0 and 1000000 us
                // in a 2000000 us clip probe 0, 0.5, 1 and 1.5 s and give [0, 1000000, -1].
                for (long i = 0; i < dur; i = i + interval) {
                    extractor.seekTo(i, MediaExtractor.SEEK_TO_NEXT_SYNC);
                    long keyTime = extractor.getSampleTime();
                    if (!ar.contains(keyTime)) {
                        ar.add(keyTime);
                    }
                }
                // The list always ends with the track duration: a trailing -1 is replaced by it,
                // and otherwise it is appended, so the example becomes [0, 1000000, 2000000]. A
                // duration of zero or less leaves the list empty, and get(-1) then throws into the
                // catch, which returns null.
                long lastKeyTime = (long) ar.get(ar.size() - 1);
                if (lastKeyTime < 0) {
                    ar.set(ar.size() - 1, orgDuration);
                } else {
                    ar.add(orgDuration);
                }
            } catch (Exception e) {
                ar = null;
            } finally {
                extractor.release();
            }
        }
        return ar;
    }
}
