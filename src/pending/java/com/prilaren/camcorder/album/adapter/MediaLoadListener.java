/*
 * Records the outcome of one tile's image request on the media object. b sets loadState to 2 and
 * swaps the zoom button for the fail icon; a sets loadState to 1. bindMedia skips loading for a
 * media whose loadState is 2.
 */
package com.prilaren.camcorder.album.adapter;

import android.view.View;

import com.prilaren.album.bean.AlbumMedia;

public final class MediaLoadListener implements p0.f {

    public final MediaViewHolder holder;
    public final AlbumMedia media;

    public MediaLoadListener(MediaViewHolder holder, AlbumMedia media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void b(q0.e_2 target) {
        media.loadState = 2;
        holder.binding.btnZoom.setVisibility(View.INVISIBLE);
        holder.binding.fail.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(Object resource, Object model, q0.e_2 target, z.a_2 dataSource, boolean isFirstResource) {
        media.loadState = 1;
    }
}
