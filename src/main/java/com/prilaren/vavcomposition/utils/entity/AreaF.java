package com.prilaren.vavcomposition.utils.entity;

import app.matrix.MatrixBuffer;

/**
 * An axis-aligned area (x, y, w, h) with the four corner points a renderer draws from and its
 * mirror flags. The corners are kept in the order (x,y), (x,y+h), (x+w,y), (x+w,y+h), the order
 * the filters build their vertices in.
 */
public final class AreaF {
    public float x;
    public float y;
    public float w;
    public float h;
    public float rotation;
    public boolean flipHorizontal;
    public boolean flipVertical;
    public final float[] points = new float[8];
    /**
     * The part of the source texture drawn into this area, in texture pixels, and its rotation.
     */
    public float srcX;
    public float srcY;
    public float srcW;
    public float srcH;
    public float srcRotation;
    /**
     * What the last draw of this area used: texture and vertex coordinates and both matrices.
     */
    public final float[] drawnTextureCoords = new float[8];
    public final float[] drawnVertexCoords = new float[16];
    public final float[] drawnVertexMatrix = new float[16];
    public final float[] drawnTextureMatrix = new float[16];

    public AreaF() {
        refresh();
    }

    /**
     * Sets the area to the largest rect of the given aspect (width over height) centred in a
     * width x height box. For 1920x1080 and aspect 1, the area is 1080x1080 at x 420, y 0.
     */
    public final void fitCenter(float width, float height, double aspect) {
        float fitW;
        float fitH;
        if (width / (double) height > aspect) {
            fitH = height;
            fitW = (float) (height * aspect);
        } else {
            fitW = width;
            fitH = (float) (width / aspect);
        }
        x = (width - fitW) / 2f;
        y = (height - fitH) / 2f;
        w = fitW;
        h = fitH;
        refresh();
    }

    /**
     * Puts the corners back on the current x, y, w and h.
     */
    public final void refresh() {
        points[0] = x;
        points[1] = y;
        points[2] = x;
        points[3] = y + h;
        points[4] = x + w;
        points[5] = y;
        points[6] = x + w;
        points[7] = y + h;
    }

    /** Same as refresh, for callers that set the size and then update. */
    public final void update() {
        refresh();
    }

    /**
     * Takes the four corners (8 floats, in the order above) as given, which may describe a shape
     * other than the x, y, w, h rect. A null flag or rotation keeps the current value.
     */
    public final void setCornerCoords(float[] coords, Boolean flipH, Boolean flipV, Float rotation) {
        System.arraycopy(coords, 0, points, 0, points.length);
        if (flipH != null) {
            flipHorizontal = flipH;
        }
        if (flipV != null) {
            flipVertical = flipV;
        }
        if (rotation != null) {
            this.rotation = rotation;
        }
    }

    /**
     * Sets the source rect to the largest rect of areaW:areaH centred in a texW x texH texture.
     * For a 1920x1080 texture and a square area, that is 1080x1080 at 420, 0; an area of the
     * texture's own aspect takes the whole texture.
     */
    public final void fitSource(float texW, float texH, float areaW, float areaH) {
        double aspect = areaW / (double) areaH;
        float fitW;
        float fitH;
        if (texW / (double) texH > aspect) {
            fitH = texH;
            fitW = (float) (texH * aspect);
        } else {
            fitW = texW;
            fitH = (float) (texW / aspect);
        }
        srcX = (texW - fitW) / 2f;
        srcY = (texH - fitH) / 2f;
        srcW = fitW;
        srcH = fitH;
    }

    /**
     * Keeps copies of the coordinates and matrices the area was last drawn with.
     */
    public final void setDrawnState(float[] textureCoords, float[] vertexCoords, MatrixBuffer vertexMatrix,
            MatrixBuffer textureMatrix) {
        System.arraycopy(textureCoords, 0, drawnTextureCoords, 0, drawnTextureCoords.length);
        System.arraycopy(vertexCoords, 0, drawnVertexCoords, 0, drawnVertexCoords.length);
        System.arraycopy(vertexMatrix.matrix, 0, drawnVertexMatrix, 0, drawnVertexMatrix.length);
        System.arraycopy(textureMatrix.matrix, 0, drawnTextureMatrix, 0, drawnTextureMatrix.length);
    }
}
