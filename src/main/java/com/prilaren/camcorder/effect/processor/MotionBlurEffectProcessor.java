/*
 * Builds a motion-blur trail from the previous frame when the model is a CCDMotionBurrEffectModel.
 * The input is first drawn into a prepared texture. A motion shader then renders the stored
 * previous frame with a table of alpha weights, and that result is Gaussian-blurred and mixed with
 * the prepared frame into the returned texture. The prepared frame then replaces the stored one,
 * so each call depends on state left by the one before. The first call only stores the input, and
 * any other model gets input.ref() back.
 */
package com.prilaren.camcorder.effect.processor;

import android.opengl.GLES20;

import app.cache.TextureCache;
import app.cache.PooledTexture;
import app.cache.GlTexture;
import com.android.billingclient.api.f0_2;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.gl.filter.ShaderProgram;
import com.prilaren.camcorder.model.effect.params.CCDMotionBurrEffectModel;
import app.gpu.filter.BlurPass;
import app.gpu.filter.GaussianBlur;
import lazy.Lazy;
import app.billing.CallbackHolder;

public final class MotionBlurEffectProcessor extends EffectProcessor {
    public final TextureCache fboAdapter;
    public GlTexture previousFrame;
    public float[] alphaWeights;
    /**
     * -1 marks that no weight table has been built yet; alphaWeights starts empty.
     */
    public int lastExtraWidth;
    public final Lazy prepareFilter$delegate;
    public final Lazy mixFilter$delegate;
    public final Lazy motionFilter$delegate;
    /**
     * Created on the first blurred frame and reused afterward; releaseFilters deletes its program
     * but keeps the object.
     */
    public GaussianBlur blurState;

    public MotionBlurEffectProcessor(TextureCache fboAdapter) {
        h_2.g(fboAdapter, "fboAdapter");
        this.fboAdapter = fboAdapter;
        this.alphaWeights = new float[0];
        this.lastExtraWidth = -1;
        this.prepareFilter$delegate = this.lazyFilter("e76b0837c263cd9b5ab63ec72261b305");
        this.mixFilter$delegate = this.lazyVertexFilter("34bdb333b86e08110bf609d2c173975a", "91e0186dc408b58916b73dd30f918555");
        this.lazyFilter("e4723b5b4f201070690e207996c1d055");
        this.motionFilter$delegate = this.lazyFilter("7d4b45e569529c405f1dda87738fc7a2");
    }

    @Override
    public final void releaseFilters() {
        super.releaseFilters();
        GaussianBlur blurState = this.blurState;
        if (blurState != null) {
            BlurPass blurPass = blurState.blurPass;
            // The program id is zeroed after deletion so the blur pass no longer holds a deleted
            // id.
            GLES20.glDeleteProgram(blurPass.program);
            blurPass.program = 0;
        }
    }

    @Override
    public final GlTexture process(int inWidth, int inHeight, GlTexture input) {
        GlTexture ref;
        h_2.g(input, "input");
        GlTexture previous;
        Object model = this.model;
        CCDMotionBurrEffectModel model1 = model instanceof CCDMotionBurrEffectModel ? (CCDMotionBurrEffectModel) model : null;
        if(model1 == null) {
            ref = input.ref();
            h_2.f(ref, "retain(...)");
        } else if (this.previousFrame == null) {
            // The first frame is only kept as the previous frame and passed through.
            previous = input.ref();
            // Two references are taken: one is kept as previousFrame and one is handed to the
            // caller.
            this.previousFrame = previous;
            ref = input.ref();
            h_2.f(ref, "retain(...)");
        } else {
            int extraWidth = f0_2.m(model1.getLineWidth() * 5);
            GlFilter fi = (GlFilter)this.prepareFilter$delegate.getValue();

            TextureCache fb = this.fboAdapter;
            PooledTexture fbt = androidx.fragment.app.j_2.h(fb, inWidth, inHeight, fi);
            androidx.fragment.app.j_2.m(fi, "1");
            fi.drawer.bufferBinder.w(0, input);
            GlFilter.checkGlError("2");
            androidx.fragment.app.j_2.f(fi.getProgram(), "position", fi.vertexBuffer, "3", fi).setAttribute("inputTextureCoordinate", fi.textureBuffer);
            androidx.fragment.app.j_2.n("4", 5, 0, 4, "5", fi, fb);
            // The previous frame gets an extra reference for the motion pass, which is released
            // right after the draw.
            GlTexture lastProcessed = this.previousFrame;
            h_2.d(lastProcessed);
            GlTexture retained = lastProcessed.ref();
            fi = (GlFilter)this.motionFilter$delegate.getValue();
            PooledTexture fth = androidx.fragment.app.j_2.h(fb, inWidth, inHeight, fi);
            androidx.fragment.app.j_2.m(fi, "1");
            FilterContext gt = fi.drawer;
            b5_2 bufferBinder = gt.bufferBinder;
            h_2.d(retained);
            bufferBinder.w(0, retained);
            float num = model1.getNum();
            CallbackHolder callbackHolder = gt.textureCache;
            callbackHolder.setFloatUniform("num", num);
            callbackHolder.setFloatUniform("alpha", model1.getAlpha());
            callbackHolder.setFloatUniform("difference", model1.getDifference());
            // Alpha weights are rebuilt only when the extra width changes.
            float[] w;
            if (this.lastExtraWidth == extraWidth) {
                w = this.alphaWeights;
            } else {
                this.lastExtraWidth = extraWidth;
                w = new float[100];
                // For extraWidth e, the layout is 0.9 and 0.8, then e+1 entries of 0.7, then 0.75
                // and 0.85, another e+1 entries of 0.7, then 0.8 and 0.9 ending at index 2e+7. For
                // e = 2, indices 0..11 hold 0.9, 0.8, 0.7, 0.7, 0.7, 0.75, 0.85, 0.7, 0.7, 0.7,
                // 0.8, 0.9. With 100 entries, e must stay at most 46.
                int tail = extraWidth * 2 + 8;
                w[0] = 0.9f;
                w[1] = 0.8f;
                if (extraWidth >= 0) {
                    int idx = 0;

                    while (true) {
                        w[idx + 2] = 0.7f;
                        if (idx == extraWidth) {
                            break;
                        }
                        ++idx;
                    }
                }

                w[extraWidth + 3]= 0.75f;
                w[extraWidth + 4]= 0.85f;
                if (extraWidth >= 0) {
                    int idx = 0;

                    while (true) {
                        w[extraWidth + 5 + idx] = 0.7f;
                        if (idx == extraWidth) {
                            break;
                        }
                        ++idx;
                    }
                }

                w[tail - 1]= 0.9f;
                w[tail - 2]= 0.8f;
                this.alphaWeights = w;
            }

            // All 100 weights are uploaded each call, including the zeros after the pattern.
            callbackHolder.setVectorUniform("alphas", w, 1);

            ShaderProgram program = ((GlFilter) callbackHolder.owner).getProgram();
            // extraWidth is set as an integer uniform directly through GLES20 on the filter's
            // program.
            GLES20.glUniform1i(program.getUniformLocation("extraWidth"), extraWidth);

            callbackHolder.setVectorUniform("size", new float[]{inWidth, inHeight}, 2);
            GlFilter.checkGlError("2");
            androidx.fragment.app.j_2.f(fi.getProgram(), "position", fi.vertexBuffer, "3", fi).setAttribute("inputTextureCoordinate", fi.textureBuffer);
            GlFilter.checkGlError("4");
            GLES20.glDrawArrays(5, 0, 4);
            GlFilter.checkGlError("5");
            fi.getProgram().unbind();
            fb.unbindFramebuffer();
            retained.unref();
            // Blur size maps 0 to 1 and 1 to 10 for model values in that range.
            float blurSize = (float) (model1.getBlurSize() * 9 + 1);
            GaussianBlur blur = this.blurState;
            if (blur == null) {
                blur = new GaussianBlur();
                this.blurState = blur;
            }

            PooledTexture f1 = fb.obtain(inWidth, inHeight);
            PooledTexture f2 = fb.obtain(inWidth, inHeight);
            blur.source = fth;
            blur.tempTexture = f1;
            blur.outputTexture = f2;
            blur.radius = f0_2.m(blurSize);
            blur.sigma = 5.0f;
            // Texel steps are one pixel in normalized coordinates, for example 1/1920 across a
            // 1920-wide frame.
            blur.texelWidth = 1.0f / inWidth;
            blur.texelHeight = 1.0f / inHeight;
            blur.applyBlur();

            // The scratch texture f1 and the unblurred trail are released once the blur has
            // written f2.
            f1.unref();
            fth.unref();
            fi = (GlFilter)this.mixFilter$delegate.getValue();
            PooledTexture mixed = androidx.fragment.app.j_2.h(fb, inWidth, inHeight, fi);
            androidx.fragment.app.j_2.m(fi, "1");
            FilterContext mixContext = fi.drawer;
            // The mix inputs are slot 0 for the prepared current frame and slot 1 for the blurred
            // trail.
            mixContext.bufferBinder.w(0, fbt);
            mixContext.bufferBinder.w(1, f2);
            GlFilter.checkGlError("2");
            androidx.fragment.app.j_2.f(fi.getProgram(), "position", fi.vertexBuffer, "3", fi).setAttribute("inputTextureCoordinate", fi.textureBuffer);
            GlFilter.checkGlError("4");
            GLES20.glDrawArrays(5, 0, 4);
            GlFilter.checkGlError("5");
            fi.getProgram().unbind();
            fb.unbindFramebuffer();


            f2.unref();
            previous = this.previousFrame;
            if (previous != null) {
                previous.unref();
            }
            // ref followed by unref leaves fbt's count unchanged, so the reference from its
            // creation passes to previousFrame. The prepared, unblurred frame becomes the next
            // call's history.
            fbt.ref();
            this.previousFrame = fbt;
            fbt.unref();
            ref = mixed;
        }
        return ref;
    }

}
