/*
 * Holds immutable details of one media item and carries them across Android Parcel boundaries,
 * reading fields in the constructor in exactly the order writeToParcel writes them.
 */
package com.prilaren.vavcomposition.utils.file;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import location.PlaybackProgressCallback;

public class MediaInfo implements Parcelable {
    public final int kind;
    public final String path;
    public final String mimeType;
    public final String title;
    public final long durationMs;
    public final int width;
    public final int height;

    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    public MediaInfo(Parcel in) {
        kind = in.readInt();
        path = in.readString();
        mimeType = in.readString();
        title = in.readString();
        durationMs = in.readLong();
        width = in.readInt();
        height = in.readInt();
    }

    // Equality and hashing depend on the kind only.
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Comparing runtime classes keeps a VideoInfo from ever equaling a plain MediaInfo, even
        // with the same kind.
        if (o == null || getClass() != o.getClass()) return false;
        MediaInfo mediaInfo = (MediaInfo) o;
        return kind == mediaInfo.kind;
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, giving 31 + kind; for kind 2 that is 33.
        return Arrays.hashCode(new Object[]{kind});
    }

    public static final Creator<MediaInfo> CREATOR = new PlaybackProgressCallback(17);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(kind);
        dest.writeString(path);
        dest.writeString(mimeType);
        dest.writeString(title);
        dest.writeLong(durationMs);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
