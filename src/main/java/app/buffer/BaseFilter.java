/*
 * Base for filters that run a fragment shader over a full-screen quad on top of GlProgram. The
 * constructor fills fixed vertex and texture-coordinate buffers. bindDrawState uploads the vertex
 * and texture matrices only when the shader declares them, calls the onPrepare hook, and points
 * inputTextureCoordinate at the coordinate buffer. unbindDrawState calls onPrepare again and
 * disables that attribute. Subclasses call super.bindDrawState before setting their own uniforms.
 */
package app.buffer;

import android.opengl.GLES20;

import app.gl.GlProgram;
import app.matrix.MatrixBuffer;
import app.vertex.TextureCoordArray;
import app.vertex.VertexArray;

public abstract class BaseFilter extends GlProgram {
    /**
     * Quad corners in clip space, four floats per vertex, filled once in the constructor.
     */
    public final VertexArray vertexArray;
    /**
     * Texture coordinates, two floats per vertex, in the same vertex order as vertexArray.
     */
    public final TextureCoordArray textureArray;
    public final MatrixBuffer vertexMatrix;
    public final MatrixBuffer textureMatrix;

    public BaseFilter(String fs) {
        super(fs);
        // Full-screen quad as a triangle strip in clip space (x, y, z, w)
        VertexArray vertices = new VertexArray();
        // Four vertices of (x, y, z, w) fill 16 floats in the order (-1,-1), (-1,1), (1,-1),
        // (1,1). Drawn as a triangle strip, this order forms two triangles covering the whole
        // viewport.
        float[] coords = vertices.coords;
        coords[0] = -1.0f;
        coords[1] = -1.0f;
        coords[2] = 0.0f;
        coords[3] = 1.0f;
        coords[4] = -1.0f;
        coords[5] = 1.0f;
        coords[6] = 0.0f;
        coords[7] = 1.0f;
        coords[8] = 1.0f;
        coords[9] = -1.0f;
        coords[10] = 0.0f;
        coords[11] = 1.0f;
        coords[12] = 1.0f;
        coords[13] = 1.0f;
        coords[14] = 0.0f;
        coords[15] = 1.0f;
        // put advances the buffer's position, so it is rewound to 0; GL reads from the current
        // position.
        vertices.buffer.put(coords).position(0);
        vertexArray = vertices;
        // Texture coordinates matching the quad's corners
        TextureCoordArray texCoords = new TextureCoordArray();
        float[] texCoordValues = texCoords.coords;
        // Corner (0,0) pairs with clip (-1,-1) and (1,1) with (1,1), so the texture maps onto the
        // quad unflipped.
        texCoordValues[0] = 0.0f;
        texCoordValues[1] = 0.0f;
        texCoordValues[2] = 0.0f;
        texCoordValues[3] = 1.0f;
        texCoordValues[4] = 1.0f;
        texCoordValues[5] = 0.0f;
        texCoordValues[6] = 1.0f;
        texCoordValues[7] = 1.0f;
        texCoords.buffer.put(texCoordValues).position(0);
        textureArray = texCoords;
        vertexMatrix = new MatrixBuffer();
        textureMatrix = new MatrixBuffer();
    }

    public abstract void onPrepare();

    public abstract void onInit();

    public void bindDrawState() {
        // Rewound because glUniformMatrix4fv reads sixteen floats from the buffer's current
        // position.
        vertexMatrix.buffer.position(0);
        // The upload is skipped when the shader has no such uniform, so shaders without matrices
        // still work.
        if (getUniformLocation("uVertexMatrix") != -1) {
            int location = getUniformLocation("uVertexMatrix");
            if (location != -1) {
                GLES20.glUniformMatrix4fv(location, 1, false, vertexMatrix.buffer);
            }
        }

        textureMatrix.buffer.position(0);
        if (getUniformLocation("uTextureMatrix") != -1) {
            int location = getUniformLocation("uTextureMatrix");
            if (location != -1) {
                GLES20.glUniformMatrix4fv(location, 1, false, textureMatrix.buffer);
            }
        }

        // The hook runs after the matrices are set and before the texture-coordinate attribute is
        // bound.
        onPrepare();

        int aIndex = getAttribLocation("inputTextureCoordinate");
        if (aIndex != -1) {
            GLES20.glEnableVertexAttribArray(aIndex);
            textureArray.buffer.position(0);
            // Two floats per vertex with stride 0 means tightly packed pairs, read from the
            // rewound buffer.
            GLES20.glVertexAttribPointer(aIndex, 2, GLES20.GL_FLOAT, false, 0, textureArray.buffer);
        }
    }

    public void unbindDrawState() {
        // The same hook runs on unbind, so any subclass onPrepare must be safe to call twice per
        // draw.
        onPrepare();

        int aIndex = getAttribLocation("inputTextureCoordinate");
        if (aIndex != -1) {
            GLES20.glDisableVertexAttribArray(aIndex);
        }
    }
}
