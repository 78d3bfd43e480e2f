/*
 * Keeps where the user left the album (the page, the scroll position and the folder) plus a media
 * count, so a screen can restore it. copyInstance gives an independent snapshot.
 */
package com.prilaren.album.bean;

/**
 * 相册选择状态
 */
public class AlbumState {

    /**
     * 上次显示的页面id
     */
    public int lastPagerId = -1;
    /**
     * 可见位置
     */
    public int visibilityPosition = 0;
    /**
     * 可见位置的滚动偏移
     */
    public int positionOffset = 0;
    /**
     * 上次选择的文件夹名
     */
    public String lastFolderName = null;

    /**
     * 媒体资源个数
     */
    public int mediaFileCount;

    /**
     * 清空保存状态
     */
    public void clear(){
        // Resets the view position only; mediaFileCount keeps its value.
        this.lastPagerId = -1;
        this.lastFolderName = null;
        this.visibilityPosition = 0;
        this.positionOffset = 0;
    }

    /**
     * 复制一个对象
     */
    public AlbumState copyInstance(){
        // Copies every field, so later changes to either object do not affect the other.
        AlbumState albumState = new AlbumState();
        albumState.lastPagerId = this.lastPagerId;
        albumState.visibilityPosition = this.visibilityPosition;
        albumState.positionOffset = this.positionOffset;
        albumState.lastFolderName = this.lastFolderName;
        albumState.mediaFileCount = this.mediaFileCount;
        return albumState;
    }

}
