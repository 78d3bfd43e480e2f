/*
 * Interface for a consumer that is given an EGL core and a size, then fed timed frame buffers,
 * then released.
 */
package app.render;

import app.egl.EglCore;
import app.gl.FrameBuffer;

public interface FrameSink {

    void setSize(EglCore eglCore, int width, int height);

    void release();

    void onFrame(FrameBuffer frame, long timeUs);
}
