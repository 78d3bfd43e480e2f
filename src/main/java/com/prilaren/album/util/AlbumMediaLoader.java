/*
 * Reads images and videos from the external media store and groups them by folder. loadSyn runs
 * one blocking query on the calling thread, filtered by MediaType and sorted newest-modified
 * first. It then walks the cursor row by row and drops rows with no path or MIME type, videos that
 * are not MP4 or MOV, and videos whose duration is out of range. Each remaining item goes to the
 * image or video list, the all-media list and a folder keyed by its parent directory name, and the
 * folders are then sorted largest first. Errors are printed rather than thrown and give an empty
 * or partial bundle. folderId lives on the instance, so ids keep rising across loads made by the
 * same loader.
 */
package com.prilaren.album.util;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.prilaren.album.bean.AlbumMedia;
import com.prilaren.album.bean.MediaFolder;
import com.prilaren.album.bean.MediaType;
import com.prilaren.album.bean.MediasBundle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlbumMediaLoader {
    private static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    /**
     * Rows with equal modified dates are ordered by id, so the order is deterministic.
     */
    public static final String ORDER_BY = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC, " + MediaStore.Files.FileColumns._ID + " DESC";
    private static final String GIF = "='image/gif'";
    private static final String NOT_GIF = "!='image/gif'";
    /**
     * In MediaStore, media_type 1 is an image and 3 is a video. GIFs and zero-size rows are
     * excluded.
     */
    private static final String SELECT_IMAGE_VIDEO = "((media_type=1 AND mime_type!='image/gif') OR media_type=3) AND _size>0";
    private static final String SELECTION_IMAGE = "media_type=1 AND mime_type!='image/gif' AND _size>0";
    /**
     * Videos are limited to the MP4 and QuickTime MIME types.
     */
    private static final String SELECT_VIDEO = "media_type=3 AND (mime_type='video/mp4' OR mime_type='video/quicktime') AND _size>0";
    /**
     * Rows are read by position in this array: index 0 is the id, 1 the path, 2 the MIME type, 3
     * and 4 the size, 5 the duration and 6 the orientation. Reordering the array changes which
     * column each field gets.
     */
    private static final String[] PROJECTION = new String[]{MediaStore.MediaColumns._ID, // _id
            MediaStore.MediaColumns.DATA, //PATH
            MediaStore.MediaColumns.MIME_TYPE, //媒体格式
            MediaStore.MediaColumns.WIDTH, //宽
            MediaStore.MediaColumns.HEIGHT,//高
            MediaStore.MediaColumns.DURATION,//时长
            MediaStore.MediaColumns.ORIENTATION,//角度
            MediaStore.Files.FileColumns.DATE_MODIFIED};

    public interface MediaLoadListener {
        void onLoaded(List<MediaFolder> mediaFolders);
    }

    /**
     * Last folder id handed out; genFolderId increments it first, so the first folder gets id 1.
     */
    private int folderId = 0;

    /**
     * Any MediaType other than ALL, IMAGE or VIDEO returns an empty bundle without querying. A
     * failed query also gives an empty bundle, and bindArgs stays null because each selection
     * holds its values inline.
     */
    private MediasBundle doLoad(Context context, MediaType mediaType){
        String selection;
        String[] bindArgs = null;
        if (mediaType == MediaType.ALL) {
            selection = SELECT_IMAGE_VIDEO;
        } else if (mediaType == MediaType.IMAGE) {
            selection = SELECTION_IMAGE;
        } else if (mediaType == MediaType.VIDEO) {
            selection = SELECT_VIDEO;
        } else {
            return new MediasBundle();
        }
        Cursor imageVideoCursor = null;
        try {
            imageVideoCursor = context.getContentResolver().query(QUERY_URI, PROJECTION, selection, bindArgs, ORDER_BY);
            // The finally block still closes the cursor after this return, including when parsing
            // throws.
            return doLoadMedias(context, imageVideoCursor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (imageVideoCursor != null && !imageVideoCursor.isClosed()) {
                imageVideoCursor.close();
            }
        }
        return new MediasBundle();
    }

    private MediasBundle doLoadMedias(Context context, Cursor data) {
        // ContentResolver.query can return null, for example when the provider is unavailable;
        // that case gives an empty bundle.
        if (data == null) {
            return new MediasBundle();
        }

        MediasBundle bundle = new MediasBundle();
        List<MediaFolder> imageFolders = new ArrayList<>();
        try {
            while (data.moveToNext()) {
                // a failing row is skipped, the rest are still read
                try {
                    //查询数据
                    String imagePath = data.getString(data.getColumnIndexOrThrow(PROJECTION[1]));
                    int id = data.getInt(data.getColumnIndexOrThrow(PROJECTION[0]));
                    // Builds the item URI from its id, for example id 42 gives the external files
                    // content URI followed by "/42".
                    String uri = Uri.withAppendedPath(QUERY_URI, "" + id).toString();
                    String mimeType = data.getString(data.getColumnIndexOrThrow(PROJECTION[2]));
                    int width = data.getInt(data.getColumnIndexOrThrow(PROJECTION[3]));
                    int height = data.getInt(data.getColumnIndexOrThrow(PROJECTION[4]));
                    long duration = data.getInt(data.getColumnIndexOrThrow(PROJECTION[5]));


                    if (TextUtils.isEmpty(imagePath)) {
                        continue;
                    }

                    // "/a/clip.MP4" gives "MP4". With no dot, lastIndexOf returns -1 and
                    // substring(0) yields the whole path, so a video with no extension fails
                    // mediaSupport.
                    String suffix = imagePath.substring(imagePath.lastIndexOf(".") + 1);
                    if (mimeType == null) {
                        continue;
                    }
                    if (!mediaSupport(mimeType, suffix)) {
                        continue;
                    }

                    int orientation = data.getInt(data.getColumnIndexOrThrow(PROJECTION[6]));
                    AlbumMedia media = new AlbumMedia(imagePath, uri, duration, mimeType, width, height, orientation, id, suffix);
                    if (media.isVideo()) {
                        // When the store has no duration, it is read from the file. If that read
                        // fails it returns 0, which isVideoInvalid then rejects.
                        if (media.duration <= 0) {
                            media.duration = parseVideoTime(context, media.path);
                        }
                        if (isVideoInvalid(media.duration)) {
                            continue;
                        }
                    }
                    //获取文件夹名称
                    MediaFolder mediaFolder = getImageFolder(media.getPath(), uri, imageFolders);
                    // A path with no parent directory, such as "clip.mp4", is skipped.
                    if (mediaFolder == null) {
                        continue;
                    }
                    // Lists are filled only after a folder is found, so each item that is kept
                    // appears in both its type list and a folder.
                    if (media.isVideo()) {
                        bundle.videoMedias.add(media);
                    } else {
                        bundle.imageMedias.add(media);
                    }
                    mediaFolder.addImage(media);
                    bundle.allMedias.add(media);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Folders are added in first-seen order. Collections.sort is stable, so folders with
            // equal counts stay in newest-first order.
            bundle.allMediaFolders.addAll(imageFolders);
            sortFolder(bundle.allMediaFolders);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }

    /**
     * 生成FolderId
     *
     * @return folderId
     */
    private int genFolderId() {
        return ++folderId;
    }

    /**
     * 根据图片路径，获取图片文件夹
     *
     * @param path   path
     * @param uri    uri
     * @param folder folder
     * @return ImageFolder
     */
    private MediaFolder getImageFolder(String path, String uri, List<MediaFolder> folder) {
        // Folders are matched by directory name, not full path. Items from "/a/Camera" and
        // "/b/Camera" therefore share one folder, whose path and first image come from whichever
        // was seen first, which is the newest item because of the query order.
        File imageFile = new File(path);
        File folderFile = imageFile.getParentFile();
        if (folderFile == null) {
            return null;
        }
        for (MediaFolder mediaFolder : folder) {
            if (mediaFolder != null && mediaFolder.getName().equals(folderFile.getName())) {
                return mediaFolder;
            }
        }
        MediaFolder newFolder = new MediaFolder();
        newFolder.setId(genFolderId());
        newFolder.setName(folderFile.getName());
        newFolder.setPath(folderFile.getAbsolutePath());
        newFolder.setFirstImagePath(path);
        newFolder.setFirstImageUri(uri);
        folder.add(newFolder);
        return newFolder;
    }

    private static boolean isUri(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.startsWith("content:") || str.startsWith("file:");
    }

    /**
     * A folder with a null list compares equal to any other. Otherwise the order is descending: 3
     * items against 10 gives 7, so the 10-item folder sorts first.
     */
    private static int compareByImageCount(MediaFolder lhs, MediaFolder rhs) {
        if (lhs.getImages() == null || rhs.getImages() == null) {
            return 0;
        }
        int lsize = lhs.getImages().size();
        int rsize = rhs.getImages().size();
        return rsize - lsize;
    }

    public static int compareFolders(MediaFolder lhs, MediaFolder rhs) {
        return compareByImageCount(lhs, rhs);
    }

    /**
     * Any non-video MIME type passes. A video passes only with an "mp4" or "mov" suffix in any
     * case, so "clip.MOV" is accepted.
     */
    private boolean mediaSupport(@NonNull String mimeType, String suffix) {
        if (!mimeType.startsWith("video/")) {
            return true;
        }
        if (suffix.equalsIgnoreCase("mp4") || suffix.equalsIgnoreCase("mov")) {
            return true;
        }
        return false;
    }

    /**
     * Returns the duration in milliseconds parsed from the retriever's metadata string. A missing
     * or non-numeric value, or a failure to open the file, throws inside the try and gives 0. The
     * retriever is released in the finally block in both cases.
     */
    private long parseVideoTime(Context context, String path) {
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            if (isUri(path)) {
                retriever.setDataSource(context, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            String dur = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Integer.parseInt(dur);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    private void sortFolder(List<MediaFolder> imageFolders) {
        // 文件夹按图片数量重新排序
        Collections.sort(imageFolders, AlbumMediaLoader::compareByImageCount);
    }

    /**
     * Reads the first row at any given URI with no type filtering. The returned URI is always
     * rebuilt under the external files collection from the row's id. Returns null when there is no
     * row or when reading fails, including a null path at the suffix step.
     */
    public AlbumMedia loadMediaByUri(Context context, Uri uri) {
        Cursor query = null;
        try {
            query = context.getContentResolver().query(uri, PROJECTION, null, null, null);
            if (query != null && query.moveToFirst()) {
                String imagePath = query.getString(query.getColumnIndexOrThrow(PROJECTION[1]));
                int id = query.getInt(query.getColumnIndexOrThrow(PROJECTION[0]));
                String uriStr = Uri.withAppendedPath(QUERY_URI, "" + id).toString();
                String mimeType = query.getString(query.getColumnIndexOrThrow(PROJECTION[2]));
                int width = query.getInt(query.getColumnIndexOrThrow(PROJECTION[3]));
                int height = query.getInt(query.getColumnIndexOrThrow(PROJECTION[4]));
                int duration = query.getInt(query.getColumnIndexOrThrow(PROJECTION[5]));
                int orientation = query.getInt(query.getColumnIndexOrThrow(PROJECTION[6]));
                String suffix = imagePath.substring(imagePath.lastIndexOf(".") + 1);
                AlbumMedia media = new AlbumMedia(imagePath, uriStr, duration, mimeType, width, height, orientation, id, suffix);
                return media;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (query != null) {
                query.close();
            }
        }
        return null;
    }

    /**
     * Blocks until the whole query is read; AlbumPreLoadHelper calls it from a background thread.
     */
    public MediasBundle loadSyn(Context context, MediaType mediaType){
        return doLoad(context, mediaType);
    }

    /**
     * Accepts durations from 1000 ms up to but not including 1800500 ms: 999 and 1800500 are
     * rejected, and 1800499 is kept.
     */
    private boolean isVideoInvalid(long duration) {
        if (duration < 1000 || duration >= 1800500) {
            return true;
        } else {
            return false;
        }
    }
}
