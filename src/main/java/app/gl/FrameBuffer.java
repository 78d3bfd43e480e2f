/*
 * Manages one framebuffer object with a single Texture2D as its color attachment. The expected
 * sequence is initId, attachColor, then bind2/unbind around drawing or readPixelsAsBitmap, and
 * finally detachColor and destroyId. createWithTexture and release bundle these steps with the
 * texture's own allocation and deletion. Both sides of the link are kept in step: attachedTexture
 * here and attachedFrameBuffer on the texture. Size is not stored but read from the attached
 * texture.
 */
package app.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import app.egl.GlUtil;

public class FrameBuffer implements RenderTarget {
    /**
     * -1 marks "no framebuffer"; the array form matches glGenFramebuffers and
     * glDeleteFramebuffers.
     */
    public final int[] frameBufferId = new int[]{-1};
    // 颜色缓冲区附件
    public Texture2D attachedTexture;

    public final boolean isInitialized() {
        return frameBufferId[0] != -1;
    }

    @Override
    public final int getHeight() {
        // 0 when nothing is attached, so width and height both fall to 0 after detachColor.
        return attachedTexture == null ? 0 : attachedTexture.size.height;
    }

    @Override
    public final int getWidth() {
        return attachedTexture == null ? 0 : attachedTexture.size.width;
    }

    // 读取颜色附件的像素，格式 RGBA / GL_UNSIGNED_BYTE
    public final Bitmap readPixelsAsBitmap() {
        // Size is taken before the null check; it is only used when a texture is attached, and
        // attachColor rejects non-positive sizes.
        final int w = getWidth();
        final int h = getHeight();
        Bitmap newBitmap;

        if (attachedTexture == null) {
            Log.e("FrameBuffer", "readColorAttachmentPixelsAsBitmap: no color attachment");
            newBitmap = null;
        } else {
            // bind2 throws unless the id exists and the attachment links back to this buffer, so
            // reading is only possible in a complete state.
            bind2();
            long start = System.currentTimeMillis();

            int done = GlUtil.pixelReadMode;

            // The bitmap gets 4 bytes per pixel to match the RGBA/GL_UNSIGNED_BYTE read below.
            newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            // 4 bytes per pixel; for example 1920×1080 needs 8,294,400 bytes.
            ByteBuffer directBuffer = ByteBuffer.allocateDirect(w * h * 4);
            ByteBuffer byteBuffer = directBuffer.order(ByteOrder.nativeOrder());

            // glReadPixels starts at the lower-left corner, so the buffer holds rows bottom-first,
            // and copyPixelsFromBuffer fills the bitmap from its top row.
            GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, byteBuffer);
            // order() returns the same buffer, and its position is still 0 here, so the copy
            // starts at the first pixel.
            newBitmap.copyPixelsFromBuffer(directBuffer);
            Log.e("FrameBuffer", "readColorAttachmentPixelsAsBitmap: " + (System.currentTimeMillis() - start));

            // Restores the default framebuffer (0) that bind2 replaced.
            unbind();
        }
        return newBitmap;
    }


    /**
     * Throws if an id already exists; returns false and logs the GL error when the id is still -1
     * after generation.
     */
    public final boolean initId() {
        if (isInitialized())
            throw new IllegalStateException("frame buffer has initialized!");

        GLES20.glGenFramebuffers(1, frameBufferId, 0);
        if (frameBufferId[0] == -1) {
            Log.e("FrameBuffer", "init: gen frame buffer fail!");
            // Log 详细原因
            GlUtil.checkGlError("gen frame buffer");
            return false;
        }

        return true;
    }

    /**
     * Preconditions: an initialized framebuffer with no attachment yet, and an initialized texture
     * whose width and height are both positive.
     */
    public final void attachColor(Texture2D texture2D) {
        if (!isInitialized())
            throw new IllegalStateException("frame buffer not initialized");

        if (attachedTexture != null)
            throw new IllegalStateException("already has attachment!");

        if (!texture2D.isInitialized())
            throw new IllegalArgumentException("color attachment not initialized.");

        if (!(texture2D.size.width > 0 && texture2D.size.height > 0))
            throw new IllegalArgumentException("color attachment storage not allocated.");

        // Re-attaching the same texture to this buffer is only logged; a texture owned by another
        // framebuffer is refused.
        if (texture2D.attachedFrameBuffer != null) {
            if (texture2D.attachedFrameBuffer == this)
                Log.e("FrameBuffer", "attachColor: try to attach the same attachment to frame buf again.");
            else
                throw new IllegalStateException("texture has been attached to another frame buf.");
        } else {
            // Links are set before the GL call so that the consistency check in bind2 passes.
            attachedTexture = texture2D;
            texture2D.attachedFrameBuffer = this;

            // glFramebufferTexture2D acts on the currently bound framebuffer, so this one must be
            // bound first.
            bind2();

            GLES20.glFramebufferTexture2D(
                    GLES20.GL_FRAMEBUFFER,
                    GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D,
                    // color attachment tex
                    texture2D.texId[0],
                    // mipmap level
                    0);

            unbind();

            // On a GL error both links are undone, leaving attachedTexture null. createWithTexture
            // treats that null as the failure signal.
            if (GlUtil.hasGlError("after attach color")) {
                attachedTexture.attachedFrameBuffer = null;
                attachedTexture = null;
            }
        }
    }

    /**
     * Returns the detached texture to the caller, who then owns it and may delete it; returns null
     * when nothing was attached.
     */
    public final Texture2D detachColor() {
        GlUtil.hasGlError("FrameBuffer before detach color");

        if (attachedTexture == null) {
            return null;
        }

        bind2();

        // Texture name 0 removes the color attachment from the bound framebuffer.
        GLES20.glFramebufferTexture2D(
                GLES20.GL_FRAMEBUFFER,
                GLES20.GL_COLOR_ATTACHMENT0,
                attachedTexture.getTarget(),
                0,
                0);
        unbind();


        final Texture2D outTex = attachedTexture;
        attachedTexture.attachedFrameBuffer = null;
        attachedTexture = null;

        GlUtil.hasGlError("FrameBuffer after detach color");
        return outTex;
    }


    /**
     * Requires detachColor first. Resetting the id to -1 allows initId to run again.
     */
    public final void destroyId() {
        if (attachedTexture != null)
            throw new IllegalStateException("color attachment not detached!");

        GLES20.glDeleteFramebuffers(1, frameBufferId, 0);
        frameBufferId[0] = -1;
    }


    @Override
    public final void bind2() {
        // Guards against drawing into a half-built or mismatched buffer by checking the id, the
        // attachment, and the back link.
        if (!isInitialized() || attachedTexture == null
                || !attachedTexture.isInitialized() || attachedTexture.attachedFrameBuffer != this)
            throw new IllegalStateException("FrameBuffer bind() " + isInitialized() + " " + attachedTexture);

        // 绑定渲染对象 FBO
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId[0]);
    }

    @Override
    public final void unbind() {
        // 重回默认缓冲区
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }


    @Override
    public String toString() {
        return "FrameBuffer{" +
                "id=" + Arrays.toString(frameBufferId) +
                ", w=" + getWidth() +
                ", h=" + getHeight() +
                '}';
    }

    /**
     * Returns null for non-positive sizes or any failed step, deleting whatever was created before
     * the failure. On success the returned buffer owns an attached texture of w×h.
     */
    public static FrameBuffer createWithTexture(int w, int h) {
        if (w <= 0 || h <= 0) {
            Log.e("FrameBuffer", "createInstanceWithTexAttached: illegal args " + w + " " + h);
            return null;
        }

        final FrameBuffer outBuf = new FrameBuffer();
        Texture2D outTex = new Texture2D();

        if (!outTex.allocate(w, h)) {
            Log.e("FrameBuffer", "createInstanceWithTexAttached: texture init fail");
            return null;
        }

        if (!outBuf.initId()) {
            outTex.deleteTexture();
            Log.e("FrameBuffer", "createInstanceWithTexAttached: framebuffer init fail");
            return null;
        }


        outBuf.attachColor(outTex);
        if (outBuf.attachedTexture == null) {
            outTex.deleteTexture();
            outBuf.destroyId();
            Log.e("FrameBuffer", "createInstanceWithTexAttached: attach color fail");
            return null;
        }

        return outBuf;
    }

    /**
     * The order matters: deleteTexture throws while the texture is still attached, and destroyId
     * throws while an attachment remains.
     */
    public static void release(FrameBuffer frameBuffer) {
        if (frameBuffer == null) return;

        // 解除附件
        Texture2D tex = frameBuffer.detachColor();
        if (tex != null)
            tex.deleteTexture();

        frameBuffer.destroyId();
    }
}
