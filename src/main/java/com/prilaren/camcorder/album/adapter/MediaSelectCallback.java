/*
 * A Kotlin Function1 bound to one grid position, which MediaViewHolder passes to ya.d along with
 * the zoom button. When invoked, it opens the preview at that position. It does so only in
 * selectMode, with a listener set, and when the item passes canSelectMedia and then validateMedia
 * with true.
 */
package com.prilaren.camcorder.album.adapter;

import android.view.View;

import host.FolderHost;

import com.prilaren.album.bean.AlbumMedia;
import com.prilaren.camcorder.album.MediaActivity;

import g8.y_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MediaSelectCallback implements Function1 {

    public final MediaViewHolder holder;
    public final int position;

    public MediaSelectCallback(MediaViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        if (holder.adapter.selectMode && holder.adapter.listener != null) {
            ArrayList<AlbumMedia> medias = holder.adapter.medias;
            FolderHost host = (FolderHost) holder.adapter.listener;
            // The listener must be a FolderHost whose owner is a MediaActivity. The whole media
            // list is passed so the preview can start at position.
            if (((MediaActivity) host.owner).canSelectMedia(medias.get(position))
                    && ((MediaActivity) host.owner).validateMedia(medias.get(position), true)) {
                ((MediaActivity) host.owner).openPreviewFragment(medias, position);
            }
        }
        return y_2.a;
    }

}
