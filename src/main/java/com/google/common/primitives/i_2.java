package com.google.common.primitives;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;

import androidx.core.util.Supplier;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.Pair;

/**
 * Album saving (p for photos, q for videos), a state check (e), a guard against double taps (i),
 * and scratch objects for touch mapping (a, b). m keeps the application context the savers use.
 */
public final class i_2 {
    /** Scratch point reused when mapping touch coordinates. */
    public static float[] a;
    /** Scratch inverse matrix reused when mapping touch coordinates. */
    public static Matrix b;

    private static final String ALBUM_RELATIVE_PATH = "DCIM/oldreel";
    // Minimum time between two taps that both count.
    private static final long TAP_INTERVAL_MS = 500L;

    private static Context appContext;
    private static long lastTapTime;

    private i_2() {
    }

    /** Keeps the application context for saving to the album. */
    public static void m(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Throws IllegalStateException when the condition supplies false. The message, when given,
     * is only asked for then.
     */
    public static void e(Supplier message, Supplier condition) {
        if (!((Boolean) condition.get()).booleanValue()) {
            Object text = message == null ? null : message.get();
            throw new IllegalStateException(text == null ? "check failed" : String.valueOf(text));
        }
    }

    /** True when this tap counts; false for a second tap within 500 ms of the last one that did. */
    public static synchronized boolean i() {
        long now = SystemClock.uptimeMillis();
        if (lastTapTime != 0L && now - lastTapTime < TAP_INTERVAL_MS) {
            return false;
        }
        lastTapTime = now;
        return true;
    }

    /** Copies the photo at path into the album. Gives the album file's path and whether it worked. */
    public static Pair p(String path) {
        return saveToAlbum(path, ".jpg", "image/jpeg", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /** Copies the video at path into the album. Gives the album file's path and whether it worked. */
    public static Pair q(String path) {
        return saveToAlbum(path, ".mp4", "video/mp4", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    private static Pair saveToAlbum(String path, String extension, String mimeType, Uri collection) {
        String name = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().getTime()) + extension;
        File albumDir = new File(Environment.getExternalStorageDirectory(), ALBUM_RELATIVE_PATH);
        File target = new File(albumDir, name);
        File source = new File(path);
        if (!source.exists()) {
            return new Pair(target.getAbsolutePath(), Boolean.FALSE);
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && appContext != null) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, ALBUM_RELATIVE_PATH);
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
                Uri uri = appContext.getContentResolver().insert(collection, values);
                if (uri == null) {
                    return new Pair(target.getAbsolutePath(), Boolean.FALSE);
                }
                try (InputStream in = new FileInputStream(source);
                     OutputStream out = appContext.getContentResolver().openOutputStream(uri)) {
                    if (out == null) {
                        return new Pair(target.getAbsolutePath(), Boolean.FALSE);
                    }
                    copy(in, out);
                }
            } else {
                if (!albumDir.exists()) {
                    albumDir.mkdirs();
                }
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
            }
            return new Pair(target.getAbsolutePath(), Boolean.TRUE);
        } catch (Exception e) {
            return new Pair(target.getAbsolutePath(), Boolean.FALSE);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
