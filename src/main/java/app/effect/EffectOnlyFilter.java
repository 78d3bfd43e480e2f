/*
 * Draws each video frame through a ScaledCopyFilter held in a PipelineConfig and redraws the
 * result at the export size, without effects, frames or snapshots. The constructor builds a
 * centred source area that matches the export aspect ratio. onInit stores the EglCore in the
 * config and creates the output framebuffer, drawer and a texture cache. resolveFrame copies the
 * input into a pooled texture and creates the config's cache and ScaledCopyFilter the first time
 * they are needed. It applies the filter and draws the output into inputTarget. The config's cache
 * and filter belong to PipelineConfig, and release leaves them alone.
 */
package app.effect;

import android.opengl.GLES20;

import app.cache.GlTexture;
import app.cache.PooledTexture;
import app.cache.TextureCache;
import app.egl.EglCore;
import app.effect2.ScaledCopyFilter;
import app.pass.FrameRequest;
import app.pass.PassOutput;
import app.gl.FrameBuffer;
import app.gl.Texture2D;
import app.render.BaseVideoRenderer;
import app.render.ExportConfig;

import com.google.common.primitives.h_2;
import com.prilaren.vavcomposition.utils.entity.AreaF;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

public final class EffectOnlyFilter extends BaseVideoRenderer {

    public EffectOnlyFilter(PipelineConfig state, MediaMetadata metadata, ExportConfig exportConfig) {
        super(metadata);
        this.state = state;

        outputWidth = exportConfig.vWidth;
        outputHeight = exportConfig.vHeight;

        AreaF area = new AreaF();
        // The area returned by fitCenter for the export aspect ratio is divided by the source
        // size, giving 0..1 values; for example, y 0 and h 1080 on a 1080-high source stay 0 and
        // 1.
        area.fitCenter(metadata.width, metadata.height, outputWidth * 1.0 / outputHeight);
        area.x /= (float) metadata.width;
        area.w /= (float) metadata.width;
        area.y /= (float) metadata.height;
        area.h /= (float) metadata.height;

        // Corners go x,y then x,y+h then x+w,y then x+w,y+h, with y not flipped.
        float[] vertices = new float[8];
        vertices[0] = area.x;
        vertices[1] = area.y;

        vertices[2] = area.x;
        vertices[3] = area.y + area.h;

        vertices[4] = area.x + area.w;
        vertices[5] = area.y;

        vertices[6] = area.x + area.w;
        vertices[7] = area.y + area.h;

        area.setCornerCoords(vertices, null, null, null);
        setArea(area);
    }

    /**
     * Config that resolveFrame fills lazily and reuses across frames: its renderSession and
     * pipeline stay null until the first processed frame.
     */
    public final PipelineConfig state;
    public final int outputWidth;
    public final int outputHeight;

    public TextureDrawer shaderProgram;

    public FrameBuffer inputTarget;

    /**
     * Filter-local cache for the pooled input copies. It is separate from state.renderSession,
     * which the ScaledCopyFilter uses.
     */
    public TextureCache renderSession;

    @Override
    public final void onInit(EglCore glCore) {
        state.glCore = glCore;


        inputTarget = FrameBuffer.createWithTexture(outputWidth, outputHeight);

        shaderProgram = new TextureDrawer();

        renderSession = new TextureCache();
    }


    @Override
    public final Texture2D resolveFrame(Texture2D tx2D, long timestampUs) {
        // Before onInit or after release, one of these is null and the input texture is returned
        // unchanged.
        if (shaderProgram != null && inputTarget != null && renderSession != null) {
            // render effect.
            PooledTexture texToRender = renderSession.obtain(tx2D.size.width, tx2D.size.height);
            renderSession.attachTexture(texToRender);
            shaderProgram.draw(tx2D.texId[0]);
            renderSession.unbindFramebuffer();

            // create the pipeline lazily on first use
            ScaledCopyFilter pipeline = state.pipeline;
            // First use only: the filter is built on the config's cache, creating that cache if
            // needed. It starts at the config's output size, 1080 by 1080 unless changed.
            if (pipeline == null) {
                TextureCache cache = state.renderSession;
                if (cache == null) {
                    cache = new TextureCache();
                    state.renderSession = cache;
                }
                pipeline = new ScaledCopyFilter(cache);
                pipeline.width = state.outputWidth;
                pipeline.height = state.outputHeight;
                state.pipeline = pipeline;
            }
            // scaledCopy is whatever h_2.r returns for the pipeline and defaultKey; when it is
            // non-null, its size is overwritten with the pooled texture's size on every frame.
            ScaledCopyFilter scaledCopy = (ScaledCopyFilter) h_2.r(pipeline, ScaledCopyFilter.defaultKey);
            int width = texToRender.width;
            int height = texToRender.height;
            if (scaledCopy != null) {
                scaledCopy.width = width;
                scaledCopy.height = height;
            }
            FrameRequest request = new FrameRequest(texToRender, texToRender, width, height);

            // Each null check on the config creates its cache or filter at most once. After the
            // first block runs, these later checks find the existing objects.
            TextureCache beforeCache = state.renderSession;
            if (beforeCache == null) {
                beforeCache = new TextureCache();
                state.renderSession = beforeCache;
            }
            beforeCache.logState("========== before total pass ===========");

            ScaledCopyFilter passPipeline = state.pipeline;
            if (passPipeline == null) {
                TextureCache passCache = state.renderSession;
                if (passCache == null) {
                    passCache = new TextureCache();
                    state.renderSession = passCache;
                }
                passPipeline = new ScaledCopyFilter(passCache);
                passPipeline.width = state.outputWidth;
                passPipeline.height = state.outputHeight;
                state.pipeline = passPipeline;
            }
            // The same pooled texture is both textures of the request, and the filter's output
            // texture is drawn at the export size below.
            PassOutput output = passPipeline.apply(request);

            TextureCache afterCache = state.renderSession;
            if (afterCache == null) {
                afterCache = new TextureCache();
                state.renderSession = afterCache;
            }
            afterCache.logState("========== after total pass ===========");

            GlTexture texResult = output.getTexture();

            inputTarget.bind2();
            shaderProgram.draw(texResult.texture);

            // draw result to input target and return input target
            inputTarget.unbind();
            // Released right after the draw; only inputTarget's texture leaves this method.
            texResult.unref();

            tx2D = inputTarget.attachedTexture;
        }
        return tx2D;
    }

    @Override
    public final void release() {
        super.release();

        // Frees only what onInit created; state.pipeline and state.renderSession stay allocated in
        // the config.
        releaseTexture(inputTarget);
        inputTarget = null;

        if (shaderProgram != null) {
            GLES20.glDeleteProgram(shaderProgram.program);
            shaderProgram.program = 0;
            shaderProgram = null;
        }

        if (renderSession != null) {
            renderSession.destroy();
        }
        renderSession = null;
    }

}
