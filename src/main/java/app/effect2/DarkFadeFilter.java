/*
 * Redraws an external (GL_OES_EGL_image_external) texture into a pooled texture of the same size,
 * scaling its colour by a weight that depends on time since the shader was compiled. Inputs that
 * are not OesPassOutput pass through untouched. setCoordinates fills the program's
 * texture-coordinate and texture-matrix buffers, which apply uploads on each draw. Whichever of
 * the two runs first creates the program holder. release deletes the GL program and drops the
 * holder, so the next apply recompiles and restarts the timer.
 */
package app.effect2;

import android.opengl.GLES20;

import app.cache.PooledTexture;
import app.cache.TextureCache;
import app.gl.util.GlBufferUtil;
import app.gpu.filter.OesProgram;
import app.key.PassKey;
import app.pass.OesPassOutput;
import app.pass.PassOutput;
import app.pipeline.FilterNode;
import app.pipeline.FilterPass;
import com.google.common.primitives.h_2;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public final class DarkFadeFilter implements FilterPass {
    public static final PassKey key = new PassKey();
    /**
     * Holds the GL program id, which is 0 until compiled, plus the coordinate and matrix arrays
     * and buffers that apply and setCoordinates share.
     */
    public OesProgram program;
    public final TextureCache target;
    // When the shader was compiled; the fade is timed from here.
    public long startTime;

    @Override // app.pipeline.FilterPass
    public final FilterNode resolve(PassKey key2) {
        return h_2.r(this, key2);
    }

    public DarkFadeFilter(TextureCache textureCache) {
        this.target = textureCache;
    }

    @Override // app.pipeline.FilterPass
    public final PassOutput apply(PassOutput passOutput) {
        h_2.g(passOutput, "env");
        if (!(passOutput instanceof OesPassOutput)) {
            return passOutput;
        }
        OesProgram oesProgram = this.program;
        if (oesProgram == null) {
            oesProgram = new OesProgram();
            this.program = oesProgram;
        }
        int width = passOutput.getWidth();
        int height = passOutput.getHeight();
        PooledTexture obtain = this.target.obtain(width, height);
        this.target.attachTexture(obtain);
        int textureId = passOutput.getTexture().texture;
        // Compiles only while the id is 0, which is the state after construction and after
        // release.
        if (oesProgram.program == 0) {
            oesProgram.program = GlBufferUtil.createProgram("precision highp float;\nattribute vec4 position;\nattribute vec2 textureCoordinate;\nvarying vec2 vTextureCoordinate;uniform mat4 vertexMatrix;uniform mat4 textureMatrix;void main()\n{\n    gl_Position = vertexMatrix * position;\n    vTextureCoordinate = (textureMatrix * vec4(textureCoordinate, 0.0, 1.0)).xy;}",
                    "#extension GL_OES_EGL_image_external : require\nprecision highp float;\nvarying vec2 vTextureCoordinate;uniform samplerExternalOES texture;uniform int dark;uniform float darkWeight;uniform float colorWeight;void main()\n{\n  if(dark == 1){    vec4 texColor = texture2D(texture, vTextureCoordinate);    gl_FragColor = vec4(texColor.x * (1.0 - darkWeight), texColor.y * (1.0 - darkWeight), texColor.z * (1.0 - darkWeight), 1.);    return;  }       gl_FragColor = texture2D(texture, vTextureCoordinate);      gl_FragColor = vec4(gl_FragColor.x * colorWeight, gl_FragColor.y * colorWeight, gl_FragColor.z * colorWeight, 1.);}");
            startTime = System.currentTimeMillis();
        }
        GLES20.glUseProgram(oesProgram.program);
        // A texture id of -1 skips binding the sampler, leaving whatever texture unit 0 already
        // holds.
        if (textureId != -1) {
            int textureLocation = GLES20.glGetUniformLocation(oesProgram.program, "texture");
            // 33984 is GL_TEXTURE0 and 36197 is GL_TEXTURE_EXTERNAL_OES, the target that the
            // samplerExternalOES uniform reads.
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(36197, textureId);
            GLES20.glUniform1i(textureLocation, 0);
        }
        int vertexMatrixLocation = GLES20.glGetUniformLocation(oesProgram.program, "vertexMatrix");
        FloatBuffer vertexMatrixBuffer = oesProgram.vertexMatrixBuffer;
        ((Buffer) vertexMatrixBuffer).position(0);
        GLES20.glUniformMatrix4fv(vertexMatrixLocation, 1, false, vertexMatrixBuffer);
        int textureMatrixLocation = GLES20.glGetUniformLocation(oesProgram.program, "textureMatrix");
        FloatBuffer textureMatrixBuffer = oesProgram.textureMatrixBuffer;
        ((Buffer) textureMatrixBuffer).position(0);
        GLES20.glUniformMatrix4fv(textureMatrixLocation, 1, false, textureMatrixBuffer);
        int positionLocation = GLES20.glGetAttribLocation(oesProgram.program, "position");
        ((Buffer) oesProgram.positionBuffer).position(0);
        // 5126 is GL_FLOAT. Positions are 4 floats (16 bytes) per vertex and texture coordinates
        // are 2 floats (8 bytes).
        GLES20.glVertexAttribPointer(positionLocation, 4, 5126, false, 16, oesProgram.positionBuffer);
        int textureCoordLocation = GLES20.glGetAttribLocation(oesProgram.program, "textureCoordinate");
        ((Buffer) oesProgram.textureCoordBuffer).position(0);
        GLES20.glVertexAttribPointer(textureCoordLocation, 2, 5126, false, 8, oesProgram.textureCoordBuffer);
        // dark is set to 0, so the shader takes its colorWeight branch, which multiplies RGB by
        // colorWeight and forces alpha to 1.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(oesProgram.program, "dark"), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        // Fades from dark during the first 300 ms, then brings the colour back up over the next 300 ms.
        if (elapsed <= 300L) {
            GLES20.glUniform1f(GLES20.glGetUniformLocation(oesProgram.program, "darkWeight"),
                    (float) Math.min(1.0, Math.log10(elapsed / 30.0F + 1.0F)));
        } else if (elapsed <= 600L) {
            GLES20.glUniform1f(GLES20.glGetUniformLocation(oesProgram.program, "colorWeight"),
                    (float) Math.min(1.0, Math.log10((elapsed - 300L) / 30.0F + 1.0F)));
        } else {
            GLES20.glUniform1f(GLES20.glGetUniformLocation(oesProgram.program, "colorWeight"), 1.0F);
        }
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glEnableVertexAttribArray(textureCoordLocation);
        // 6 is GL_TRIANGLE_FAN over the four vertices in positionBuffer.
        GLES20.glDrawArrays(6, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(textureCoordLocation);
        GLES20.glUseProgram(0);
        this.target.unbindFramebuffer();
        // Returns the input rebound through withTarget to the pooled texture just drawn.
        return passOutput.withTarget(obtain);
    }

    /**
     * Copies eight texture-coordinate floats (four vertices × 2) and sixteen floats of the second
     * argument into the program's textureCoords and textureMatrix arrays and their buffers, which
     * apply uploads on the next draw. Arrays shorter than 8 or 16 floats make arraycopy throw.
     */
    public final void setCoordinates(float[] textureCoords, float[] vertexMatrix) {
        h_2.g(textureCoords, "textureCoords");
        h_2.g(vertexMatrix, "vertexMatrix");
        OesProgram oesProgram = this.program;
        if (oesProgram == null) {
            oesProgram = new OesProgram();
            this.program = oesProgram;
        }
        System.arraycopy(textureCoords, 0, oesProgram.textureCoords, 0, 8);
        FloatBuffer floatBuffer = oesProgram.textureCoordBuffer;
        ((Buffer) floatBuffer).position(0);
        floatBuffer.put(textureCoords);
        float[] textureMatrix = oesProgram.textureMatrix;
        System.arraycopy(vertexMatrix, 0, textureMatrix, 0, 16);
        FloatBuffer floatBuffer2 = oesProgram.textureMatrixBuffer;
        ((Buffer) floatBuffer2).position(0);
        floatBuffer2.put(textureMatrix);
    }

    @Override // app.pipeline.FilterPass
    public final PassKey getKey() {
        return key;
    }

    @Override // app.pipeline.FilterPass
    public final void release() {
        OesProgram oesProgram = this.program;
        if (oesProgram != null) {
            GLES20.glDeleteProgram(oesProgram.program);
            oesProgram.program = 0;
        }
        this.program = null;
    }
}
