/*
 * Renders a list of still images as video frames. For each incoming frame it picks an image by
 * timestamp, decodes it at reduced size with EXIF orientation applied, and uploads it as a
 * texture. It then runs that texture through the EffectPipeline and draws the result back into the
 * caller's framebuffer. setSize must come first, because it creates the drawer and the
 * intermediate framebuffer that onFrame checks for; without them onFrame leaves the frame
 * untouched. The texture for the last image index is kept in lastBitmap, so consecutive frames on
 * the same image skip decoding.
 */
package app.effect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.exifinterface.media.ExifInterface;

import com.android.billingclient.api.f0_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.google.common.primitives.a_2;
import com.google.common.primitives.h_2;
import com.prilaren.utils.AppMathUtils;

import app.cache.GlTexture;
import app.cache.TextureCache;
import compat.BitmapConfigUtil;
import app.coords.CoordsSupplier;
import app.gl.BaseTexture;
import app.egl.EglCore;
import app.gl.FrameBuffer;
import app.gl.GlProgram;
import app.render.ExportConfig;
import app.render.FrameSink;
import app.buffer.BgColorFilter;
import kotlin.Pair;

import java.io.IOException;
import java.util.List;

public final class ImageFrameRenderer implements FrameSink {
    /**
     * Vertex coordinates used only when drawing into overlayTarget.
     */
    public static final CoordsSupplier DEFAULT_CROP;
    public final List paths;
    public final ExportConfig settings;
    public final EffectPipeline resources;
    public final GlProgram renderer;
    public TextureCache cache;
    public TextureDrawer drawer;
    /**
     * Frames seen since the last setSize; it is compared with 25 to trigger the one-time overlay
     * capture.
     */
    public long frameCount;
    /**
     * Pair of (image index, GlTexture) for the image decoded last. It holds one reference to the
     * texture, dropped when the index changes or in release().
     */
    public Pair lastBitmap;
    /**
     * Must be set before setSize; when it is null, no overlay target is created and no capture
     * happens.
     */
    public String overlayPath;
    public FrameBuffer overlayTarget;
    /**
     * Video-sized framebuffer that receives the pipeline output; recreated in each setSize.
     */
    public FrameBuffer inputTarget;

    static {
        DEFAULT_CROP = new CoordsSupplier(24, 0);
    }

    public ImageFrameRenderer(EffectPipeline effectPipeline, List<String> list, ExportConfig exportConfig) {
        this.resources = effectPipeline;
        this.paths = list;
        this.settings = exportConfig;
        this.renderer = new BgColorFilter();
    }

    @Override
    public final void onFrame(FrameBuffer frameBuffer, long j) {
        if (frameBuffer != null) {
            BaseTexture inputTexture = frameBuffer.attachedTexture;
            h_2.d(inputTexture);
            this.frameCount++;
            BaseTexture baseTexture3 = inputTexture;
            if (this.drawer != null && this.inputTarget != null) {
                // Picks the image for this timestamp, clamped to the last one.
                int size = this.paths.size() - 1;
                // The timestamp j is scaled by 30/1,000,000, offset by 5 and divided by 102 with
                // integer division; for j = 4,000,000 that is 120, then (120 - 5) / 102 = 1. Small
                // j gives 0 or a negative value, which Math.max lifts to 0. The index is then
                // capped at the last path, so paths must hold at least one entry.
                int speed = ((((int) ((j * 30) / 1000000)) - 5) / 102);
                int max = Math.max(0, speed);
                if (max > size) {
                    max = size;
                }
                String str = (String) this.paths.get(max);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the bounds are read here, to get the file's pixel size without decoding the
                // pixels.
                options.inJustDecodeBounds = true;
                Bitmap decodeFile = BitmapFactory.decodeFile(str, options);
                if (decodeFile != null && !decodeFile.isRecycled()) {
                    decodeFile.recycle();
                }
                Size size2 = new Size(options.outWidth, options.outHeight);
                // Scales the size so its longer side matches settings.vWidth, keeping the aspect
                // ratio. For example, 4000x3000 with vWidth 1080 gives a ratio of about 3.70 and a
                // target near 1080x810. Images already within vWidth keep their size.
                if (Math.max(size2.getWidth(), size2.getHeight()) > this.settings.vWidth) {
                    float max2 = ((float) Math.max(size2.getWidth(), size2.getHeight())) / this.settings.vWidth;
                    size2 = new Size(f0_2.m(((float) size2.getWidth()) / max2), f0_2.m(((float) size2.getHeight()) / max2));
                }
                Pair pair = this.lastBitmap;
                // The texture is reused only when the index matches the one decoded last;
                // otherwise the file is decoded again.
                boolean isCached = pair != null && ((Integer) pair.getFirst()).intValue() == max;
                GlTexture me;
                if (isCached) {
                    Pair pair2 = this.lastBitmap;
                    h_2.d(pair2);
                    me = (GlTexture) pair2.getSecond();
                } else {
                    str = (String) this.paths.get(max);
                    int width = size2.getWidth();
                    int height = size2.getHeight();
                    // An unreadable file gives a non-positive size, so it is decoded with default
                    // options and no sample size.
                    if (width <= 0 || height <= 0) {
                        options = null;
                    } else {
                        options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(str, options);

                        int ratio = options.outWidth;
                        int ratio2 = options.outHeight;

                        // Finds the smallest whole divisor that brings both sides within the
                        // target. For 4000x3000 into 1080x810, 4000/3 is 1333, which is too wide,
                        // while 4000/4 is 1000 and 3000/4 is 750, so sampleSize is 4.
                        int sampleSize = 1;
                        while (ratio / sampleSize > width) sampleSize++;
                        while (ratio2 / sampleSize > height) sampleSize++;

                        options.inSampleSize = sampleSize;
                        options.inJustDecodeBounds = false;
                    }

                    // On API 26 and above, sRGB is passed to BitmapConfigUtil.setColorSpace for
                    // the decode options, creating options if none were built above.
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (options == null) {
                            options = new BitmapFactory.Options();
                        }
                        BitmapConfigUtil.setColorSpace(options, ColorSpace.get(ColorSpace.Named.SRGB));
                    }

                    Bitmap decodeFile2 = BitmapFactory.decodeFile(str, options);
                    Bitmap rotatedBitmap;
                    if (decodeFile2 == null) {
                        rotatedBitmap = null;
                    } else {
                        // Orientation defaults to 1 (normal). An IOException or Error while
                        // reading EXIF is logged, and the image is then used as decoded.
                        int orientation = 1;
                        try {
                            ExifInterface exif = new ExifInterface(str);
                            orientation = exif.getAttributeInt("Orientation", 1);
                        } catch (IOException | Error e2) {
                            Log.e(a_2.class.getSimpleName(), "readPictureOrientation: " + e2.getMessage());
                        }

                        rotatedBitmap = decodeFile2;
                        // Normal and undefined orientations need no transform. Each other EXIF
                        // value builds a rotate and/or mirror matrix, and an unlisted value leaves
                        // the matrix as identity.
                        if (orientation != ExifInterface.ORIENTATION_NORMAL && orientation != ExifInterface.ORIENTATION_UNDEFINED) {
                            Matrix matrix = new Matrix();
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                                    matrix.setScale(-1.0f, 1.0f);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    matrix.postRotate(180.0f);
                                    break;
                                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                                    matrix.postRotate(180.0f);
                                    matrix.postScale(-1.0f, 1.0f);
                                    break;
                                case ExifInterface.ORIENTATION_TRANSPOSE:
                                    matrix.postRotate(90.0f);
                                    matrix.postScale(-1.0f, 1.0f);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    matrix.postRotate(90.0f);
                                    break;
                                default:
                                    break;
                                case ExifInterface.ORIENTATION_TRANSVERSE:
                                    matrix.setRotate(270.0f);
                                    matrix.postScale(-1.0f, 1.0f);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    matrix.postRotate(270.0f);
                                    break;
                            }

                            Bitmap result = null;
                            try {
                                // On OutOfMemoryError the unrotated bitmap is kept. createBitmap
                                // can return its source unchanged, so the source is recycled only
                                // when the result is a different object.
                                result = Bitmap.createBitmap(
                                        decodeFile2,
                                        0, 0,
                                        decodeFile2.getWidth(),
                                        decodeFile2.getHeight(),
                                        matrix,
                                        true
                                );
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            }

                            rotatedBitmap = result;
                            if (rotatedBitmap == null) {
                                rotatedBitmap = decodeFile2;
                            }
                            if (decodeFile2 != rotatedBitmap) {
                                decodeFile2.recycle();
                            }
                        }
                    }

                    // A failed decode ends the frame here: nothing is drawn, lastBitmap is
                    // unchanged, and frameCount has already been incremented.
                    if (rotatedBitmap == null) {
                        return;
                    }
                    me = new GlTexture(rotatedBitmap);
                    rotatedBitmap.recycle();
                    // The previous image's texture is unref'd before lastBitmap takes the new one,
                    // so lastBitmap holds at most one image texture.
                    Pair pair3 = this.lastBitmap;
                    if (pair3 != null) {
                        GlTexture me2 = (GlTexture) pair3.getSecond();
                        if (me2 != null) {
                            me2.unref();
                        }
                    }

                    this.lastBitmap = new Pair(Integer.valueOf(max), me);
                }

                // An extra reference is taken for the pipeline call, while lastBitmap keeps its
                // own. The pipeline output is drawn into inputTarget at video size and then
                // unref'd. From here on, the frame's source is inputTarget's texture rather than
                // the incoming one.
                GlTexture ref = me.ref();
                EffectPipeline flag = resources;
                int vw = settings.vWidth;
                int vh = settings.vHeight;
                GlTexture render = flag.render(ref, vw, vh, j);

                FrameBuffer target = inputTarget;
                target.bind2();
                TextureDrawer drawer = this.drawer;
                drawer.draw(render.texture);
                target.unbind();

                render.unref();
                baseTexture3 = target.attachedTexture;
            }

            int texture = baseTexture3.texId[0];
            FrameBuffer ref = overlayTarget;
            // On the 25th frame the current texture is captured once into the overlay target.
            if (ref != null && (int) frameCount == 25) {
                TextureDrawer drawer = this.drawer;
                if (drawer != null) {
                    try {
                        // The overlay is cleared to opaque white (16384 is GL_COLOR_BUFFER_BIT)
                        // and drawn with default texture coordinates and DEFAULT_CROP vertices.
                        // The vertices are reset afterwards because the same drawer serves every
                        // frame.
                        float fw = ref.getWidth();
                        float fh = ref.getHeight();

                        ref.bind2();
                        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
                        GLES20.glClear(16384);
                        GLES20.glViewport(0, 0, (int) fw, (int) fh);

                        drawer.resetTextureCoords();
                        drawer.setVertexCoords(DEFAULT_CROP.getCoords());
                        drawer.draw(texture);
                        drawer.resetVertexCoords();

                        // The target is read back, released and nulled, so the capture cannot
                        // repeat until setSize builds a new one. A false result from t0_2.E, or
                        // any Throwable, passes overlayPath to t0_2.p.
                        Bitmap bitmap = ref.readPixelsAsBitmap();
                        releaseTarget(ref);
                        this.overlayTarget = null;

                        boolean saved = t0_2.E(bitmap, overlayPath);
                        if (!saved) {
                            t0_2.p(overlayPath);
                        }
                    } catch (Throwable e) {
                        String p = overlayPath;
                        t0_2.p(p);
                    }
                }
            }

            // Reached when no pipeline output was produced; the incoming framebuffer already holds
            // the frame, so no copy is made.
            if (baseTexture3 == inputTexture) {
                return;
            }

            // Copies the processed texture into the caller's framebuffer with the BgColorFilter
            // program, then unbinds the program.
            GlProgram renderer = this.renderer;
            renderer.useProgram();
            GlProgram prog = renderer;
            prog.bindInputTexture(baseTexture3);
            prog.drawTriangleStrip(frameBuffer);
            GLES20.glUseProgram(0);
        }
    }

    @Override
    public final void setSize(EglCore glCore, int i, int i2) {
        // The copy program is sized to the output (i by i2), while inputTarget and the overlay use
        // settings.vWidth and vHeight. frameCount restarts so that the 25-frame capture counts
        // from here.
        GlProgram program = this.renderer;
        program.linkIfNeeded();
        program.setViewport(i, i2);
        this.frameCount = 0L;
        EffectPipeline effectPipeline = this.resources;
        effectPipeline.glCore = glCore;
        int i3 = this.settings.vWidth;
        int i4 = this.settings.vHeight;
        // Each framebuffer, program and cache from an earlier setSize is released before its
        // replacement is created, so repeated calls replace objects rather than add them.
        releaseTarget(this.inputTarget);
        this.inputTarget = FrameBuffer.createWithTexture(i3, i4);
        if (this.drawer != null) {
            GLES20.glDeleteProgram(this.drawer.program);
            this.drawer.program = 0;
        }
        this.drawer = new TextureDrawer();
        if (this.cache != null) {
            this.cache.destroy();
        }
        this.cache = new TextureCache();
        if (this.overlayPath != null) {
            // The overlay size comes from AppMathUtils.fitRectangle applied to the video size and
            // a 500 by 500 box.
            float[] fArr = AppMathUtils.fitRectangle(i3, i4, 500, 500);
            releaseTarget(this.overlayTarget);
            this.overlayTarget = FrameBuffer.createWithTexture((int) fArr[0], (int) fArr[1]);
        }
    }

    public final void releaseTarget(FrameBuffer frameBuffer) {
        // Null or uninitialized framebuffers are ignored.
        if (frameBuffer != null && frameBuffer.isInitialized()) {
            int[] iArr = {-1};
            // 36006 is GL_FRAMEBUFFER_BINDING; unbind first if this framebuffer is current.
            GLES20.glGetIntegerv(36006, iArr, 0);
            if (iArr[0] == frameBuffer.frameBufferId[0]) {
                frameBuffer.unbind();
            }
            FrameBuffer.release(frameBuffer);
        }
    }

    @Override
    public final void release() {
        // Tears down what setSize and onFrame created, and needs the same GL context current. The
        // current program is unbound before the renderer program is released.
        releaseTarget(this.inputTarget);
        this.inputTarget = null;
        releaseTarget(this.overlayTarget);
        this.overlayTarget = null;
        TextureDrawer textureDrawer = this.drawer;
        if (textureDrawer != null) {
            int i = textureDrawer.program;
            GLES20.glDeleteProgram(i);
            textureDrawer.program = 0;
            this.drawer = null;
        }
        this.resources.release();
        Pair pair = this.lastBitmap;
        if (pair != null) {
            GlTexture glTexture = (GlTexture) pair.getSecond();
            if (glTexture != null) {
                glTexture.unref();
            }
        }
        this.lastBitmap = null;
        TextureCache textureCache = this.cache;
        if (textureCache != null) {
            textureCache.destroy();
        }
        this.cache = null;
        GlProgram glProgram = this.renderer;
        GLES20.glUseProgram(0);
        glProgram.release();
    }
}
