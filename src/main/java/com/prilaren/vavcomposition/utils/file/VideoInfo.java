/*
 * Extends the parcelled media details with video encoding fields, appended after the base fields.
 */
package com.prilaren.vavcomposition.utils.file;

import android.os.Parcel;

import location.PlaybackProgressCallback;

public class VideoInfo extends MediaInfo {
    public final long bitRate;
    public final long frameCount;
    public final String containerFormat;
    public final String codecName;
    public final String colorSpace;

    public VideoInfo(Parcel in) {
        // Base fields must be read first, since the base writer puts them at the front of the
        // parcel.
        super(in);
        codecName = in.readString();
        containerFormat = in.readString();
        colorSpace = in.readString();
        bitRate = in.readLong();
        frameCount = in.readLong();
    }

    public static final Creator<VideoInfo> CREATOR = new PlaybackProgressCallback(18);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Subclass fields follow in codec, container, color space, bit rate, frame count order,
        // matching the constructor rather than declaration order.
        super.writeToParcel(dest, flags);

        dest.writeString(codecName);
        dest.writeString(containerFormat);
        dest.writeString(colorSpace);
        dest.writeLong(bitRate);
        dest.writeLong(frameCount);
    }

}
