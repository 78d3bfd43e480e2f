/*
 * Drives one preview surface through a VideoEngine that is created on first use. The constructor
 * keeps three lifecycle hooks, hands a PageSyncLauncher to the first one and builds the surface
 * callback and frame listener. setSurface needs metadata set beforehand: it creates the engine if
 * needed, attaches the surface and starts playback over timeRange. setMetadata and release tear
 * the engine down through releaseRenderer; setMetadata also posts a SurfaceRefreshTask to the main
 * handler once a surface size is known. Collectors write ids into timeRange and push them to the
 * engine with runOnRenderThread.
 */
package com.prilaren.camcorder.edit.controller;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import blur.GaussianBlurFilter;
import app.cache.TextureCache;
import com.prilaren.camcorder.edit.fragment.PlayTimeChangeHandler;
import com.prilaren.camcorder.edit.fragment.PreviewVisibilityLauncher;
import com.prilaren.camcorder.edit.fragment.RendererReadyCallback;
import com.prilaren.camcorder.gl.VideoEngine;
import com.prilaren.utils.ThreadUtil;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;
import chain.FilterChain;
import functions.Action;
import app.lifecycle.LifecycleHook;
import playback.PreviewController;
import app.edit.ProjectRenderData;
import egl.RenderThread;
import app.album.TaskRunnable;

public final class CameraPreviewController extends RenderController {

    public MediaMetadata metadata;
    public boolean paused;
    public boolean released;
    public long timestamp;
    public final LifecycleHook onSurfaceCreated;
    public final LifecycleHook onSurfaceChanged;
    public final LifecycleHook onSurfaceDestroyed;
    public VideoEngine renderer;
    public final SurfaceHolderCallback stateUpdater;
    public final PreviewFrameListener frameListener;
    public TextureCache overlay;
    public FilterChain textureSource;



    /**
     * Shared render state: the preview collectors set camera and frame ids here, and setSurface
     * reads its start and end play times to begin playback.
     */
    public final ProjectRenderData timeRange = new ProjectRenderData();
    /**
     * Viewport as x, y, width and height in pixels; updateVertices reads x + width and y + height
     * as the far edges.
     */
    public final int[] viewport = {0, 0, 0, 0};
    public int width;
    public int height;

    /**
     * Quad corners in normalized device coordinates, at first the full surface, in the same corner
     * order as texCoords; updateVertices overwrites them.
     */
    public final float[] vertices = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    public final float[] texCoords = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
    public final float[] clearColor = {0.078431375f, 0.078431375f, 0.09411765f};
    public boolean sizeMode;
    public boolean dirty;
    public Surface surface;
    public GaussianBlurFilter trackInfo;


    public CameraPreviewController(RendererReadyCallback onSurfaceCreated, PlayTimeChangeHandler onSurfaceChanged, PreviewVisibilityLauncher onSurfaceDestroyed) {
        this.onSurfaceCreated = onSurfaceCreated;
        this.onSurfaceChanged = onSurfaceChanged;
        this.onSurfaceDestroyed = onSurfaceDestroyed;

        onSurfaceCreated.invoke(new PageSyncLauncher(this));


        this.stateUpdater = new SurfaceHolderCallback(this, 1);


        this.frameListener = new PreviewFrameListener(this);
    }


    // Maps the viewport rectangle to normalized device coordinates
    public static void updateVertices(CameraPreviewController controller) {
        int[] viewport = controller.viewport;
        // A zero width or height would divide by zero below, so the vertices keep their previous
        // values until the size is known.
        if (controller.height == 0 || controller.width == 0) {
            return;
        }
        // Each pixel coordinate p becomes (p - half) / half. With width 1080, a viewport at x 270
        // of width 540 gives -0.5 and 0.5, and a viewport at x 0 of width 1080 gives -1 and 1.
        float f2 = controller.width / 2.0f;
        float f3 = controller.height / 2.0f;
        float f4 = (viewport[0] - f2) / f2;
        float f5 = (viewport[1] - f3) / f3;
        float f6 = ((viewport[0] + viewport[2]) - f2) / f2;
        float f7 = ((viewport[1] + viewport[3]) - f3) / f3;
        float[] fArr = controller.vertices;
        float[] fArr2 = controller.vertices;


        // Writes (x0,y0), (x1,y0), (x0,y1), (x1,y1) to match texCoords; fArr and fArr2 are the
        // same array.
        fArr[0] = f4;
        fArr2[1] = f5;
        fArr2[2] = f6;
        fArr2[3] = f5;
        fArr2[4] = f4;
        fArr2[5] = f7;
        fArr2[6] = f6;
        fArr2[7] = f7;
    }



    public final void releaseRenderer(Handler handler, SurfaceRefreshTask surfaceRefreshTask) {
        PreviewController previewControl = this.renderer;
        if (previewControl != null) {
            PreviewFrameListener previewFrameListener = this.frameListener;

            previewControl.listeners.remove(previewFrameListener);


            previewControl = this.renderer;
            com.google.common.primitives.h_2.d(previewControl);


            // An engine already marked released is not stopped a second time; the follow-up task
            // is posted only when both the handler and the task are given.
            if (previewControl.released)
            {
                if (handler != null && surfaceRefreshTask != null)
                {
                    handler.post(surfaceRefreshTask);
                }
            }
            else
            {
                // Playback stops and released is set before the preview is released. The dispatch
                // task that carries the handler and the task is queued before the scheduler is
                // shut down and its reference cleared.
                previewControl.stop();

                previewControl.released = true;
                previewControl.releasePreview();

                previewControl.scheduler.execute(new androidx.camera.core.processing.TaskDispatchRunnable(previewControl, 24, handler, surfaceRefreshTask));
                previewControl.scheduler.shutdown();

                previewControl.scheduler = null;
            }



            // The field is cleared in both branches, so the next setSurface builds a new engine.
            this.renderer = null;
        }
        else if (surfaceRefreshTask != null)
        {
            // With no engine, the task runs at once on the calling thread instead of through the
            // handler.
            surfaceRefreshTask.run();
        }

    }





    // Applies the camera state directly on the render thread, otherwise posts it there
    public static final void runOnRenderThread(CameraPreviewController cameraPreviewController) {

        // A released controller skips the update, though timeRange already holds the new ids.
        if (!cameraPreviewController.released)
        {
            kotlin.jvm.functions.Function0 action = new ApplyCameraStateAction(cameraPreviewController);

            Thread thread = Thread.currentThread();
            PreviewController renderer = cameraPreviewController.renderer;
            RenderThread messenger;
            HandlerThread handlerThread;
            if (renderer != null && (messenger = renderer.messenger) != null) {
                handlerThread = messenger.handlerThread;
            } else {
                handlerThread = null;
            }

            // The action runs inline only when h_2.a matches the current thread against the
            // engine's handler thread; otherwise it is wrapped in a TaskRunnable and posted to the
            // messenger.
            if (com.google.common.primitives.h_2.a(thread, handlerThread)) {
                action.invoke();

            } else {
                PreviewController previewCl = cameraPreviewController.renderer;
                if (previewCl != null) {
                    RenderThread renderThread = previewCl.messenger;

                    if (renderThread != null) {
                        TaskRunnable taskRunnable = new TaskRunnable(10, action, cameraPreviewController);

                        renderThread.post(taskRunnable);
                    }
                }
            }
        }
    }







    @Override
    public final SurfaceHolderCallback getCallback() {
        return stateUpdater;
    }


    @Override
    public final void setMetadata(MediaMetadata mediaMetadata) {
        this.metadata = mediaMetadata;
        // Before the surface has a size, the metadata is only stored, and setSurface uses it when
        // it first builds the engine.
        if (this.height <= 0 || this.width <= 0) {
            return;
        }
        // The old engine is released, and a SurfaceRefreshTask is then posted on the main handler,
        // or run at once if there was no engine.
        releaseRenderer(ThreadUtil.mainHandler, new SurfaceRefreshTask(this, 0));
    }


    @Override
    public final void release() {
        Handler handler = null;
        SurfaceRefreshTask surfaceRefreshTask = null;

        releaseRenderer(handler, surfaceRefreshTask);
    }


    public final void setSurface(Surface surface, int surfaceWidth, int surfaceHeight) {

        // The first call builds the engine from the metadata last given to setMetadata.
        if (this.renderer == null)
        {
            MediaMetadata metadata = this.metadata;
            com.google.common.primitives.h_2.d(metadata);

            VideoEngine videoEngine = new VideoEngine(metadata);
            PreviewFrameListener previewFrameListener = this.frameListener;
            if (previewFrameListener != null)
            {
                videoEngine.listeners.add(previewFrameListener);
            }
            videoEngine.editController = new ControllerRef(this);


            this.renderer = videoEngine;
        }


        PreviewController previewControl = this.renderer;
        if (previewControl != null)
        {
            previewControl.setPreviewSurface(surface, surfaceWidth, surfaceHeight);
        }


        previewControl = this.renderer;
        if (previewControl != null ) {

            // Playback starts only if the engine is not already playing. It runs from
            // timeRange.startPlayTime to endPlayTime, with startPlayTime passed again as the fifth
            // argument.
            if (!previewControl.isPlaying())
            {
                previewControl = this.renderer;
                if (previewControl != null)
                {
                    ProjectRenderData timeRange = this.timeRange;
                    previewControl.play(timeRange.startPlayTime, timeRange.endPlayTime,0, 0L,timeRange.startPlayTime, false);
                }
            }
        }
    }
}
