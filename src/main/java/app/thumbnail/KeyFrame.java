/*
 * Final-field record of one key frame's bitmap, time and weight; extractors leave the bitmap null
 * and the weight 0 when the loader already holds that thumbnail.
 */
package app.thumbnail;

import android.graphics.Bitmap;

public final class KeyFrame {
    public final Bitmap frame;
    public final long frameTime;
    public final float weight;

    public KeyFrame(Bitmap b, long t, float w) {
        this.frame = b;
        this.frameTime = t;
        this.weight = w;
    }

    @Override
    public String toString() {
        return "ExtractedKeyItem{" +
                "frame=" + frame +
                ", frameT=" + frameTime +
                '}';
    }
}
