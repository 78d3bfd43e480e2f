package app.gpu.filter;

import app.gl.util.GlBufferUtil;

import java.nio.FloatBuffer;

/**
 * The state of a program drawing an external OES texture over the whole target as a four-vertex
 * fan: its GL id (0 until linked) and the buffers bound as its positions, texture coordinates and
 * vertex/texture matrices. The matrices start as identity.
 */
public final class OesProgram {
    public int program;

    /** Corners in fan order, x y z w each. */
    public final FloatBuffer positionBuffer = GlBufferUtil.createFloatBuffer(new float[]{
            -1f, -1f, 0f, 1f,
            1f, -1f, 0f, 1f,
            1f, 1f, 0f, 1f,
            -1f, 1f, 0f, 1f});
    /** Texture corners in the same order, x y each. */
    public final float[] textureCoords = {0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f};
    public final FloatBuffer textureCoordBuffer = GlBufferUtil.createFloatBuffer(textureCoords);
    public final float[] textureMatrix = GlBufferUtil.IDENTITY_MATRIX.clone();
    public final FloatBuffer textureMatrixBuffer = GlBufferUtil.createFloatBuffer(textureMatrix);
    public final FloatBuffer vertexMatrixBuffer = GlBufferUtil.createFloatBuffer(GlBufferUtil.IDENTITY_MATRIX);
}
