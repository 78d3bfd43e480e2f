/*
 * Deferred value built from two times: mode 0 yields the text "left right", and every other mode
 * yields the Boolean left > right; FFThumbExtractor passes instances to m6_2.a.
 */
package app.thumbnail;

import androidx.core.util.Supplier;

public final class LazyCheck implements Supplier<Object> {

    public final int mode;
    public final long left, right;

    public LazyCheck(long left, long right, int mode) {
        this.mode = mode;
        this.left = left;
        this.right = right;
    }

    @Override
    public Object get() {
        switch (mode) {
            case 0:
                return left + " " + right;
            case 1:
                return left > right;
            default:
                return left > right;
        }
    }
}
