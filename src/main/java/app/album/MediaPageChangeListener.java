/*
 * Keeps MediaActivity's pager and its folder fragment in step. The folder fragment is marked ready
 * once the pager scrolls over its page, and from then on any drag or settle calls
 * animatePanel(false, false) on it. Selecting a page resets the album state, records that page's
 * column count, refreshes a stale adapter once and resyncs the folder selection.
 */
package app.album;

import androidx.viewpager.widget.ViewPager;

import com.prilaren.camcorder.album.BaseAlbumFragment;
import com.prilaren.camcorder.album.FolderFragment;
import com.prilaren.camcorder.album.MediaActivity;

public class MediaPageChangeListener implements ViewPager.OnPageChangeListener {
    private final MediaActivity activity;

    public MediaPageChangeListener(MediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        MediaActivity a = activity;
        // Any non-idle state (0 is ViewPager's idle state) triggers the panel call, which also
        // needs the fragment's root view to exist and foldersReady to be set.
        if (state != 0) {
            FolderFragment folderFragment = a.folderFragment;
            if (folderFragment != null) {
                if (folderFragment.rootView != null && folderFragment.foldersReady) {
                    folderFragment.animatePanel(false, false);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
        MediaActivity a = activity;
        // foldersReady is set here when the page at the scrolled position is the folder fragment,
        // so the panel call above waits until that page has been reached.
        if (a.fragments.get(position) == a.folderFragment) {
            a.folderFragment.foldersReady = true;
        }
    }

    @Override
    public void onPageSelected(int position) {
        MediaActivity a = activity;
        BaseAlbumFragment fragment = (BaseAlbumFragment) a.fragments.get(position);
        a.albumState.clear();
        // lastPagerId takes the selected fragment's columnCount, after clear() has reset the rest
        // of albumState.
        a.albumState.lastPagerId = fragment.columnCount;

        // A fragment flagged needsRefresh rebinds its adapter once on selection; the flag is then
        // reset so later selections skip the rebind.
        if (fragment.mediaAdapter != null && fragment.needsRefresh) {
            fragment.mediaAdapter.notifyDataSetChanged();
            fragment.needsRefresh = false;
        }
        if (fragment == a.folderFragment) {
            a.folderFragment.updateFolderPanelSelection();
        }
    }
}
