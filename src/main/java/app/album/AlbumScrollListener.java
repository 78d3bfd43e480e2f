/*
 * Watches the album fragment's grid and, each time scrolling settles, reads the first laid-out
 * child's adapter position and top offset while a select listener is attached. It reads the
 * fragment's own recyclerView rather than the one passed in.
 */
package app.album;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaren.camcorder.album.BaseAlbumFragment;

public class AlbumScrollListener extends RecyclerView.OnScrollListener {
    private final BaseAlbumFragment fragment;

    public AlbumScrollListener(BaseAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        BaseAlbumFragment f = fragment;
        // Runs only at rest with a layout manager attached; the cast below requires that manager
        // to be a GridLayoutManager.
        if (f.recyclerView.getLayoutManager() != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
            GridLayoutManager layoutManager = ((GridLayoutManager) f.recyclerView.getLayoutManager());
            View firstChild = layoutManager.getChildAt(0);
            // getChildAt(0) returns null when the grid has no laid-out children, for example an
            // empty album, and then nothing is read.
            if (firstChild != null && f.selectListener != null) {
                int position = layoutManager.getPosition(firstChild);
                int top = firstChild.getTop();
            }
        }
    }
}
