/*
 * Concrete holder pairing a String key with a Bitmap for BitmapLruPool.
 */
package app.bitmappool;

import android.graphics.Bitmap;

public final class BitmapRef extends RefHolder {
    public BitmapRef(BitmapLruPool pool, String key, Bitmap initValue) {
        super(pool, key, initValue);
    }
}
