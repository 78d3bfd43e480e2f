/*
 * Turns parcels back into media info objects, with one creator instance per kind; createFromParcel
 * and newArray branch on the same value, so arrays and elements match.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilaren.vavcomposition.utils.file.MediaInfo;
import com.prilaren.vavcomposition.utils.file.VideoInfo;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

/**
 * Parcel creator shared by the media info classes; kind 17 makes a MediaInfo, 18 a VideoInfo,
 * 19 a MediaMetadata.
 */
@SuppressWarnings("rawtypes")
public final class PlaybackProgressCallback implements Parcelable.Creator {
    /**
     * Fixed at construction, so every call on one creator takes the same branch.
     */
    public final int kind;

    public PlaybackProgressCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (kind == 17) {
            return new MediaInfo(in);
        }
        if (kind == 19) {
            return new MediaMetadata(in);
        }
        // Kind 18 lands here, and so does any kind other than 17 and 19, which is read as a
        // VideoInfo.
        return new VideoInfo(in);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 17) {
            return new MediaInfo[size];
        }
        if (kind == 19) {
            return new MediaMetadata[size];
        }
        return new VideoInfo[size];
    }
}
