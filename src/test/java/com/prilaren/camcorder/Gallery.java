package com.prilaren.camcorder;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device's gallery for the tests (the MediaStore provider, authority "media"): the photos and
 * videos a test puts in, and what the app saves into it (each insert becomes a file of its own).
 */
public final class Gallery extends ContentProvider {
    public final List<ContentValues> rows = new ArrayList<>();
    public final List<File> saved = new ArrayList<>();

    public static Gallery install() {
        return Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY).get();
    }

    /** A JPEG photo of one colour in the camera folder, listed in the gallery. */
    public File addPhoto(String name, int color) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        add(file, "image/jpeg", 1, 640, 480, 0);
        return file;
    }

    /**
     * A short video (AVC, 640x480, 30 frames a second) in the camera folder, listed in the gallery;
     * its track is what the extractor stand-in reads (1000 bytes a frame, as the device's decoder
     * takes them) and its metadata what the retriever reports.
     */
    public File addVideo(String name, long durationMs) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + name);
        file.getParentFile().mkdirs();
        byte[] content = new byte[1024];
        System.arraycopy(name.getBytes(), 0, content, 0, name.length());
        Files.write(file.toPath(), content);
        VIDEOS.put(new String(content), file.getPath());
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 640, 480);
        format.setLong(MediaFormat.KEY_DURATION, durationMs * 1000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(1000, 1000, (in, out) -> out.put(in)));
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), format, new byte[(int) durationMs * 30]);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        // The retriever knows a descriptor by the file it reads, as the platform's does (the album's thumbnails).
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            try {
                return original(Files.readSymbolicLink(Paths.get("/proc/self/fd/" + ReflectionHelpers.getField(fd, "fd"))).toString());
            } catch (java.io.IOException e) {
                return fd.toString();
            }
        });
        for (long time : new long[]{-1, 0}) {
            ShadowMediaMetadataRetriever.addFrame(file.getPath(), time, Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888));
        }
        add(file, "video/mp4", 3, 640, 480, durationMs);
        return file;
    }

    static final Map<String, String> VIDEOS = new HashMap<>();

    /** The gallery video whose bytes the file at this path holds (a copy reads as the video), or the path. */
    static String original(String path) {
        try {
            return VIDEOS.getOrDefault(new String(Files.readAllBytes(Paths.get(path))), path);
        } catch (Exception e) {
            return path;
        }
    }

    /** Robolectric's extractor knows media by the path they were added under; a device's reads the file. */
    @Implements(MediaExtractor.class)
    public static class FileExtractor extends ShadowMediaExtractor {
        @Implementation
        @Override
        protected void setDataSource(String path) {
            super.setDataSource(original(path));
        }
    }

    /** The retriever, as FileExtractor. */
    @Implements(MediaMetadataRetriever.class)
    public static class FileRetriever extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected void setDataSource(String path) {
            super.setDataSource(original(path));
        }
    }

    public void add(File file, String mime, int mediaType, int width, int height, long durationMs) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns._ID, rows.size() + 1);
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mediaType);
        row.put(MediaStore.MediaColumns.WIDTH, width);
        row.put(MediaStore.MediaColumns.HEIGHT, height);
        row.put(MediaStore.MediaColumns.DURATION, durationMs);
        row.put(MediaStore.MediaColumns.ORIENTATION, 0);
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, rows.size());
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        rows.add(row);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Every row, newest first (the app's own selections are by type, which the test keeps apart). */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = rows.size() - 1; i >= 0; i--) {
            Object[] values = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                values[c] = rows.get(i).get(projection[c]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        saved.add(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
        return ContentUris.withAppendedId(uri, saved.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = saved.get((int) ContentUris.parseId(uri) - 1);
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
