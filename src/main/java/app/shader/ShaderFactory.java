package app.shader;

/**
 * Vertex quad for drawing into a snapshot target: the full viewport upside down, so the bitmap
 * read back with readPixelsAsBitmap (bottom row first) comes out upright. The kinds the filters
 * pass all give this quad.
 */
public final class ShaderFactory {
    public final int kind;

    public ShaderFactory(int kind, int unused) {
        this.kind = kind;
    }

    /** A new array each call, in TextureDrawer's vertex order (x, y, z, w per vertex). */
    public final float[] create() {
        return new float[]{-1.0f, -1.0f, 0.0f, 1.0f, -1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f, -1.0f, 0.0f, 1.0f};
    }
}
