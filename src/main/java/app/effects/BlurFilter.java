/*
 * Mutable blur settings with a shared volatile instance slot; scale starts at 0.125, radius at 0.
 */
package app.effects;

import android.graphics.Bitmap;

public final class BlurFilter {

    public static volatile BlurFilter instance;

    public int radius = 0;

    public float scale = 0.125f;
    public final BlurType type = BlurType.RS_BLUR;
    public Bitmap bitmap;

}
