package app.render;

import app.thumb.AlignThumbRange;

/**
 * Base of the thumb loaders an extractor reports frames to. The extractor polls isCancelled
 * between frames, so a cancel of the client's task stops the extraction cooperatively.
 */
public abstract class AbstractRenderer {
    public final AlignThumbRange range;

    public AbstractRenderer(AlignThumbRange range) {
        this.range = range;
    }

    /** True while the client's ThumbTask is running. */
    public boolean isRunning() {
        synchronized (range.client.lock) {
            return range.client.running;
        }
    }

    /** True once a cancel was requested for the running task. */
    public boolean isCancelled() {
        synchronized (range.client.lock) {
            return range.client.cancelRequested;
        }
    }
}
