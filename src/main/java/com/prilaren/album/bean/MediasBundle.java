package com.prilaren.album.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * What one album load found: every media item, split into images and videos, and the folders
 * they sit in. An empty bundle stands for an album with nothing to show.
 */
public class MediasBundle {

    public final List<AlbumMedia> allMedias = new ArrayList<>();

    public final List<AlbumMedia> imageMedias = new ArrayList<>();

    public final List<AlbumMedia> videoMedias = new ArrayList<>();

    public final List<MediaFolder> allMediaFolders = new ArrayList<>();
}
