/*
 * Holds one animation text document in final fields; the constructor only stores its thirteen
 * arguments, with no checks or conversion.
 */
package app.text;

import android.graphics.PointF;

/**
 * A text document of an animation: the text, its font and size, alignment, spacing, colours and
 * stroke, and the optional box it is laid out in.
 */
public final class DocumentData {
    public final String text;
    public final String fontName;
    public final float size;
    public final Justification justification;
    public final int tracking;
    public final float lineHeight;
    public final float baselineShift;
    public final int color;
    public final int strokeColor;
    public final float strokeWidth;
    public final boolean strokeOverFill;
    /**
     * These PointF objects are kept by reference, so a caller that later changes them changes this
     * document too.
     */
    public final PointF boxPosition;
    public final PointF boxSize;

    /**
     * The parameters follow the field order. Several neighbours share a type (size, lineHeight and
     * baselineShift are floats; tracking, color and strokeColor are ints), so swapping them still
     * compiles and only shows up as wrong layout or colours.
     */
    public DocumentData(String text, String fontName, float size, Justification justification, int tracking,
            float lineHeight, float baselineShift, int color, int strokeColor, float strokeWidth,
            boolean strokeOverFill, PointF boxPosition, PointF boxSize) {
        this.text = text;
        this.fontName = fontName;
        this.size = size;
        this.justification = justification;
        this.tracking = tracking;
        this.lineHeight = lineHeight;
        this.baselineShift = baselineShift;
        this.color = color;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.strokeOverFill = strokeOverFill;
        this.boxPosition = boxPosition;
        this.boxSize = boxSize;
    }
}
