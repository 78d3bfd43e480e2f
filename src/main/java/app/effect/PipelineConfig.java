/*
 * Mutable state that EffectOnlyFilter fills lazily: a texture cache, a ScaledCopyFilter and a
 * default 1080 by 1080 pass size.
 */
package app.effect;

import app.cache.TextureCache;
import app.egl.EglCore;
import app.effect2.ScaledCopyFilter;

public final class PipelineConfig {
    public EglCore glCore;
    public TextureCache renderSession;
    // pipeline

    public ScaledCopyFilter pipeline;


    public int outputWidth = 1080;
    public int outputHeight = 1080;
}
