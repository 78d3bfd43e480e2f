/*
 * Records load results the same way as MediaLoadListener, but for a NewMediaAdapter.VH, whose
 * views come from getBinding(). A failure sets loadState 2 and swaps the zoom button for the
 * failure icon; a success sets loadState 1.
 */
package com.prilaren.camcorder.album.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prilaren.album.bean.AlbumMedia;

public final class NewMediaLoadListener implements RequestListener<Drawable> {

    public final AlbumMedia media;
    public final NewMediaAdapter.VH holder;

    public NewMediaLoadListener(AlbumMedia media, NewMediaAdapter.VH holder) {
        this.media = media;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.media.loadState = 2;
        this.holder.getBinding().btnZoom.setVisibility(View.INVISIBLE);
        this.holder.getBinding().fail.setVisibility(View.VISIBLE);
        // Returning false keeps Glide's own failure handling, such as setting an error drawable on
        // the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.media.loadState = 1;
        // Returning false lets Glide put the image into the target as usual.
        return false;
    }
}
