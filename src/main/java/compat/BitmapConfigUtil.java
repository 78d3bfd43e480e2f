package compat;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

/**
 * Sets the colour space that decoded bitmaps should use. Callers check for API 26 first, where
 * ColorSpace and inPreferredColorSpace exist.
 */
public final class BitmapConfigUtil {

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void setColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
