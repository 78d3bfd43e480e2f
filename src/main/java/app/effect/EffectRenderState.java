/*
 * Lazily builds and holds the objects for one effect render: a single TextureCache and a filter
 * chain in which every pass gets that same cache. getChain calls getCache, so the cache exists
 * before any filter is built. Both are kept in fields, so later calls return the same instances.
 */
package app.effect;

import com.prilaren.camcorder.model.effect.Effect;
import com.prilaren.camcorder.model.frame.CameraFrame;
import com.prilaren.camcorder.frame.FrameEffectRenderer;

import app.cache.TextureCache;
import app.effect2.FlipVerticalFilter;
import app.effect2.ScaledCopyFilter;
import app.effect2.TimestampFilter;
import app.effect3.EffectPipeline;
import app.effect3.EffectResolver;
import app.egl.EglCore;
import app.pipeline.FilterPass;
import chain.FilterChain;

public final class EffectRenderState {
    public EglCore glCore;
    public TextureCache cache;
    public FilterChain chain;
    public Effect effect;
    public String sourcePath;
    public String outputPath;
    public String frameId;

    public EffectRenderState() {
        // The effect starts as the resolver's default and the frame id as the none frame's id, so
        // neither is null before callers assign them.
        this.effect = (Effect) EffectResolver.defaultEffect.getValue();
        this.sourcePath = "";
        this.outputPath = "";
        this.frameId = CameraFrame.Companion.getNoneFrame().getId();
    }

    public final TextureCache getCache() {
        TextureCache cache2 = this.cache;
        if (cache2 != null) {
            return cache2;
        }
        TextureCache textureCache = new TextureCache();
        this.cache = textureCache;
        return textureCache;
    }

    /**
     * Frames pass in this order: a vertical flip, the timestamp filter, the effect pipeline, the
     * frame effect renderer, a second vertical flip, then a scaled copy. The chain is built once
     * and reused until the chain field is cleared.
     */
    public final FilterPass getChain() {
        FilterChain filterChain = this.chain;
        if (filterChain != null) {
            return filterChain;
        }
        // Filters are chained left to right, each new chain wrapping the previous one.
        FilterChain filterChain2 = new FilterChain(new FlipVerticalFilter(getCache()), new TimestampFilter(getCache()));
        FilterChain filterChain3 = new FilterChain(new FilterChain(filterChain2, new EffectPipeline(getCache())), new FrameEffectRenderer(getCache()));
        FilterChain filterChain4 = new FilterChain(filterChain3, new FlipVerticalFilter(getCache()));
        FilterChain filterChain5 = new FilterChain(filterChain4, new ScaledCopyFilter(getCache()));
        this.chain = filterChain5;
        return filterChain5;
    }
}
