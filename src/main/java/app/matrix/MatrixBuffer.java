package app.matrix;

import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A 4x4 GL matrix and the direct buffer glUniformMatrix4fv reads. Each operation updates the
 * buffer; after writing matrix directly, call update().
 */
public final class MatrixBuffer {
    public final float[] matrix = new float[16];
    public final FloatBuffer buffer = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

    public MatrixBuffer() {
        reset();
    }

    public void reset() {
        Matrix.setIdentityM(matrix, 0);
        update();
    }

    /**
     * Copies matrix into buffer and rewinds it.
     */
    public void update() {
        buffer.put(matrix).position(0);
    }

    public void translate(float x, float y) {
        translate(x, y, 0.0f);
    }

    public void translate(float x, float y, float z) {
        Matrix.translateM(matrix, 0, x, y, z);
        update();
    }

    public void scale(float x, float y) {
        Matrix.scaleM(matrix, 0, x, y, 1.0f);
        update();
    }

    public void flipHorizontal() {
        scale(-1.0f, 1.0f);
    }

    public void flipVertical() {
        scale(1.0f, -1.0f);
    }

    /**
     * Rotates by degrees about (centerX, centerY).
     */
    public void rotate(float centerX, float centerY, float degrees) {
        Matrix.translateM(matrix, 0, centerX, centerY, 0.0f);
        Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f);
        Matrix.translateM(matrix, 0, -centerX, -centerY, 0.0f);
        update();
    }

    /**
     * Applies other after this matrix: matrix becomes other x matrix.
     */
    public void multiply(float[] other) {
        float[] result = new float[16];
        Matrix.multiplyMM(result, 0, other, 0, matrix, 0);
        System.arraycopy(result, 0, matrix, 0, 16);
        update();
    }
}
