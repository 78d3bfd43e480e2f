/*
 * Mutable width and height pair that orders by area and compares for equality by both dimensions.
 * Because ordering uses only the product, 4x3 and 2x6 compare as 0 while equals returns false, so
 * sorted collections treat them as the same key.
 */
package graphics.geometry;

import androidx.compose.animation.a_2;

import java.util.Arrays;

/**
 * 尺寸
 */
public class Size2 implements Comparable {
    public int width;
    public int height;

    public Size2() {
    }

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int compareTo(Object o) {
        // The raw Comparable cast throws ClassCastException for anything that is not a Size2.
        Size2 resolution = (Size2) o;
        return Integer.compare(this.width * this.height, resolution.width * resolution.height);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Size2 that = (Size2) o;
        return width == that.width && height == that.height;
    }

    @Override
    public int hashCode() {
        // Boxes both ints into an array so the hash matches equals: equal width and height always
        // give the same value.
        return Arrays.hashCode(new Object[]{this.width, this.height});
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Size{width=");
        builder.append(this.width);
        builder.append(", height=");
        return a_2.p(builder, this.height, '}');
    }
}
