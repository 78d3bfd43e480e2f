/*
 * Wires a preview engine for one media item. It builds a frame renderer and an audio renderer that
 * both point back at it, plus a scheduled executor. It also creates a render thread whose GL
 * renderer and surface become the inherited glRenderer and fallbackSurface. Finally it starts two
 * preview tasks, one posted to the render thread and one run on a separate executor.
 */
package com.prilaren.camcorder.gl;

import com.prilaren.camcorder.edit.controller.ControllerRef;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;
import egl.RenderThread;
import app.gl.FrameBuffer;
import playback.PreviewController;
import playback.PreviewTask;
import app.video.playback.NamedThreadFactory;

import java.util.concurrent.Executors;

public final class VideoEngine extends PreviewController {

    public final MediaMetadata metadata;
    public FrameBuffer frameSize;
    public ControllerRef editController;

    public VideoEngine(MediaMetadata mediaMetadata) {
        this.metadata = mediaMetadata;
        this.mediaPipeline = new FrameRenderer(this);
        this.audioOutput = new AudioRenderer(this);
        this.scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(7));
        RenderThread renderThread = new RenderThread();
        messenger = renderThread;
        glRenderer = renderThread.glRenderer;
        fallbackSurface = renderThread.eglSurface;
        renderThread.post(new PreviewTask(this, 1));
        this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(8));
        this.executor.execute(new PreviewTask(this, 2));
    }
}
