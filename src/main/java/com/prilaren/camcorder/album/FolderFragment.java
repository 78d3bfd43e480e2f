/*
 * Extends the album grid with a slide-down folder list, a video/photo toggle and an empty-state
 * hint. onCreateView inflates the layout once, fills a FolderAdapter from folders and a
 * MediaAdapter from pendingMedias, wires the click and scroll listeners, selects the initial
 * folder and applies the media type. Picking a folder goes through showFolder. showFolder swaps
 * the grid contents and, through activityBridge, writes the folder name into MediaActivity's title
 * and albumState. dispatchState restores the last folder from a saved state before handing the
 * scroll restore to BaseAlbumFragment, and animatePanel shows or hides the folder list.
 */
package com.prilaren.camcorder.album;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.album.AlbumScrollListener;
import app.album.FolderAnimationListener;
import app.album.FolderClickListener;
import app.album.MediaRunnable;
import app.work.BillingCallback;

import com.changpeng.oldreel.dv.R;
import com.prilaren.album.bean.AlbumState;
import com.prilaren.album.bean.MediaFolder;
import com.prilaren.album.bean.MediaType;
import com.prilaren.album.util.AlbumAnimUtil;
import com.prilaren.camcorder.album.adapter.FolderAdapter;
import com.prilaren.camcorder.album.adapter.MediaAdapter;
import com.prilaren.camcorder.view.SpaceItemDecoration;
import com.prilaren.camcorder.view.recutil.SmartRecyclerView;
import com.prilaren.utils.AppMathUtils;
import com.prilaren.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FolderFragment extends BaseAlbumFragment {
    public boolean foldersReady = false;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Read only in onCreateView, so it must be set before the view is inflated for the empty
     * container to appear.
     */
    public boolean showEmptyHint = false;

    /**
     * Source for the folder list; folderAdapter receives a new ArrayList copy, so later changes to
     * this list do not reach the adapter.
     */
    public List folders;
    public MediaFolder currentFolder;
    public MediaType mediaType;
    public View rootView;
    public FolderAdapter folderAdapter;
    public SmartRecyclerView foldersList;
    public LinearLayout foldersPanel;
    public LinearLayout emptyContainer;
    /**
     * Its target is cast to MediaActivity wherever it is used; when null, every activity update is
     * skipped.
     */
    public BillingCallback activityBridge;

    @Deprecated
    public FolderFragment() {}

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is reused across calls, so all the setup below runs only once.
        if (this.rootView != null) {
            return this.rootView;
        }

        this.rootView = inflater.inflate(R.layout.album_fragment_folder, null);

        this.foldersPanel = this.rootView.findViewById(R.id.ll_folders_panel);
        this.foldersList = this.rootView.findViewById(R.id.rv_folders);

        this.emptyContainer = this.rootView.findViewById(R.id.llEmptyContainer);
        if (this.showEmptyHint) {
            this.emptyContainer.setVisibility(View.VISIBLE);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.foldersList.getLayoutParams();
        // The folder list takes a fixed share of the screen height: on a 2000 px screen that is
        // (int) 1305.8 = 1305 px. animatePanel slides the list by its laid-out height.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.65290177f);
        this.foldersList.setLayoutParams(layoutParams);

        folderAdapter = new FolderAdapter();

        if (this.folders != null) {
            folderAdapter.folders = new ArrayList<>(this.folders);
            folderAdapter.notifyDataSetChanged();
        }

        this.foldersList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.foldersList.setHasFixedSize(true);
        if (this.foldersList.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) this.foldersList.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        this.foldersList.setAdapter(folderAdapter);

        // A fresh adapter is built here; selectMode follows albumConfig.canPreview and is false
        // when no config is set.
        this.mediaAdapter = new MediaAdapter();

        // Total memory in GB, computed once and cached.
        float totalMemory;
        if (AppMathUtils.notEqual(AppMathUtils.totalMemoryGb, 0.0f)) {
            totalMemory = AppMathUtils.totalMemoryGb;
        } else {
            totalMemory = AppMathUtils.getTotalMemory() * 1.0f / 1073741824;
            AppMathUtils.totalMemoryGb = totalMemory;
        }
        this.mediaAdapter.useSizedThumbnail = totalMemory >= 4.0f;

        this.mediaAdapter.selectMode = this.albumConfig != null && this.albumConfig.canPreview;

        this.mediaAdapter.listener = this.selectListener;
        this.mediaAdapter.setMedias(this.pendingMedias);

        this.recyclerView = this.rootView.findViewById(R.id.rv_medias);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);

        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dpToPx(3f)));
        this.recyclerView.setHasFixedSize(true);

        if (this.recyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        this.recyclerView.setAdapter(this.mediaAdapter);

        // The int passed to FolderClickListener tells the targets apart: 0 for the go-to-camera
        // text, 3 for the panel background, and 1 and 2 for the video and photo buttons below.
        this.rootView.findViewById(R.id.tvGotoCamera).setOnClickListener(new FolderClickListener(this, 0));
        folderAdapter.listener = new FolderAnimationListener(this);
        this.foldersPanel.setOnClickListener(new FolderClickListener(this, 3));
        this.recyclerView.addOnScrollListener(new AlbumScrollListener(this));

        // Runs after both adapters exist, because selectInitialFolder returns early while
        // folderAdapter is null.
        selectInitialFolder();

        // Without a config the fragment starts in video mode.
        this.mediaType = (this.albumConfig != null ? this.albumConfig.mediaType : MediaType.VIDEO);

        switchMediaType(this.mediaType == MediaType.VIDEO);

        this.rootView.findViewById(R.id.video_btn).setOnClickListener(new FolderClickListener(this, 1));
        this.rootView.findViewById(R.id.photo_btn).setOnClickListener(new FolderClickListener(this, 2));

        return this.rootView;
    }

    /**
     * A current folder wins by name. Otherwise the first folder reporting isPhoneFolder is
     * selected, and if none does, no selection is made. Nothing happens until both folders and the
     * adapter are set.
     */
    public final void selectInitialFolder() {
        if (this.folders == null || folderAdapter == null) {
            return;
        }

        if (this.currentFolder != null) {
            folderAdapter.selectFolderByName(this.currentFolder.getName());
            return;
        }
        for (int i = 0; i < this.folders.size(); i++) {
            if (((MediaFolder) this.folders.get(i)).isPhoneFolder()) {
                folderAdapter.setSelectedPosition(i);
                return;
            }
        }
    }

    public final void showFolder(MediaFolder mediaFolder, boolean resetPosition) {
        // Also kept in pendingMedias, so a view created later shows the same folder.
        this.pendingMedias = mediaFolder.getImages();
        if (this.mediaAdapter != null) {
            this.mediaAdapter.setMedias(this.pendingMedias);
        }
        this.currentFolder = mediaFolder;

        if (this.activityBridge != null) {
            final String folderName = mediaFolder.getName();
            MediaActivity activity = (MediaActivity) this.activityBridge.target;
            // Names over 8 characters are cut for the title: "Screenshots" becomes "Screensh...".
            if (folderName.length() > 8) {
                final String s = folderName.substring(0, 8) + "...";
                activity.binding.folderName.setText(s);
            } else {
                activity.binding.folderName.setText(folderName);
            }

            // The folder name is saved into the activity's albumState whenever activityBridge is
            // set; resetPosition additionally zeroes the saved scroll position and offset.
            activity.albumState.lastFolderName = mediaFolder.getName();
            if (resetPosition) {
                activity.albumState.visibilityPosition = 0;
                activity.albumState.positionOffset = 0;
            }
        }

        if (this.recyclerView != null) {
            GridLayoutManager layoutManager = (GridLayoutManager) this.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // The grid returns to the top on every folder change, whatever resetPosition says.
                layoutManager.scrollToPosition(0);
            }
        }
    }

    /**
     * Only the tab buttons, their underlines, the empty-media text and mediaType are updated; the
     * grid contents are not touched here. rootView must already be inflated.
     */
    public final void switchMediaType(boolean isVideo) {
        this.rootView.findViewById(R.id.video_btn).setSelected(isVideo);
        this.rootView.findViewById(R.id.video_btn_underLine).setVisibility(isVideo ? View.VISIBLE : View.GONE);

        this.rootView.findViewById(R.id.photo_btn).setSelected(!isVideo);
        this.rootView.findViewById(R.id.photo_btn_underLine).setVisibility(isVideo ? View.GONE : View.VISIBLE);

        this.mediaType = isVideo ? MediaType.VIDEO : MediaType.IMAGE;

        TextView noMediaText = this.rootView.findViewById(R.id.no_media);
        if (isVideo) {
            noMediaText.setText(R.string.album_not_found_video);
        } else {
            noMediaText.setText(R.string.album_not_found_photo);
        }
    }

    public final void updateFolderPanelSelection() {
        if (this.activityBridge == null || this.foldersPanel == null) {
            return;
        }
        // Counts as selected only when the panel is shown and the fragment itself is visible; in
        // that case the current folder's name, or null, is saved as the last folder.
        boolean selected = this.foldersPanel.isShown() && isVisible();
        MediaActivity activity = (MediaActivity) this.activityBridge.target;
        if (selected) {
            MediaFolder folder = activity.folderFragment.currentFolder;
            activity.albumState.lastFolderName = (folder != null ? folder.getName() : null);
        }
        activity.binding.folderSwitch.setSelected(selected);
    }

    @Override
    public final void dispatchState(AlbumState state, MediaRunnable mediaRunnable) {
        // this.albumState must be non-null here, and updateState assigns it before calling.
        // Without a state, a saved folder name or the adapter, the runnable runs at once.
        if (state == null || TextUtils.isEmpty(this.albumState.lastFolderName) || folderAdapter == null) {
            if (mediaRunnable != null) {
                mediaRunnable.run();
                return;
            }
            return;
        }
        // Only when the saved folder is found is the state consumed and the panel hidden without
        // animation. The scroll restore then goes to the base class with a null runnable, so the
        // runnable below runs just once.
        if (folderAdapter.selectFolderByName(state.lastFolderName)) {
            this.albumState = null;
            animatePanel(false, false);
            super.dispatchState(state, null);
        }

        if (mediaRunnable != null) {
            mediaRunnable.run();
        }
    }

    @Override
    public final void cancelThumbnailTasks() {
        super.cancelThumbnailTasks();
    }

    @Override
    public final void updateState(AlbumState state, MediaRunnable mediaRunnable) {
        this.albumState = state;
        dispatchState(state, mediaRunnable);
    }

    public final void animatePanel(boolean show, boolean runListener) {
        if (this.foldersPanel == null) {
            return;
        }
        if (show) {
            this.foldersPanel.setVisibility(View.VISIBLE);
            // Slides the list down from one full height above into place; before layout getHeight
            // is 0, so the move goes from 0 to 0.
            AlbumAnimUtil.move(this.foldersList, -this.foldersList.getHeight(), 0);
            updateFolderPanelSelection();
        } else if (runListener) {
            // For an animated hide, visibility and selection are not changed here; a
            // FolderAnimationListener is handed to move instead.
            AlbumAnimUtil.move(this.foldersList, 0, -this.foldersList.getHeight(), new FolderAnimationListener(this));
        } else {
            // An immediate hide uses INVISIBLE, so the panel keeps its layout space, and the
            // selection is refreshed at once.
            this.foldersPanel.setVisibility(View.INVISIBLE);
            updateFolderPanelSelection();
        }
    }

}
