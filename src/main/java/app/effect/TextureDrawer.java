/*
 * Draws one 2D texture onto a quad in the current framebuffer, using a shader program compiled on
 * first use. Vertex and texture coordinates live in float arrays mirrored into FloatBuffers.
 * setVertexCoords and the two reset methods rewrite both, so a caller that changes the quad for
 * one draw must reset it before the next. Both transform matrices stay identity.
 */
package app.effect;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.google.android.gms.internal.consent_sdk.d0_2;

import java.nio.FloatBuffer;

import app.gl.util.GlBufferUtil;

public final class TextureDrawer {
    /**
     * A value of 0 means not built yet; draw compiles the program then. Owners that delete it set
     * it back to 0, so the next draw rebuilds it.
     */
    public int program = 0;
    /**
     * Four vertices of x, y, z, w, in the order top-left, bottom-left, bottom-right, top-right,
     * covering clip space.
     */
    public final float[] vertexCoords = {-1.0f, 1.0f, 0.0f, 1.0f, -1.0f, -1.0f, 0.0f, 1.0f, 1.0f, -1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f};
    public final FloatBuffer vertexBuffer = GlBufferUtil.createFloatBuffer(this.vertexCoords);
    /**
     * One u, v pair per vertex, in the same vertex order; the top-left vertex samples v = 1.
     */
    public final float[] textureCoords = {0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f};
    public final FloatBuffer textureBuffer = GlBufferUtil.createFloatBuffer(this.textureCoords);
    public final FloatBuffer vertexMatrixBuffer;
    public final FloatBuffer textureMatrixBuffer;
    public final String vertexShaderSource;
    public final String fragmentShaderSource;

    public TextureDrawer() {
        float[] fArr = new float[16];
        Matrix.setIdentityM(fArr, 0);
        this.vertexMatrixBuffer = GlBufferUtil.createFloatBuffer(fArr);
        float[] fArr2 = new float[16];
        Matrix.setIdentityM(fArr2, 0);
        this.textureMatrixBuffer = GlBufferUtil.createFloatBuffer(fArr2);
        this.vertexShaderSource = d0_2.f("ae22066401c787346b6cd7e009576b8c");
        this.fragmentShaderSource = d0_2.f("85daaaf1eaf92f616ed2a0cf0818bc4a");
    }

    public final void draw(int textureId) {
        if (this.program == 0) {
            this.program = GlBufferUtil.createProgram(this.vertexShaderSource, this.fragmentShaderSource);
        }
        GLES20.glUseProgram(this.program);
        // A textureId of -1 skips binding and keeps the current texture state. Otherwise the
        // texture is bound on GL_TEXTURE0 (33984) as GL_TEXTURE_2D with nearest (9728) min and mag
        // filtering, and texture1 is set to unit 0.
        if (textureId != -1) {
            int i = this.program;
            int glGetUniformLocation = GLES20.glGetUniformLocation(i, "texture1");
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, textureId);
            GLES20.glTexParameteri(3553, 10241, 9728);
            GLES20.glTexParameteri(3553, 10240, 9728);
            GLES20.glUniform1i(glGetUniformLocation, 0);
        }
        int i2 = this.program;
        // These uniform and attribute names must match the names used in the shader sources.
        int glGetUniformLocation2 = GLES20.glGetUniformLocation(i2, "vertexMatrix");
        this.vertexMatrixBuffer.position(0);
        GLES20.glUniformMatrix4fv(glGetUniformLocation2, 1, false, this.vertexMatrixBuffer);
        int i3 = this.program;
        int glGetUniformLocation3 = GLES20.glGetUniformLocation(i3, "textureMatrix");
        this.textureMatrixBuffer.position(0);
        GLES20.glUniformMatrix4fv(glGetUniformLocation3, 1, false, this.textureMatrixBuffer);
        int i4 = this.program;
        int glGetAttribLocation = GLES20.glGetAttribLocation(i4, "position");
        this.vertexBuffer.position(0);
        // Positions are 4 floats with a 16-byte stride, and texture coordinates are 2 floats with
        // an 8-byte stride (5126 is GL_FLOAT). Mode 6 draws the four vertices as a triangle fan.
        GLES20.glVertexAttribPointer(glGetAttribLocation, 4, 5126, false, 16, this.vertexBuffer);
        int i5 = this.program;
        int glGetAttribLocation2 = GLES20.glGetAttribLocation(i5, "textureCoordinate");
        this.textureBuffer.position(0);
        GLES20.glVertexAttribPointer(glGetAttribLocation2, 2, 5126, false, 8, this.textureBuffer);
        GLES20.glEnableVertexAttribArray(glGetAttribLocation);
        GLES20.glEnableVertexAttribArray(glGetAttribLocation2);
        GLES20.glDrawArrays(6, 0, 4);
        GLES20.glDisableVertexAttribArray(glGetAttribLocation);
        GLES20.glDisableVertexAttribArray(glGetAttribLocation2);
        GLES20.glUseProgram(0);
    }

    public final void resetTextureCoords() {
        float[] fArr = {0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f};
        float[] fArr2 = this.textureCoords;
        System.arraycopy(fArr, 0, fArr2, 0, 8);
        FloatBuffer floatBuffer = this.textureBuffer;
        floatBuffer.position(0);
        floatBuffer.put(fArr2);
    }

    public final void resetVertexCoords() {
        float[] fArr = {-1.0f, 1.0f, 0.0f, 1.0f, -1.0f, -1.0f, 0.0f, 1.0f, 1.0f, -1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f};
        float[] fArr2 = this.vertexCoords;
        System.arraycopy(fArr, 0, fArr2, 0, 16);
        FloatBuffer floatBuffer = this.vertexBuffer;
        floatBuffer.position(0);
        floatBuffer.put(fArr2);
    }

    // Takes four x/y pairs and writes them into the x/y slots of the four vertices.
    public final void setVertexCoords(float[] fArr) {
        float[] fArr2 = this.vertexCoords;
        System.arraycopy(fArr, 0, fArr2, 0, 2);
        System.arraycopy(fArr, 2, fArr2, 4, 2);
        System.arraycopy(fArr, 4, fArr2, 8, 2);
        System.arraycopy(fArr, 6, fArr2, 12, 2);
        FloatBuffer floatBuffer = this.vertexBuffer;
        floatBuffer.position(0);
        floatBuffer.put(fArr2);
    }
}
