/*
 * Composites one layer through a render cache; the constructor binds the layer to this renderer.
 * render draws the layer into a pooled framebuffer only while the cache is invalid. It then always
 * draws that cache texture onto the target through primaryProgram, using the crop, flip, rotation
 * and perspective from an AreaF, and hands the final coordinates back to the AreaF. setSize and
 * invalidateCache mark the cache stale; a size change also forces the buffer to be re-checked
 * against the new dimensions. All GLES20 calls here need a current GL context on the calling
 * thread. release returns the buffer to the pool and destroys both programs.
 */
package app.video.render;

import android.graphics.Matrix;
import android.opengl.GLES20;
import android.util.Log;

import app.buffer.BaseFilter;
import app.buffer.BgColorFilter;
import app.vertex.TextureCoordArray;
import app.buffer.TileSampleFilter;
import app.vertex.VertexArray;
import app.gl.FrameBuffer;
import app.egl.GlUtil;
import app.gl.RenderTarget;
import app.gl.GlProgram;
import app.gl.Texture2D;
import app.gl.fbpool.FrameBufferPool;
import app.gl.fbpool.Tex2DFBPool;
import app.matrix.MatrixBuffer;

import com.google.android.gms.internal.measurement.m6_2;
import com.google.common.primitives.i_2;
import com.prilaren.vavcomposition.utils.entity.AreaF;

import graphics.geometry.Size2;

import java.nio.Buffer;
import java.util.Iterator;
import java.util.LinkedList;

import renderer.AbstractRenderer;

/**
 * Renders its layer once into a pooled framebuffer cache, then draws that cache onto a target
 * as positioned and rotated by an AreaF.
 */
public final class FrameRenderer {
    /**
     * Layer size in pixels, set only through setSize. It decides the cache dimensions and becomes
     * the viewport size when render gets a null target.
     */
    public float width;
    public float height;
    /**
     * Borrowed from fbPool. release hands it back, and render swaps it for a new one when the size
     * no longer fits.
     */
    public FrameBuffer renderCache;
    public final String TAG = getClass().getSimpleName();
    /**
     * Passed to the layer's renderFrame on every cache refresh.
     */
    public boolean looping = false;
    /**
     * Set when width or height changes, so the next refresh re-checks or reallocates the buffer.
     * It is cleared only once a fitting buffer is held.
     */
    public boolean cacheDirty = true;
    /**
     * True once the layer has been drawn into renderCache. While true, render skips the layer and
     * reuses the cached pixels.
     */
    public boolean renderCacheValid = false;
    public final BgColorFilter primaryProgram = new BgColorFilter();
    public final TileSampleFilter secondaryProgram = new TileSampleFilter();
    /**
     * Scratch matrices overwritten on each render, so one instance must not render from two
     * threads at once.
     */
    public final float[] modelMatrix = new float[16];
    public final float[] tempMatrix = new float[16];
    public final float[] viewMatrix = new float[16];
    public final float[] projectionMatrix = new float[16];
    public final FrameBufferPool fbPool;
    public final LinkedList pendingTasks;
    public final LinkedList finishedTasks;
    public AbstractRenderer layer;
    public boolean initialized;

    public FrameRenderer(FrameBufferPool fbPool, AbstractRenderer layer) {
        new AreaF();
        this.fbPool = fbPool;
        pendingTasks = new LinkedList();
        finishedTasks = new LinkedList();
        AbstractRenderer attached = this.layer;
        if (attached != null) {
            if (attached.parentRenderer == null) {
                throw new IllegalStateException("no layer attached to.");
            }
            attached.parentRenderer = null;
            attached.releaseRenderer();
            this.layer = null;
        }
        // A layer can belong to one FrameRenderer at a time; attaching one whose parentRenderer is
        // already set throws.
        if (layer.parentRenderer != null) {
            throw new IllegalStateException("has attached to " + layer.parentRenderer + ", can't attach to " + this);
        }
        layer.parentRenderer = this;
        this.layer = layer;
        invalidateCache();
    }

    /**
     * Only marks the contents stale. The buffer is kept, so the next render redraws into it if the
     * size still fits.
     */
    public final void invalidateCache() {
        if (renderCacheValid) {
            renderCacheValid = false;
        }
    }

    /**
     * Links both programs that release() destroys.
     */
    public final void init() {
        primaryProgram.linkIfNeeded();
        secondaryProgram.linkIfNeeded();
    }

    public final void release() {
        if (this.layer != null) {
            this.layer.releaseRenderer();
        }
        Iterator iterator = this.pendingTasks.iterator();
        if (iterator.hasNext()) {
            android.support.v4.media.e_2.z(iterator.next());
            throw null;
        }
        Iterator iterator2 = this.finishedTasks.iterator();
        if (iterator2.hasNext()) {
            android.support.v4.media.e_2.z(iterator2.next());
            throw null;
        }
        // Each program is released after being unbound, but the unbind happens only if
        // glGetIntegerv reports it as the program in use. The same steps repeat for
        // secondaryProgram.
        boolean z = false;
        GlProgram primary = this.primaryProgram;
        int[] current = {0};
        GLES20.glGetIntegerv(35725, current, 0);
        if (primary.programId != 0 && primary.programId == current[0]) {
            z = true;
        }
        if (z) {
            GLES20.glUseProgram(0);
        }
        primary.release();
        z = false;
        GlProgram secondary = this.secondaryProgram;
        int[] current2 = {0};
        GLES20.glGetIntegerv(35725, current2, 0);
        if (secondary.programId != 0 && secondary.programId == current2[0]) {
            z = true;
        }
        if (z) {
            GLES20.glUseProgram(0);
        }
        secondary.release();
        FrameBuffer cache = this.renderCache;
        if (cache != null) {
            ((Tex2DFBPool) this.fbPool).releaseFB(cache);
            this.renderCache = null;
        }
        invalidateCache();
    }

    /**
     * Works in two stages: first refresh the cache if it is invalid, then draw it to renderTarget.
     * A null renderTarget uses a viewport of width by height. If the cache cannot be set up, the
     * method logs, returns and draws nothing.
     */
    public final void render(RenderTarget renderTarget, AreaF areaF) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!this.renderCacheValid) {
            FrameBuffer currentCache = this.renderCache;
            // An existing buffer that is not initialized is treated as an error, not as a reason
            // to reallocate.
            if (currentCache != null && !currentCache.isInitialized()) {
                throw new IllegalStateException("checkAndInitRenderCache: frame buffer init fail.");
            }
            boolean cacheReady;
            // Sizing runs only when there is no buffer or after a size change; otherwise the held
            // buffer is reused as it is.
            if (this.renderCache == null || this.cacheDirty) {
                // Fit the cache to the pixel budget, keeping the aspect ratio and the max texture size.
                int maxGLTextureSize = GlUtil.getMaxTextureSize();
                float w = this.width;
                float h = this.height;
                double aspect = w * 1.0 / h;
                int pixelCount = m6_2.o(Math.round(w * h));
                // The cache keeps the layer's aspect ratio at about pixelCount pixels. If
                // pixelCount were 2_073_600 for a 1920 by 1080 layer, acquireH = (int)
                // sqrt(1_166_400) = 1080 and acquireW = 1920.
                float acquireH = (int) Math.sqrt(pixelCount / aspect);
                float acquireW = (int) (acquireH * aspect);
                // Caps the longer side at the GL limit and derives the other side from the aspect.
                // With a limit of 4096 and aspect 4, an 8000 by 2000 request becomes 4096 by 1024.
                if (acquireW >= acquireH) {
                    if (acquireW > maxGLTextureSize) {
                        acquireH = (int) (maxGLTextureSize / aspect);
                        acquireW = maxGLTextureSize;
                    }
                } else if (acquireH > maxGLTextureSize) {
                    acquireW = (int) (maxGLTextureSize * aspect);
                    acquireH = maxGLTextureSize;
                }
                if (!(acquireW > maxGLTextureSize) && !(acquireH > maxGLTextureSize)) {
                    // A zero width always ends in the else branch, because acquireW comes out as 0
                    // in every branch above.
                    if (!(acquireW <= 0.0F) && !(acquireH <= 0.0F)) {
                        FrameBuffer oldCache = this.renderCache;
                        FrameBufferPool pool = this.fbPool;
                        if (oldCache == null) {
                            int round = Math.round(acquireW);
                            int round1 = Math.round(acquireH);
                            if ((this.renderCache = ((Tex2DFBPool) pool).acquireFB(round, round1,
                                    "null checkAndInitRenderCache 000")) == null) {
                                // cacheDirty stays set on failure, so the next render retries the
                                // sizing.
                                Log.e(this.TAG, "checkAndInitRenderCache: create renderCache failed.");
                                cacheReady = false;
                            } else {
                                this.cacheDirty = false;
                                cacheReady = true;
                            }
                        } else {
                            // The held buffer is kept when its pixel count matches and its aspect
                            // is within 0.01 of the new one. Otherwise it is released before a new
                            // one is acquired.
                            int cacheWidth = oldCache.getWidth();
                            FrameBuffer cache;
                            if (m6_2.o(oldCache.getHeight() * cacheWidth) != pixelCount
                                    || Math.abs((cache = this.renderCache).getWidth() * 1.0 / cache.getHeight() - aspect) > 0.01) {
                                FrameBuffer staleCache = this.renderCache;
                                Tex2DFBPool texPool = (Tex2DFBPool) pool;
                                texPool.releaseFB(staleCache);
                                this.renderCache = null;
                                if ((this.renderCache = texPool.acquireFB(Math.round(acquireW), Math.round(acquireH),
                                        "null checkAndInitRenderCache 222")) == null) {
                                    Log.e(this.TAG, "checkAndInitRenderCache: create renderCache failed 2.");
                                    cacheReady = false;
                                } else {
                                    this.cacheDirty = false;
                                    cacheReady = true;
                                }
                            } else {
                                this.cacheDirty = false;
                                cacheReady = true;
                            }
                        }
                    } else {
                        Log.e(this.TAG, "checkAndInitRenderCache: w->" + acquireW + " h->" + acquireH);
                        cacheReady = false;
                    }
                } else {
                    Log.e(this.TAG, "checkAndInitRenderCache: acquireW->" + acquireW + "acquireH->" + acquireH
                            + " maxGLTextureSize->" + maxGLTextureSize);
                    cacheReady = false;
                }
            } else {
                cacheReady = true;
            }
            // renderCacheValid stays false, so the next call tries the whole refresh again.
            if (!cacheReady) {
                Log.e(this.TAG, "renderAtCache: init render cache fail.");
                this.renderCacheValid = false;
                return;
            } else {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The buffer is cleared first so that pixels left from earlier use do not show
                // through the layer.
                this.renderCache.bind2();
                GlUtil.clear();
                this.renderCache.unbind();
                FrameBuffer renderTarget3 = this.renderCache;
                // The supplier reports whether layer is non-null, using NotNullSupplier kind 0.
                i_2.e(null, new NotNullSupplier(this, 0));
                renderTarget3.getWidth();
                renderTarget3.getHeight();
                Iterator iterator = this.pendingTasks.iterator();
                if (iterator.hasNext()) {
                    android.support.v4.media.e_2.z(iterator.next());
                    throw null;
                }
                this.layer.renderFrame(renderTarget3, this.looping, 1.0F);
                // Marked valid only after the layer has drawn, so a throwing renderFrame leaves
                // the cache stale for the next call.
                this.renderCacheValid = true;
                Log.e(android.support.v4.media.e_2.C(this.TAG, " debugRenderSpeed"),
                        "renderAtCache: \tnull\t " + (System.currentTimeMillis() - currentTimeMillis2));
            }
        }
        // Compositing runs on every call and uses the cached texture, whether or not it was just
        // refreshed.
        Texture2D texture = this.renderCache.attachedTexture;
        Size2 cacheSize = texture.size;
        float cacheWidth = cacheSize.width;
        float cacheHeight = cacheSize.height;
        // fitSource gets the cache texture size and areaF's own w and h, and runs while holding
        // the areaF lock.
        synchronized (areaF) {
            areaF.fitSource(cacheWidth, cacheHeight, areaF.w, areaF.h);
        }
        float srcX = areaF.srcX;
        float srcY = areaF.srcY;
        float srcW = areaF.srcW;
        float srcH = areaF.srcH;
        float srcRotation = areaF.srcRotation;
        float x = areaF.x;
        float y = areaF.y;
        float w = areaF.w;
        float h = areaF.h;
        float rotation = areaF.rotation;
        boolean flipHorizontal = areaF.flipHorizontal;
        float centerY = h / 2.0F + y;
        boolean flipVertical = areaF.flipVertical;
        long currentTimeMillis3 = System.currentTimeMillis();
        float centerX = w / 2.0F + x;
        BgColorFilter bgColorFilter = this.primaryProgram;
        bgColorFilter.linkIfNeeded();
        bgColorFilter.useProgram();
        MatrixBuffer matrixBuffer = bgColorFilter.textureMatrix;
        matrixBuffer.reset();
        // Flips are applied about the texture centre (0.5, 0.5), so the flipped coordinates stay
        // within the unit square.
        if (flipHorizontal) {
            matrixBuffer.translate(0.5F, 0.5F);
            matrixBuffer.flipHorizontal();
            matrixBuffer.translate(-0.5F, -0.5F);
        }
        if (flipVertical) {
            matrixBuffer.translate(0.5F, 0.5F);
            matrixBuffer.flipVertical();
            matrixBuffer.translate(-0.5F, -0.5F);
        }
        int round2;
        if (renderTarget == null) {
            round2 = Math.round(this.width);
        } else {
            round2 = renderTarget.getWidth();
        }
        int round3;
        if (renderTarget == null) {
            round3 = Math.round(this.height);
        } else {
            round3 = renderTarget.getHeight();
        }
        float bottom = h + y;
        float right = w + x;
        VertexArray vertexArray = bgColorFilter.vertexArray;
        // Four corners as x, y, z, w in triangle-strip order: bottom-left, top-left, bottom-right,
        // top-right. They are in pixel coordinates, where bottom is y + h.
        float[] fArr = vertexArray.coords;
        fArr[0] = x;
        fArr[1] = bottom;
        fArr[2] = 0.0F;
        fArr[3] = 1.0F;
        fArr[4] = x;
        fArr[5] = y;
        fArr[6] = 0.0F;
        fArr[7] = 1.0F;
        fArr[8] = right;
        fArr[9] = bottom;
        fArr[10] = 0.0F;
        fArr[11] = 1.0F;
        fArr[12] = right;
        fArr[13] = y;
        fArr[14] = 0.0F;
        fArr[15] = 1.0F;
        ((Buffer) vertexArray.buffer.put(fArr)).position(0);
        Size2 size2 = texture.size;
        float width3 = size2.width;
        float height3 = size2.height;
        float srcCenterX = srcW / 2.0F + srcX;
        float srcCenterY = srcH / 2.0F + srcY;
        TextureCoordArray textureCoordArray = bgColorFilter.textureArray;
        // Source corners start in cache pixels, in the same order. The matrix rotates them about
        // the source centre, mirrors y about half the texture height, then scales them to 0..1.
        // For a full 1920 by 1080 source, the corner (0, 1080) maps to (0, 0) and (0, 0) maps to
        // (0, 1).
        float[] coords = textureCoordArray.coords;
        coords[0] = srcX;
        float srcBottom = coords[1] = srcH + srcY;
        coords[2] = srcX;
        coords[3] = srcY;
        float srcRight = coords[4] = srcX + srcW;
        coords[5] = srcBottom;
        coords[6] = srcRight;
        coords[7] = srcY;
        Matrix matrix = textureCoordArray.matrix;
        matrix.reset();
        matrix.postRotate(srcRotation, srcCenterX, srcCenterY);
        matrix.postScale(1.0F, -1.0F, 0.0F, height3 / 2.0F);
        matrix.postScale(1.0F / width3, 1.0F / height3, 0.0F, 0.0F);
        matrix.mapPoints(coords);
        ((Buffer) textureCoordArray.buffer.put(coords)).position(0);
        MatrixBuffer matrixBuffer2 = bgColorFilter.vertexMatrix;
        matrixBuffer2.reset();
        // The model matrix maps centred, y-up coordinates to pixels. Its inverse, applied first,
        // turns pixel positions into centred y-up ones: on a 1080 by 1920 viewport, pixel (0, 0)
        // becomes (-540, 960).
        float[] model = this.modelMatrix;
        android.opengl.Matrix.setIdentityM(model, 0);
        float viewportWidth = round2;
        float viewportHeight = round3;
        float halfHeight = viewportHeight / 2.0F;
        android.opengl.Matrix.translateM(model, 0, viewportWidth / 2.0F, halfHeight, 0.0F);
        android.opengl.Matrix.scaleM(model, 0, 1.0F, -1.0F, 1.0F);
        float[] inverse = this.tempMatrix;
        android.opengl.Matrix.invertM(inverse, 0, model, 0);
        matrixBuffer2.multiply(inverse);
        // Rotates the quad about its own centre by the AreaF rotation in degrees.
        matrixBuffer2.rotate(centerX, centerY, rotation);
        float[] vertexValues = (float[]) matrixBuffer2.matrix;
        android.opengl.Matrix.translateM(vertexValues, 0, 0.0F, centerY, 0.0F);
        android.opengl.Matrix.rotateM(vertexValues, 0, 0.0F, 1.0F, 0.0F, 0.0F);
        android.opengl.Matrix.translateM(vertexValues, 0, 0.0F, -centerY, -0.0F);
        matrixBuffer2.update();
        android.opengl.Matrix.translateM(vertexValues, 0, centerX, 0.0F, 0.0F);
        android.opengl.Matrix.rotateM(vertexValues, 0, 0.0F, 0.0F, 1.0F, 0.0F);
        android.opengl.Matrix.translateM(vertexValues, 0, -centerX, 0.0F, -0.0F);
        matrixBuffer2.update();
        // Places the camera so that a 45-degree vertical field of view spans exactly the viewport
        // height at z = 0, keeping one unit equal to one pixel. A viewport 1920 high gives eyeZ =
        // 960 / tan(22.5°) ≈ 2317.6.
        float eyeZ = (float) (halfHeight / Math.tan(Math.toRadians(22.5F)));
        android.opengl.Matrix.setLookAtM(this.viewMatrix, 0, 0.0F, 0.0F, eyeZ, 0.0F, 0.0F, -1.0F, 0.0F, 1.0F, 0.0F);
        matrixBuffer2.multiply(this.viewMatrix);
        float[] fArr2 = this.projectionMatrix;
        android.opengl.Matrix.setIdentityM(fArr2, 0);
        // The far plane at twice eyeZ lies beyond the z = 0 plane where the quad sits.
        android.opengl.Matrix.perspectiveM(this.projectionMatrix, 0, 45.0F, viewportWidth * 1.0F / viewportHeight, 0.0F,
                eyeZ * 2.0F);
        matrixBuffer2.multiply(fArr2);
        bgColorFilter.opacity = 1.0F;
        // Antialiasing is on only for rotations that are not a multiple of 90 within 0.01. A
        // rotation of 45 turns it on, while 180 and -90 leave a remainder of zero and do not.
        bgColorFilter.antiAliasing = Math.abs(rotation % 90.0F) > 0.01F;
        bgColorFilter.setViewport(round2, round3);
        long currentTimeMillis4 = System.currentTimeMillis();
        bgColorFilter.bindInputTexture(texture);
        bgColorFilter.drawTriangleStrip(renderTarget);
        // Unbinds the program so that later GL work does not draw with it.
        GLES20.glUseProgram(0);
        long currentTimeMillis5 = System.currentTimeMillis();
        String str = "null renderAtPos: " + (currentTimeMillis5 - currentTimeMillis3) + " "
                + (currentTimeMillis5 - currentTimeMillis4);
        Log.e(this.TAG, str);
        BaseFilter filter = this.primaryProgram;
        // Passes the coordinates and both matrices that were just drawn to areaF, so it holds the
        // state of the last draw.
        areaF.setDrawnState(filter.textureArray.coords, filter.vertexArray.coords, filter.vertexMatrix, filter.textureMatrix);
        Log.e(android.support.v4.media.e_2.r(new StringBuilder(), this.TAG, " debugRenderSpeed"),
                "render: \tnull\t " + (System.currentTimeMillis() - currentTimeMillis));
    }

    /**
     * Each dimension counts as changed only when it differs by at least 1e-6. An unchanged size
     * leaves both flags and the cache untouched.
     */
    public final void setSize(float width, float height) {
        if (!(Math.abs(this.width - width) < 1e-06F)) {
            this.width = width;
            this.cacheDirty = true;
            invalidateCache();
        }
        if (!(Math.abs(this.height - height) < 1e-06F)) {
            this.height = height;
            this.cacheDirty = true;
            invalidateCache();
        }
    }

    public final String describeState() {
        return getClass().getSimpleName() + "{debugName='" + null + "', visible=" + true + ", renderCacheValid=" + this.renderCacheValid + ", tag=" + null + "}";
    }

    @Override
    public final String toString() {
        return describeState();
    }
}
