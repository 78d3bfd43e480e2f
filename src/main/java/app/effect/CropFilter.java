/*
 * Runs each video frame through an EffectPipeline and redraws the result at the export size, with
 * the crop rectangle defining the source area. onInit must run on the GL thread before any frame.
 * It gives the pipeline the EglCore and creates the output framebuffer, the drawer and a texture
 * cache. resolveFrame copies the input into a pooled texture, renders it through the pipeline and
 * draws the result into inputTarget. When outputPath is set, it also saves the first frame as a
 * small bitmap.
 */
package app.effect;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;

import app.cache.GlTexture;
import app.cache.PooledTexture;
import app.cache.TextureCache;
import app.egl.EglCore;
import app.gl.FrameBuffer;
import app.gl.Texture2D;
import app.render.BaseVideoRenderer;
import app.render.ExportConfig;
import app.shader.ShaderFactory;

import com.google.android.gms.internal.play_billing.t0_2;
import com.prilaren.utils.AppMathUtils;
import com.prilaren.vavcomposition.utils.entity.AreaF;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

public final class CropFilter extends BaseVideoRenderer {

    /**
     * Export size taken from ExportConfig; inputTarget is allocated at this size, so every texture
     * returned after onInit has these dimensions.
     */
    public final int outputWidth;
    public final int outputHeight;


    public TextureDrawer shaderProgram;

    public FrameBuffer inputTarget;

    public TextureCache renderSession;

    public final EffectPipeline pipeline;

    public static final ShaderFactory SHADER_FACTORY = new ShaderFactory(23, 0);
    /**
     * Created in onInit only if outputPath is already non-null, so outputPath has to be set before
     * onInit; it is nulled once the snapshot is read.
     */
    public FrameBuffer snapshotTarget;
    public String outputPath;

    @Override
    public final void onInit(EglCore glCore) {
        pipeline.glCore = glCore;

        inputTarget = FrameBuffer.createWithTexture(outputWidth, outputHeight);

        shaderProgram = new TextureDrawer();
        frameCount = 0;

        renderSession = new TextureCache();

        if (outputPath != null) {
            // Snapshot size is whatever fitRectangle returns for the export size and a 500 by 500
            // bound, truncated to ints.
            float[] widthHeight = AppMathUtils.fitRectangle(outputWidth, outputHeight, 500f, 500f);
            this.snapshotTarget = FrameBuffer.createWithTexture(
                    (int) widthHeight[0],
                    (int) widthHeight[1]);
        }
    }

    /**
     * Reset to 0 in onInit and incremented on each resolveFrame, so the check frameCount <= 1
     * matches only the first frame.
     */
    public long frameCount;

    @Override
    public final Texture2D resolveFrame(Texture2D tx2D, long timestampUs) {
        ++frameCount;

        // Before onInit or after release one of these is null, and the incoming texture is
        // returned unchanged.
        if (shaderProgram != null && inputTarget != null && renderSession != null) {
            // render effect.
            PooledTexture texToRender = renderSession.obtain(tx2D.size.width, tx2D.size.height);
            renderSession.attachTexture(texToRender);
            shaderProgram.draw(tx2D.texId[0]);
            renderSession.unbindFramebuffer();
            // The pooled copy keeps the input's size and that size is passed on, so the pipeline
            // output matches the input until it is drawn into inputTarget.
            GlTexture texResult = pipeline.render(texToRender, texToRender.width, texToRender.height, timestampUs);

            inputTarget.bind2();
            shaderProgram.draw(texResult.texture);

            // draw result to input target and return input target
            inputTarget.unbind();
            // The pipeline's texture is needed only for the draw above, so its reference is
            // dropped right after.
            texResult.unref();


            tx2D = inputTarget.attachedTexture;

        }
        // snapshot.
        int tx = tx2D.texId[0];

        if (snapshotTarget != null && frameCount <= 1) {
            if (shaderProgram != null) {
                try {
                    float width = snapshotTarget.getWidth();
                    float height = snapshotTarget.getHeight();

                    snapshotTarget.bind2();
                    GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                    GLES20.glViewport(0, 0, (int) width, (int) height);
                    shaderProgram.resetTextureCoords();
                    // These vertex coords are used for this one draw and then reset, so later
                    // draws use the drawer's defaults.
                    shaderProgram.setVertexCoords(SHADER_FACTORY.create());
                    shaderProgram.draw(tx);
                    shaderProgram.resetVertexCoords();
                    Bitmap bmp = snapshotTarget.readPixelsAsBitmap();
                    // Released before saving, so the GL target is freed even if the save step
                    // throws.
                    releaseTexture(snapshotTarget);
                    snapshotTarget = null;

                    //save
                    if (!t0_2.E(bmp, outputPath)) {
                        t0_2.p(outputPath);
                    }
                } catch (Throwable e) {
                    t0_2.p(outputPath);
                }
            }
        }

        return tx2D;
    }

    @Override
    public final void release() {
        super.release();

        releaseTexture(inputTarget);
        inputTarget = null;

        releaseTexture(snapshotTarget);
        snapshotTarget = null;

        if (shaderProgram != null) {
            GLES20.glDeleteProgram(shaderProgram.program);
            shaderProgram.program = 0;
            shaderProgram = null;
        }

        if (renderSession != null) {
            renderSession.destroy();
        }
        renderSession = null;

    }

    public CropFilter(EffectPipeline pipeline, MediaMetadata metadata, ExportConfig c, RectF cropPosition) {
        super(metadata);
        this.pipeline = pipeline;
        outputWidth = c.vWidth;
        outputHeight = c.vHeight;

        // y values are flipped as 1 - y, so a crop with top 0.1 and bottom 0.6 gives vertex y
        // values 0.9 and 0.4.
        AreaF area = new AreaF();
        area.x = cropPosition.left;
        area.y = 1.0f - cropPosition.top;
        area.refresh();
        area.w = cropPosition.width();
        area.h = cropPosition.height();
        area.refresh();
        // Corners go left-top, left-bottom, right-top, right-bottom, each stored as an x, y pair.
        float[] vertices = new float[8];
        vertices[0] = cropPosition.left;
        vertices[1] = 1f - cropPosition.top;

        vertices[2] = cropPosition.left;
        vertices[3] = 1f - cropPosition.bottom;

        vertices[4] = cropPosition.right;
        vertices[5] = 1f - cropPosition.top;

        vertices[6] = cropPosition.right;
        vertices[7] = 1f - cropPosition.bottom;

        area.setCornerCoords(vertices, null, null, null);
        setArea(area);

    }
}
