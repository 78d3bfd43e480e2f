/*
 * A Fragment that shows album media in a three-column grid and restores a saved AlbumState onto
 * it. onCreateView builds the RecyclerView and MediaAdapter on the first call and returns the same
 * view afterwards. It seeds the adapter with the pendingMedias and select listener set beforehand.
 * updateState records the state and calls dispatchState, which either runs the supplied
 * MediaRunnable at once or posts a TaskDispatchRunnable to the grid. cancelThumbnailTasks stops
 * the thumbnail work tracked by the adapter.
 */
package com.prilaren.camcorder.album;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.processing.TaskDispatchRunnable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.album.AlbumScrollListener;
import app.album.MediaRunnable;
import app.album.MediaSelectListener;

import com.prilaren.album.bean.AlbumConfig;
import com.prilaren.album.bean.AlbumState;
import com.prilaren.album.util.AlbumVideoThumbnailTask;
import com.prilaren.camcorder.album.adapter.MediaAdapter;
import com.prilaren.camcorder.view.SpaceItemDecoration;
import com.prilaren.camcorder.view.recutil.SmartRecyclerView;
import com.prilaren.utils.AppMathUtils;
import com.prilaren.utils.ScreenUtils;

import java.util.Collection;
import java.util.List;

public class BaseAlbumFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;
    public MediaAdapter mediaAdapter;
    public RecyclerView recyclerView;
    /**
     * Must be assigned before onCreateView, which copies it into the adapter only when the view is
     * first built.
     */
    public MediaSelectListener selectListener;
    public AlbumConfig albumConfig;
    public AlbumState albumState;
    public int columnCount;
    /**
     * Starts true and is set back to true on every detach.
     */
    public boolean needsRefresh = true;
    /**
     * Media list given to the adapter when the view is first created; null leaves the adapter
     * without medias.
     */
    public List pendingMedias;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.needsRefresh = true;
    }

    public void dispatchState(AlbumState state, MediaRunnable mediaRunnable) {
        // With no state, no adapter or an empty adapter there is nothing to restore onto, so the
        // runnable, if any, runs immediately instead.
        if (state == null || this.mediaAdapter == null || this.mediaAdapter.getItemCount() <= 0) {
            if (mediaRunnable != null) {
                mediaRunnable.run();
                return;
            }
            return;
        }
        // The held state is cleared before posting so the restore is dispatched once; the post
        // defers TaskDispatchRunnable (code 16) to the UI thread's queue. recyclerView is non-null
        // here because onCreateView creates it in the same pass as the adapter.
        this.albumState = null;
        this.recyclerView.post(new TaskDispatchRunnable(this, 16, state, mediaRunnable));
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only once; later calls return the existing RecyclerView with its
        // adapter and listeners intact.
        if (this.recyclerView == null) {
            this.mediaAdapter = new MediaAdapter();
            // Total memory in GB, computed once and cached.
            float totalMemory;
            // A cached value of 0 counts as not yet computed. Bytes are divided by 1073741824
            // (2^30): 6442450944 bytes gives 6.0 and turns sized thumbnails on, while 3221225472
            // bytes gives 3.0 and turns them off.
            if (AppMathUtils.notEqual(AppMathUtils.totalMemoryGb, 0.0f)) {
                totalMemory = AppMathUtils.totalMemoryGb;
            } else {
                totalMemory = AppMathUtils.getTotalMemory() * 1.0f / 1073741824;
                AppMathUtils.totalMemoryGb = totalMemory;
            }
            this.mediaAdapter.useSizedThumbnail = totalMemory >= 4.0f;
            this.mediaAdapter.listener = this.selectListener;
            if (this.pendingMedias != null) {
                this.mediaAdapter.setMedias(this.pendingMedias);
            }
            this.recyclerView = new SmartRecyclerView(getContext(), null);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            this.recyclerView.setLayoutManager(gridLayoutManager);
            this.recyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dpToPx(3f)));
            this.recyclerView.setPadding(0, 0, 0, 0);
            this.recyclerView.setHasFixedSize(true);
            // With change animations off, an updated item rebinds in place without a cross-fade.
            if (this.recyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
                ((DefaultItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }
            this.recyclerView.setAdapter(this.mediaAdapter);
            this.recyclerView.addOnScrollListener(new AlbumScrollListener(this));
        }
        return this.recyclerView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    public void updateState(AlbumState state, MediaRunnable mediaRunnable) {
        this.albumState = state;
        dispatchState(state, mediaRunnable);
    }

    public void cancelThumbnailTasks() {
        if (this.mediaAdapter != null) {
            // Each tracked thumbnail task is cancelled with true, then the map is emptied so no
            // stale task stays keyed to a position.
            for (AlbumVideoThumbnailTask task : (Collection<AlbumVideoThumbnailTask>) (Collection) this.mediaAdapter.positionMap.values()) {
                task.cancel(true);
            }
            this.mediaAdapter.positionMap.clear();
        }
    }
}
