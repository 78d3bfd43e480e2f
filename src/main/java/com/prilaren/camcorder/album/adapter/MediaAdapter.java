/*
 * Shows album media in a grid and keeps its own selectedMedias list, matched by path, which drives
 * each cell's badge, number and mask. A full bind goes to MediaViewHolder.bindMedia, while a
 * partial bind with payload 0 calls only bindState. toggleSelection uses payload 0 to redraw just
 * the affected cells, and falls back to a full refresh near the selection limit, where masks on
 * unselected cells can change. Recycled cells drop their image and cancel any
 * AlbumVideoThumbnailTask kept in the ImageView's tag -1.
 */
package com.prilaren.camcorder.album.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.album.MediaItemListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.changpeng.oldreel.dv.R;
import com.prilaren.album.bean.AlbumMedia;
import com.prilaren.album.util.AlbumVideoThumbnailTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class MediaAdapter extends RecyclerView.Adapter<MediaViewHolder> {

    public boolean selectMode;
    public ArrayList<AlbumMedia> medias;
    public MediaItemListener listener;
    public boolean useSizedThumbnail;
    public final HashMap<String, Integer> positionMap = new HashMap<>(32);
    /**
     * Used instead of defaultOptions when useSizedThumbnail is set: Glide caches all versions on
     * disk and loads at 600x600.
     */
    public final RequestOptions sizedOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(600, 600);
    public final RequestOptions defaultOptions = new RequestOptions();
    public final ArrayList<AlbumMedia> selectedMedias = new ArrayList<>();

    /**
     * A null list is ignored and the current rows stay. Otherwise the list is copied, so later
     * changes to the caller's list do not reach the rows until setMedias is called again.
     */
    public void setMedias(List<AlbumMedia> medias) {
        if (medias == null)
            return;
        this.medias = new ArrayList<>(medias);
        this.notifyDataSetChanged();
    }

    /**
     * Finds a row by uri and returns the first match. It returns -1 for a null media, an empty
     * uri, no list or no match.
     */
    public int indexOfMedia(AlbumMedia media) {
        int index = -1;
        if (media == null || TextUtils.isEmpty(media.uri) || this.medias == null)
            return index;
        for (int i = 0; i < this.medias.size(); i++) {
            AlbumMedia a = this.medias.get(i);
            if (media.uri.equals(a.uri)) {
                return i;
            }
        }
        return index;
    }

    /**
     * Toggles by path, then redraws the toggled cell and every still-selected cell with payload 0
     * so their numbers update. For example, removing A from [A,B,C] makes B show 1 and C show 2.
     */
    public void toggleSelection(AlbumMedia media) {
        boolean flag = false;
        for (int i = 0; i < selectedMedias.size(); i++) {
            AlbumMedia selected = selectedMedias.get(i);
            if (Objects.equals(selected.getPath(), media.getPath())) {
                selectedMedias.remove(i);
                flag = true;
                break;
            }
        }
        if (!flag) {
            selectedMedias.add(media);
        }
        int index = this.indexOfMedia(media);
        if (index != -1) {
            notifyItemChanged(index, 0);
        }
        for (AlbumMedia a : selectedMedias) {
            index = this.indexOfMedia(a);
            if (index != -1) {
                notifyItemChanged(index, 0);
            }
        }

        // 刷新可能不可选的
        if (!selectedMedias.isEmpty() && selectedMedias.size() >= (selectedMedias.get(0).isVideo() ? 3 : 12) - 1) {
            // The limit is 3 when the first selected item is a video and 12 otherwise. From one
            // below it (2 or 11), every cell is redrawn, because reaching or leaving the limit
            // changes masks on unselected cells that the loops above do not touch.
            this.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_item_photo, parent, false);
        return new MediaViewHolder(this, itemView);
    }

    /**
     * Paths are compared with Objects.equals, so two null paths also count as a match.
     */
    public static boolean isSelected(MediaAdapter adapter, AlbumMedia media) {
        if (!adapter.selectedMedias.isEmpty()) {
            for (AlbumMedia m : adapter.selectedMedias) {
                if (Objects.equals(m.path, media.path)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onViewRecycled(@NonNull MediaViewHolder holder) {
        super.onViewRecycled(holder);
        holder.binding.ivPhoto.setImageDrawable(null);
        ImageView imageView = holder.binding.ivPhoto;
        // Tag -1 may hold an AlbumVideoThumbnailTask, which is cancelled when the cell is
        // recycled.
        Object task = imageView.getTag(-1);
        Object pos = imageView.getTag(-2);
        if (task instanceof AlbumVideoThumbnailTask) {
            ((AlbumVideoThumbnailTask) task).cancel(true);
        }
        if (pos instanceof Integer) {
            holder.adapter.positionMap.remove(pos);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position, @NonNull List<Object> payloads) {

        // No payload means a full bind. Among payloads, only Integer 0 is acted on and other
        // values are ignored, so several 0s merged into one call run bindState several times.
        if (payloads.isEmpty()) {
            holder.bindMedia(position);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    switch ((int) payload) {
                        case 0:
                            holder.bindState(position);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        holder.bindMedia(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return medias == null ? 0 : medias.size();
    }
}
