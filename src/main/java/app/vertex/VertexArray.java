package app.vertex;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The four corners of a quad drawn as a triangle strip, four floats (x, y, z, w) each. Callers
 * fill coords and copy it into buffer themselves.
 */
public final class VertexArray {
    public final int vertexCount = 4;
    public final float[] coords = new float[vertexCount * 4];
    public final FloatBuffer buffer = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
}
