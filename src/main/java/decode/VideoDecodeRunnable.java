package decode;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The state of a decode loop that takes requests from requestQueue until stopped; the loop is
 * PreviewTaskRunnable's default branch. onDecoded gets the decoder's time after each request.
 */
public abstract class VideoDecodeRunnable {
    public final FrameDecoder decoder;
    public final LinkedBlockingQueue<DecodeRequest> requestQueue = new LinkedBlockingQueue<>();
    public volatile boolean stopped;
    public boolean reachedEnd;
    public long lastTargetTime = -1L;
    public long requestTime;

    public VideoDecodeRunnable(FrameDecoder decoder) {
        this.decoder = decoder;
    }

    public abstract void onDecoded(long timeUs);
}
