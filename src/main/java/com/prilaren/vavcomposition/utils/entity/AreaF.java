package com.prilaren.vavcomposition.utils.entity;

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
}
