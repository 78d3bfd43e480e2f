package app.util;

/** A width and height pair. */
public final class SizeHolder {
    public final int width;
    public final int height;

    public SizeHolder(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
