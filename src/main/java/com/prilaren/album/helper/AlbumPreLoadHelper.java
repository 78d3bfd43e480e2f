/*
 * Preloads the album's media list in the background and hands the result to one waiting callback.
 * preLoadData marks a load as running and runs loadMedias on a background thread through
 * ThreadUtil. loadMedias queries only when the read-permission check passes, stores the bundle,
 * clears the loading flag and calls any registered callback. waitLoaded registers the callback and
 * calls it at once if no load is running, so a callback registered before the load ends is called
 * by loadMedias and one registered afterwards is called right away. One shared instance from ins()
 * keeps this state until clear() drops it.
 */
package com.prilaren.album.helper;

import android.content.Context;
import android.os.Build;

import com.bumptech.glide.e_2;
import com.prilaren.album.bean.MediaType;
import com.prilaren.album.bean.MediasBundle;
import com.prilaren.album.util.AlbumMediaLoader;
import com.prilaren.utils.ThreadUtil;

public class AlbumPreLoadHelper {

    public static final String[] PERMISSION_READ;
    public static final String[] PERMISSION_PARTIAL_READ = new String[]{"android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
    /**
     * On API 34 and up this holds the two media permissions plus the user-selected one; on API 33
     * it equals the full set, and below that it is the storage permission alone.
     */
    public static final String[] PERMISSION_READ_AND_PARTIAL_READ;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 33 a full grant is the split image and video permissions (the storage
        // permission is no longer granted there); below it, the storage permission.
        PERMISSION_READ = sdkInt >= 33 ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"} : new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        PERMISSION_READ_AND_PARTIAL_READ = sdkInt >= 34 ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"} : sdkInt == 33 ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"} : new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    }

    private AlbumMediaLoader mediaLoader;
    private MediasBundle mediasBundle;
    /**
     * Volatile because preLoadData writes it on the caller's thread, loadMedias writes it on the
     * background thread, and waitLoaded reads it.
     */
    private volatile boolean isLoading = false;
    private PreLoadCallback callback;

    public static class SingleTon {
        private static AlbumPreLoadHelper INSTANCE = new AlbumPreLoadHelper();

        private SingleTon() {

        }
    }

    /**
     * On API 34 and up, passing the check for either the full array or the partial-read array is
     * enough; below that, only the full array is checked.
     */
    private boolean hasReadPermission() {
        return Build.VERSION.SDK_INT >=34
                ? e_2.v(PERMISSION_READ) || e_2.v(PERMISSION_PARTIAL_READ)
                : e_2.v(PERMISSION_READ);
    }

    public interface PreLoadCallback {
        void onLoaded(MediasBundle mediasBundle);
    }

    public static AlbumPreLoadHelper ins() {
        return SingleTon.INSTANCE;
    }

    private AlbumPreLoadHelper() {

    }

    /**
     * Uses the stored loader, or a throwaway one if clear() has nulled it. Without permission it
     * stores an empty bundle, so waiters still get a non-null result. The callback runs on the
     * calling thread, which is the background thread when called from preLoadData.
     */
    public void loadMedias(Context context, MediaType mediaType) {
        AlbumMediaLoader loader = mediaLoader;
        if (loader == null) {
            loader = new AlbumMediaLoader();
        }
        MediasBundle bundle = hasReadPermission() ?
                loader.loadSyn(context, mediaType)
                : new MediasBundle();
        mediasBundle = bundle;

        // The flag is cleared before the callback is read, so a waitLoaded call made after this
        // point delivers the stored bundle itself.
        isLoading = false;
        PreLoadCallback callback = this.callback;
        if (callback != null) {
            callback.onLoaded(bundle);
        }
    }

    /**
     * A load that is still running will still store its bundle afterwards, but it finds no
     * callback to call.
     */
    public void clear() {
        isLoading = false;
        mediaLoader = null;
        mediasBundle = null;
        callback = null;
    }

    public void preLoadData(Context context, final MediaType mediaType) {
        // The application context is used so the background task does not keep the caller's
        // Activity alive.
        Context appContext = context.getApplicationContext();
        // The flag is set before posting, so a waitLoaded call made right after this sees the load
        // as pending and waits.
        isLoading = true;
        if (mediaLoader == null) {
            mediaLoader = new AlbumMediaLoader();
        }
        ThreadUtil.runInBackground(() -> loadMedias(appContext, mediaType));
    }

    /**
     * This replaces any earlier callback, and passing null only unregisters. If nothing has loaded
     * yet, or clear() ran, the callback receives null.
     */
    public void waitLoaded(PreLoadCallback callback) {
        this.callback = callback;
        if (!isLoading && callback != null) {
            callback.onLoaded(mediasBundle);
        }
    }

}
