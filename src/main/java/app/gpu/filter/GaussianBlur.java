package app.gpu.filter;

import android.opengl.GLES20;

import app.cache.GlTexture;
import blur.GaussianBlurFilter;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.gl.filter.ShaderProgram;

/**
 * Two-pass Gaussian blur: source is blurred horizontally into tempTexture, then tempTexture
 * vertically into outputTexture. The texel sizes are 1/width and 1/height of the input.
 */
public final class GaussianBlur {
    public final BlurPass blurPass = new BlurPass();
    public GlTexture source;
    public GlTexture tempTexture;
    public GlTexture outputTexture;
    public int radius;
    public float sigma;
    public float texelWidth;
    public float texelHeight;
    public final int[] frameBuffer = new int[1];

    public void applyBlur() {
        BlurPass pass = blurPass;
        // A new filter is built when there is no program (never built, or deleted by the owner)
        // or radius or sigma changed.
        if (pass.program == 0 || pass.radius != radius || pass.sigma != sigma) {
            if (pass.program != 0) {
                GLES20.glDeleteProgram(pass.program);
            }
            pass.filter = new GaussianBlurFilter(radius, sigma);
            pass.program = pass.filter.getProgram().programId;
            pass.radius = radius;
            pass.sigma = sigma;
        }
        if (frameBuffer[0] == 0) {
            GLES20.glGenFramebuffers(1, frameBuffer, 0);
        }
        int[] previous = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, previous, 0);
        draw(pass.filter, source, tempTexture, texelWidth, 0.0f);
        draw(pass.filter, tempTexture, outputTexture, 0.0f, texelHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previous[0]);
    }

    private void draw(GaussianBlurFilter filter, GlTexture input, GlTexture output, float texelWidthOffset, float texelHeightOffset) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, output.target, output.texture, 0);
        GLES20.glViewport(0, 0, output.width, output.height);
        GlFilter.clearScreen();
        ShaderProgram program = filter.getProgram();
        program.use();
        program.setTexture("inputImageTexture", 0, input);
        program.setFloat("texelWidthOffset", texelWidthOffset);
        program.setFloat("texelHeightOffset", texelHeightOffset);
        program.setAttribute("position", filter.vertexBuffer);
        program.setAttribute("inputTextureCoordinate", filter.textureBuffer);
        // Mode 5 is GL_TRIANGLE_STRIP: four vertices draw the full quad.
        GLES20.glDrawArrays(5, 0, 4);
        GlFilter.checkGlError("blur");
        program.unbind();
    }
}
