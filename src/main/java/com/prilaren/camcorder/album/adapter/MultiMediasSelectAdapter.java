/*
 * Adapter whose rows inflate album_item_multi_select into an ItemHolder that exposes the iv_photo
 * thumbnail. When a row is recycled, it clears the thumbnail and cancels any
 * AlbumVideoThumbnailTask kept in tag -1, the same tag MediaAdapter reads for its cells.
 * ItemLongClickListener casts its target to ItemHolder for kind 0.
 */
package com.prilaren.camcorder.album.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.album.util.AlbumVideoThumbnailTask;

public class MultiMediasSelectAdapter extends RecyclerView.Adapter<MultiMediasSelectAdapter.ItemHolder> {

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {

        throw null;

    }

    @Override
    public void onViewRecycled(@NonNull ItemHolder holder) {
        super.onViewRecycled(holder);

        // Clearing the drawable means the reused row shows no image until it is bound again.
        holder.thumbnail.setImageDrawable(null);

        Object task = holder.thumbnail.getTag(-1);
        Object pos = holder.thumbnail.getTag(-2);
        if (task instanceof AlbumVideoThumbnailTask) {
            ((AlbumVideoThumbnailTask) task).cancel(true);
        }
        if (pos instanceof Integer) {
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_item_multi_select, parent, false);
        return new ItemHolder(itemView);
    }


    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to the adapter that
     * created it.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_photo);
            ImageView ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
