package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File helpers (paths, reading, writing, copying, deleting, unzipping, saving bitmaps), the shared
 * video cache of the preview players (s), text auto-sizing (c, d) and the radix check (e).
 */
public final class t0_2 {
    // Bytes kept by the preview video cache before the least recently used entries go.
    private static final long VIDEO_CACHE_BYTES = 200L * 1024 * 1024;

    private static Cache videoCache;

    private t0_2() {
    }

    /**
     * Gives the file at path, made empty (with its parent folders) when it is missing: the exporters
     * check that their output exists. Throws when it can't be made.
     */
    public static File m(String path) throws IOException {
        File file = new File(path);
        if (!n(file) || !(file.exists() || file.createNewFile())) {
            throw new IOException("cannot create " + path);
        }
        return file;
    }

    /** Makes the parent folders of file; true when they exist afterwards. */
    public static boolean n(File file) {
        File parent = file.getParentFile();
        return parent == null || parent.exists() || parent.mkdirs() || parent.exists();
    }

    /** Deletes a file, or a folder with everything in it. Null or missing is fine. */
    public static boolean o(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                o(child);
            }
        }
        return file.delete();
    }

    /** Deletes the file or folder at path. */
    public static boolean p(String path) {
        if (path == null) {
            return true;
        }
        return o(new File(path));
    }

    /** Reads the whole file as UTF-8 text; null when it can't be read. */
    public static String y(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Writes content to path as UTF-8, replacing what was there. True when written. */
    public static boolean G(String content, String path) {
        try (OutputStream out = new FileOutputStream(m(path))) {
            out.write(content.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Copies everything from in into file, making its folders first. The stream stays open. */
    public static boolean l(InputStream in, File file) {
        if (in == null) {
            return false;
        }
        n(file);
        try (OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Copies the file at src to dst, replacing dst. */
    public static boolean i(String src, String dst) {
        return k(src, dst, true);
    }

    /** Copies the file at src to dst. An existing dst is kept (false) unless overwrite is set. */
    public static boolean k(String src, String dst, boolean overwrite) {
        File source = new File(src);
        File target = new File(dst);
        if (!source.isFile() || (target.exists() && !overwrite)) {
            return false;
        }
        try (InputStream in = new FileInputStream(source)) {
            return l(in, target);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Copies the asset at assetPath to destPath. */
    public static boolean h(Context context, String assetPath, String destPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return l(in, new File(destPath));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Unpacks the zip read from in into the folder destDir. Entries leaving the folder are refused. */
    public static boolean D(String destDir, InputStream in) {
        File root = new File(destDir);
        try (ZipInputStream zip = new ZipInputStream(in)) {
            String rootPath = root.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(root, entry.getName());
                if (!out.getCanonicalPath().startsWith(rootPath)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    n(out);
                    try (OutputStream os = new FileOutputStream(out)) {
                        copy(zip, os);
                    }
                }
                zip.closeEntry();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Saves bitmap to path at full quality: PNG for a .png path, JPEG otherwise. */
    public static boolean E(Bitmap bitmap, String path) {
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        return F(bitmap, path, format, 100);
    }

    /** Saves bitmap to path in the given format and quality, making the folders first. */
    public static boolean F(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(m(path))) {
            boolean done = bitmap.compress(format, quality, out);
            out.flush();
            return done;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The one cache the preview players read videos through, in the app's cache folder. */
    public static synchronized Cache s(Context context) {
        if (videoCache == null) {
            Context app = context.getApplicationContext();
            File dir = new File(app.getCacheDir(), "video_cache");
            videoCache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(VIDEO_CACHE_BYTES),
                    new StandaloneDatabaseProvider(app));
        }
        return videoCache;
    }

    /** Lets the text shrink to fit its view, from maxSp down to 1sp, in 1sp steps. */
    public static void c(TextView textView, int maxSp) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 1, Math.max(1, maxSp), 1,
                TypedValue.COMPLEX_UNIT_SP);
    }

    /**
     * For reused views: goes back to maxSp first, then turns auto-size on again once the new text
     * is laid out, so an earlier shrink doesn't carry over.
     */
    public static void d(TextView textView, int maxSp) {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxSp);
        textView.post(() -> c(textView, maxSp));
    }

    /** Checks that radix is a valid number base (2 to 36) and gives it back. */
    public static int e(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
