package app.bitmapcache;

import android.graphics.Bitmap;

import app.bitmappool.RefVelraTra;
import app.refentry.RefEntry;

/**
 * A pooled thumbnail bitmap; weight is the frame's weight from the loader (a Float), null until
 * set.
 */
public final class BitmapEntry extends RefEntry {

    public Object weight;

    public BitmapEntry(RefVelraTra pool, Object key, Bitmap bitmap) {
        super(pool, key, bitmap);
    }
}
