/*
 * Mutable holder that pairs a frame buffer with its microsecond timestamp and first-frame and
 * last-frame flags, so one instance can be reused frame after frame.
 */
package app.render;

import app.gl.FrameBuffer;

public final class VideoFrame {
    public FrameBuffer window;
    public long timeUs;
    public boolean firstFrame;
    public boolean lastFrame;

    public VideoFrame() {
        this.reset();
    }

    /**
     * Clears the time and both flags but leaves window as it is, so the buffer reference survives
     * reuse; timeUs goes back to Long.MAX_VALUE.
     */
    public final void reset() {
        this.timeUs = Long.MAX_VALUE;
        this.lastFrame = false;
        this.firstFrame = false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VFrame{, srcTimeUs=");
        sb.append(this.timeUs);
        sb.append(", srcFirstFrame=");
        sb.append(this.firstFrame);
        sb.append(", srcLastFrame=");
        sb.append(this.lastFrame);
        sb.append('}');
        return sb.toString();
    }
}
