package android.support.v4.media;

import app.cache.GlTexture;
import app.cache.PooledTexture;
import app.cache.TextureCache;
import app.gpu.filter.GaussianBlur;
import bloom.AlertDialogBuilder;
import com.prilaren.camcorder.gl.filter.GlFilter;
import gl.effects.ChannelThresholdAction;
import gl.effects.GlQuadRenderer;
import gl.effects.GrainShaderConfig;
import gl.effects.NoiseShaderConfig;
import gl.effects.ShaderConfigHolder;

/**
 * The passes of the CCD blooming effect on one texture cache a: the shrinking draw b_3, the
 * channel threshold c, the Gaussian blur d, the bloom mix e and the grain, Bayer and noise passes
 * f, g and h. Every canvas handed out belongs to the caller.
 */
public final class q_2 {
    public final Object a;
    public final Object b_3 = new GlQuadRenderer();
    public final GlFilter c = new GlFilter("598e6956bfeb3d74739f99605a798ee9", "9e05ebe810b118ba563e0f1d31c389e7");
    public final GaussianBlur d = new GaussianBlur();
    public final Object e;
    public final Object f = new GrainShaderConfig();
    public final Object g = new ShaderConfigHolder();
    public final Object h = new NoiseShaderConfig();

    public q_2(TextureCache cache) {
        this.a = cache;
        AlertDialogBuilder mix = new AlertDialogBuilder();
        mix.filter = new GlFilter("598e6956bfeb3d74739f99605a798ee9", "58c92a28c46226c890a40fd5b6a759e7");
        this.e = mix;
    }

    /** A width x height canvas from the cache. */
    public final PooledTexture a(int width, int height) {
        return ((TextureCache) a).obtain(width, height);
    }

    /** Draws into canvas the parts of source whose channel (0 red, 1 green, 2 blue) lies between low and high. */
    public final void b(GlTexture source, PooledTexture canvas, int channel, float low, float high) {
        TextureCache cache = (TextureCache) a;
        cache.attachTexture(canvas);
        c.draw(new ChannelThresholdAction(source, channel, low, high));
        cache.unbindFramebuffer();
    }

    /** A blurred copy of canvas, the same size: a Gaussian of the given radius and sigma. */
    public final PooledTexture c(PooledTexture canvas, int radius, float sigma) {
        TextureCache cache = (TextureCache) a;
        PooledTexture temp = cache.obtainMatching(canvas);
        PooledTexture output = cache.obtainMatching(canvas);
        GaussianBlur blur = d;
        blur.source = canvas;
        blur.tempTexture = temp;
        blur.outputTexture = output;
        blur.radius = radius;
        blur.sigma = sigma;
        blur.texelWidth = 1.0f / canvas.width;
        blur.texelHeight = 1.0f / canvas.height;
        blur.applyBlur();
        temp.unref();
        return output;
    }
}
