/*
 * Records the Glide load result on the AlbumMedia and, on failure, swaps the zoom button for the
 * failure icon in the given MediaViewHolder. bindMedia later reads loadState 2 to show the failure
 * without loading again.
 */
package com.prilaren.camcorder.album.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.view.View;

import com.prilaren.album.bean.AlbumMedia;

public final class MediaLoadListener implements RequestListener<Drawable> {

    public final MediaViewHolder holder;
    public final AlbumMedia media;

    public MediaLoadListener(MediaViewHolder holder, AlbumMedia media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        media.loadState = 2;
        holder.binding.btnZoom.setVisibility(View.INVISIBLE);
        holder.binding.fail.setVisibility(View.VISIBLE);
        // Returning false leaves Glide's own failure handling in place, such as setting an error
        // drawable on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        media.loadState = 1;
        // Returning false lets Glide set the image on the target as usual.
        return false;
    }
}
