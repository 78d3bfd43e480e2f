/*
 * RenderController that draws into a Surface through a GlRenderer. It holds the viewport, quad
 * vertices, texture coordinates and clear color that the render coroutines read. Its mode 0
 * SurfaceHolderCallback feeds surface and size changes in. updateViewport turns the viewport into
 * vertex coordinates, and scheduleRender queues a frame on the renderer thread.
 */
package com.prilaren.camcorder.edit.controller;

import android.graphics.Bitmap;
import android.opengl.EGLSurface;
import android.view.Surface;

import app.cache.GlTexture;
import app.cache.TextureCache;
import app.edit.ProjectRenderData;
import blur.GaussianBlurFilter;
import app.lifecycle.LifecycleHook;
import com.prilaren.camcorder.edit.fragment.PreviewRendererReadyHandler;
import com.prilaren.camcorder.gl.GlRenderer;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import kotlinx.coroutines.Job;
import chain.FilterChain;

public final class SurfaceRenderer extends RenderController {

    // 是否销毁
    public boolean released;
    public boolean layoutChanged;

    // isDirty
    public boolean dirty;

    // 视口数据
    public final int[] viewport = new int[] {0, 0, 0, 0};
    public int width;
    public int height;

    public Bitmap snapshot;

    // 顶点数据
    public final float[] vertices = new float[8];
    // 纹理坐标
    public final float[] texCoords = new float[] {
            0, 0,
            1, 0,
            0, 1,
            1, 1
    };

    // 绘制信息
    public final ProjectRenderData clipState = new ProjectRenderData();

    public MediaMetadata metadata;
    public final LifecycleHook listener;
    public Surface surface;

    public EGLSurface eglSurface;
    public GlRenderer renderer;
    public Job renderJob;
    public boolean metadataChanged;
    public TextureCache videoEncoder;
    public FilterChain frameTexture;
    public GlTexture surfaceHelper;
    public GaussianBlurFilter glFilter;

    public final float[] clearColor = new float[] {
            0.078431375f, 0.078431375f, 0.09411765f
    };
    public final SurfaceHolderCallback callback;

    public SurfaceRenderer(PreviewRendererReadyHandler handler) {
        this.callback = new SurfaceHolderCallback(this, 0);
        this.listener = handler;

        // The handler is invoked during construction with an EditSyncLauncher bound to this
        // renderer, after callback and listener are assigned.
        handler.invoke((kotlin.jvm.functions.Function3) new EditSyncLauncher(this));
    }
    @Override
    public SurfaceHolderCallback getCallback() {
        return callback;
    }

    @Override
    public void release() {
        if (renderer != null) {
            renderer.releaseResources();
        }
        renderer = null;
    }

    @Override
    public void setMetadata(MediaMetadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Any pending render job is cancelled first, so only the latest request is kept. With no
     * renderer, the job becomes null.
     */
    public void scheduleRender() {
        if (released) {
            return;
        }
        Job job = renderJob;
        if (job != null) {
            // 取消执行
            job.cancel(null);
        }
        renderJob = renderer != null ? renderer.runOnThread(new RenderFrameCoroutine(this)) : null;
    }

    public static void updateViewport(SurfaceRenderer self) {
        // 更新视口尺寸
        int[] viewport = self.viewport;
        // A zero dimension returns early, keeping the previous vertices and avoiding division by
        // zero.
        if (self.height == 0 || self.width == 0) {
            return;
        }
        // Maps the viewport into coordinates where the surface spans -1 to 1. For a 1080x1920
        // surface with viewport {270, 480, 540, 960}, x runs from (270-540)/540 = -0.5 to
        // (810-540)/540 = 0.5, and y runs from (480-960)/960 = -0.5 to (1440-960)/960 = 0.5.
        float hw = self.width / 2.0f;
        float hh = self.height / 2.0f;
        float ratio1 = (viewport[0] - hw) / hw;
        float ratio2 = (viewport[1] - hh) / hh;
        float ratio3 = (viewport[0] + viewport[2] - hw) / hw;
        float ratio4 = (viewport[1] + viewport[3] - hh) / hh;
        self.vertices[0] = ratio1;
        self.vertices[1] = ratio2;
        self.vertices[2] = ratio3;
        self.vertices[3] = ratio2;
        self.vertices[4] = ratio1;
        self.vertices[5] = ratio4;
        self.vertices[6] = ratio3;
        self.vertices[7] = ratio4;
    }
}
