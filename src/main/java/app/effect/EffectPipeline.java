/*
 * Holds the effect state for one render setup: the GL context, the current effect and frame ids, a
 * crop rectangle, a flip switch and a lazily built chain of six passes. All passes share one
 * texture cache. render resolves the effect only when its id changes, looks up the frame, pushes
 * the timestamp, crop, effect, frame config, flip flag and output size into the passes found in
 * the chain, and applies the chain to the texture. Callers set the ids and flags between calls;
 * the chain itself is kept.
 */
package app.effect;

import android.graphics.RectF;

import app.cache.GlTexture;
import app.cache.TextureCache;
import app.egl.EglCore;
import app.effect2.BoundsFilter;
import app.effect2.FlipVerticalFilter;
import app.effect2.ScaledCopyFilter;
import app.effect2.TimestampFilter;
import app.pass.FrameRequest;
import app.pass.PassOutput;
import app.pipeline.FilterNode;
import chain.FilterChain;
import app.effect3.EffectResolver;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import com.google.android.gms.internal.measurement.q4_2;
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager;
import com.prilaren.camcorder.frame.FrameConfigLoader;
import com.prilaren.camcorder.frame.FrameEffectRenderer;
import com.prilaren.camcorder.model.effect.Effect;
import com.prilaren.camcorder.model.frame.CameraFrame;

import java.util.Objects;

import kotlin.text.v_2;

/**
 * 将几个渲染pass串联起来就是完整的效果处理管线。
 */

public final class EffectPipeline {

    /**
     * Set by the filters' onInit; this class only stores it.
     */
    public EglCore glCore;
    public TextureCache renderSession;
    public FilterChain passChain;


    public Effect effect = (Effect) EffectResolver.defaultEffect.getValue();
    /**
     * Equal to effectId at the start, both empty, so render keeps the default effect until
     * effectId changes.
     */
    public String previousEffectId = "";  // for detect effect changes


    public String effectId = "";
    public String frameId = CameraFrame.Companion.getNoneFrame().getId();
    /**
     * Normalized crop, initially the full frame; render copies it into the BoundsFilter's bounds
     * when that pass has them.
     */
    public RectF cropRect = new RectF(0, 0, 1, 1);
    /**
     * Fed to the FlipVerticalFilter on each render.
     */
    public boolean enabled = true;

    /**
     * Created on first call and reused, so every pass built in getPassChain gets the same cache.
     */
    public final TextureCache getRenderSession() {
        if (renderSession == null) {
            renderSession = new TextureCache();
        }

        return renderSession;
    }

    public final FilterNode getPassChain() {
        if (passChain == null) {
            // Passes are nested with the timestamp and bounds passes innermost and
            // ScaledCopyFilter outermost. render looks each one up through the chain's get with
            // its key.
            passChain = new FilterChain(
                    new FilterChain(
                            new FilterChain(
                                    new FilterChain(
                                            new FilterChain(

                                                    new TimestampFilter(getRenderSession()),
                                                    new BoundsFilter(getRenderSession())

                                            ),
                                            new app.effect3.EffectPipeline(getRenderSession())
                                    ),
                                    new FrameEffectRenderer(getRenderSession())
                            ),
                            new FlipVerticalFilter(getRenderSession())
                    ),
                    new ScaledCopyFilter(getRenderSession())
            );
        }
        return passChain;
    }

    /**
     * Destroys the cache and releases the chain if they exist; neither field is reset to null
     * here.
     */
    public final void release() {
        if (renderSession != null) {
            renderSession.destroy();
        }

        if (passChain != null) {
            passChain.release();
        }
    }

    public final GlTexture render(GlTexture tx, int width, int height, long timestampUs) {
        // For example, after effectId changes from "" to "a", the first render resolves "a" and
        // records it, and later renders reuse the stored effect until effectId changes again.
        Effect effectToApply = Objects.equals(effectId, previousEffectId) ?
                effect : EffectResolver.resolveEffectById(effectId, true, 4);

        CameraFrame frame = FrameManager.instance.findFrameById(frameId);

        previousEffectId = effectId;
        effect = effectToApply;


        // update pass configs
        FilterChain passChain = (FilterChain) getPassChain();

        TimestampFilter ts = (TimestampFilter) passChain.get(TimestampFilter.staticKey);
        if (ts != null) {
            ts.startTime = DurationKt.toDuration(timestampUs, DurationUnit.MICROSECONDS);
        }

        BoundsFilter br = (BoundsFilter) passChain.get(BoundsFilter.key);
        if (br != null) {
            // A BoundsFilter whose bounds are null is left without a crop.
            if (br.bounds != null) {
                br.bounds.set(cropRect);
            }
        }

        app.effect3.EffectPipeline ep = (app.effect3.EffectPipeline) passChain.get(app.effect3.EffectPipeline.KEY);
        if (ep != null) {
            ep.setEffect(effectToApply);
            // When frameId finds no frame, the effect and frame passes keep their previous frame
            // config.
            if (frame != null) {
                ep.setFrameConfig(FrameConfigLoader.loadConfig(frame));
            }
        }

        FrameEffectRenderer fe = (FrameEffectRenderer) passChain.get(FrameEffectRenderer.renderKey);
        if (fe != null) {
            if (frame != null) {
                fe.setConfig(FrameConfigLoader.loadConfig(frame));
                fe.enabled = !v_2.w(frame.getId(), "default_frame", false);
            }
        }

        FlipVerticalFilter fp = (FlipVerticalFilter) passChain.get(FlipVerticalFilter.key);
        if (fp != null) {
            fp.enabled = enabled;
        }

        ScaledCopyFilter scp = (ScaledCopyFilter) passChain.get(ScaledCopyFilter.defaultKey);
        if (scp != null) {
            // The scaled copy pass takes the caller's size, while the request below uses the
            // texture's own size.
            scp.width = width;
            scp.height = height;
        }

        // The input texture is given as both textures of the request.
        FrameRequest request = new FrameRequest(tx, tx, tx.width, tx.height);
        getRenderSession().logState("========== before total pass ===========");
        PassOutput outTx = ((FilterChain) getPassChain()).apply(request);
        getRenderSession().logState("========== after total pass ===========");
        // The returned texture holds a reference; callers such as CropFilter call unref once they
        // have drawn it.
        return outTx.getTexture();
    }

}
