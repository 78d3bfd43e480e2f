package renderer;

import app.gl.FrameBuffer;

/**
 * A layer that draws itself into a frame buffer for the renderer it is attached to. The renderer
 * that attaches it sets parentRenderer, and clears it again when it lets the layer go.
 */
public abstract class AbstractRenderer {
    public final String tag = getClass().getSimpleName();
    public final int kind;
    /**
     * The renderer this layer is attached to, null while detached.
     */
    public Object parentRenderer;

    public AbstractRenderer(int kind) {
        this.kind = kind;
    }

    /**
     * Frees what the layer holds for drawing; the next renderFrame sets it up again.
     */
    public abstract void releaseRenderer();

    /**
     * Draws the current frame into frameBuffer, flipped vertically when flip is set, at the given
     * opacity.
     */
    public abstract void renderFrame(FrameBuffer frameBuffer, boolean flip, float opacity);
}
