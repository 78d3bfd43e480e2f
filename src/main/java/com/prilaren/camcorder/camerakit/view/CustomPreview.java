/*
 * Shows camera frames on a full-size TextureView and renders them through GL filter chains.
 * bindPreview wires in a CameraX SurfaceRequest: it registers a transformation listener and
 * provides the stored Surface, both on one lazily made single-thread executor.
 * onTransformationChanged sizes the SurfaceTexture buffer and recomputes the crop coordinates and,
 * on some devices, a fixed texture matrix. Each onFrameAvailable cancels the pending frame job and
 * queues a FrameDrawAction on the GlRenderer thread. drawFrame latches the image and runs
 * previewRenderer, while applyRenderConfig runs renderer with effects on or bypassed.
 */
package com.prilaren.camcorder.camerakit.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.camera.core.SurfaceRequest;

import app.cache.GlTexture;
import app.pass.OesPassOutput;
import app.cache.TextureCache;
import app.effect2.DarkFadeFilter;
import app.effect2.OverlayTextureFilter;
import app.effect2.ZoomFilter;
import app.gl.util.GlBufferUtil;

import com.google.android.gms.internal.measurement.d5_2;
import com.prilaren.camcorder.CamApp;
import com.prilaren.camcorder.camerakit.frag.FragmentResultConsumer;
import com.prilaren.camcorder.gl.GlRenderer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.egl.EglCore;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

import chain.FilterChain;

import app.key.PassKey;

public final class CustomPreview extends FrameLayout implements SurfaceTexture.OnFrameAvailableListener {
    /**
     * Largest preview width and height of any instance built so far; they only grow, and drawFrame
     * sizes its input texture from them rather than from this instance's preview size.
     */
    public static int maxWidth;
    public static int maxHeight;

    /**
     * Crop-rect size after the 90/270 swap in onTransformationChanged; computeCropCoords divides
     * by both, so they must be set before it runs.
     */
    public float surfaceWidth;
    public float surfaceHeight;

    /**
     * -1 means no texture; release2 deletes it only when it holds another id, then resets it to
     * -1.
     */
    public int textureId;
    /**
     * Filled in place and never reassigned: by getTransformMatrix in drawFrame, or by the
     * arraycopy in onTransformationChanged on static-matrix devices.
     */
    public final float[] textureMatrix;
    /**
     * Four (u,v) corners, by default the full frame (0,1),(0,0),(1,0),(1,1); replaced by a crop
     * for the preview aspect ratio once a transformation arrives.
     */
    public float[] texCoords;
    /**
     * Crop for a fixed 0.8 ratio, fed to DarkFadeFilter in drawFrame, while texCoords goes to the
     * same filter in applyRenderConfig.
     */
    public float[] zoomTexCoords;
    public SurfaceTexture surfaceTexture;
    public TextureView textureView;
    public Surface surface;
    public EGLSurface eglSurface;

    public final int previewWidth;
    public final int previewHeight;

    public GlRenderer glComponent;
    public CameraEventListener callback;
    public RecordEventListener stateCallback;
    public CameraStateListener recordCallback;
    public ExecutorService executor;
    public Job frameJob;

    public TextureCache pipeline;
    public FilterChain previewRenderer;
    public boolean pausePreview;
    public boolean initialized;
    /**
     * Read on the camera callback thread in onFrameAvailable, hence volatile; releaseGlResources
     * does nothing until it is true.
     */
    public volatile boolean released = false;
    public boolean needsLayout = true;
    public FilterChain renderer;
    public boolean frameReady;
    /**
     * Copied into ZoomFilter.scale on every drawFrame and on each non-bypassed applyRenderConfig;
     * 1 is both the starting value and the value bypass forces.
     */
    public float zoomProgress = 1.f;
    /**
     * Set by CameraView.clearPreview while the lens switches; frames are not drawn until both are
     * cleared again.
     */
    public volatile boolean switchingCamera;
    public volatile boolean waitingFirstFrame;


    public static final float[] transformWithFlip = new float[16];

    public static final float[] transformRotated;

    static {
        float[] tex = GlBufferUtil.TEX_MATRIX_0;
        float[] mat = new float[16];
        Matrix.setIdentityM(mat, 0);
        // translateM then rotateM gives M = T·R, so a coordinate is rotated -90° about z first and
        // then shifted up by 1: (u,v) becomes (v, 1-u), e.g. (1,0)→(0,0) and (0,0)→(0,1), keeping
        // the unit square.
        Matrix.translateM(mat, 0, 0.0F, 1.0F, 0.0F);
        Matrix.rotateM(mat, 0, -90.0F, 0.0F, 0.0F, 1.0F);
        // TEX_MATRIX_180 is the right operand, so it applies before the rotate-and-shift; this
        // matrix serves 90° rotation, while transformRotated serves 270°.
        Matrix.multiplyMM(transformWithFlip, 0, mat, 0, GlBufferUtil.TEX_MATRIX_180, 0);

        transformRotated = new float[16];
        Matrix.setIdentityM(transformRotated, 0);
        Matrix.translateM(transformRotated, 0, 0.0F, 1.0F, 0.0F);
        Matrix.rotateM(transformRotated, 0, -90.0F, 0.0F, 0.0F, 1.0F);
    }


    /**
     * The preview size is used only for the aspect ratio and the static maxima; the TextureView
     * fills this layout (-1 is MATCH_PARENT) and its surface events go to a
     * PreviewSurfaceListener.
     */
    public CustomPreview(Context context, int previewWidth, int previewHeight) {
        super(context);
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        maxWidth = Math.max(previewWidth, maxWidth);
        maxHeight = Math.max(previewHeight, maxHeight);

        textureMatrix = new float[16];
        texCoords = new float[]{0f, 1f, 0f, 0f, 1f, 0f, 1f, 1f,};
        zoomTexCoords = new float[]{0f, 1f, 0f, 0f, 1f, 0f, 1f, 1f};
        textureId = -1;

        PreviewSurfaceListener listener = new PreviewSurfaceListener(this);
        textureView = new TextureView(getContext());
        LayoutParams lp = new LayoutParams(-1, -1);
        textureView.setLayoutParams(lp);
        textureView.setSurfaceTextureListener(listener);
        addView(textureView);
    }

    public static void onTransformationChanged(CustomPreview customPreview, SurfaceRequest.TransformationInfo it) {
        Rect cropRect = it.getCropRect();

        int bufferWidth = cropRect.width();
        int bufferHeight = cropRect.height();

        int rotation = it.getTargetRotation();
        // Target rotation 90 or 270 swaps the sides, e.g. a 1920x1080 crop at ROTATION_90 gives a
        // 1080x1920 buffer, so surfaceWidth=1080 and surfaceHeight=1920.
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            int temp = bufferWidth;
            bufferWidth = bufferHeight;
            bufferHeight = temp;
        }

        SurfaceTexture surfaceTexture = customPreview.surfaceTexture;
        // Before the SurfaceTexture exists, only the fields below are updated; the buffer size is
        // not kept for later.
        if (surfaceTexture != null) {
            surfaceTexture.setDefaultBufferSize(bufferWidth, bufferHeight);
        }

        customPreview.surfaceHeight = bufferHeight;
        customPreview.surfaceWidth = bufferWidth;

        // A zero preview side would make the ratio divide by zero, so the previous coordinates are
        // kept then.
        if (customPreview.previewWidth != 0 && customPreview.previewHeight != 0) {
            customPreview.texCoords = customPreview.computeCropCoords((float) customPreview.previewWidth / customPreview.previewHeight);
            customPreview.zoomTexCoords = customPreview.computeCropCoords(0.8f);
        }

        // On the matched devices the rotation degrees pick one of four fixed matrices, and any
        // value other than 90, 180 or 270 falls back to TEX_MATRIX_0; it is copied into the
        // existing array because textureMatrix is final.
        if (customPreview.getNeedUseStaticMatrix()) {
            float[] source;
            int degrees = it.getRotationDegrees();
            if (degrees == 90) {
                source = transformWithFlip;
            } else if (degrees == 180) {
                source = GlBufferUtil.TEX_MATRIX_180;
            } else if (degrees == 270) {
                source = transformRotated;
            } else {
                source = GlBufferUtil.TEX_MATRIX_0;
            }
            System.arraycopy(source, 0, customPreview.textureMatrix, 0, 16);
        }
    }

    /**
     * Both the transformation listener and the surface callback run on the executor from
     * getExecutor. The Surface is provided only if it already exists; otherwise just the listener
     * is set. Debug builds rethrow any exception as a RuntimeException, others only print it.
     */
    public static void bindPreview(CustomPreview customPreview, SurfaceRequest surfaceRequest) {
        try {
            surfaceRequest.setTransformationInfoListener(customPreview.getExecutor(), new com.google.android.material.bottomsheet.a_2(customPreview, 6));
            Surface surface = customPreview.surface;
            if (surface != null) {
                surfaceRequest.provideSurface(surface, customPreview.getExecutor(),
                        new FragmentResultConsumer(customPreview, 1));
            }
        } catch (Exception e) {
            if (CamApp.isDebugBuild) {
                throw new RuntimeException("CustomPreview.bindPreview:" + e);
            }
            e.printStackTrace();
        }
    }

    /**
     * Made on first use and kept, so later callbacks reuse the same single worker thread.
     */
    private final ExecutorService getExecutor() {
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            return executorService;
        }
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        this.executor = newSingleThreadExecutor;
        return newSingleThreadExecutor;
    }

    /**
     * Made on first use; releaseGlResources clears the field, so the next call builds a fresh
     * GlRenderer.
     */
    private final GlRenderer getGlComponent() {
        GlRenderer glComponent = this.glComponent;
        if (glComponent == null) {
            glComponent = new GlRenderer(null);
            this.glComponent = glComponent;
        }
        return glComponent;
    }

    // Devices that use a fixed texture matrix instead of the SurfaceTexture one
    private final boolean getNeedUseStaticMatrix() {
        // The result decides whether drawFrame skips getTransformMatrix and whether
        // onTransformationChanged copies a fixed matrix; it is recomputed on every call.
        String manufacturer = Build.MANUFACTURER;
        boolean oppo = kotlin.text.v_2.A("OPPO", manufacturer) && kotlin.text.v_2.A("OPPO A37m", Build.MODEL);
        boolean meizu = kotlin.text.v_2.A("PRO 6", Build.MODEL) && "Meizu".equals(manufacturer);
        return oppo || meizu;
    }

    /**
     * Static accessors expose the private lazy getters outside the instance.
     */
    public static final ExecutorService executorOf(CustomPreview customPreview) {
        return customPreview.getExecutor();
    }

    public static final GlRenderer glComponentOf(CustomPreview customPreview) {
        return customPreview.getGlComponent();
    }

    public static final boolean needsStaticMatrixOf(CustomPreview customPreview) {
        return customPreview.getNeedUseStaticMatrix();
    }

    /**
     * Acts only once released is set. The shutdown action is queued on the GL thread before
     * releaseResources runs, and the field is cleared so a later getGlComponent creates a new
     * renderer.
     */
    public static void releaseGlResources(CustomPreview customPreview) {
        if (customPreview.released) {
            customPreview.getGlComponent().runOnThread(new GlShutdownAction(customPreview));
            customPreview.getGlComponent().releaseResources();
            customPreview.glComponent = null;
        }
    }

    /**
     * Returns null when there is no SurfaceTexture or no previewRenderer. The input texture is
     * labelled maxWidth by maxHeight, the largest preview size seen by any instance.
     */
    public static GlTexture drawFrame(CustomPreview customPreview) {
        int width = maxWidth;
        int height = maxHeight;
        float[] matrix = customPreview.textureMatrix;
        SurfaceTexture surfaceTexture = customPreview.surfaceTexture;
        if (surfaceTexture != null) {
            try {
                // A failure here is printed, and drawing goes on with whatever image and matrix
                // were latched last.
                surfaceTexture.updateTexImage();
                if (!customPreview.getNeedUseStaticMatrix()) {
                    surfaceTexture.getTransformMatrix(matrix);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            FilterChain renderer = customPreview.previewRenderer;
            if (renderer != null) {
                DarkFadeFilter darkFade = (DarkFadeFilter) renderer.get(DarkFadeFilter.key);
                if (darkFade != null) {
                    // Uses the 0.8-ratio zoomTexCoords with the current matrix on every frame,
                    // before the chain runs.
                    darkFade.setCoordinates(customPreview.zoomTexCoords, matrix);
                }
                ZoomFilter zoom = (ZoomFilter) renderer.get(ZoomFilter.key);
                if (zoom != null) {
                    zoom.scale = customPreview.zoomProgress;
                }
                GlTexture input = GlTexture.create(customPreview.textureId, width, height);
                // The same texture is passed as both arguments of OesPassOutput; the chain's
                // output texture goes back to the caller.
                return renderer.apply(new OesPassOutput(input, input, width, height)).getTexture();
            }
        }
        return null;
    }

    public final Object runOnGlThread(Continuation continuation) {
        return kotlinx.coroutines.i0_2.D(getGlComponent().dispatcher, new CaptureBitmapSuspend(this), continuation);
    }

    public final CameraEventListener getCallback() {
        return this.callback;
    }

    public final EglCore getGLCore() {
        return getGlComponent().getGlCore();
    }

    public final CameraStateListener getRecordCallback() {
        return this.recordCallback;
    }

    public final RecordEventListener getStateCallback() {
        return this.stateCallback;
    }

    public final float getZoomProgress() {
        return this.zoomProgress;
    }

    /**
     * Maps rectF's edges after the d5_2.d call into texture space: x edges divide by
     * surfaceHeight, y edges flip against surfaceWidth. With surfaceHeight=1080, surfaceWidth=1920
     * and rect left 0, right 1080, top 240, bottom 1680: left 0, right 1, top
     * (1920-240)/1920=0.875, bottom 0.125. The corners come out in the same order as the default
     * texCoords.
     */
    public final float[] computeCropCoords(float textureRatio) {
        RectF rectF = new RectF();
        d5_2.d(rectF, this.surfaceHeight, this.surfaceWidth, textureRatio);

        float[] coords = new float[8];
        float left = rectF.left / this.surfaceHeight;
        float widthUV = this.surfaceWidth;
        float top = (widthUV - rectF.top) / widthUV;
        float bottom = (widthUV - rectF.bottom) / widthUV;
        float right = rectF.right / this.surfaceHeight;

        coords[0] = left;
        coords[1] = top;
        coords[2] = left;
        coords[3] = bottom;
        coords[4] = right;
        coords[5] = bottom;
        coords[6] = right;
        coords[7] = top;
        return coords;
    }

    /**
     * Needs a current GL context because of glDeleteTextures. Frees the texture, then the
     * SurfaceTexture, then the Surface, nulling each, so a second call does nothing.
     */
    public final void release2() {
        if (this.textureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
            this.textureId = -1;
        }
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        this.surfaceTexture = null;
        Surface surface = this.surface;
        if (surface != null) {
            surface.release();
        }
        this.surface = null;
    }

    /**
     * Runs the second chain, renderer, with the preview-ratio texCoords. bypassEffects forces zoom
     * scale 1 and turns the overlay off; otherwise zoomProgress and the overlay come back. These
     * settings stay on the filters after the call, and the result texture is released at once.
     */
    public final void applyRenderConfig(int width, int height, boolean bypassEffects) {
        FilterChain renderer = this.renderer;
        if (renderer == null) return;

        DarkFadeFilter darkFade = (DarkFadeFilter) renderer.get(DarkFadeFilter.key);
        if (darkFade != null) {
            darkFade.setCoordinates(this.texCoords, this.textureMatrix);
        }
        PassKey overlayKey = OverlayTextureFilter.key;
        PassKey zoomKey = ZoomFilter.key;
        if (bypassEffects) {
            ZoomFilter zoom = (ZoomFilter) renderer.get(zoomKey);
            if (zoom != null) {
                zoom.scale = 1.0f;
            }

            OverlayTextureFilter overlay = (OverlayTextureFilter) renderer.get(overlayKey);
            if (overlay != null) {
                overlay.enabled = false;
            }
        } else {
            ZoomFilter zoom2 = (ZoomFilter) renderer.get(zoomKey);
            if (zoom2 != null) {
                zoom2.scale = this.zoomProgress;
            }

            OverlayTextureFilter overlay2 = (OverlayTextureFilter) renderer.get(overlayKey);
            if (overlay2 != null) {
                overlay2.enabled = true;
            }
        }

        GlTexture input = GlTexture.create(this.textureId, width, height);
        renderer.apply(new OesPassOutput(input, input, width, height)).release();
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // After release, frames are ignored and no draw is queued.
        if (this.released) {
            return;
        }
        Job job = this.frameJob;
        if (job != null) {
            // Cancelling the previous job collapses a burst of frames into one pending draw;
            // cancelling a job that has already finished has no effect.
            job.cancel(null);
        }
        this.frameJob = getGlComponent().runOnThread(new FrameDrawAction(this));
    }

    public final void setCallback(CameraEventListener cameraEventListener) {
        this.callback = cameraEventListener;
    }

    public final void setPausePreview(boolean pausePreview) {
        this.pausePreview = pausePreview;
    }

    public final void setRecordCallback(CameraStateListener cameraStateListener) {
        this.recordCallback = cameraStateListener;
    }

    public final void setStateCallback(RecordEventListener recordEventListener) {
        this.stateCallback = recordEventListener;
    }

    /**
     * Picked up on the next drawFrame or applyRenderConfig, not applied at once.
     */
    public final void setZoomProgress(float zoomProgress) {
        this.zoomProgress = zoomProgress;
    }
}
