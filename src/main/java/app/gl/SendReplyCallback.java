package app.gl;

/**
 * A GL texture seen by its binding point: GL_TEXTURE_2D or GL_TEXTURE_EXTERNAL_OES.
 */
public interface SendReplyCallback {
    int getTarget();
}
