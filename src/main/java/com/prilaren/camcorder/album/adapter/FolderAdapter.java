/*
 * Shows the folder list in a RecyclerView and tracks one selected row by index, with -1 meaning
 * none. Selection changes come from selectFolderByName, from setSelectedPosition or from a row
 * click handled in ItemClickListener. Each of these redraws only the old and new rows, so
 * FolderViewHolder can show or hide its check mark. When a listener is set, a selection change
 * also asks the listener's fragment to show the chosen folder.
 */
package com.prilaren.camcorder.album.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.album.FolderAnimationListener;

import com.changpeng.oldreel.dv.R;
import com.prilaren.album.bean.MediaFolder;
import com.prilaren.camcorder.album.FolderFragment;

import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.Adapter<FolderViewHolder> {

    public ArrayList<MediaFolder> folders;
    public int selectedPosition = -1;
    public FolderAnimationListener listener;

    /**
     * Returns false for a null or empty list or an empty name. Otherwise it returns true and
     * selects the first folder whose name matches, or index 0 when none matches; for example,
     * folders ["A","B"] with "B" selects 1.
     */
    public boolean selectFolderByName(String folderName) {
        if (folders == null || folders.size() == 0 || TextUtils.isEmpty(folderName))
            return false;
        int position = 0;
        for (int i = 0; i < folders.size(); i++) {
            MediaFolder mediaFolder = folders.get(i);
            if (mediaFolder != null && folderName.equals(mediaFolder.getName())) {
                position = i;
                break;
            }
        }
        this.setSelectedPosition(position);
        return true;

    }

    public void setSelectedPosition(int position) {
        // Positions out of range are ignored, so neither the fragment nor the stored selection
        // changes.
        if (position < 0 || folders == null || folders.size() <= position)
            return;
        if (listener != null) {
            MediaFolder folder = folders.get(position);
            int defIndex = FolderFragment.DEFAULT_INDEX;
            // Runs before the new index is stored, and passes false where the row-click path
            // passes true.
            listener.fragment.showFolder(folder, false);
        }
        int oldPosition = this.selectedPosition;
        this.selectedPosition = position;
        // Both rows are redrawn so the old check mark clears and the new one appears; -1 means
        // there was no earlier row.
        if (oldPosition != -1)
            notifyItemChanged(oldPosition);
        if (this.selectedPosition != -1)
            notifyItemChanged(this.selectedPosition);
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_item_folder, parent, false);
        return new FolderViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return folders == null ? 0 : folders.size();
    }
}
