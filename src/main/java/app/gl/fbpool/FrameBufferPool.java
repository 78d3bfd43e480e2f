package app.gl.fbpool;

/**
 * A pool that hands out frame buffers; Tex2DFBPool is the one the renderers use.
 */
public interface FrameBufferPool {
}
