/*
 * Final-field record of the frame chosen for one requested time: its bitmap (null when the loader
 * already held that thumbnail), the frame's own time, the requested time and a weight.
 */
package app.thumbnail;

import android.graphics.Bitmap;

public final class AccurateFrame {
    public final Bitmap frame;
    public final long frameTime;
    public final long forTime;
    public final float weight;

    public AccurateFrame(Bitmap b, long frameT, long forT, float w) {
        this.frame = b;
        this.frameTime = frameT;
        this.forTime = forT;
        this.weight = w;
    }

    @Override
    public String toString() {
        return "ExtractedAccurateItem{" +
                "frame=" + frame +
                ", frameT=" + frameTime +
                ", forT=" + forTime +
                '}';
    }
}
