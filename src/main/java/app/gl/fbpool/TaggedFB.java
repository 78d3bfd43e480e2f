package app.gl.fbpool;

import app.gl.FrameBuffer;

/**
 * A pooled frame buffer that remembers the tag it was acquired with.
 */
public final class TaggedFB extends FrameBuffer {
    public final String tag;

    public TaggedFB(String tag) {
        this.tag = tag;
    }
}
