/*
 * Holds five float components of a transform as public, mutable fields with value-based equality.
 * equals compares each field with Float.compare, so NaN matches NaN while 0.0 and -0.0 differ.
 * hashCode feeds the same five fields plus two constant zeros into Objects.hash, which keeps it
 * consistent with equals.
 */
package graphics.geometry;

import android.graphics.Matrix;

import java.util.Objects;

public final class MatrixValues {
    public float scaleX;
    public float skewX;
    public float transX;
    public float skewY;
    public float scaleY;

    public MatrixValues() {
        new Matrix();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        final MatrixValues o = (MatrixValues) other;
        return Float.compare(o.scaleX, this.scaleX) == 0 && Float.compare(o.skewX, this.skewX) == 0 && Float.compare(o.transX, this.transX) == 0 && Float.compare(o.skewY, this.skewY) == 0 && Float.compare(o.scaleY, this.scaleY) == 0 && Float.compare(0.0F, 0.0F) == 0 && Float.compare(0.0F, 0.0F) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.scaleX, this.skewX, this.transX, this.skewY, this.scaleY, 0.0F, 0.0F);
    }

}
