/*
 * Writes one image request's outcome onto the media object for a NewMediaAdapter.VH tile. b sets
 * loadState to 2 and swaps the zoom button for the fail icon; a sets loadState to 1. The steps
 * match MediaLoadListener, but for this other holder type.
 */
package com.prilaren.camcorder.album.adapter;

import android.view.View;

import com.prilaren.album.bean.AlbumMedia;

public final class NewMediaLoadListener implements p0.f {

    public final AlbumMedia media;
    public final NewMediaAdapter.VH holder;

    public NewMediaLoadListener(AlbumMedia media, NewMediaAdapter.VH holder) {
        this.media = media;
        this.holder = holder;
    }

    @Override
    public void b(q0.e_2 target) {
        this.media.loadState = 2;
        this.holder.binding.btnZoom.setVisibility(View.INVISIBLE);
        this.holder.binding.fail.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(Object resource, Object model, q0.e_2 target, z.a_2 dataSource, boolean isFirstResource) {
        this.media.loadState = 1;
    }
}
