/*
 * Handles taps for three kinds of rows by switching on kind: 0 for a folder row, 1 for a media
 * cell, and any other value for a camera frame item. The first constructor takes kind from its
 * caller, and the second always sets 2. On click, target and payload are cast according to kind,
 * so objects that don't match the kind fail with a ClassCastException. Folder clicks update
 * FolderAdapter's selection and drive its fragment. Media clicks toggle the item in both
 * MediaActivity's and MediaAdapter's selected lists. Frame clicks are forwarded to FrameAdapter's
 * listener.
 */
package com.prilaren.camcorder.album.adapter;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import callback.FrameSelectListener;
import host.FolderHost;

import com.google.android.gms.internal.measurement.p0_2;
import com.google.common.primitives.h_2;
import com.prilaren.album.bean.AlbumMedia;
import com.prilaren.album.bean.MediaFolder;
import com.prilaren.camcorder.album.FolderFragment;
import com.prilaren.camcorder.album.MediaActivity;
import com.prilaren.camcorder.camerakit.frame.adapter.FrameAdapter;
import com.prilaren.camcorder.model.frame.CameraFrame;

import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {

    public final int position;
    /**
     * The holder or adapter the click acts on; its type depends on kind.
     */
    public final Object target;
    /**
     * The item bound to the row, a MediaFolder, AlbumMedia or CameraFrame matching kind.
     */
    public final Object payload;

    public final int kind;

    public ItemClickListener(RecyclerView.ViewHolder holder, int position, Parcelable media, int kind) {
        this.kind = kind;
        this.target = holder;
        this.position = position;
        this.payload = media;
    }

    public ItemClickListener(FrameAdapter adapter, CameraFrame frame, int position) {
        this.kind = 2;
        this.target = adapter;
        this.payload = frame;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        p0_2 t = p0_2.h;

        switch (kind) {

            case 0:
                FolderViewHolder holder = (FolderViewHolder) this.target;
                MediaFolder folder = (MediaFolder) this.payload;
                FolderAdapter adapter = holder.adapter;
                final int lastSelectedPosition = adapter.selectedPosition;
                // Writes the field directly instead of calling setSelectedPosition, so the
                // fragment is driven below with showFolder(folder, true) rather than false.
                adapter.selectedPosition = this.position;
                // Redraws the previous and new rows so only the clicked folder shows its check
                // mark.
                if (lastSelectedPosition != -1)
                    adapter.notifyItemChanged(lastSelectedPosition);
                if (adapter.selectedPosition != -1)
                    adapter.notifyItemChanged(adapter.selectedPosition);

                if (adapter.listener != null) {
                    int defIndex = FolderFragment.DEFAULT_INDEX;
                    FolderFragment fragment = adapter.listener.fragment;
                    // The panel call runs before the folder is shown.
                    fragment.animatePanel(false, true);
                    fragment.showFolder(folder, true);
                }
                break;
            case 1:
                MediaViewHolder holder1 = (MediaViewHolder) this.target;
                AlbumMedia media = (AlbumMedia) this.payload;
                int defType = MediaViewHolder.defaultType;
                boolean success = false;
                // The rest of the media branch runs only when t.z(300L) returns false.
                if (!t.z(300L)) {
                    MediaAdapter adapter1 = holder1.adapter;
                    if (adapter1.listener != null) {
                        // The adapter's listener must be a FolderHost whose owner is a
                        // MediaActivity. The item must pass canSelectMedia and then validateMedia
                        // with false before any selection changes.
                        if (((MediaActivity) ((FolderHost) adapter1.listener).owner).canSelectMedia(media)) {
                            if (((MediaActivity) ((FolderHost) adapter1.listener).owner).validateMedia(media, false)) {
                                boolean flag = false;
                                // Toggles by path: the first entry with an equal path is removed,
                                // otherwise the media is appended. For example, [A,B] tapped on B
                                // gives [A], and tapped on C gives [A,B,C].
                                for (int i = 0; i < ((MediaActivity) ((FolderHost) adapter1.listener).owner).selectedMedias.size(); i++) {
                                    AlbumMedia selected = (AlbumMedia) ((MediaActivity) ((FolderHost) adapter1.listener).owner).selectedMedias.get(i);
                                    if (Objects.equals(selected.getPath(), media.getPath())) {
                                        ((MediaActivity) ((FolderHost) adapter1.listener).owner).selectedMedias.remove(i);
                                        flag = true;
                                        break;
                                    }
                                }
                                if (!flag) {
                                    ((MediaActivity) ((FolderHost) adapter1.listener).owner).selectedMedias.add(media);
                                }
                                ((MediaActivity) ((FolderHost) adapter1.listener).owner).refreshSelection();
                                // Only after the activity list is updated and refreshed does the
                                // adapter apply the same path toggle to its own list, which keeps
                                // both lists in step.
                                success = true;
                            }
                        }
                        if (success)
                            adapter1.toggleSelection(media);
                    }
                }
                break;
            default:
                FrameAdapter adapter2 = (FrameAdapter) this.target;
                CameraFrame frame = (CameraFrame) this.payload;
                int initialValue = com.prilaren.camcorder.activity.camera.CameraActivity.DEFAULT_FLAGS;
                h_2.g(adapter2, "this$0");
                h_2.g(frame, "$frame");
                // The frame listener runs only when t.z(300L) returns false and the frame is not
                // already the selected one, so tapping the current frame does nothing.
                if (!t.z(300L) && !adapter2.isSelectedFrame(frame)) {
                    FrameSelectListener listener = adapter2.listener;
                    if (listener != null) {
                        listener.onFrameSelected(frame);
                    }
                }
                break;
        }
    }
}
