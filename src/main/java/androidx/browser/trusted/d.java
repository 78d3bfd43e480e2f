package androidx.browser.trusted;

import com.prilaren.album.bean.MediaFolder;
import com.prilaren.camcorder.activity.NewAlbumActivity;
import com.prilaren.camcorder.album.adapter.NewFolderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Runnable posted to the UI thread with a task kind, its target and one argument. Kind 29 (from
 * AlbumUiCollector): the folder list loaded for a NewAlbumActivity replaces the rows of its folder
 * adapter.
 */
public final class d implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public d(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        NewAlbumActivity activity = (NewAlbumActivity) this.target;
        List<MediaFolder> folders = (List<MediaFolder>) this.argument;
        NewFolderAdapter folderAdapter = activity.folderAdapter;
        ArrayList<MediaFolder> rows = folderAdapter.getFolders();
        rows.clear();
        rows.addAll(folders);
        folderAdapter.notifyDataSetChanged();
    }
}
