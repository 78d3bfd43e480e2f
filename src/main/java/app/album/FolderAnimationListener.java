/*
 * When the panel animation this listener is attached to ends, it clears the folder list's
 * animation, hides the panel as INVISIBLE so it keeps its layout space, and refreshes the panel's
 * selection state.
 */
package app.album;

import android.view.View;

import com.prilaren.album.util.AlbumAnimUtil;
import com.prilaren.camcorder.album.FolderFragment;

public class FolderAnimationListener implements AlbumAnimUtil.AnimationListener {
    public final FolderFragment fragment;

    public FolderAnimationListener(FolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEnd() {
        FolderFragment f = fragment;
        f.foldersList.clearAnimation();
        f.foldersPanel.setVisibility(View.INVISIBLE);
        f.updateFolderPanelSelection();
    }
}
