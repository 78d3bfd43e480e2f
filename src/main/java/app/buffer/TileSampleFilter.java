/*
 * Runs a tiling fragment shader whose source is loaded from an asset path through
 * EncryptShaderUtil. setViewport stores the pixel size that bindDrawState sends as vpSize. On each
 * bind it sets opacity, zero area and texture sizes, and tile mode 0. It then builds two
 * transforms: the inverse of tileOriginMatrix as the viewport-to-tile-area matrix, and
 * tileScaleMatrix combined with tileOriginMatrix as the tile-area-to-texture matrix.
 */
package app.buffer;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.prilaren.utils.EncryptShaderUtil;

import app.matrix.MatrixBuffer;

public final class TileSampleFilter extends BaseFilter {
    /**
     * Fixed at 1.0 in the constructor, so the output is never dimmed.
     */
    public final float opacity;
    /**
     * Holds the inverse of tileOriginMatrix; it is recomputed and uploaded on every bind.
     */
    public final MatrixBuffer vpToTileMatrix;
    /**
     * Product of tileScaleMatrix and tileOriginMatrix, rebuilt on every bind.
     */
    public final MatrixBuffer tileToTexMatrix;
    public final MatrixBuffer tileOriginMatrix;
    public final MatrixBuffer tileScaleMatrix;
    /**
     * Viewport size, stored as floats for the vpSize uniform.
     */
    public float width;
    public float height;

    public TileSampleFilter() {
        super(EncryptShaderUtil.instance.getShaderStringFromAsset("shader/tile_sample/tile_sample_fs.glsl"));
        opacity = 1.0f;
        vpToTileMatrix = new MatrixBuffer();
        tileToTexMatrix = new MatrixBuffer();
        tileOriginMatrix = new MatrixBuffer();
        tileScaleMatrix = new MatrixBuffer();
    }

    @Override
    public final void setViewport(int width, int height) {
        // Records the size after the base call so vpSize follows the latest viewport.
        super.setViewport(width, height);
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onInit() {
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void unbindDrawState() {
        super.unbindDrawState();
    }

    @Override
    public final void bindDrawState() {
        // The base matrices and texture-coordinate attribute are set before this filter's
        // uniforms.
        super.bindDrawState();
        int opacityLocation = getUniformLocation("opacity");
        if (opacityLocation != -1) {
            GLES20.glUniform1f(opacityLocation, opacity);
        }
        setUniform2f("vpSize", width, height);
        setUniform2f("tileOriginAreaSize", 0, 0);
        setUniform2f("texSize", 0, 0);
        int tileModeLocation = getUniformLocation("tileMode");
        if (tileModeLocation != -1) {
            GLES20.glUniform1i(tileModeLocation, 0);
        }
        tileOriginMatrix.reset();
        tileOriginMatrix.translate(0, 0, 0);
        tileOriginMatrix.scale(0, 0);

        // invertM writes the inverse into the float array, which is then copied into the buffer
        // and rewound for the upload.
        Matrix.invertM(vpToTileMatrix.matrix, 0, tileOriginMatrix.matrix, 0);
        vpToTileMatrix.buffer.put(vpToTileMatrix.matrix).position(0);
        int vpToTileLocation = getUniformLocation("matVPCSYS2TileOriginAreaCSYS");
        if (vpToTileLocation != -1) {
            GLES20.glUniformMatrix4fv(vpToTileLocation, 1, false, vpToTileMatrix.buffer);
        }

        tileScaleMatrix.reset();
        // The translate, scale and translate-back steps scale by tileWidth about the point (tileX,
        // tileY); with 1.0 about the origin, the matrix stays as reset left it.
        float tileX = 0, tileY = 0;
        float tileWidth = 1.0f;
        final float[] tileScale = tileScaleMatrix.matrix;
        Matrix.translateM(tileScale, 0, tileX, tileY, 0);
        Matrix.scaleM(tileScale, 0, tileWidth, tileWidth, 1.0f);
        Matrix.translateM(tileScale, 0, -tileX, -tileY, -0.0f);
        // Copied into the buffer and rewound, as GL reads the matrix from the buffer.
        tileScaleMatrix.buffer.put(tileScale).position(0);

        // Rebuilt with the same steps as before the inversion, so both uploaded matrices start
        // from one tile-origin transform.
        tileOriginMatrix.reset();
        tileOriginMatrix.translate(0, 0, 0);
        tileOriginMatrix.scale(0, 0);

        tileToTexMatrix.reset();
        // The scale is applied to tileToTexMatrix before the origin transform, and
        // MatrixBuffer.multiply sets the order in which the two combine.
        tileToTexMatrix.multiply(tileScaleMatrix.matrix);
        tileToTexMatrix.multiply(tileOriginMatrix.matrix);
        int tileToTexLocation = getUniformLocation("matTileOriginAreaCSYS2TexCSYS");
        if (tileToTexLocation != -1) {
            GLES20.glUniformMatrix4fv(tileToTexLocation, 1, false, tileToTexMatrix.buffer);
        }
    }
}
