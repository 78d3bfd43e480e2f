/*
 * Holds the texture cache and frame resources shared by three lazily created processors. Each
 * processor is built by its own factory wrapped in a RegisteringProcessorFactory, and both the
 * factory and the wrapper receive this state.
 */
package com.prilaren.camcorder.frame.processor;

import com.google.android.gms.internal.measurement.m6_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.frame.FrameResourceManager;
import lazy.LazyMode;
import lazy.LazyValue;
import app.cache.TextureCache;

import java.util.ArrayList;

public final class FrameProcessorState {
    public final ArrayList pending = new ArrayList<>();
    public final TextureCache fboAdapter;
    public final FrameResourceManager resources;

    public final LazyValue primaryFilter;
    public final LazyValue secondaryFilter;
    public final LazyValue tertiaryFilter;

    public FrameProcessorState(TextureCache fboAdapter, FrameResourceManager resources) {
        h_2.g(fboAdapter, "fboAdapter");
        this.fboAdapter = fboAdapter;
        this.resources = resources;

        // Both fields are assigned before the factories receive this, so anything they read from
        // the state while being built is already set.
        this.primaryFilter = m6_2.u(LazyMode.NONE, new RegisteringProcessorFactory(new FirstProcessorFactory(this), this));
        this.secondaryFilter = m6_2.u(LazyMode.NONE, new RegisteringProcessorFactory(new SecondProcessorFactory(this), this));
        this.tertiaryFilter = m6_2.u(LazyMode.NONE, new RegisteringProcessorFactory(new ThirdProcessorFactory(this), this));
    }
}
