/*
 * Raises colour vibrance in two GPU passes when the ColorFilterModel's vibrance is above zero.
 * First, the curve filter draws the input into an intermediate texture using a vertical texel
 * offset. Next, a seven-point tone curve is moved toward its target points by vibrance and given
 * monotone cubic tangents. Finally, the blend filter combines the input with the intermediate
 * texture, using the curve points and tangents as uniforms. With zero or negative vibrance, the
 * input is returned as a new reference.
 */
package com.prilaren.camcorder.effect.processor;

import app.billing.CallbackHolder;

import android.opengl.GLES20;
import android.support.v4.media.e_2;
import androidx.fragment.app.j_2;

import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.model.effect.params.ColorFilterModel;
import lazy.LazyValue;
import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;

import java.util.Arrays;

/**
 * {@link ColorFilterModel#getVibrance()}
 */
public final class VibranceProcessor extends EffectProcessor {

    public final TextureCache fboAdapter;
    public final LazyValue curveFilter;
    public final LazyValue blendFilter;

    // curve control points
    public final float[] curveX = new float[]{0.0F, 1.0F, 2.0F, 10.0F, 92.0F, 220.0F, 255.0F};
    /**
     * curveY starts equal to the base curve and is overwritten on each positive-vibrance call, so
     * it holds the last computed curve.
     */
    public final float[] curveY = new float[]{0.0F, 1.0F, 5.0F, 10.0F, 92.0F, 220.0F, 255.0F};
    public final float[] curveTarget = new float[]{0.0F, 1.0F, 5.0F, 10.0F, 200.0F, 235.0F, 255.0F};
    /**
     * Sized eight, one more than the seven curve points; only the first seven are overwritten with
     * tangents.
     */
    public final float[] curveSlopes = new float[8];

    public VibranceProcessor(TextureCache fboAdapter) {
        this.fboAdapter = fboAdapter;
        curveFilter = lazyVertexFilter(
                "9b61e09ca8e910bf4d93ee2f4bb0ae15",
                "393ce854f4b7204936db5832de130761"
        );
        blendFilter = lazyFilter("d8d68ca365ab26e5c4ae3a73a7895174");

        // Every slope starts at 1.0, and the eighth entry keeps that value because the tangent
        // copy writes only seven.
        Arrays.fill(curveSlopes, 0, 8, 1.0F);
    }

    @Override
    public final GlTexture process(int width, int height, GlTexture input) {
        ColorFilterModel model = this.model instanceof ColorFilterModel
                ? (ColorFilterModel) this.model
                : null;
        if (model == null) return input.ref();

        // This extra reference is what the method returns when vibrance is not positive; otherwise
        // it is balanced by the unref near the end.
        GlTexture output = input.ref();

        if (model.getVibrance() > 0) {
            // first pass into an intermediate texture
            GlFilter filter = (GlFilter) curveFilter.getValue();
            PooledTexture curveOutput = j_2.h(fboAdapter, width, height, filter);
            j_2.m(filter, "1");
            FilterContext context = filter.drawer;
            context.bufferBinder.w(0, input);

            CallbackHolder uniforms = context.textureCache;
            uniforms.setFloatUniform("texelWidthOffset", 0);
            // The horizontal offset is zero and the vertical offset is two texels, for example
            // 2/1080 ≈ 0.00185 when height is 1080.
            uniforms.setFloatUniform("texelHeightOffset", 2.0f / height);
            GlFilter.checkGlError("2");
            j_2.f(filter.getProgram(), "position", filter.vertexBuffer, "3", filter)
                    .setAttribute("inputTextureCoordinate", filter.textureBuffer);
            GlFilter.checkGlError("4");
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GlFilter.checkGlError("5");
            filter.getProgram().unbind();

            // The framebuffer is unbound before the blend pass binds its own output.
            fboAdapter.unbindFramebuffer();

            // build the tone curve for the current vibrance
            float vibrance = model.getVibrance();
            int solidLen = 7;
            float[] tangents_correctedM9 = curveSlopes;

            if (!(vibrance < 0.0F)) {
                for (int i = 0; i < solidLen; i++) {
                    // Each point's y depends on its target, its base x and vibrance; x values stay
                    // fixed, so only the curve's heights change.
                    curveY[i] = e_2.b(curveTarget[i], curveX[i], vibrance, curveX[i]);
                }

                float[] xs = new float[solidLen];
                float[] ys = new float[solidLen];
                for (int i = 0; i < solidLen; ++i) {
                    xs[i] = curveX[i];
                    ys[i] = curveY[i];
                }

                // calculate tangents
                float[] tangents = new float[solidLen];
                float[] slopes = new float[solidLen - 1];
                // Each secant slope is the rise over the run between neighbouring points. An inner
                // tangent is the mean of the slopes on either side. With the base points, the
                // slope over x 0..1 is 1 and over x 1..2 is 4, so tangents[1] = 2.5.
                for (int i = 0; i < solidLen - 1; i++) {
                    slopes[i] = (ys[i + 1] - ys[i]) / (xs[i + 1] - xs[i]);
                    if (i > 0) {
                        tangents[i] = (slopes[i - 1] + slopes[i]) / 2;
                    } else {
                        tangents[i] = slopes[i];
                    }
                }
                // The last point has only one neighbouring segment, so it takes that segment's
                // slope, as the first point did.
                tangents[solidLen - 1] = slopes[solidLen - 2];

                // flat segments get zero tangents at both ends
                int sameIndicesCount = 0;
                int[] sameIndices = new int[solidLen];
                // Any segment with zero slope is flat, so the tangents at both its ends are set to
                // zero to keep the curve from overshooting there.
                for (int i = 0; i < solidLen - 1; i++) {
                    if (slopes[i] == 0) {
                        sameIndices[sameIndicesCount++] = i;
                    }
                }

                for (int i = 0; i < sameIndicesCount; i++) {
                    tangents[sameIndices[i]] = 0;
                    tangents[sameIndices[i] + 1] = 0;
                }

                // alpha, beta and tau per segment for the monotonicity correction
                float[] alpha = new float[solidLen - 1];
                float[] beta = new float[solidLen - 1];
                float[] distVector = new float[solidLen - 1];
                float[] tau = new float[solidLen - 1];

                for (int i = 0; i < solidLen - 1; i++) {
                    // alpha and beta compare each end tangent with its segment's slope, and tau =
                    // 3 / sqrt(alpha² + beta²). For example, alpha 4 and beta 1 give a sum of 17
                    // and tau ≈ 0.728.
                    alpha[i] = tangents[i] / slopes[i];
                    beta[i] = tangents[i + 1] / slopes[i];
                    distVector[i] = (float) Math.pow(alpha[i], 2d) + (float) Math.pow(beta[i], 2d);
                    tau[i] = 3 / (float) Math.sqrt(distVector[i]);
                }

                sameIndices[solidLen - 1] = 0;
                sameIndicesCount = 0;
                // This clears sameIndices as it refills it, reusing the array to list the segments
                // that need scaling.
                for (int i = 0; i < solidLen - 1; i++) {
                    sameIndices[i] = 0;

                    // The check compares the squared length with 9, so no square root is taken
                    // here.
                    if (distVector[i] > 9) {
                        // more than 9 means length of points in euclidean space is more than 3, corrections needed
                        sameIndices[sameIndicesCount++] = i;
                    }
                }

                for (int i = 0; i < sameIndicesCount; i++) {
                    // Both end tangents are scaled by tau, which brings (alpha, beta) back onto
                    // the circle of radius 3. In the example above, the left tangent becomes about
                    // 0.728 × 4 = 2.91 times the slope.
                    tangents[sameIndices[i]] = tau[sameIndices[i]] * alpha[sameIndices[i]] * slopes[sameIndices[i]];
                    tangents[sameIndices[i] + 1] = tau[sameIndices[i]] * beta[sameIndices[i]] * slopes[sameIndices[i]];
                }

                for (int i = 0; i < tangents.length; i++) {
                    // The result is copied into curveSlopes, the array that the blend pass passes
                    // to the shader as ms.
                    tangents_correctedM9[i] = tangents[i];
                }
            }

            filter = (GlFilter) blendFilter.getValue();
            PooledTexture blendOutput = j_2.h(fboAdapter, width, height, filter);
            j_2.m(filter, "1");
            FilterContext blendContext = filter.drawer;
            blendContext.bufferBinder.w(0, input);
            // The blend filter reads the original input on unit 0 and the curve pass output on
            // unit 1.
            blendContext.bufferBinder.w(1, curveOutput);

            CallbackHolder blendUniforms = blendContext.textureCache;
            // The raw vibrance value goes to the shader as the blend intensity.
            blendUniforms.setFloatUniform("intensity", vibrance);
            blendUniforms.setVectorUniform("xs", curveX, 1);
            blendUniforms.setVectorUniform("ys", curveY, 1);
            blendUniforms.setVectorUniform("ms", tangents_correctedM9, 1);

            GlFilter.checkGlError("2");
            j_2.f(filter.getProgram(), "position", filter.vertexBuffer, "3", filter)
                    .setAttribute("inputTextureCoordinate", filter.textureBuffer);
            GlFilter.checkGlError("4");
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GlFilter.checkGlError("5");
            filter.getProgram().unbind();
            fboAdapter.unbindFramebuffer();

            // The intermediate texture is released only after the blend draw, since that draw
            // reads it.
            curveOutput.unref();
            // The extra input reference taken earlier is dropped, and the blend output becomes the
            // returned texture.
            output.unref();
            output = blendOutput;
        }

        return output;
    }
}
