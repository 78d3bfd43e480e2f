/*
 * Holds the options for one album selection screen and carries them between Android components as
 * a Parcelable. The no-argument constructor gives a base state, and getDefaultInstance layers a
 * single-pick, preview-enabled setup over it. writeToParcel and the Parcel constructor must move
 * the same fields in the same order.
 */
package com.prilaren.album.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumConfig implements Parcelable{


    /**
     * Starts from images only. getDefaultInstance replaces this with ALL, so the two ways of
     * creating a config differ in media type.
     */
    public AlbumConfig() {
        mediaType = MediaType.IMAGE;
        stateId = 0;
        requestPermission = false;
    }

    /**
     * 是否使用android Q
     */
    public boolean useAndroidQ;

    /**
     * 选择的媒体类型
     */
    public MediaType mediaType;


    /**
     * 当前媒体页面类型
     */
    public MediaType mediaPage;

    /**
     * 使用相机
     */
    public boolean useCamera;

    /**
     * 是否可以预览
     */
    public boolean canPreview;

    /**
     * 是否是单选模式
     */
    public boolean singleSelect;

    /**
     * 多选时最少选择媒体的张数
     */
    public int minSelectPhoto;
    /**
     * 最多选择媒体的张数
     */
    public int maxSelectPhoto;

    /**
     * 是否是结果模式
     */
    public boolean forResult;

    /**
     * 当前界面的stateId
     */
    public int stateId;

    /**
     * 相册权限
     */
    public boolean requestPermission;

    /**
     * 自定义requestCode
     */
    public int requestCode;


    /**
     * Example defaults: minSelectPhoto and maxSelectPhoto are both 1 and singleSelect is true, so
     * exactly one item is picked, and forResult is true. mediaPage is not set here and stays null.
     */
    public static AlbumConfig getDefaultInstance(){
        AlbumConfig config = new AlbumConfig();
        // 是否使用android Q
        config.useAndroidQ = false;
        // 选择的媒体类型
        config.mediaType = MediaType.ALL;
        // 是否单选
        config.singleSelect = true;
        // 是否使用相机
        config.useCamera = false;
        // 是否可以预览
        config.canPreview = true;
        // 最小选择张数
        config.minSelectPhoto = 1;
        // 最大选择张数
        config.maxSelectPhoto = 1;
        // 是否是结果模式
        config.forResult = true;
        // 设置状态id
        config.stateId = 0;
        // 是否需要权限
        config.requestPermission = false;

        return config;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.useAndroidQ ? (byte) 1 : (byte) 0);
        // A null enum is written as -1 and any other value as its ordinal, so reordering the
        // MediaType constants changes what parceled data decodes to.
        dest.writeInt(this.mediaType == null ? -1 : this.mediaType.ordinal());
        dest.writeInt(this.mediaPage == null ? -1 : this.mediaPage.ordinal());
        dest.writeByte(this.useCamera ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canPreview ? (byte) 1 : (byte) 0);
        dest.writeByte(this.singleSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.minSelectPhoto);
        dest.writeInt(this.maxSelectPhoto);
        dest.writeByte(this.forResult ? (byte) 1 : (byte) 0);
        dest.writeInt(this.stateId);
        dest.writeByte(this.requestPermission ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding, removing or reordering a
     * field on one side alone shifts every later read. The initial stateId and requestPermission
     * values are overwritten by the reads below.
     */
    public AlbumConfig(Parcel in) {
        this.stateId = 0;
        this.requestPermission = false;
        this.useAndroidQ = in.readByte() != 0;
        final int tmpMediaType = in.readInt();
        // -1 maps back to null, and any other value indexes MediaType.values(), so an ordinal
        // outside the array throws ArrayIndexOutOfBoundsException.
        this.mediaType = tmpMediaType == -1 ? null : MediaType.values()[tmpMediaType];
        final int tmpMediaPage = in.readInt();
        this.mediaPage = tmpMediaPage == -1 ? null : MediaType.values()[tmpMediaPage];
        this.useCamera = in.readByte() != 0;
        this.canPreview = in.readByte() != 0;
        this.singleSelect = in.readByte() != 0;
        this.minSelectPhoto = in.readInt();
        this.maxSelectPhoto = in.readInt();
        this.forResult = in.readByte() != 0;
        this.stateId = in.readInt();
        this.requestPermission = in.readByte() != 0;
    }

    public static final Creator<AlbumConfig> CREATOR = new Creator<AlbumConfig>() {
        @Override
        public AlbumConfig createFromParcel(Parcel source) {
            return new AlbumConfig(source);
        }

        @Override
        public AlbumConfig[] newArray(int size) {
            return new AlbumConfig[size];
        }
    };
}
