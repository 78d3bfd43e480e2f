/*
 * Describes one picture or video found on the device and passes it between Android components as a
 * Parcelable. The helpers classify the item from its MIME type or format string, check its file on
 * disk, and turn its stored URI string into a Uri. Only the fields written in writeToParcel
 * survive parceling. The type and loadState fields do not, and the Parcel constructor sets
 * loadState back to STATE_LOADING.
 */
package com.prilaren.album.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

/**
 * 媒体文件类:如图片、视频
 *
 */
public class AlbumMedia implements Parcelable {


    /**
     * Values for loadState; a new or unparceled item starts at STATE_LOADING.
     */
    public static final int STATE_LOADING = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAIL = 2;

    /**
     * 文件绝对路径
     */
    public String path;
    /**
     * 文件fileUri
     */
    public String uri;

    /**
     * 媒体文件播放时长（只有视频才有）
     */
    public long duration;
    /**
     * 媒体文件类型
     */
    public String mimeType;
    /**
     * 媒体文件宽度
     */
    public int width;
    /**
     * 媒体文件高度
     */
    public int height;
    /**
     * 旋转角度
     */
    public int orientation;

    /**
     * 静态样机
     */
    public boolean model;

    /**
     * 图片ID
     */
    public int id = -1;

    /**
     * 裁剪中上部分
     */
    public boolean topCrop = false;

    /**
     * Has no accessor and is not written to the parcel, so its value is lost when the object is
     * passed through a Parcel.
     */
    public int type;

    /**
     * 媒体文件格式：如mp4
     */
    public String fileFormat;

    /**
     * 加载状态
     */
    public int loadState = STATE_LOADING;


    /**
     * Returns false when no path is set rather than building a File from null. Otherwise it asks
     * the file system, so the answer can change after the media is deleted.
     */
    public boolean isFileExist() {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    public Uri buildUri(){
        // Parses the stored string on each call, so a changed uri field is picked up at once.
        return Uri.parse(uri);
    }

    public boolean isGif() {
        if (mimeType == null) {
            return false;
        }
        // This is an exact, case-sensitive match: "image/gif" returns true but "IMAGE/GIF" returns
        // false.
        return mimeType.equals("image/gif");
    }

    public AlbumMedia() {
    }

    /**
     * Leaves id at its default -1, which marks media without a known ID; use the overload below to
     * set one.
     */
    public AlbumMedia(final String path, final String uri, final long duration, final String mimeType,
                      final int width, final int height, final int orientation, final String fileFormat) {
        this.path = path;
        this.uri = uri;
        this.duration = duration;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.fileFormat = fileFormat;
    }

    public AlbumMedia(final String path, final String uri, final long duration, final String mimeType,
                      final int width, final int height, final int orientation, final int id,
                      final String fileFormat) {
        this.path = path;
        this.uri = uri;
        this.duration = duration;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.id = id;
        this.fileFormat = fileFormat;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(final String uri) {
        this.uri = uri;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(final long duration) {
        this.duration = duration;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(final String mimeType) {
        this.mimeType = mimeType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(final int width) {
        this.width = width;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(final int orientation) {
        this.orientation = orientation;
    }

    public boolean isModel() {
        return model;
    }

    public void setModel(final boolean model) {
        this.model = model;
    }

    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public boolean isTopCrop() {
        return topCrop;
    }

    public void setTopCrop(final boolean topCrop) {
        this.topCrop = topCrop;
    }

    public boolean isVideo() {
        // Any subtype counts, so "video/mp4" and "video/quicktime" both return true, while a null
        // MIME type returns false.
        return this.mimeType != null && this.mimeType.startsWith("video/");
    }

    public String getFileFormat() {
        return fileFormat;
    }

    public void setFileFormat(final String fileFormat) {
        this.fileFormat = fileFormat;
    }

    public boolean isMp4() {
        // A null or empty format is treated as mp4, so this returns false only when a non-empty
        // format other than mp4 is set. "MP4" also matches because the comparison ignores case.
        if (TextUtils.isEmpty(fileFormat)) {
            return true;
        }
        return "mp4".equalsIgnoreCase(fileFormat);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Fields are written in this order and read back in the same order by the Parcel
        // constructor. writeString accepts null, so null path, uri, mimeType and fileFormat
        // round-trip.
        dest.writeString(this.path);
        dest.writeString(this.uri);
        dest.writeLong(this.duration);
        dest.writeString(this.mimeType);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.orientation);
        dest.writeByte(this.model ? (byte) 1 : (byte) 0);
        dest.writeInt(this.id);
        dest.writeByte(this.topCrop ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileFormat);
    }

    public AlbumMedia(final Parcel in) {
        // The reads below overwrite these defaults, except loadState, which is not in the parcel
        // and so always restarts at STATE_LOADING.
        this.id = -1;
        this.topCrop = false;
        this.loadState = STATE_LOADING;
        this.path = in.readString();
        this.uri = in.readString();
        this.duration = in.readLong();
        this.mimeType = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.orientation = in.readInt();
        this.model = in.readByte() != 0;
        this.id = in.readInt();
        this.topCrop = in.readByte() != 0;
        this.fileFormat = in.readString();
    }

    public static final Creator<AlbumMedia> CREATOR = new Creator<AlbumMedia>() {
        @Override
        public AlbumMedia createFromParcel(final Parcel source) {
            return new AlbumMedia(source);
        }

        @Override
        public AlbumMedia[] newArray(final int size) {
            return new AlbumMedia[size];
        }
    };
}
