package app.vertex;

import android.graphics.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Texture coordinates of a quad's four corners, two floats each, and a matrix callers use to map
 * them. Callers fill coords and copy it into buffer themselves.
 */
public final class TextureCoordArray {
    public final float[] coords = new float[8];
    public final FloatBuffer buffer = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    public final Matrix matrix = new Matrix();
}
