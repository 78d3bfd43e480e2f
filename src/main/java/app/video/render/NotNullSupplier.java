/*
 * Performs one of three checks chosen by kind and returns the result as a Boolean. Kind 0 checks
 * whether a FrameRenderer's layer is set, kind 1 whether the AccurateFrame value is non-null, and
 * any other kind whether the KeyFrame value is non-null. A non-null value of the wrong type throws
 * ClassCastException.
 */
package app.video.render;

import androidx.core.util.Supplier;

import app.thumbnail.AccurateFrame;
import app.thumbnail.KeyFrame;

public final class NotNullSupplier implements Supplier {
    public final int kind;
    public final Object value;

    public NotNullSupplier(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object get() {
        boolean z = false;
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                if (((FrameRenderer) obj).layer != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 1:
                if (((AccurateFrame) obj) != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                if (((KeyFrame) obj) != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
