/*
 * Binds one album_item_photo cell from MediaAdapter's medias. The constructor builds the view
 * binding by looking up each required child in a fixed order, and fails with the id of the first
 * missing one. bindMedia does the full bind (image, duration, debug text, click and zoom handlers)
 * and ends by calling bindState. bindState alone sets the selection mark, number and mask, so
 * MediaAdapter can also call it by itself for payload-0 updates.
 */
package com.prilaren.camcorder.album.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.ads.ya;
import com.prilaren.album.bean.AlbumMedia;
import com.prilaren.camcorder.databinding.AlbumItemPhotoBinding;
import com.prilaren.camcorder.view.SquareConstraintLayout;
import com.prilaren.camcorder.view.textview.FontTextView;
import com.prilaren.utils.AppMathUtils;

import java.util.Locale;
import java.util.Objects;

public final class MediaViewHolder extends RecyclerView.ViewHolder {

    public static final int defaultType = 0;

    public final AlbumItemPhotoBinding binding;
    public final MediaAdapter adapter;

    public MediaViewHolder(MediaAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        AlbumItemPhotoBinding albumItemPhotoBinding = null;
        // res is set to each id just before its lookup, so a null result makes the exception name
        // that id; for example, a layout without ivPhoto reports ivPhoto's resource name.
        int res = R.id.btn_zoom;
        ImageView imageView = ViewBindings.findChildViewById(itemView, R.id.btn_zoom);
        if (imageView != null) {
            res = R.id.fail;
            ImageView ivFail = ViewBindings.findChildViewById(itemView, R.id.fail);
            if (ivFail != null) {
                res = R.id.ivPhoto;
                ImageView ivPhoto = ViewBindings.findChildViewById(itemView, R.id.ivPhoto);
                if (ivPhoto != null) {
                    res = R.id.ivSelected;
                    ImageView ivSelected = ViewBindings.findChildViewById(itemView, R.id.ivSelected);
                    if (ivSelected != null) {
                        res = R.id.mask;
                        View mask = ViewBindings.findChildViewById(itemView, R.id.mask);
                        if (mask != null) {
                            res = R.id.tvDebug;
                            TextView debugView = ViewBindings.findChildViewById(itemView, R.id.tvDebug);
                            if (debugView != null) {
                                res = R.id.tvDuration;
                                FontTextView tvDuration = ViewBindings.findChildViewById(itemView, R.id.tvDuration);
                                if (tvDuration != null) {
                                    res = R.id.tvSelected;
                                    TextView tvSelected = ViewBindings.findChildViewById(itemView, R.id.tvSelected);
                                    if (tvSelected != null) {
                                        // Reached only when all eight children are found; the root
                                        // view itself is cast to SquareConstraintLayout.
                                        albumItemPhotoBinding = new AlbumItemPhotoBinding(
                                                mask, imageView, ivFail, ivPhoto, ivSelected, debugView, tvSelected,
                                                (SquareConstraintLayout) itemView, tvDuration);
                                        binding = albumItemPhotoBinding;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(itemView.getResources().getResourceName(res)));
    }

    void bindMedia(final int position) {
        AlbumMedia media = adapter.medias.get(position);
        AlbumItemPhotoBinding binding1 = binding;

        // Reset first because holders are reused: a cell that showed a failure for other media
        // would otherwise keep showing it.
        binding1.btnZoom.setVisibility(View.VISIBLE);
        binding1.fail.setVisibility(View.INVISIBLE);

        // loadState 2 is set by MediaLoadListener on failure. Here the old request on ivPhoto is
        // cleared and the failure is shown again without a new load.
        if (media.loadState == 2) {
            Glide.with(itemView.getContext()).clear(binding1.ivPhoto);
            binding1.fail.setVisibility(View.VISIBLE);
            binding1.btnZoom.setVisibility(View.INVISIBLE);
        } else {
            // Options come from the adapter, so all cells share either the 600x600 settings or the
            // defaults.
            RequestOptions options = adapter.useSizedThumbnail ? adapter.sizedOptions : adapter.defaultOptions;
            Glide.with(itemView.getContext()).load(media.getPath())
                    .listener(new MediaLoadListener(this, media)).centerCrop()
                    .apply(options)
                    .into(binding1.ivPhoto);
        }

        FontTextView duration = binding.tvDuration;

        if (media.isVideo()) {
            duration.setText(AppMathUtils.formatDuration(media.getDuration()));
            duration.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE removes the duration's space for photos.
            duration.setVisibility(View.GONE);
        }

        if (AppMathUtils.initialized) {
            binding.tvDebug.setVisibility(View.VISIBLE);
            binding.tvDebug.setText(String.format(Locale.US, "w:%s, h:%s", media.width, media.height));
        }

        // A tap on the cell toggles selection through ItemClickListener kind 1, using the position
        // captured here.
        itemView.setOnClickListener(new ItemClickListener(this, position, media, 1));

        // The zoom button gets a MediaSelectCallback for the same position, which opens the
        // preview.
        ya.d(binding1.btnZoom, new MediaSelectCallback(this, position));

        bindState(position);
    }

    /**
     * Reads only the media and the adapter's selection, so running it alone refreshes the mark,
     * number and mask without reloading the image.
     */
    public void bindState(int position) {
        AlbumMedia media = adapter.medias.get(position);
        AlbumItemPhotoBinding binding1 = binding;
        binding1.ivSelected.setVisibility(MediaAdapter.isSelected(adapter, media) ? View.VISIBLE : View.INVISIBLE);
        binding1.tvSelected.setVisibility(MediaAdapter.isSelected(adapter, media) ? View.VISIBLE : View.INVISIBLE);
        // The number is the 1-based index of this media's path in selectedMedias, e.g. the third
        // item chosen shows "3". An unselected cell keeps its old text, but the text is hidden.
        for (int i = 0; i < adapter.selectedMedias.size(); i++) {
            AlbumMedia selectedMedia = adapter.selectedMedias.get(i);
            if (Objects.equals(selectedMedia.path, media.path)) {
                binding1.tvSelected.setText(String.valueOf(i + 1));
            }
        }
        // The limit follows this cell's own type: 3 for videos and 12 otherwise.
        int maxSelectSize = media.isVideo() ? 3 : 12;

        // The mask appears only on unselected cells and only when the count equals the limit
        // exactly; for example, with 12 photos chosen, every other photo cell is masked.
        if (adapter.selectedMedias.size() == maxSelectSize &&
                !MediaAdapter.isSelected(adapter, media)) {
            binding1.mask.setVisibility(View.VISIBLE);
        } else {
            binding1.mask.setVisibility(View.INVISIBLE);
        }
    }
}
