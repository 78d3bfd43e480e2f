/*
 * Pairs a piece of album media with the ID assigned when it was selected.
 */
package com.prilaren.album.bean;

/**
 * 选择中的媒体类（用于判断是否被选中）
 */
public class SelectAlbumMedia {

    /**
     * 被选中后生成的ID
     */
    public int selectId;

    /**
     * 媒体类
     */
    public AlbumMedia media;

    public SelectAlbumMedia(final int selectId, final AlbumMedia media) {
        this.selectId = selectId;
        this.media = media;
    }
}
