package c8;

import com.google.android.material.bottomsheet.a_2;

import java.util.concurrent.LinkedBlockingQueue;

import b8.VideoDecoder;

/**
 * Hands frame requests to the decode thread: requests are queued, the thread decodes them in
 * order and keeps the time of the frame last shown.
 */
public final class FrameScheduler {
    public final VideoDecoder decoder;
    public final LinkedBlockingQueue<FrameRequest> requests = new LinkedBlockingQueue<>();
    public volatile long currentPtsUs;
    public volatile boolean stopped;
    public Thread thread;
    public a_2 frameListener;

    public FrameScheduler(VideoDecoder decoder) {
        this.decoder = decoder;
        decoder.findLastPts();
    }

    /**
     * The decode thread's loop: takes requests until stopped or given a negative time.
     */
    public final void runLoop() {
        while (!stopped) {
            FrameRequest request;
            try {
                request = requests.take();
            } catch (InterruptedException e) {
                break;
            }
            if (stopped || request.ptsUs < 0L) {
                break;
            }
            long ptsUs = decoder.decodeTo(request.ptsUs);
            if (ptsUs >= 0L) {
                currentPtsUs = ptsUs;
            }
        }
    }
}
