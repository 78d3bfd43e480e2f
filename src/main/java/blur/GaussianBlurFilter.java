/*
 * Generates GLSL source for a one-dimensional Gaussian blur from a radius and sigma, and hands the
 * vertex and fragment shader text to the GlFilter superclass. Both generators compute the same
 * normalized weights and pair the taps next to each other into single linearly filtered samples.
 * The vertex shader precomputes up to seven pairs of sample coordinates as varyings, and the
 * fragment shader computes offsets for any pairs beyond that inline. The static render helper uses
 * the program, binds the texture and the two matrices, sets the quad attributes and draws,
 * checking for GL errors after each stage.
 */
package blur;

import android.opengl.GLES20;

import com.google.android.gms.internal.measurement.b5_2;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;

import app.gl.util.GlBufferUtil;
import app.billing.CallbackHolder;
import app.work.BillingCallback;
import app.cache.GlTexture;

public final class GaussianBlurFilter extends GlFilter {

    /**
     * Passes two fixed shader strings and false as the third superclass argument, unlike the
     * radius and sigma constructor, which passes true.
     */
    public GaussianBlurFilter() {
        super("7b8c853fdb1d529d52b530271e68239a", "fd5649a88b0740042312e09909826ee9", false);
    }

    // mask bit 2 clears the screen first; bits 8 and 16 select the default vertex and texture matrices.
    public static void renderTexture$default(GaussianBlurFilter gaussianBlurFilter, GlTexture glTexture, float[] texMatrix, int mask) {
        boolean clear = (mask & 2) != 0;
        float[] vertexMatrix;
        if ((mask & 8) != 0) {
            vertexMatrix = GlBufferUtil.DEFAULT_MATRIX;
        } else {
            vertexMatrix = null;
        }
        // When bit 16 is clear, the caller's texMatrix is used unchanged.
        if ((mask & 16) != 0) {
            texMatrix = GlBufferUtil.DEFAULT_MATRIX;
        }
        // The program must be current before any uniform or attribute is set, because GL uniform
        // calls act on the program in use.
        gaussianBlurFilter.getProgram().use();
        // The labels "1" to "5" tell which stage raised a GL error.
        GlFilter.checkGlError("1");
        FilterContext context = gaussianBlurFilter.drawer;
        if (clear) {
            GlFilter.clearScreen();
        }
        b5_2 textureBinding = context.bufferBinder;
        ((GlFilter) textureBinding.e).getProgram().setTexture("texture", 0, glTexture);
        CallbackHolder matrixBinding = context.textureCache;
        BillingCallback.setMatrixUniform((BillingCallback) matrixBinding.dlg, "vertexMatrix", vertexMatrix);
        BillingCallback.setMatrixUniform((BillingCallback) matrixBinding.dlg, "texMatrix", texMatrix);
        GlFilter.checkGlError("2");
        gaussianBlurFilter.getProgram().setAttribute("position", gaussianBlurFilter.vertexBuffer);
        GlFilter.checkGlError("3");
        gaussianBlurFilter.getProgram().setAttribute("inputTextureCoordinate", gaussianBlurFilter.textureBuffer);
        GlFilter.checkGlError("4");
        // Mode 5 is GL_TRIANGLE_STRIP, so four vertices draw the full quad as two triangles.
        GLES20.glDrawArrays(5, 0, 4);
        GlFilter.checkGlError("5");
        gaussianBlurFilter.getProgram().unbind();
    }

    public GaussianBlurFilter(int radius, float sigma) {
        super(vertexShader(radius, sigma), fragmentShader(radius, sigma), true);
    }

    private static String vertexShader(int radius, float sigma) {
        // Gaussian weights for offsets 0..radius, normalized so the two-sided kernel sums to 1.
        float[] weights = new float[radius + 2];
        float sumOfWeights = 0.0f;
        for (int j = 0; j <= radius; j++) {
            // 6.2831855 is 2π, so scale is 1/sqrt(2πσ²). The normalization below cancels it, so
            // only the falloff shapes the result.
            float scale = 1.0f / (float) Math.sqrt((float) Math.pow(sigma, 2.0) * 6.2831855f);
            float falloff = (float) Math.exp(-(j * j) / ((float) Math.pow(sigma, 2.0) * 2.0f));
            // Clamping keeps every weight above zero, so the pair sum used as a divisor below
            // can't be 0 when a large j underflows exp.
            if (falloff < Float.MIN_VALUE) {
                falloff = Float.MIN_VALUE;
            }
            weights[j] = scale * falloff;
            // Each tap except the center appears on both sides. With sigma 1 and radius 2 the
            // falloffs are 1, 0.6065 and 0.1353, the sum is 2.4838, and the normalized weights are
            // 0.4026, 0.2442 and 0.0545.
            sumOfWeights += weights[j] * (j != 0 ? 2 : 1);
        }
        for (int j = 0; j <= radius; j++) {
            weights[j] /= sumOfWeights;
        }
        // stepCount is radius / 2 rounded up: radius 2 gives 1 and radius 3 gives 2.
        int stepCount = radius % 2 + radius / 2;
        // With at most seven pairs, the varying array holds at most 15 entries.
        int discreteBlurStepCount = Math.min(stepCount, 7);
        // Each pair of taps is merged into one linearly interpolated sample.
        float[] discreteOffsets = new float[discreteBlurStepCount];
        for (int i = 0; i < discreteBlurStepCount; i++) {
            // The offset is the weighted mean position of taps 2i+1 and 2i+2, so one bilinear
            // fetch there mixes both taps in the right proportion. For the example above:
            // (0.2442*1 + 0.0545*2) / 0.2987 ≈ 1.182 texels.
            discreteOffsets[i] = (weights[i * 2 + 2] * (i * 2 + 2) + weights[i * 2 + 1] * (i * 2 + 1)) / (weights[i * 2 + 1] + weights[i * 2 + 2]);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("attribute vec4 position;\n");
        sb.append("attribute vec4 inputTextureCoordinate;\n");
        sb.append("\n");
        sb.append("uniform float texelWidthOffset;\n");
        sb.append("uniform float texelHeightOffset;\n");
        sb.append("\n");
        // One center coordinate plus a plus and a minus coordinate for each pair.
        sb.append("varying vec2 blurCoordinates[" + (2 * discreteBlurStepCount + 1) + "];\n");
        sb.append("\n");
        sb.append("void main()\n");
        sb.append("{\n");
        sb.append("gl_Position = position;\n");
        sb.append("\n");
        sb.append("vec2 singleStepOffset = vec2(texelWidthOffset, texelHeightOffset);\n");
        sb.append("blurCoordinates[0] = inputTextureCoordinate.xy;\n");
        for (int i = 0; i < discreteBlurStepCount; i++) {
            // Odd indices hold the positive-side sample and even indices the mirrored
            // negative-side sample.
            sb.append("blurCoordinates[" + (i * 2 + 1) + "] = inputTextureCoordinate.xy + singleStepOffset * " + discreteOffsets[i] + ";\n");
            sb.append("blurCoordinates[" + (i * 2 + 2) + "] = inputTextureCoordinate.xy - singleStepOffset * " + discreteOffsets[i] + ";\n");
        }
        sb.append("}\n");
        String sbStr = sb.toString();
        return sbStr;
    }

    private static String fragmentShader(int radius, float sigma) {
        // This must repeat the vertex shader's weight and step arithmetic exactly, so that the
        // varying count and the coordinate order match the weights used here.
        float[] weights = new float[radius + 2];
        float sumOfWeights = 0.0f;
        for (int j = 0; j <= radius; j++) {
            float scale = 1.0f / (float) Math.sqrt((float) Math.pow(sigma, 2.0) * 6.2831855f);
            float falloff = (float) Math.exp(-(j * j) / ((float) Math.pow(sigma, 2.0) * 2.0f));
            if (falloff < Float.MIN_VALUE) {
                falloff = Float.MIN_VALUE;
            }
            weights[j] = scale * falloff;
            sumOfWeights += weights[j] * (j != 0 ? 2 : 1);
        }
        for (int j = 0; j <= radius; j++) {
            weights[j] /= sumOfWeights;
        }
        int stepCount = radius % 2 + radius / 2;
        int discreteBlurStepCount = Math.min(stepCount, 7);
        StringBuilder sb = new StringBuilder();
        sb.append("uniform sampler2D inputImageTexture;\n");
        sb.append("uniform highp float texelWidthOffset;\n");
        sb.append("uniform highp float texelHeightOffset;\n");
        sb.append("\n");
        sb.append("varying highp vec2 blurCoordinates[" + (2 * discreteBlurStepCount + 1) + "];\n");
        sb.append("\n");
        sb.append("void main()\n");
        sb.append("{\n");
        sb.append("lowp vec4 sum = vec4(0.0);\n");
        // The center tap is added once with its own weight, 0.4026 in the sigma 1, radius 2
        // example.
        sb.append("sum += texture2D(inputImageTexture, blurCoordinates[0]) * " + weights[0] + ";\n");
        for (int i = 0; i < discreteBlurStepCount; i++) {
            // Both mirrored samples of a pair get the combined pair weight, 0.2987 in the example,
            // so the total is 0.4026 + 2 * 0.2987 ≈ 1.
            sb.append("sum += texture2D(inputImageTexture, blurCoordinates[" + (i * 2 + 1) + "]) * " + (weights[i * 2 + 1] + weights[i * 2 + 2]) + ";\n");
            sb.append("sum += texture2D(inputImageTexture, blurCoordinates[" + (i * 2 + 2) + "]) * " + (weights[i * 2 + 1] + weights[i * 2 + 2]) + ";\n");
        }
        // Steps beyond the varying limit are sampled with offsets computed in the fragment shader.
        if (stepCount > discreteBlurStepCount) {
            sb.append("highp vec2 singleStepOffset = vec2(texelWidthOffset, texelHeightOffset);\n");
            for (int i = discreteBlurStepCount; i < stepCount; i++) {
                float firstWeight = weights[i * 2 + 1];
                float secondWeight = weights[i * 2 + 2];
                float pairWeight = firstWeight + secondWeight;
                float offset = (secondWeight * (i * 2 + 2) + firstWeight * (i * 2 + 1)) / pairWeight;
                // These samples are offset from the center coordinate in the fragment shader with
                // the same pair offset and weight formula the vertex shader uses.
                sb.append("sum += texture2D(inputImageTexture, blurCoordinates[0] + singleStepOffset * " + offset + ") * " + pairWeight + ";\n");
                sb.append("sum += texture2D(inputImageTexture, blurCoordinates[0] - singleStepOffset * " + offset + ") * " + pairWeight + ";\n");
            }
        }
        sb.append("gl_FragColor = sum;\n");
        sb.append("}\n");
        String sbStr = sb.toString();
        return sbStr;
    }
}
