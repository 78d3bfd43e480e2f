package app.coords;

/**
 * Vertex quad for drawing into a snapshot target: the full viewport upside down, so the bitmap
 * read back with readPixelsAsBitmap (bottom row first) comes out upright.
 */
public final class CoordsSupplier {
    public final int kind;

    public CoordsSupplier(int kind, int unused) {
        this.kind = kind;
    }

    /** A new array each call, in TextureDrawer's vertex order (x, y, z, w per vertex). */
    public final float[] getCoords() {
        return new float[]{-1.0f, -1.0f, 0.0f, 1.0f, -1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f, -1.0f, 0.0f, 1.0f};
    }
}
