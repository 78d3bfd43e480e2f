/*
 * Holds effect resources in an insertion-ordered map along with a scale, a name and lazily built
 * helpers. release frees every stored resource and then empties the map.
 */
package com.prilaren.camcorder.effect.resource;

import com.google.android.gms.internal.measurement.m6_2;

import app.frames.BitmapCache;
import lazy.LazyValue;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class EffectResourceCache {

    public float scale = -1f;
    public String name = "";

    public final LinkedHashMap resources = new LinkedHashMap<>();

    public final LazyValue factory = m6_2.v(CacheFactory.INSTANCE);

    public BitmapCache texture;

    public final LazyValue loader = m6_2.v(new CacheFieldInitializer(this));

    public final com.google.android.material.bottomsheet.a_2 handler = new com.google.android.material.bottomsheet.a_2(
            this, 8);

    public void release() {
        for (EffectResource resource : (Collection<EffectResource>) resources.values()) {
            resource.release();
        }
        // Clearing after the loop keeps released resources from being fetched from the map again.
        resources.clear();
    }
}
