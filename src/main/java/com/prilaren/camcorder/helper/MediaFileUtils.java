/*
 * Builds timestamp-named locations for new photos and videos in the DCIM/oldreel album, either as
 * absolute paths under external storage or as MediaStore rows through ContentResolver.insert. It
 * can also ask the media scanner to index a finished file. All names come from timestampName, so
 * two calls in the same millisecond get the same name.
 */
package com.prilaren.camcorder.helper;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.prilaren.camcorder.CamApp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public abstract class MediaFileUtils {
    /**
     * External storage root plus /DCIM/oldreel, computed once when the class loads.
     */
    public static final String albumDir;

    static {
        StringBuilder builder = androidx.compose.animation.a_2.t(Environment.getExternalStorageDirectory().getPath());
        String separator = File.separator;
        builder.append(separator);
        builder.append("DCIM");
        builder.append(separator);
        builder.append("oldreel");
        albumDir = builder.toString();
        CamApp.instance.getFilesDir().getPath();
    }

    public static String newImagePath() {
        File file = new File(albumDir);
        // Creates the album directory and any missing parents before a path inside it is handed
        // out.
        if (!file.exists()) {
            file.mkdirs();
        }
        StringBuilder builder = androidx.compose.animation.a_2.t(albumDir);
        builder.append(File.separator);
        builder.append(timestampName());
        builder.append(".jpg");
        return builder.toString();
    }

    public static String newVideoPath() {
        File file = new File(albumDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        StringBuilder builder = androidx.compose.animation.a_2.t(albumDir);
        builder.append(File.separator);
        builder.append(timestampName());
        builder.append(".mp4");
        return builder.toString();
    }

    public static Uri insertImageUri(Context context) {
        ContentValues contentValues = new ContentValues();
        // relative_path puts the row in the same DCIM/oldreel album as albumDir; insert returns
        // null if the provider cannot create the row.
        contentValues.put("relative_path", "DCIM/oldreel");
        contentValues.put("_display_name", timestampName() + ".jpg");
        contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        contentValues.put("mime_type", "image/jpg");
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    public static Uri insertVideoUri(Context context, long duration) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("relative_path", "DCIM/oldreel");
        contentValues.put("_display_name", timestampName() + ".mp4");
        contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        contentValues.put("mime_type", "video/mp4");
        contentValues.put("duration", Long.valueOf(duration));
        return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * 17 digits down to milliseconds, in the default locale and time zone, so names sort
     * chronologically as text.
     */
    public static String timestampName() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().getTime());
    }

    public static void scanMedia(Context context, String path) {
        // A null context or a null or empty path is skipped silently; mime types are passed as
        // null, so the scanner infers the type from the file.
        if (context != null && !TextUtils.isEmpty(path)) {
            MediaScannerConnection.scanFile(context, new String[]{path}, (String[]) null, new MediaScanListener(context));
        }
    }
}
