/*
 * Groups album media under one folder, either a real phone folder or the virtual all-media folder,
 * and passes it between Android components as a Parcelable. Callers fill it by adding media one at
 * a time or in batches, and they bump the separate imageNum counter themselves. The list methods
 * recreate the list if it has been set to null. The parcel carries the whole media list through
 * AlbumMedia's own parceling.
 */
package com.prilaren.album.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MediaFolder implements Parcelable {

    /**
     * 虚拟文件夹全部
     */
    public static final int FOLDER_ALL = 1;
    /**
     * 手机文件夹
     */
    public static final int FOLDER_PHONE = 0;

    private int id;
    private String name;
    private String path;
    /**
     * This counter is kept apart from images: addImage does not change it, so it can differ from
     * images.size() unless callers call addImageNum or setImageNum alongside.
     */
    private int imageNum;
    private String firstImagePath;
    private String firstImageUri;
    private List<AlbumMedia> images = new ArrayList<>();
    /**
     * Defaults to FOLDER_PHONE, so isPhoneFolder is true until setFolderType changes it.
     */
    private int folderType = FOLDER_PHONE;
    private int extraMediaCount = 0;

    public void addImageNum() {
        this.imageNum += 1;
    }

    public void addImage(AlbumMedia image) {
        // The null check covers a list cleared with setImages(null) or a null list read from a
        // parcel, so adding never fails on a missing list.
        if (this.images == null) {
            this.images = new ArrayList<>();
        }
        this.images.add(image);
    }

    public void addImage(int position, AlbumMedia image) {
        if (this.images == null) {
            this.images = new ArrayList<>();
        }
        // Inserts at position and shifts later items. For an ArrayList, a position below 0 or
        // above the current size throws IndexOutOfBoundsException.
        this.images.add(position, image);
    }

    public void addAllImage(List<AlbumMedia> images) {
        if (this.images == null) {
            this.images = new ArrayList<>();
        }
        this.images.addAll(images);
    }

    public void addImage(int position, List<AlbumMedia> images) {
        if (this.images == null) {
            this.images = new ArrayList<>();
        }
        this.images.addAll(position, images);
    }

    public Uri buildUri(){
        // Returns null instead of parsing when no cover URI has been set.
        return firstImageUri!= null ?  Uri.parse(firstImageUri):null;
    }

    public boolean isPhoneFolder() {
        return folderType == FOLDER_PHONE;
    }

    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public int getImageNum() {
        return imageNum;
    }

    public void setImageNum(final int imageNum) {
        this.imageNum = imageNum;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(final String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public String getFirstImageUri() {
        return firstImageUri;
    }

    public void setFirstImageUri(final String firstImageUri) {
        this.firstImageUri = firstImageUri;
    }

    public List<AlbumMedia> getImages() {
        // Hands back the live list, not a copy, so edits by the caller change this folder. A null
        // list is replaced by an empty one first.
        if (this.images == null) {
            this.images = new ArrayList<>(1);
        }
        return this.images;
    }

    public void setImages(final List<AlbumMedia> images) {
        this.images = images;
    }

    public int getFolderType() {
        return folderType;
    }

    public void setFolderType(final int folderType) {
        this.folderType = folderType;
    }

    public int getExtraMediaCount() {
        return extraMediaCount;
    }

    public void setExtraMediaCount(final int extraMediaCount) {
        this.extraMediaCount = extraMediaCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeInt(this.imageNum);
        dest.writeString(this.firstImagePath);
        dest.writeString(this.firstImageUri);
        // writeTypedList stores a null list as absent and writes each item through
        // AlbumMedia.writeToParcel. createTypedArrayList in the constructor reverses this, so the
        // read order there must match.
        dest.writeTypedList(this.images);
        dest.writeInt(this.folderType);
        dest.writeInt(this.extraMediaCount);
    }

    public MediaFolder() {
    }

    public MediaFolder(final Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.path = in.readString();
        this.imageNum = in.readInt();
        this.firstImagePath = in.readString();
        this.firstImageUri = in.readString();
        this.images = in.createTypedArrayList(AlbumMedia.CREATOR);
        this.folderType = in.readInt();
        this.extraMediaCount = in.readInt();
    }

    public static final Creator<MediaFolder> CREATOR = new Creator<MediaFolder>() {
        @Override
        public MediaFolder createFromParcel(final Parcel source) {
            return new MediaFolder(source);
        }

        @Override
        public MediaFolder[] newArray(final int size) {
            return new MediaFolder[size];
        }
    };
}
