/*
 * Collects flows for NewAlbumActivity and turns each emitted value into UI changes, with kind
 * choosing how the value is read. Kind 0 posts a loaded list to the UI thread. Kind 1 applies a
 * newly selected MediaFolder to both adapters, the empty view and the folder title, then emits
 * false on the media-load events. Kind 2 copies a set of selected paths into the media adapter and
 * the count. Higher kinds hand a Boolean to updateLoading. Every branch returns g8.y_2.a.
 */
package com.prilaren.camcorder.activity;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.DiffUtil;

import com.changpeng.oldreel.dv.R;
import com.prilaren.album.bean.AlbumMedia;
import com.prilaren.album.bean.MediaFolder;
import com.prilaren.camcorder.album.adapter.NewFolderAdapter;
import com.prilaren.camcorder.album.adapter.NewMediaAdapter;
import com.prilaren.camcorder.databinding.ActivityNewAlbumBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class AlbumUiCollector implements FlowCollector {
    public final NewAlbumActivity activity;
    public final int kind;

    public AlbumUiCollector(NewAlbumActivity ap, int kind) {
        this.kind = kind;
        this.activity = ap;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Passed as the payload to notifyItemRangeChanged, so onBindViewHolder receives it in its
        // payload list instead of an empty one.
        Integer payload = 1;
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                // Skipped once the page is destroyed, so no runnable is queued for a dead
                // activity.
                if (!this.activity.isPageDestroyed()) {
                    Log.e("NewAlbumActivity", "onDataLoaded: data loaded");
                    this.activity.runOnUiThread(new androidx.browser.trusted.d(29, this.activity, list));
                }
                return g8.y_2.a;
            }
            case 1: {
                MediaFolder selectedFolder = (MediaFolder) obj;
                if (!this.activity.isPageDestroyed()) {
                    Log.e("NewAlbumActivity", "selected folder changed");
                    NewFolderAdapter folderAdapter = this.activity.folderAdapter;
                    folderAdapter.setSelectedFolderId(selectedFolder.getId());
                    // Every folder row is re-notified, because both the previously selected row
                    // and the newly selected row must rebind.
                    folderAdapter.notifyItemRangeChanged(0, folderAdapter.getItemCount(), payload);

                    List<AlbumMedia> images = selectedFolder.getImages();
                    NewMediaAdapter mediaAdapter = this.activity.mediaAdapter;
                    // replace the adapter's items and dispatch the difference
                    ArrayList items = mediaAdapter.items;
                    // The snapshot is taken before clearing because items is refilled in place and
                    // then serves as the new list; without the copy both sides of the diff would
                    // be the same list.
                    ArrayList oldItems = new ArrayList(items);
                    items.clear();
                    items.addAll((Collection) images);
                    DiffUtil.calculateDiff(mediaAdapter.new DiffCallback(oldItems, items)).dispatchUpdatesTo(mediaAdapter);
                    // The count and import show once the folder has photos.
                    this.activity.updateBottomBar();

                    View empty = this.activity.binding.llEmptyContainer;
                    // The empty view shows by default. It is hidden only when e_2.w() is true and
                    // the folder is either the _LOADING_ placeholder or has a non-null, non-empty
                    // image list.
                    boolean visible = true;
                    if (com.bumptech.glide.e_2.w()) {
                        if (!"_LOADING_".equals(selectedFolder.getPath())) {
                            Collection<AlbumMedia> value2 = selectedFolder.getImages();
                            if (value2 != null && !value2.isEmpty()) {
                                visible = false;
                            }
                        } else {
                            visible = false;
                        }
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    empty.setVisibility(visible ? 0 : 8);

                    String folderName = selectedFolder.getName();
                    if (folderName != null) {
                        // Names longer than 8 characters are cut to their first 8 plus "...", so
                        // Screenshots becomes Screensh.... A null name leaves the title unchanged.
                        if (folderName.length() > 8) {
                            String substring = folderName.substring(0, 8);
                            substring = substring + "...";
                            this.activity.binding.tvFolderName.setText(substring);
                        } else {
                            this.activity.binding.tvFolderName.setText(folderName);
                        }
                    }

                    // Runs only on the live-page path, after the adapters and views above have
                    // been updated.
                    this.activity.getViewModel().getMediaLoadEvents().tryEmit(Boolean.FALSE);
                }
                return g8.y_2.a;
            }
            case 2: {
                // Unlike kinds 0 and 1, this branch applies the set without checking whether the
                // page is destroyed.
                Set value = (Set) obj;
                NewMediaAdapter mediaAdapter = this.activity.mediaAdapter;
                ArrayList list = new ArrayList(value);
                Set selected = mediaAdapter.getSelectedPaths();
                // The set returned by getSelectedPaths is cleared and refilled in place from a
                // copy of the emitted set.
                selected.clear();
                selected.addAll(list);
                mediaAdapter.notifyItemRangeChanged(0, mediaAdapter.getItemCount(), payload);
                // The count comes from the emitted set's size, so three paths pass 3.
                this.activity.updateSelectedCount(value.size());
                return g8.y_2.a;
            }
            case 3: {
                updateLoading((Boolean) obj, continuation);
                return g8.y_2.a;
            }
            default: {
                updateLoading((Boolean) obj, continuation);
                return g8.y_2.a;
            }
        }
    }

    /**
     * Completes without suspending and ignores the continuation. The kind field, not the caller,
     * picks the branch: kind 3 drives the edit-loading overlay, and any other kind slides the
     * folder list.
     */
    public final Object updateLoading(boolean show, Continuation continuation) {
        switch (this.kind) {
            case 3: {
                ActivityNewAlbumBinding binding2 = this.activity.binding;
                View editLoading = binding2.editLoading;
                editLoading.setVisibility(!show ? 8 : 0);

                ActivityNewAlbumBinding binding3 = this.activity.binding;
                View tvEditLoadingCancel = binding3.tvEditLoadingCancel;
                // The cancel label is hidden both when showing and when hiding the overlay.
                tvEditLoadingCancel.setVisibility(8);

                if (show) {
                    Animation rotate = AnimationUtils.loadAnimation(this.activity, R.anim.anim_rotate);
                    // A linear interpolator keeps the rotation at a constant speed.
                    rotate.setInterpolator(new LinearInterpolator());
                    this.activity.binding.ivEditLoading.startAnimation(rotate);
                } else {
                    this.activity.binding.ivEditLoading.clearAnimation();
                }
                return g8.y_2.a;
            }
            default:
                if (show) {
                    View folderListContainer = this.activity.binding.flFolderListContainer;
                    folderListContainer.setVisibility(View.VISIBLE);
                    // Animates from minus the container height to 0 over 300 ms, with listener
                    // mode 0 receiving each frame. For a 600 px container the value runs from -600
                    // to 0; an unmeasured container of height 0 runs from 0 to 0.
                    ValueAnimator anim = ValueAnimator.ofFloat(new float[]{-(float) this.activity.binding.flFolderListContainer.getHeight(), 0.0f});
                    anim.setDuration(300L);
                    anim.addUpdateListener(new NewAlbumFolderAnimListener(this.activity, 0));
                    anim.start();
                } else {
                    // This is the reverse range, from 0 to minus the height, with listener mode 1.
                    // This branch does not change the container's visibility.
                    ValueAnimator anim2 = ValueAnimator.ofFloat(new float[]{0.0f, -(float) this.activity.binding.flFolderListContainer.getHeight()});
                    anim2.setDuration(300L);
                    anim2.addUpdateListener(new NewAlbumFolderAnimListener(this.activity, 1));
                    anim2.start();
                }
                return g8.y_2.a;
        }
    }
}
