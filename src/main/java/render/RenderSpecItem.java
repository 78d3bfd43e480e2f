/*
 * Value object of eight integers describing one render layout: a spec width, draw width, height
 * and y offset, two start values, and an aspect ratio stored as ratioW:ratioH. Equality and
 * hashing use all eight fields, so items built from the same numbers behave as one key in maps and
 * sets.
 */
package render;

import androidx.compose.animation.a_2;

public final class RenderSpecItem {
    public final int specWidth;
    public final int drawWidth;
    public final int drawHeight;
    public final int drawY;
    public final int start1;
    public final int start2;
    public final int ratioW;
    public final int ratioH;

    public RenderSpecItem(int specWidth, int drawWidth, int drawHeight, int drawY, int start1, int start2, int ratioW, int ratioH) {
        this.specWidth = specWidth;
        this.drawWidth = drawWidth;
        this.drawHeight = drawHeight;
        this.drawY = drawY;
        this.start1 = start1;
        this.start2 = start2;
        this.ratioW = ratioW;
        this.ratioH = ratioH;
    }

    /**
     * Compares field by field and stops at the first difference; objects of any other class are
     * never equal.
     */
    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof RenderSpecItem)) {
            return false;
        }
        RenderSpecItem compare = (RenderSpecItem)o;
        if(this.specWidth != compare.specWidth) {
            return false;
        }
        if(this.drawWidth != compare.drawWidth) {
            return false;
        }
        if(this.drawHeight != compare.drawHeight) {
            return false;
        }
        if(this.drawY != compare.drawY) {
            return false;
        }
        if(this.start1 != compare.start1) {
            return false;
        }
        if(this.start2 != compare.start2) {
            return false;
        }
        if(this.ratioW != compare.ratioW) {
            return false;
        }
        return this.ratioH == compare.ratioH;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with multiplier 31 over the fields in declaration order, wrapping on int
        // overflow; if only ratioH were nonzero, say 5, the result would be 5.
        return ((((((this.specWidth * 0x1F + this.drawWidth) * 0x1F + this.drawHeight) * 0x1F + this.drawY) * 0x1F + this.start1) * 0x1F + this.start2) * 0x1F + this.ratioW) * 0x1F + this.ratioH;
    }

    /**
     * The printed label is Render8MMSpecItem, so logs show that name instead of the class name.
     */
    @Override
    public final String toString() {
        return a_2.p(new StringBuilder("Render8MMSpecItem(specWidth=").append(this.specWidth)
                .append(", drawWidth=").append(this.drawWidth).append(", drawHeight=").append(this.drawHeight)
                .append(", drawY=").append(this.drawY).append(", start1=").append(this.start1)
                .append(", start2=").append(this.start2).append(", ratioW=").append(this.ratioW)
                .append(", ratioH="), this.ratioH, ')');
    }
}
