/*
 * A value key for grouping idle frame buffers: two keys are equal when width, height and tag
 * match, with tags compared null-safely by Objects.equals.
 */
package app.gl.fbpool;

import java.util.Objects;

/**
 * Key of the idle frame buffers: width, height and the tag they were acquired with.
 */
public final class FBTagSize {
    public final int width;
    public final int height;
    public final String tag;

    public FBTagSize(int width, int height, String tag) {
        this.width = width;
        this.height = height;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FBTagSize)) return false;
        FBTagSize that = (FBTagSize) o;
        return width == that.width && height == that.height && Objects.equals(tag, that.tag);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal keys give equal hash codes.
        return Objects.hash(width, height, tag);
    }

    @Override
    public String toString() {
        return "FBTagSize{" + width + "x" + height + ", tag='" + tag + "'}";
    }
}
