/*
 * Draws an external (OES) texture as a full-screen quad, scaling its colour by opacity; the shader
 * can also fade the image to transparent black within five pixels of each edge. setViewport stores
 * the pixel size that bindDrawState later sends as texSize. bindDrawState runs the base class's
 * matrix and texture-coordinate setup first, then sets this filter's own uniforms.
 */
package app.buffer;

import android.opengl.GLES20;

public final class AntiAliasFilter extends BaseFilter {

    /**
     * Multiplies the whole output colour, alpha included, so 1.0 leaves the sample unchanged and
     * 0.5 halves every channel.
     */
    public float opacity = 1.0f;
    /**
     * Viewport size in pixels, copied in setViewport; it stays 0 until that is called.
     */
    public int width;
    public int height;

    public AntiAliasFilter() {
        // In the fade branch, pct is the product of four smoothsteps, one per edge, each rising
        // from 0 to 1 over 5/texSize texture units; with texSize.x = 500 the ramp is 0.01 wide, so
        // a fragment at x = 0.005 gets 0.5 from the left-edge term.
        super(
                "" +
                        "#extension GL_OES_EGL_image_external : require\n" +
                        "precision mediump float;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "uniform samplerExternalOES inputImageTexture;\n" +
                        "uniform float opacity;\n" +
                        "uniform vec2 texSize;\n" +

                        "uniform int antiAliasingEnabled;" +
                        "" +
                        "void main() {\n" +
                        "     vec4 color;\n" +
                        "     if (antiAliasingEnabled == 1) {" +
                        "         vec4 pos = vec4(0.0, 0.0, 1.0, 1.0);\n" +
                        "         float pct = smoothstep(pos.x, pos.x + 5.0/texSize.x, textureCoordinate.x) * smoothstep(pos.y, pos.y + 5.0/texSize.y, textureCoordinate.y) * smoothstep(pos.x, pos.x + 5.0/texSize.x, 1.0 - textureCoordinate.x) * smoothstep(pos.y, pos.y + 5.0/texSize.y, 1.0 - textureCoordinate.y);\n" +
                        "         color = mix(vec4(0.0), texture2D(inputImageTexture, textureCoordinate), pct);\n" +
                        "     } else {\n" +
                        "         color = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "     }" +
                        "     gl_FragColor = color * opacity;\n" +
                        "}"
        );
    }

    @Override
    public final void setViewport(int width, int height) {
        // The base call runs before the size is recorded, so width and height always match the
        // last viewport set.
        super.setViewport(width, height);
        this.width = width;
        this.height = height;
    }

    /** Turns on the quad's vertex arrays, position and inputTextureCoordinate, for the program in use. */
    public final void enableAttributes() {
        int positionLocation = getAttribLocation("position");
        // A location of -1 means the linked program has no active attribute by that name, and
        // enabling that index would raise a GL error.
        if (positionLocation != -1) {
            GLES20.glEnableVertexAttribArray(positionLocation);
        }
        int coordLocation = getAttribLocation("inputTextureCoordinate");
        if (coordLocation != -1) {
            GLES20.glEnableVertexAttribArray(coordLocation);
        }
    }

    /**
     * Left empty; the base class calls the onPrepare hook during both bind and unbind, so these
     * no-ops keep those calls harmless.
     */
    @Override
    public final void onInit() {
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void bindDrawState() {
        // The base setup runs first so the matrices and texture coordinates are in place before
        // this filter's uniforms are set.
        super.bindDrawState();
        int opacityLocation = getUniformLocation("opacity");
        if (opacityLocation != -1) {
            GLES20.glUniform1f(opacityLocation, opacity);
        }
        int antiAliasingLocation = getUniformLocation("antiAliasingEnabled");
        if (antiAliasingLocation != -1) {
            GLES20.glUniform1i(antiAliasingLocation, 0);
        }
        // Passing the pixel size here is what makes the shader's 5.0/texSize ramp span five pixels
        // rather than a fixed fraction of the image.
        setUniform2f("texSize", width, height);
    }
}
