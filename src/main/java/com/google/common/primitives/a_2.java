package com.google.common.primitives;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import com.prilaren.utils.AssetStreams;

import java.io.IOException;
import java.io.InputStream;

/** Size and bitmap helpers: dp to px, width scaling, decoding, flipping, scaling and cropping. */
public final class a_2 {
    // Width in dp of the screen the layouts were designed for.
    private static final int DESIGN_WIDTH_DP = 414;

    private a_2() {
    }

    /** dp to px at the screen density, rounded to the nearest pixel. */
    public static int r(Number dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return Math.round(dp.floatValue() * density);
    }

    /** Scales a pixel size by the screen width over the design width of 414dp. */
    public static int q(int px) {
        float widthScale = Resources.getSystem().getDisplayMetrics().widthPixels / (float) r(DESIGN_WIDTH_DP);
        return Math.round(px * widthScale);
    }

    /** Whether the device runs OpenGL ES 3.0 or later, which the full-quality shaders need. */
    public static boolean n(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        return info != null && info.reqGlEsVersion >= 0x30000;
    }

    /**
     * Decodes the image at path. A scale above 1 shrinks both sides by that factor (4000 wide at
     * scale 2 gives 2000); 0 or 1 keeps the full size. Returns null when the file can't be decoded.
     */
    public static Bitmap h(String path, float scale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (scale > 1f) {
            int sample = 1;
            while (sample * 2 <= scale) {
                sample *= 2;
            }
            options.inSampleSize = sample;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || scale <= 1f) {
            return bitmap;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int width = Math.max(1, Math.round(bounds.outWidth / scale));
        int height = Math.max(1, Math.round(bounds.outHeight / scale));
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /** Decodes the image bundled in the app's assets at path; null when it can't be read. */
    public static Bitmap l(String path) {
        InputStream in = AssetStreams.openAsset(path);
        if (in == null) {
            return null;
        }
        try (in) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** A copy mirrored left to right. */
    public static Bitmap t(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(-1f, 1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** A copy mirrored top to bottom. */
    public static Bitmap A(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(1f, -1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The bitmap scaled, with filtering, to width x height. */
    public static Bitmap j(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The part of the bitmap starting at x, y of the given size. */
    public static Bitmap k(Bitmap bitmap, int x, int y, int width, int height) {
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    /** Clockwise rotation in degrees that the EXIF orientation asks for: 0, 90, 180 or 270. */
    public static int x(ExifInterface exif) {
        return exif.getRotationDegrees();
    }

    /**
     * Whether exports on this device have to use the platform's software AVC encoder instead of
     * the default one; no device is known to need it.
     */
    public static boolean z() {
        return false;
    }
}
