/*
 * Renders each video frame through the pass chain of an EffectPipeline, configuring the passes
 * itself instead of calling the pipeline's render method, and draws the result at the export size.
 * The constructor builds a centred source area that matches the export aspect ratio. onInit
 * creates the output framebuffer, the drawer, a texture cache and, when outputPath is set, a
 * snapshot target. resolveFrame copies the input into a pooled texture, updates the effect,
 * timestamp, frame and size settings of the chain's passes, applies the chain and draws its output
 * into inputTarget. On the first frame it may also save a small bitmap.
 */
package app.effect;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import app.cache.GlTexture;
import app.cache.PooledTexture;
import app.cache.TextureCache;
import app.egl.EglCore;
import app.effect2.ScaledCopyFilter;
import app.effect2.TimestampFilter;
import app.pass.FrameRequest;
import app.pass.PassOutput;
import app.gl.FrameBuffer;
import app.gl.Texture2D;
import chain.FilterChain;
import app.effect3.EffectResolver;
import app.render.BaseVideoRenderer;
import app.render.ExportConfig;
import app.shader.ShaderFactory;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager;
import com.prilaren.camcorder.frame.FrameConfigLoader;
import com.prilaren.camcorder.frame.FrameEffectRenderer;
import com.prilaren.camcorder.model.effect.Effect;
import com.prilaren.camcorder.model.frame.CameraFrame;
import com.prilaren.utils.AppMathUtils;
import com.prilaren.vavcomposition.utils.entity.AreaF;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import java.util.Objects;

import kotlin.text.v_2;

public final class EffectFilter extends BaseVideoRenderer {

    public static final ShaderFactory SHADER_FACTORY = new ShaderFactory(21, 0);

    public EffectFilter(EffectPipeline config, MediaMetadata metadata, ExportConfig exportConfig) {
        super(metadata);
        this.config = config;
        outputWidth = exportConfig.vWidth;
        outputHeight = exportConfig.vHeight;

        AreaF area = new AreaF();
        // fitCenter gets the source size and the export aspect ratio; the area it returns is then
        // divided by the source size. For example, x 420 and w 1080 on a 1920-wide source become
        // 0.21875 and 0.5625.
        area.fitCenter(metadata.width, metadata.height, outputWidth * 1.0 / outputHeight);
        area.x /= (float) metadata.width;
        area.w /= (float) metadata.width;
        area.y /= (float) metadata.height;
        area.h /= (float) metadata.height;
        // Unlike CropFilter, y is used as is, not flipped; corners go x,y then x,y+h then x+w,y
        // then x+w,y+h.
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
     * Shared effect state. onInit stores the EglCore in it, and resolveFrame reads effectId and
     * frameId from it and writes back previousEffectId and effect.
     */
    public final EffectPipeline config;

    public final int outputWidth;
    public final int outputHeight;

    public TextureDrawer shaderProgram;

    public FrameBuffer inputTarget;
    /**
     * Must be set before onInit, because only onInit creates snapshotTarget from it.
     */
    public String outputPath;
    public FrameBuffer snapshotTarget;

    public TextureCache renderSession;

    @Override
    public final void onInit(EglCore glCore) {
        config.glCore = glCore;

        inputTarget = FrameBuffer.createWithTexture(outputWidth, outputHeight);

        shaderProgram = new TextureDrawer();
        frameCount = 0;

        renderSession = new TextureCache();

        if (outputPath != null) {
            float[] widthHeight = AppMathUtils.fitRectangle(outputWidth, outputHeight, 500f, 500f);
            this.snapshotTarget = FrameBuffer.createWithTexture(
                    (int) widthHeight[0],
                    (int) widthHeight[1]);
        }
    }

    /**
     * Reset in onInit, so after a re-init the first frame can be snapshotted again.
     */
    public long frameCount;

    @Override
    public final Texture2D resolveFrame(Texture2D tx2D, long timestampUs) {
        ++frameCount;

        // If any of these is null, before onInit or after release, the effect step is skipped and
        // the input texture passes through.
        if (shaderProgram != null && inputTarget != null && renderSession != null) {
            // render effect.
            PooledTexture texToRender = renderSession.obtain(tx2D.size.width, tx2D.size.height);
            renderSession.attachTexture(texToRender);
            shaderProgram.draw(tx2D.texId[0]);
            renderSession.unbindFramebuffer();

            // An effect is resolved only when effectId differs from the last one seen; the initial
            // ids are both empty, so the first frames keep the default effect until effectId
            // changes.
            Effect effectToApply = Objects.equals(config.effectId, config.previousEffectId) ?
                    config.effect : EffectResolver.resolveEffectById(config.effectId, true, 4);
            config.previousEffectId = config.effectId;
            config.effect = effectToApply;

            // getPassChain builds the chain lazily, and each lookup below may return null; a
            // missing pass is simply left unconfigured.
            TimestampFilter ts = (TimestampFilter) ((FilterChain) config.getPassChain()).get(TimestampFilter.staticKey);
            if (ts != null) {
                // The frame timestamp in microseconds is converted to a Duration for the timestamp
                // pass.
                ts.startTime = DurationKt.toDuration(timestampUs, DurationUnit.MICROSECONDS);
            }

            CameraFrame frame = FrameManager.instance.findFrameById(config.frameId);

            app.effect3.EffectPipeline ep = (app.effect3.EffectPipeline) ((FilterChain) config.getPassChain()).get(app.effect3.EffectPipeline.KEY);
            if (ep != null) {
                ep.setEffect(effectToApply);
                // The frame config is updated only when frameId resolves to a frame; otherwise the
                // pass keeps its previous frame config.
                if (frame != null) {
                    ep.setFrameConfig(FrameConfigLoader.loadConfig(frame));
                }
            }

            FrameEffectRenderer fe = (FrameEffectRenderer) ((FilterChain) config.getPassChain()).get(FrameEffectRenderer.renderKey);
            if (fe != null && frame != null) {
                fe.setConfig(FrameConfigLoader.loadConfig(frame));
                // The enabled flag is computed from config.frameId, while EffectPipeline.render
                // uses the found frame's own id.
                fe.enabled = !v_2.w(config.frameId, "default_frame", false);
            }

            ScaledCopyFilter scp = (ScaledCopyFilter) ((FilterChain) config.getPassChain()).get(ScaledCopyFilter.defaultKey);
            // The scaled copy pass and the request both use the pooled texture's size, which is
            // the input size, not the export size.
            int width = texToRender.width;
            int height = texToRender.height;
            if (scp != null) {
                scp.width = width;
                scp.height = height;
            }

            // The pooled texture is passed as both textures of the request.
            FrameRequest request = new FrameRequest(texToRender, texToRender, width, height);
            config.getRenderSession().logState("========== before total pass ===========");
            PassOutput output = ((FilterChain) config.getPassChain()).apply(request);
            config.getRenderSession().logState("========== after total pass ===========");
            GlTexture texResult = output.getTexture();

            inputTarget.bind2();
            shaderProgram.draw(texResult.texture);

            // draw result to input target and return input target
            inputTarget.unbind();
            texResult.unref();


            tx2D = inputTarget.attachedTexture;

        }
        // snapshot.
        int tx = tx2D.texId[0];

        // The snapshot draws whatever texture the frame resolved to. This is the processed output
        // when the effect step ran, and the raw input otherwise.
        if (snapshotTarget != null && frameCount <= 1) {
            if (shaderProgram != null) {
                try {
                    float width = snapshotTarget.getWidth();
                    float height = snapshotTarget.getHeight();

                    snapshotTarget.bind2();
                    GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                    GLES20.glViewport(0, 0, (int) width, (int) height);
                    shaderProgram.resetTextureCoords();
                    shaderProgram.setVertexCoords(SHADER_FACTORY.create());
                    shaderProgram.draw(tx);
                    shaderProgram.resetVertexCoords();
                    Bitmap bmp = snapshotTarget.readPixelsAsBitmap();
                    // Freed and nulled before saving, so the snapshot is taken only once per
                    // onInit.
                    releaseTexture(snapshotTarget);
                    snapshotTarget = null;

                    //save
                    if (!t0_2.E(bmp, outputPath)) {
                        t0_2.p(outputPath);
                    }
                } catch (Throwable e) {
                    t0_2.p(outputPath);
                }
            }
        }

        return tx2D;
    }

    @Override
    public final void release() {
        // super.release runs first; then each GL resource is freed and its field nulled, so a
        // later resolveFrame passes frames through unchanged.
        super.release();

        releaseTexture(inputTarget);
        inputTarget = null;

        releaseTexture(snapshotTarget);
        snapshotTarget = null;

        if (shaderProgram != null) {
            // The GL program is deleted directly and its id zeroed before the drawer is dropped.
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
