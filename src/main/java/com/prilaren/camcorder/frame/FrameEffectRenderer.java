/*
 * A filter pass that draws a frame's layers over each video frame. apply takes the template that
 * findMostCompatTemplate returns for the input's aspect ratio. When the frame directory or
 * template ratio changes, it rebuilds the per-layer renderables in FrameResourceManager, then
 * advances them to the request's env_time. Each eligible layer then runs through one of three
 * lazily created EffectProcessors, and each layer's output texture becomes the next layer's input.
 * setConfig changes what the next apply renders. release frees the programs, the layer resources,
 * the bitmap cache with its decode thread, and any pending processors.
 */
package com.prilaren.camcorder.frame;

import android.text.TextUtils;

import app.cache.GlTexture;
import app.cache.TextureCache;
import app.frames.BitmapCache;
import app.paths.StoragePaths;
import app.shader.ProgramCache;

import com.android.billingclient.api.f0_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.data.AppDataStore;
import com.prilaren.camcorder.effect.processor.EffectProcessor;
import com.prilaren.camcorder.frame.processor.FrameProcessorState;
import com.prilaren.camcorder.model.frame.CameraFrameRender8MMLayer;
import com.prilaren.camcorder.model.frame.CameraFrameRenderConfig;
import com.prilaren.camcorder.model.frame.CameraFrameRenderLayer;
import com.prilaren.camcorder.model.frame.CameraFrameRenderTemplate;
import com.prilaren.camcorder.model.frame.CameraFrameRenderVideoLayer;

import app.pass.FrameRequest;
import app.pass.PassOutput;
import app.pipeline.FilterNode;
import app.pipeline.FilterPass;
import app.key.PassKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class FrameEffectRenderer implements FilterPass {
    /**
     * Static, so every instance reports the same key from getKey.
     */
    public static final PassKey renderKey = new PassKey();
    /**
     * Handed to each processor as its glContext and released in release.
     */
    public final ProgramCache resCache = new ProgramCache();
    public final FrameResourceManager resManager = new FrameResourceManager();
    public final FrameProcessorState processors;

    /**
     * Starts as the loader's shared default and is replaced through setConfig.
     */
    public CameraFrameRenderConfig config;
    /**
     * While false, apply hands the input back untouched.
     */
    public boolean enabled;

    public FrameEffectRenderer(TextureCache fboProvider) {
        h_2.g(fboProvider, "fboAdapter");
        this.enabled = true;
        this.config = FrameConfigLoader.getDefaultConfig();
        this.processors = new FrameProcessorState(fboProvider, resManager);
    }

    @Override
    public PassKey getKey() {
        return renderKey;
    }

    @Override
    public void release() {
        // Programs and layer renderables go first, then the bitmap cache and its thread. The field
        // is nulled so a second release skips the thread.
        resCache.releaseAll();
        resManager.releaseResources();

        BitmapCache thread = resManager.renderThread;
        if (thread != null) {
            thread.clear();
            thread.decodeThread.quit();
        }
        resManager.renderThread = null;

        // Each pending processor releases its filters, and then the list is emptied so they are
        // not released twice.
        ArrayList<EffectProcessor> pending = (ArrayList<EffectProcessor>) processors.pending;
        for (EffectProcessor effectProcessor : pending) {
            effectProcessor.releaseFilters();
        }
        pending.clear();
    }

    @Override
    public PassOutput apply(PassOutput input) {
        // Tracks the latest output and starts as the input itself.
        PassOutput current = input;
        h_2.g(current, "env");
        // In both early returns nothing is released and no layer resources are touched.
        if (!enabled) return input;
        if (h_2.a(config.getFrameId(), "none")) return input;

        String rootDir = StoragePaths.frameDir + config.getFrameId();
        // For example, a 1080x1920 input gives 0.5625.
        float ratio = (float) input.getWidth() / (float) input.getHeight();
        CameraFrameRenderTemplate template = config.findMostCompatTemplate(ratio);

        // env_time is read only from a FrameRequest whose params hold a Long. Otherwise the
        // renderables are advanced to time 0.
        Object envTimeObj = (input instanceof FrameRequest ? ((FrameRequest) input).params.get("env_time") : null);
        Long envTimeMs = (envTimeObj instanceof Long) ? (Long) envTimeObj : null;
        long timeMs = envTimeMs != null ? envTimeMs : 0L;

        int width = input.getWidth();
        int height = input.getHeight();
        FrameResourceManager manager = resManager;
        if (rootDir.length() != 0) {
            LinkedHashMap<String, FrameRenderable> resources = manager.resources;
            // rebuild the layer resources when the frame directory or the template ratio changed
            if (!h_2.a(rootDir, manager.rootDir) || !h_2.a(template.getRatio(), manager.ratio)) {
                float[] canvasSize = {width, height};
                manager.releaseResources();
                BitmapCache bitmapCache = manager.renderThread;
                // The cache is cleared only when it was last used for another directory. An empty
                // rootDir clears it but is not recorded as lastKey.
                if (bitmapCache != null && !TextUtils.equals(rootDir, bitmapCache.lastKey)) {
                    bitmapCache.clear();
                    if (!TextUtils.isEmpty(rootDir)) {
                        bitmapCache.lastKey = rootDir;
                    }
                }
                // Layers whose renderable comes back null are left out. Entries are keyed by layer
                // name, so a repeated name keeps the later layer.
                for (CameraFrameRenderLayer layer : template.getLayers()) {
                    FrameRenderable renderable = manager.callbackTask.createRes(rootDir, layer, layer.layerName(),
                            template.getCanvasSize(), canvasSize);
                    if (renderable != null) {
                        resources.put(layer.layerName(), renderable);
                    }
                }
            }
            // Recorded after any rebuild, so later frames with the same directory and ratio reuse
            // the existing renderables.
            manager.rootDir = rootDir;
            manager.ratio = template.getRatio();
            for (FrameRenderable renderable : resources.values()) {
                renderable.updateTime(timeMs);
            }
        }

        List<CameraFrameRenderLayer> layers = template.getLayers();
        for (CameraFrameRenderLayer layer : layers) {
            // Layers that require a newer version than the stored app_current_version are skipped.
            // Their output is not chained.
            if (layer.getMinVersion() > AppDataStore.instance.getInt("app_current_version")) {
                continue;
            }

            FrameProcessorState state = processors;

            EffectProcessor processor;
            // Video layers use the tertiary processor, 8MM layers the secondary one, and all
            // others the primary one. Each is created once and then shared by every layer of its
            // kind.
            if (layer instanceof CameraFrameRenderVideoLayer) {
                processor = (EffectProcessor) state.tertiaryFilter.getValue();
            } else if (layer instanceof CameraFrameRender8MMLayer) {
                processor = (EffectProcessor) state.secondaryFilter.getValue();
            } else {
                processor = (EffectProcessor) state.primaryFilter.getValue();
            }

            // These fields are reassigned for every layer because one processor may serve several
            // layers in a row.
            processor.glContext = resCache;
            processor.label = rootDir;
            processor.model = layer;
            processor.extras = FrameRequest.extrasOf(input);

            // The previous output, which is the input itself for the first layer, is released only
            // after its texture has been processed.
            GlTexture processedTexture = processor.process(current.getWidth(), current.getHeight(), current.getTexture());
            current.release();

            // The input's extras are copied into each new request so values such as env_time reach
            // later layers.
            FrameRequest nextRequest = new FrameRequest(processedTexture, current.getExtras(), processedTexture.width, processedTexture.height);
            nextRequest.params.putAll(FrameRequest.extrasOf(input));
            current = nextRequest;
        }
        // When every layer was skipped, this is the original input.
        return current;
    }

    public void setConfig(CameraFrameRenderConfig config) {
        this.config = config;
    }

    @Override
    public FilterNode resolve(PassKey key) {
        return h_2.r(this, key);
    }
}
