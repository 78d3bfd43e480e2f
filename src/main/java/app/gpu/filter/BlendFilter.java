package app.gpu.filter;

import android.opengl.GLES20;

import app.gl.util.GlBufferUtil;

/**
 * Draws a layer texture over a base texture into the bound framebuffer, weighted by an intensity.
 * mode is the number ProgramCache and the processors keep one program under; no file says what
 * each number blends, so every mode draws the layer over the base by its alpha.
 */
public final class BlendFilter {
    private static final String VERTEX_SHADER =
            "attribute vec4 position;\n" +
            "attribute vec2 inputTextureCoordinate;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate;\n" +
            "}";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D layerTexture;\n" +
            "uniform float intensity;\n" +
            "void main() {\n" +
            "    vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec4 layer = texture2D(layerTexture, textureCoordinate);\n" +
            "    vec4 over = layer + base * (1.0 - layer.a);\n" +
            "    gl_FragColor = mix(base, over, intensity);\n" +
            "}";

    public final int mode;
    /** -1 until the program is linked on the first draw, and again once it is deleted. */
    public int programId = -1;
    /** Locations in programId, looked up when it is linked. */
    private int position, coordinate, baseSampler, layerSampler, intensityLocation;

    public BlendFilter(int mode) {
        this.mode = mode;
    }

    public final void draw(float intensity, int baseTexture, int layerTexture) {
        if (programId == -1) {
            programId = GlBufferUtil.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
            position = GLES20.glGetAttribLocation(programId, "position");
            coordinate = GLES20.glGetAttribLocation(programId, "inputTextureCoordinate");
            baseSampler = GLES20.glGetUniformLocation(programId, "inputImageTexture");
            layerSampler = GLES20.glGetUniformLocation(programId, "layerTexture");
            intensityLocation = GLES20.glGetUniformLocation(programId, "intensity");
        }
        GLES20.glUseProgram(programId);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, GlBufferUtil.VERTEX_BUFFER);
        GLES20.glEnableVertexAttribArray(coordinate);
        GLES20.glVertexAttribPointer(coordinate, 2, GLES20.GL_FLOAT, false, 0, GlBufferUtil.TEXTURE_BUFFER);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, baseTexture);
        GLES20.glUniform1i(baseSampler, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, layerTexture);
        GLES20.glUniform1i(layerSampler, 1);
        GLES20.glUniform1f(intensityLocation, intensity);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coordinate);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }
}
