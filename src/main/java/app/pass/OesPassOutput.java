package app.pass;

import app.cache.GlTexture;

/**
 * A FrameRequest whose texture is an external OES texture straight from a camera SurfaceTexture.
 * DarkFadeFilter draws only this kind of output into a plain 2D texture.
 */
public class OesPassOutput extends FrameRequest {

    public OesPassOutput(GlTexture texture, GlTexture source, int width, int height) {
        super(texture, source, width, height);
    }
}
