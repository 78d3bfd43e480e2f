/*
 * Draws one full-screen textured quad with a shader program built once from two strings. The
 * constructor calls initProgram, which fills the vertex and texture-coordinate buffers, compiles
 * and links the program and looks up the attribute locations that draw uses later. A GL context
 * must be current on the calling thread for both the constructor and draw.
 */
package gl.effects;

import android.opengl.GLES20;
import android.opengl.Matrix;

import app.gl.util.GlBufferUtil;

import com.google.android.gms.internal.consent_sdk.d0_2;

import java.nio.FloatBuffer;

public final class GlQuadRenderer  {
    public int program = 0;
    public int positionAttrib;
    public int textureCoordAttrib;
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureCoordBuffer;
    public int texelStepUniform;

    public GlQuadRenderer(){
        // The two strings from d0_2.f become the vertex and fragment shader sources, in that
        // order.
        initProgram(
                d0_2.f("598e6956bfeb3d74739f99605a798ee9"),
                d0_2.f("9e53b3b2cb15e0f1f50c836b65f6e660")
        );

        texelStepUniform = -1;
        // glGetUniformLocation returns -1 when the linked program has no active texelStep uniform.
        texelStepUniform = GLES20.glGetUniformLocation(program, "texelStep");
    }

    public final void draw() {
        GlBufferUtil.checkError(" ========= 1 ");

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        // 16384 is GL_COLOR_BUFFER_BIT, so the colour buffer is cleared to transparent black
        // before drawing.
        GLES20.glClear(16384);

        GlBufferUtil.checkError(" ========= 2 ");
        GlBufferUtil.checkError(" ========= 3 ");

        GLES20.glUseProgram(program);

        GlBufferUtil.checkError(" ========= 4 ");

        // Reset to 0 because the client-side pointer reads from the buffer's current position;
        // 5126 is GL_FLOAT, and the 8-byte stride is two 4-byte floats per vertex.
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(
                positionAttrib,
                2,
                5126,
                false, 8,
                vertexBuffer);

        GlBufferUtil.checkError(" ========= 5 ");

        textureCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(
                textureCoordAttrib, 2,
                5126, false,
                8, textureCoordBuffer);

        GlBufferUtil.checkError(" ========= 6 ");

        GLES20.glEnableVertexAttribArray(positionAttrib);
        GLES20.glEnableVertexAttribArray(textureCoordAttrib);
        // Mode 5 is GL_TRIANGLE_STRIP: top-left, top-right, bottom-left and bottom-right form two
        // triangles covering clip space from -1 to 1.
        GLES20.glDrawArrays(5, 0, 4);

        GlBufferUtil.checkError(" ========= 7 ");

        GLES20.glDisableVertexAttribArray(positionAttrib);
        GLES20.glDisableVertexAttribArray(textureCoordAttrib);

        GlBufferUtil.checkError(" ========= 8 ");
        GlBufferUtil.checkError(" ========= 9 ");

        GLES20.glUseProgram(0);
        GlBufferUtil.checkError(" ========= 10 ");
    }

    public final void initProgram(String vertexSh, String fragmentSh) {
        float[] vertexData = {
                -1f, 1f,
                1f, 1f,
                -1f, -1f,
                1f, -1f};
        vertexBuffer = GlBufferUtil.createFloatBuffer(vertexData);

        // Each coordinate pairs with the vertex at the same index, so the top-left corner (-1,1)
        // samples (0,1) and the image keeps the texture's bottom-left origin.
        float[] textureCoordData = {
                0f, 1f,
                1f, 1f,
                0f, 0f,
                1f, 0f};
        textureCoordBuffer = GlBufferUtil.createFloatBuffer(textureCoordData);

        float[] vertexM = new float[16];
        Matrix.setIdentityM(vertexM, 0);
        GlBufferUtil.createFloatBuffer(vertexM);

        float[] mTextureMatrix = new float[16];
        Matrix.setIdentityM(mTextureMatrix, 0);
        GlBufferUtil.createFloatBuffer(mTextureMatrix);

        // Shaders compile only while program is 0, so later calls reuse the linked program and
        // only rebuild buffers and re-query locations.
        if (program == 0) {
            int newProgram = GLES20.glCreateProgram();
            int vertexShader = GLES20.glCreateShader(35633);

            GLES20.glShaderSource(vertexShader, vertexSh);

            GLES20.glCompileShader(vertexShader);
            int fragmentShader = GLES20.glCreateShader(35632);

            GLES20.glShaderSource(fragmentShader, fragmentSh);

            GLES20.glCompileShader(fragmentShader);
            GLES20.glAttachShader(newProgram, vertexShader);
            GLES20.glAttachShader(newProgram, fragmentShader);
            GLES20.glLinkProgram(newProgram);
            // Deleting after linking only flags the shaders; GL keeps them while they stay
            // attached.
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
            program = newProgram;
        }

        GLES20.glGetUniformLocation(program, "vertexMatrix");
        GLES20.glGetUniformLocation(program, "textureMatrix");
        // These names must match the shader source; a missing one yields -1.
        positionAttrib = GLES20.glGetAttribLocation(program, "position");
        textureCoordAttrib = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
    }
}
