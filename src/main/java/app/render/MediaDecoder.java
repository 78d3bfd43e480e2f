/*
 * Decodes one audio or video track of a media item, chosen by the metadata's media type, by
 * pairing a MediaExtractor with a MediaCodec. The constructor opens the source, selects the first
 * track of that kind and, for video, blocks until VideoSyncCache yields the key-frame timestamps.
 * configureSurface must run before configureDecoder for texture output, since the codec is
 * configured with whatever surface exists then. decodeNext feeds samples and returns after one
 * output frame, tracking presentationTime and its key-frame interval; seekTo moves the extractor
 * and flushes the codec. Both do nothing until configureDecoder has set codec.
 */
package app.render;

import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.support.v4.media.e_2;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.camerakit.videocapture.FrameAvailableListener;
import com.prilaren.camcorder.exoplayer.preview.PreviewTaskRunnable;
import com.prilaren.utils.AppMathUtils;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import app.media.MediaType2;
import app.video.playback.NamedThreadFactory;

import java.io.FileDescriptor;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MediaDecoder {

    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public MediaCodec codec;
    public MediaExtractor extractor;
    public boolean outputEos;
    public final MediaCodec.BufferInfo bufferInfo;
    public final int trackIndex;
    public final MediaFormat format;
    /**
     * keyFrameStart and keyFrameEnd bound the key-frame interval [start, end) that holds
     * presentationTime; decodeNext recomputes them only when a frame falls outside it.
     */
    public long keyFrameStart;
    public long keyFrameEnd;
    public long presentationTime;
    public volatile boolean released;
    public final MediaMetadata metadata;
    public final String logTag;
    public NodeQueue renderer;
    /**
     * Set by each real output frame; seekTo flushes the codec only once this is true.
     */
    public volatile boolean hasOutput = false;
    // True once the codec has started; the owner clears it on release.
    public boolean prepared;
    public final FrameAvailableListener pendingTask;
    /**
     * Key-frame times in microseconds, copied from VideoSyncCache; the binary search in decodeNext
     * treats them as ascending.
     */
    public final ArrayList timestamps;
    /**
     * Presentation time of the previous output frame, -1 before any; in this class it only feeds
     * the logged frame gap.
     */
    public long lastPresentationUs;
    public final long durationUs;

    public MediaDecoder(MediaMetadata metadata) {

        super();
        this.pendingTask = new FrameAvailableListener(this, 3);
        this.timestamps = new ArrayList();
        this.lastPresentationUs = -1;
        try {
            this.metadata = metadata;
            String tag = metadata.mediaType == MediaType2.VIDEO ? "V: " : "A: ";
            this.logTag = tag;
            MediaExtractor extractor = new MediaExtractor();
            this.extractor = extractor;
            FileDescriptor fd;
            long startOffset;
            // fileFrom 1 reads a packaged asset through AssetOpener, 0 a plain file path; any
            // other value throws.
            if(metadata.fileFrom == 1) {
                AssetFileDescriptor assetDescriptor = AssetOpener.instance.openAssetFd(metadata.filePath);
                fd = assetDescriptor.getFileDescriptor();
                startOffset = assetDescriptor.getStartOffset();
                long length = assetDescriptor.getLength();
                extractor.setDataSource(fd, startOffset, length);
                // setDataSource has taken what it needs from the descriptor, so it can be closed
                // right away.
                assetDescriptor.close();
            }
            else if(metadata.fileFrom == 0) {
                extractor.setDataSource(metadata.filePath);
            }
            else {
                throw new RuntimeException("unsupported.");
            }

            String prefix = metadata.mediaType == MediaType2.AUDIO ? "audio" : "video";
            int i;
            // Takes the first track whose MIME type starts with audio or video; with none, i
            // becomes -1 and construction fails.
            for(i = 0; true; ++i) {
                if(i >= extractor.getTrackCount()) {
                    i = -1;
                    break;
                }

                MediaFormat tf = extractor.getTrackFormat(i);
                if(tf.getString("mime").startsWith(prefix)) {
                    break;
                }
            }

            this.trackIndex = i;
            if(i < 0) {
                prefix = metadata.mediaType == MediaType2.AUDIO ? "audio" : "video";
                throw new Exception("No track found for " + prefix);
            }

            extractor.selectTrack(i);
            MediaFormat format = extractor.getTrackFormat(this.trackIndex);
            this.format = format;
            if(metadata.mediaType == MediaType2.VIDEO && this.timestamps.isEmpty()) {
                // Key-frame timestamps come from the shared updater; block until they are ready.
                VideoSyncCache updater = VideoSyncCache.instance;
                MediaMetadata media = this.metadata;
                ArrayList list;
                // An empty path, or an item VideoSyncCache lists as completed, gets no timestamps;
                // an item already cached takes its cached list.
                if(TextUtils.isEmpty(media.filePath)) {
                    list = new ArrayList<>();
                }
                else if(updater.completed.contains(media)) {
                    list = new ArrayList<>();
                }
                else if(updater.cache.keySet().contains(media)) {
                    list = (ArrayList)updater.cache.get(media);
                }
                else {
                    // The item is queued only if VideoSyncCache knows nothing of it yet, starting
                    // a one-shot worker thread when the cache is not ready; shutdown lets that
                    // thread exit once its task ends.
                    if(!updater.queue.contains(media) && !updater.pending.contains(media) && !updater.completed.contains(media)
                            && !updater.cache.keySet().contains(media) && !TextUtils.isEmpty(media.filePath)
                            && !updater.cache.keySet().contains(media)) {
                        if(!updater.ready) {
                            ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(6));
                            executor.execute(new PreviewTaskRunnable(updater, 14));
                            executor.shutdown();
                        }
                        updater.queue.add(media);
                    }
                    // Waits in 300 ms slices, so the state is rechecked even without a notify; an
                    // interrupt is only printed and the wait goes on.
                    synchronized(updater.lock) {
                        while(!updater.completed.contains(media) && !updater.cache.keySet().contains(media)) {
                            try {
                                updater.lock.wait(300L, 0);
                            }
                            catch(InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // Completed wins over cached and gives an empty list; otherwise a clone of
                        // the cached list is taken while the lock is held.
                        if(!updater.completed.contains(media) && updater.cache.keySet().contains(media)) {
                            list = (ArrayList)((ArrayList)updater.cache.get(media)).clone();
                        }
                        else {
                            list = new ArrayList<>();
                        }
                    }
                }
                // addAll copies the entries, so later changes to the cache's list don't reach this
                // decoder; at least two timestamps are needed here, as the first two set the
                // initial interval.
                this.timestamps.addAll(list);
                this.keyFrameStart = (Long)this.timestamps.get(0);
                this.keyFrameEnd = (Long)this.timestamps.get(1);
            }

            this.bufferInfo = new MediaCodec.BufferInfo();
            this.released = false;
            // The track's own duration wins over the metadata's.
            if(format.containsKey("durationUs")) {
                this.durationUs = format.getLong("durationUs");
            }
            else {
                this.durationUs = metadata.durationUs;
            }
        }
        catch(Throwable t) {
            // Rethrows the original throwable, checked ones included, and because this throw ends
            // the path the final fields still count as definitely assigned.
            throw sneakyThrow(t);
        }

    }

    /**
     * Returns true after one frame's output buffer is released, false at end of stream, when no
     * codec exists, or when 100 output polls time out.
     */
    public final boolean decodeNext() {

        MediaCodec codec = this.codec;
        boolean ret = false;
        if(codec == null) {
            return false;
        }

        int tryTimes = 0;
        while(tryTimes < 100) {
            // Each pass first tries to queue one sample, waiting up to 1 ms for an input buffer;
            // failing that it goes on to drain output.
            int inputIndex = this.codec.dequeueInputBuffer(1000);
            if(inputIndex > -1) {
                ByteBuffer[] buffers = this.codec.getInputBuffers();
                ByteBuffer inputBuffer = buffers[inputIndex];
                int sampleSize = this.extractor.readSampleData(inputBuffer, 0);
                if(sampleSize < 0) {
                    // Flag 4 is BUFFER_FLAG_END_OF_STREAM: an empty buffer tells the codec no more
                    // input follows.
                    this.codec.queueInputBuffer(inputIndex, 0, 0, 0, 4);
                    h_2.g(this.logTag + "Dec: input: EOS", "content");
                }
                else {
                    if(this.extractor.getSampleTrackIndex() != this.trackIndex) {
                        h_2.g(this.logTag + "WEIRD: got sample from track " + this.extractor.getSampleTrackIndex() + ", expected " + this.trackIndex, "content");
                    }

                    long sampleTime = this.extractor.getSampleTime();
                    this.codec.queueInputBuffer(inputIndex, 0, sampleSize, sampleTime, 0);
                    boolean advance = this.extractor.advance();
                    h_2.g(this.logTag + "Dec: input: " + sampleTime + " advance:" + advance, "content");
                }
            }
            else {
                h_2.g(this.logTag + "无可用 input buffer inputIndex->" + inputIndex, "content");
            }

            while(true) {

                // Waits up to 3 ms; -1 is INFO_TRY_AGAIN_LATER, which costs one of the 100 tries
                // and returns to feeding input, while -3 and -2 report changed buffers or format
                // and just poll again.
                int outputIndex = this.codec.dequeueOutputBuffer(this.bufferInfo, 3000);
                if(outputIndex == -1) {
                    h_2.g(this.logTag + "Dec: no output available tryTimes->" + tryTimes, "content");
                    ++tryTimes;
                    break;
                }

                if(outputIndex == -3) {
                    h_2.g(this.logTag + "Dec: output buffers changed", "content");
                    continue;
                }

                if(outputIndex == -2) {
                    h_2.g(this.logTag + "Dec: output format changed", "content");
                    continue;
                }

                if(outputIndex < 0) {
                    throw new RuntimeException(e_2.h("unexpected result from dequeueOutputBuffer: ", outputIndex));
                }

                // At end of stream presentationTime jumps to the full duration and the buffer is
                // returned without rendering.
                if((this.bufferInfo.flags & 4) != 0) {
                    h_2.g(this.logTag + "Dec: output: EOS", "content");
                    this.presentationTime = this.durationUs;
                    this.outputEos = true;
                    this.codec.releaseOutputBuffer(outputIndex, false);
                    return false;
                }

                this.hasOutput = true;
                this.lastPresentationUs = this.presentationTime;
                this.presentationTime = this.bufferInfo.presentationTimeUs;
                this.outputEos = false;
                // The key-frame search runs only when the new time leaves [keyFrameStart,
                // keyFrameEnd).
                if(this.presentationTime < this.keyFrameStart || this.presentationTime >= this.keyFrameEnd) {
                    ArrayList timestamps = this.timestamps;
                    int high = timestamps.size();
                    if(this.presentationTime < this.durationUs) {
                        // Binary search for the key frames around the current presentation time.
                        int low = 0;
                        // Finds low and high with timestamps[low] <= time < timestamps[high]: for
                        // [0, 1000000, 2000000, 3000000] and time 1500000, mid 2 holds 2000000 >
                        // time and timestamps[1] <= time, so low becomes 1 and high 2.
                        while(high - low > 1) {
                            int mid = (high + low) / 2;
                            Long midValue = (Long)timestamps.get(mid);
                            if(this.presentationTime == midValue.longValue()) {
                                low = mid;
                                high = mid + 1;
                                break;
                            }
                            if(this.presentationTime < midValue) {
                                if((Long)timestamps.get(mid - 1) <= this.presentationTime) {
                                    low = mid - 1;
                                    high = mid;
                                    break;
                                }
                                high = mid;
                                continue;
                            }
                            if(this.presentationTime >= (Long)timestamps.get(mid + 1)) {
                                low = mid;
                                continue;
                            }
                            low = mid;
                            high = mid + 1;
                            break;
                        }

                        this.keyFrameStart = (Long)timestamps.get(low);
                        this.keyFrameEnd = (Long)timestamps.get(high);
                        h_2.g("I-Frame: " + this.keyFrameStart + "  Next I-Frame: " + this.keyFrameEnd, "content");
                    }
                    else {
                        // At or past the duration the interval runs from the next-to-last
                        // timestamp to the duration.
                        this.keyFrameStart = (Long)timestamps.get(high - 2);
                        this.keyFrameEnd = this.durationUs;
                    }
                }

                h_2.g(this.logTag + "Dec: output: " + this.presentationTime + " " + (this.presentationTime - this.lastPresentationUs), "content");
                NodeQueue renderer = this.renderer;
                if(renderer != null) {
                    ByteBuffer outputBuffer = this.codec.getOutputBuffers()[outputIndex];
                    // With a renderer attached, its head is marked paused under its lock and this
                    // frame will be rendered.
                    synchronized(((BaseVideoRenderer)renderer.head).lock) {
                        ((BaseVideoRenderer)renderer.head).paused = true;
                    }

                    h_2.g(this.logTag + "Dec: render->true", "content");
                    ret = true;
                }

                // Rendering true sends the frame to the configured surface, which with
                // configureSurface's SurfaceTexture fires pendingTask; false just hands the buffer
                // back to the codec.
                this.codec.releaseOutputBuffer(outputIndex, ret);
                return true;
            }
        }

        // Running out of tries also returns false but leaves outputEos unchanged, which tells it
        // apart from end of stream.
        return false;
    }

    public final void seekTo(long timeUs) {
        if(this.codec == null) {
            return;
        }
        if(this.extractor == null) {
            return;
        }

        // Targets past the end are clamped to durationUs.
        if(timeUs > this.durationUs) {
            timeUs = this.durationUs;
        }

        // Mode 0 is SEEK_TO_PREVIOUS_SYNC, so the extractor lands on the sync sample at or before
        // timeUs.
        this.extractor.seekTo(timeUs, 0);
        try {
            // The codec is flushed only after it has produced output; a flush failure is logged
            // and the seek continues.
            if(this.hasOutput) {
                this.codec.flush();
            }
        }
        catch(Exception e) {
            Log.e("BaseDecoder", "seekTo: ", e);
        }

        try {
            // presentationTime becomes the time of the sample actually reached, or the requested
            // time if reading it fails.
            this.presentationTime = this.extractor.getSampleTime();
        }
        catch(Exception e) {
            Log.e("BaseDecoder", "seekTo: ", e);
            this.presentationTime = timeUs;
        }

        // Clearing outputEos lets decoding resume after an earlier end of stream.
        this.outputEos = false;
        AppMathUtils.requireContent("BaseDecoder", this.logTag + "Dec: seekTo: " + timeUs);
    }

    /**
     * Decodes into a new SurfaceTexture on texId; pendingTask hears each new frame.
     */
    public final void configureSurface(int texId) {
        this.surfaceTexture = new SurfaceTexture(texId);
        this.surfaceTexture.setOnFrameAvailableListener(this.pendingTask);
        this.surface = new Surface(this.surfaceTexture);
    }

    // Retries configuration with growing sizes from 100 up to 2000 until the codec starts.
    public final void configureDecoder() {
        try {
            MediaFormat format = this.format;
            this.codec = MediaCodec.createDecoderByType(format.getString("mime"));
            int width = 100;
            Exception error = null;
            int height = 100;
            int configured;
            while(true) {
                configured = 0;
                // Width and height grow together by 1 after each failed configure or start, so up
                // to 1900 sizes are tried, each overwriting the width and height in the shared
                // format.
                if(width >= 2000) {
                    break;
                }
                format.setInteger("width", width);
                format.setInteger("height", height);
                try {
                    // this.surface is null unless configureSurface ran first, in which case
                    // decoded output stays in codec buffers.
                    this.codec.configure(format, this.surface, null, 0);
                    this.codec.start();
                }
                catch(Exception e) {
                    error = e;
                    ++width;
                    ++height;
                    continue;
                }

                Log.e("decoder init", "decoder W:" + width);
                configured = 1;
                this.prepared = true;
                break;
            }

            if(configured == 0) {
                // If every size failed, the last exception is rethrown.
                throw error;
            }

            try {
                Thread.sleep(100);
            }
            catch(InterruptedException e) {
                e.printStackTrace();
            }
        }
        catch(Throwable t) {
            throw sneakyThrow(t);
        }

    }

    @Override
    public final String toString() {
        return e_2.s(new StringBuilder("BaseDecoder{decoder=").append(this.codec).append(", outputEOS=")
                .append(this.outputEos).append(", released="), this.released, '}');
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(t) so the compiler
        // sees that path end.
        throw (T) thrown;
    }

}
