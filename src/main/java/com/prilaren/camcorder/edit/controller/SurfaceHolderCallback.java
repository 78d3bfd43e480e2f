/*
 * Relays SurfaceHolder events to a render owner. In mode 0 the owner is a SurfaceRenderer and in
 * any other mode a CameraPreviewController, and the cast in each branch depends on that pairing.
 * For a SurfaceRenderer, a new surface tears down the GL objects and starts a fresh GlRenderer.
 * Size changes store the surface and recompute viewport vertices before scheduling a render, and
 * destruction detaches on the renderer thread. For a CameraPreviewController, size changes refresh
 * layout and post a surface reset to the main thread, and destruction clears the renderer's
 * preview surface.
 */
package com.prilaren.camcorder.edit.controller;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.prilaren.camcorder.gl.GlRenderer;
import com.prilaren.utils.ThreadUtil;

public final class SurfaceHolderCallback implements SurfaceHolder.Callback2 {

    public final int mode;
    public final RenderController owner;

    public SurfaceHolderCallback(RenderController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        switch (mode) {
            case 0: {
                Surface surface = holder.getSurface();
                SurfaceRenderer self = ((SurfaceRenderer) owner);
                // The stored surface is set only in surfaceChanged, so this compares against the
                // surface from the last change event. The same surface skips the rebuild.
                if (surface != self.surface) {
                    if (self.surfaceHelper != null) {
                        self.surfaceHelper.unref();
                    }
                    self.surfaceHelper = null;
                    if (self.renderer != null) {
                        self.renderer.releaseResources();
                    }
                    if (self.videoEncoder != null) {
                        self.videoEncoder.destroy();
                    }
                    self.videoEncoder = null;
                    if (self.frameTexture != null) {
                        self.frameTexture.release();
                    }
                    self.frameTexture = null;
                    if (self.glFilter != null) {
                        self.glFilter.release();
                    }
                    self.glFilter = null;

                    // Teardown finishes before the new GlRenderer exists, and attaching the
                    // surface runs on that renderer's own thread.
                    self.renderer = new GlRenderer(null);
                    self.renderer.runOnThread(new AttachSurfaceCoroutine(self, holder));
                }
                break;
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        switch (mode) {
            case 0: {
                SurfaceRenderer self = ((SurfaceRenderer) owner);
                self.surface = holder.getSurface();
                self.width = width;
                self.height = height;
                SurfacePreviewLayoutUpdater cb = new SurfacePreviewLayoutUpdater(self);
                self.listener.invoke(cb);
                // Vertices are computed after the layout callback, so they use whatever viewport
                // it leaves in place.
                SurfaceRenderer.updateViewport(self);
                self.scheduleRender();
                break;
            }
            default: {
                CameraPreviewController self = ((CameraPreviewController) owner);
                self.surface = holder.getSurface();
                self.width = width;
                self.height = height;
                EditPreviewLayoutUpdater cb = new EditPreviewLayoutUpdater(self);
                self.onSurfaceCreated.invoke(cb);
                CameraPreviewController.updateVertices(self);
                // Mode 1 of SurfaceRefreshTask reapplies the surface only once metadata is set.
                ThreadUtil.runOnMainThread(new SurfaceRefreshTask(self, 1));
                break;
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        switch (mode) {
            case 0: {
                SurfaceRenderer self = ((SurfaceRenderer) owner);
                if (self.renderer != null) {
                    self.renderer.runOnThread(new DetachSurfaceCoroutine(self));
                }
                break;
            }
            default: {
                CameraPreviewController self = ((CameraPreviewController) owner);
                if (self.renderer != null) {
                    self.renderer.setPreviewSurface(null, 0, 0);
                }
                break;
            }
        }
    }

    // 请求主动重绘
    @Override
    public void surfaceRedrawNeeded(SurfaceHolder surfaceHolder) {
    }

}
