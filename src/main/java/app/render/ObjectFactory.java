package app.render;

import androidx.core.util.Supplier;

import app.holder.ObjectHolder;
import app.thumb.ThumbKey;
import app.thumb.TimeKey;

/**
 * Returns a new instance on every call. Kind 0 gives VideoFrame, 1 ThumbKey, 2 TimeKey (the thumb
 * cache's key and value pools), and any other value ObjectHolder.
 */
public final class ObjectFactory implements Supplier {
    public final int kind;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new VideoFrame();
            case 1:
                return new ThumbKey();
            case 2:
                return new TimeKey();
            default:
                return new ObjectHolder();
        }
    }

    public ObjectFactory(int kind) {
        this.kind = kind;
    }
}
