package b8;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * A video track's extractor and decoder, set up by the player session's prepare(); decodeTo
 * renders the frame at a time onto the decoder's surface.
 */
public final class VideoDecoder {
    public MediaExtractor extractor;
    public MediaFormat format;
    public MediaCodec codec;
    public MediaCodec.BufferInfo bufferInfo;
    public long durationUs;
    public int width;
    public int height;
    public long frameIntervalUs;
    /** Time of the track's last frame, in microseconds. */
    public long lastPtsUs;
    /** Time of the last frame decoded, -1 before the first. */
    public long decodedPtsUs = -1L;
    public boolean inputDone;

    /**
     * Reads the time of the track's last sample into lastPtsUs and goes back to the start.
     */
    public final void findLastPts() {
        extractor.seekTo(durationUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        long last = 0L;
        while (extractor.getSampleTime() >= 0L) {
            last = Math.max(last, extractor.getSampleTime());
            if (!extractor.advance()) {
                break;
            }
        }
        lastPtsUs = last;
        extractor.seekTo(0L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
    }

    /**
     * Decodes up to the first frame at or after ptsUs (the last frame when ptsUs is past the end)
     * and renders it; answers its time, or -1 when no frame came out. Going back, or more than a
     * second forward, seeks to the sync frame before ptsUs first.
     */
    public final long decodeTo(long ptsUs) {
        if (decodedPtsUs < 0L || ptsUs < decodedPtsUs || ptsUs > decodedPtsUs + 1_000_000L) {
            extractor.seekTo(ptsUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            codec.flush();
            inputDone = false;
        } else if (ptsUs == decodedPtsUs) {
            return decodedPtsUs;
        }
        while (true) {
            if (!inputDone) {
                int in = codec.dequeueInputBuffer(10_000L);
                if (in >= 0) {
                    ByteBuffer buffer = codec.getInputBuffer(in);
                    int size = extractor.readSampleData(buffer, 0);
                    if (size < 0) {
                        codec.queueInputBuffer(in, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            int out = codec.dequeueOutputBuffer(bufferInfo, 10_000L);
            if (out >= 0) {
                boolean end = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                boolean reached = bufferInfo.presentationTimeUs >= Math.min(ptsUs, lastPtsUs) || end;
                codec.releaseOutputBuffer(out, reached && bufferInfo.size > 0);
                if (reached) {
                    decodedPtsUs = bufferInfo.presentationTimeUs;
                    return bufferInfo.size > 0 ? decodedPtsUs : -1L;
                }
            } else if (out == MediaCodec.INFO_TRY_AGAIN_LATER && inputDone) {
                return -1L;
            }
        }
    }

    /**
     * Stops and frees the decoder and the extractor; what is not set is skipped.
     */
    public final void release() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (Exception e) {
                // never started
            }
            codec.release();
            codec = null;
        }
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
    }
}
