/*
 * Receives the media bundle once the album preloader finishes and passes it to MediaActivity,
 * treating a null bundle as a failed load.
 */
package app.album;

import com.prilaren.album.bean.MediasBundle;
import com.prilaren.album.helper.AlbumPreLoadHelper;
import com.prilaren.camcorder.album.MediaActivity;

public class MediaLoadedCallback implements AlbumPreLoadHelper.PreLoadCallback {
    private final int action;
    private final MediaActivity activity;

    public MediaLoadedCallback(MediaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onLoaded(MediasBundle bundle) {
        // Both branches behave the same, so every action code, including the 1 passed from
        // FolderClickListener, ends in onMediaLoaded or onMediaLoadFailed.
        switch (action) {
            case 0: {
                MediaActivity a = activity;
                if (bundle == null) {
                    a.onMediaLoadFailed();
                } else {
                    a.onMediaLoaded(bundle);
                }
                break;
            }
            default: {
                MediaActivity a = activity;
                if (bundle == null) {
                    a.onMediaLoadFailed();
                } else {
                    a.onMediaLoaded(bundle);
                }
            }
        }
    }
}
