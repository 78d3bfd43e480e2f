package com.prilaren.camcorder.album;

import com.prilaren.album.bean.AlbumMedia;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The album's bar of picked media (MediaActivity.pickBar): pickListView holds the picks it lists.
 * When a reload drops picks that left the album, they leave the list too.
 */
public final class PickBar {
    public final PickListView pickListView = new PickListView();

    public static final class PickListView {
        /** The listed picks, in picking order. */
        public final ArrayList<AlbumMedia> medias = new ArrayList<>();

        /** Takes out the listed pick with the same path as media, if there is one. */
        public void removeMedia(AlbumMedia media) {
            for (int i = 0; i < medias.size(); i++) {
                if (Objects.equals(medias.get(i).path, media.path)) {
                    medias.remove(i);
                    return;
                }
            }
        }
    }
}
