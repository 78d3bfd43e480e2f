package app.pass;

import app.cache.GlTexture;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The usual PassOutput: a texture of width by height, the source frame, and extras that passes
 * read and add to (for example "env_time" and "is_photo").
 */
public class FrameRequest implements PassOutput {

    public final GlTexture texture;
    public final GlTexture source;
    public final int width;
    public final int height;
    public final Map<String, Object> extras = new LinkedHashMap<>();
    // The same map as extras, under the names some callers use.
    public final Map<String, Object> params = extras;
    public final Map<String, Object> args = extras;

    public FrameRequest(GlTexture texture, GlTexture source, int width, int height) {
        this.texture = texture;
        this.source = source;
        this.width = width;
        this.height = height;
    }

    /** The extras of output when it is a FrameRequest, else an empty map. */
    public static Map<String, Object> extrasOf(PassOutput output) {
        return output instanceof FrameRequest ? ((FrameRequest) output).extras : Collections.emptyMap();
    }

    @Override
    public GlTexture getTexture() {
        return texture;
    }

    @Override
    public GlTexture getSource() {
        return source;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public PassOutput withTarget(GlTexture target) {
        release();
        FrameRequest next = new FrameRequest(target, source, target.width, target.height);
        next.extras.putAll(extras);
        return next;
    }

    /**
     * Drops this output's reference to its texture; the source belongs to the caller.
     */
    @Override
    public void release() {
        texture.unref();
    }
}
