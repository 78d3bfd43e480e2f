/*
 * Glide transformation that scales a bitmap to cover a fixed width × height (600 × 600 by default)
 * and crops it by aligning the top, centre or bottom. The output bitmap comes from Glide's bitmap
 * pool. Equality, hash and disk cache key all derive from width, height and crop type, so cached
 * results separate by those values.
 */
package transform.crop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Util;

public final class CropTransformation implements Transformation {
    private static final String VERSION = "jp.wasabeef.glide.transformations.CropTransformation.1";
    public CropType cropType = CropType.CENTER;
    /**
     * A 0 width or height is replaced by the source bitmap's size on the first transform and
     * stored back, so later calls reuse that first size.
     */
    public int height = 600;
    public int width = 600;

    public CropTransformation(CropType cropType) {
        this.cropType = cropType;
    }

    @Override
    public final Resource transform(android.content.Context context, Resource resource, int outWidth, int outHeight) {
        // outWidth and outHeight are only validated here; the drawing uses this.width and
        // this.height instead.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException(androidx.compose.animation.a_2.n("Cannot apply transformation on width: ", outWidth, " or height: ", outHeight, " less than or equal to zero and not Target.SIZE_ORIGINAL"));
        }
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap bitmap = (Bitmap) resource.get();
        if (outWidth == Integer.MIN_VALUE) {
            bitmap.getWidth();
        }
        if (outHeight == Integer.MIN_VALUE) {
            bitmap.getHeight();
        }
        context.getApplicationContext();
        int currentWidth = this.width;
        if (currentWidth == 0) {
            currentWidth = bitmap.getWidth();
        }
        this.width = currentWidth;
        int currentHeight = this.height;
        if (currentHeight == 0) {
            currentHeight = bitmap.getHeight();
        }
        this.height = currentHeight;
        // A bitmap with no config is treated as ARGB_8888 when the pooled bitmap is fetched.
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap cropped = bitmapPool.getDirty(this.width, this.height, config);
        cropped.setHasAlpha(true);
        // Scale so the source covers the target, then place it by the crop type.
        float max = Math.max(((float) this.width) / ((float) bitmap.getWidth()), ((float) this.height) / ((float) bitmap.getHeight()));
        float scaledWidth = max * ((float) bitmap.getWidth());
        float scaledHeight = max * ((float) bitmap.getHeight());
        float left = ((float) (this.width - scaledWidth)) / 2.0f;
        float top;
        switch (this.cropType) {
            case CENTER:
                // Centre: an equal overflow above and below, e.g. a scaled height of 900 in 600
                // gives a top of −150.
                top = ((float) (this.height - scaledHeight)) / 2.0f;
                break;
            case BOTTOM:
                // Bottom: the scaled image's bottom edge meets the target's, so the overflow is
                // cut from the top.
                top = (float) (this.height - scaledHeight);
                break;
            default:
                // Any other crop type puts the scaled top edge at 0, cutting overflow from the
                // bottom.
                top = 0.0f;
                break;
        }
        RectF rectF = new RectF(left, top, left + scaledWidth, top + scaledHeight);
        // The output keeps the source density so it displays at the same scale.
        cropped.setDensity(bitmap.getDensity());
        new Canvas(cropped).drawBitmap(bitmap, null, rectF, null);
        // If the pool handed back the source bitmap itself, the original resource is returned;
        // otherwise the new bitmap is wrapped so it returns to the pool when released.
        return !bitmap.equals(cropped) ? BitmapResource.obtain(cropped, bitmapPool) : resource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CropTransformation) {
            CropTransformation cropTransformation = (CropTransformation) obj;
            if (cropTransformation.width == this.width && cropTransformation.height == this.height && cropTransformation.cropType == this.cropType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With 600×600 and a crop type of ordinal 0 this gives 60,000,000 + 600,000 −
        // 1,462,327,117 = −1,401,727,117.
        return (this.cropType.ordinal() * 10) + (this.height * 1000) + (this.width * 100000) - 1462327117;
    }

    @Override
    public final String toString() {
        return "CropTransformation(width=" + this.width + ", height=" + this.height + ", cropType=" + this.cropType + ")";
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        StringBuilder sb = new StringBuilder();
        sb.append(VERSION);
        sb.append(this.width);
        sb.append(this.height);
        sb.append(this.cropType);
        // The key text is the version string followed by width, height and crop type with no
        // separators, encoded with Glide's key charset.
        messageDigest.update(sb.toString().getBytes(Key.CHARSET));
    }
}
