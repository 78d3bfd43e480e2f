package c8;

/**
 * A frame the decode thread is asked for: its time in microseconds (-1 stops the thread) and
 * whether the image is to be scaled.
 */
public final class FrameRequest {
    public final long ptsUs;
    public final boolean scaleImg;

    public FrameRequest(long ptsUs, boolean scaleImg) {
        this.ptsUs = ptsUs;
        this.scaleImg = scaleImg;
    }
}
