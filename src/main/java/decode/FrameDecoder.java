package decode;

/**
 * A video decoder driven by VideoDecodeRunnable. decode returns 1 to ask for a re-seek, 2 at the
 * end of the stream, 3 to drop the request, 4 on an error, anything else when the frame is ready.
 */
public interface FrameDecoder {
    long getCurrentTime();

    long getStartOffset();

    void seekTo(long timeUs);

    int decode(long targetTimeUs, boolean accurate);
}
