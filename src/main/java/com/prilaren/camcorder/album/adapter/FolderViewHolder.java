/*
 * Binds one folder row: a Glide cover from the folder's first image, a shortened name, the image
 * count and a selection mark read from the adapter's selectedPosition. It then installs a kind-0
 * ItemClickListener carrying this holder, the position and the folder.
 */
package com.prilaren.camcorder.album.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.album.bean.MediaFolder;

public final class FolderViewHolder extends RecyclerView.ViewHolder {

    public final ImageView cover;
    public final TextView nameView, countView;
    public final ImageView selectedView;

    public final FolderAdapter adapter;

    public FolderViewHolder(final FolderAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        cover = itemView.findViewById(R.id.ivCover);
        nameView = itemView.findViewById(R.id.tvFolderName);
        countView = itemView.findViewById(R.id.tvCount);
        selectedView = itemView.findViewById(R.id.ivSelected);
    }

    void bindData(int position) {
        MediaFolder folder = adapter.folders.get(position);
        // A null entry returns early, leaving the row's views as they were from the previous
        // binding.
        if (folder == null) return;
        if (folder.getName().equals("oldreel")) Log.e("!==", "bindData: " + folder.getFirstImagePath());
        com.bumptech.glide.Glide.with(itemView.getContext()).load(folder.getFirstImagePath()).into(cover);
        String name = folder.getName();
        // Names over 8 characters are cut to 8 and followed by "...", e.g. "Screenshots" shows as
        // "Screensh...".
        if (name.length() > 8)
            nameView.setText(name.substring(0, 8) + "...");
        else
            nameView.setText(name);
        int count = folder.getImages().size();
        countView.setText(String.valueOf(count));
        if (position == adapter.selectedPosition) {
            selectedView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not shift
            // when the selection moves.
            selectedView.setVisibility(View.INVISIBLE);
        }
        // A new listener on each bind keeps the captured position and folder matching what the row
        // now shows.
        itemView.setOnClickListener(new ItemClickListener(this, position, folder, 0));
    }
}
