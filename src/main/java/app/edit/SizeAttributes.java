/*
 * Value object holding an aspect ratio and a crop rectangle. SizeChange keeps two of them as the
 * state before and after a size edit, and equality and hashing cover both fields.
 */
package app.edit;

import android.graphics.RectF;

import com.prilaren.camcorder.edit.vm.AspectRatio;

public final class SizeAttributes extends com.bumptech.glide.d {

   public final AspectRatio ratio;
    public final RectF cropRect;

   /**
    * Only ratio is passed to the helper check; cropRect is stored as it was passed in.
    */
   public SizeAttributes(AspectRatio ratio, RectF cropRect) {
        super();
       com.google.common.primitives.h_2.g(ratio, "ratio");
        this.ratio = ratio;
        this.cropRect = cropRect;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeAttributes)) {
            return false;
        }
        SizeAttributes other = (SizeAttributes) obj;
        // ratio is compared with ==, so it must be the same AspectRatio instance, while cropRect
        // goes through the helper.
        return this.ratio == other.ratio && com.google.common.primitives.h_2.a(this.cropRect, other.cropRect);
    }

    public int hashCode() {
        // The ratio's hash times 31 plus the crop's hash; for example, hashes 2 and 7 give 2 * 31
        // + 7 = 69.
        return this.cropRect.hashCode() + (this.ratio.hashCode() * 31);
    }

    public String toString() {
        return "SizeAttributes(ratio=" + this.ratio + ", cropRect=" + this.cropRect + ")";
    }
}
