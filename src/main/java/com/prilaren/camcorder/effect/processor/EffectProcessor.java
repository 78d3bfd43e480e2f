/*
 * Base for GPU effect passes. A subclass reads its settings from model and renders input in
 * process. Its shader filters are built on first use through lazyFilter or lazyVertexFilter, which
 * pass this processor and a shader-key loader to the initializer.
 */
package com.prilaren.camcorder.effect.processor;

import com.google.android.gms.internal.measurement.m6_2;
import com.prilaren.camcorder.gl.filter.GlFilter;
import kotlin.collections.MapsKt;
import lazy.LazyMode;
import lazy.LazyValue;
import app.shader.ProgramCache;
import app.cache.GlTexture;

import java.util.ArrayList;
import java.util.Map;

public abstract class EffectProcessor {

    public String label;
    public Object model;

    public ProgramCache glContext;

    public final ArrayList<GlFilter> filters = new ArrayList<>();

    public Map<String, Object> extras = MapsKt.emptyMap();

    /**
     * Returns the texture that holds the result. The implementations shown return either a new
     * reference to input or a pooled texture they drew into.
     */
    public abstract GlTexture process(int width, int height, GlTexture input);

    public final LazyValue lazyFilter(String key) {
        // Builds a LazyValue with LazyMode.NONE, so the filter is only constructed when getValue
        // is first called.
        return m6_2.u(LazyMode.NONE, new LazyFilterInitializer(new ShaderKeyLoader(key), this));
    }

    public final LazyValue lazyVertexFilter(String vertKey, String fragKey) {
        return m6_2.u(LazyMode.NONE, new LazyFilterInitializer(new VertexFragmentLoader(vertKey, fragKey), this));
    }

    public void releaseFilters() {
        for (GlFilter filter : filters) {
            // Each filter is released, then the list is cleared, so a second call finds nothing
            // left to release.
            filter.release();
        }
        filters.clear();
    }
}
