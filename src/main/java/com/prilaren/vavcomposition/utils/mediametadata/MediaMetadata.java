/*
 * Reads a media file's width, height, rotation, duration, frame rate and audio presence once, in
 * the constructor, and keeps them in fields that can be sent through a Parcel. Static images are
 * measured from their decoded bounds and EXIF rotation. Videos are read first through
 * VideoExtractor and, if that throws, through the platform MediaExtractor. Audio is read through
 * MediaMetadataRetriever, with MediaPlayer as a backup for the duration. Failures are logged and
 * kept in exception instead of thrown, so callers must check that field before trusting the
 * numbers.
 */
package com.prilaren.vavcomposition.utils.mediametadata;

import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import app.media.MediaType2;
import app.media.MediaTypeException;

import com.android.billingclient.api.f0_2;
import com.google.common.primitives.a_2;
import com.prilaren.vavcomposition.videoextractor.VideoExtractor;

import java.util.Arrays;
import java.util.Objects;

import location.PlaybackProgressCallback;

/**
 * Instances come either from probing a file or from reading a Parcel, and each of the two
 * constructors assigns every final field exactly once.
 */
public final class MediaMetadata implements Parcelable {
    /**
     * Returns {width, height} in pixels, or {-1, -1} when the file cannot be decoded or reports a
     * non-positive size.
     */
    public static int[] readImageSize(String imagePath) {
        int[] size = {-1, -1};
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is parsed, so no pixel memory is allocated and decodeFile's returned
        // bitmap is not needed; the sizes arrive in outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            size[0] = options.outWidth;
            size[1] = options.outHeight;
        }
        return size;
    }

    /**
     * Android rebuilds a Parcelable through a public static field named CREATOR, whose reads must
     * follow the order used in writeToParcel.
     */
    public static final Creator<MediaMetadata> CREATOR = new PlaybackProgressCallback(19);
    public final String filePath;
    /**
     * The file-probing constructor always sets 0; only a value read from a Parcel can be 1, and
     * getVideoFormat then opens filePath as an asset.
     */
    public final int fileFrom;
    public final String displayName;
    public final MediaType2 mediaType;

    public final int width;
    public final int height;
    public final float aspect;
    public final float rotDegree;

    /**
     * Both constructors leave this at 0 unless a Parcel carries another value.
     */
    public final long beginS;
    public final long durationUs;

    public final double frameRate;
    /**
     * Microseconds between frames derived from frameRate, or Long.MAX_VALUE when the rate is
     * effectively zero, as for audio.
     */
    public final long frameIntervalUs;

    public final boolean hasAudio;

    /**
     * Non-null when reading failed; the numeric fields then hold whatever was read before the
     * failure, or their zero defaults.
     */
    public Exception exception;
    public boolean flagged;
    public int colorStandard;
    public int audioBitRate;


    @SuppressWarnings("checkstyle:MethodLength")
    public MediaMetadata(final MediaType2 mediaType, final String filePath, final String fileName) {
        this.mediaType = mediaType;
        this.filePath = filePath;
        this.displayName = fileName;
        // 0: plain file path, 1: path inside the app's assets
        this.fileFrom = 0;

        // Results go into locals first because the final fields cannot be assigned inside the try
        // and again after a failure; they are copied once at the end.
        int w = 0, h = 0;
        float aspect = 0f;
        long durationUs = 0;
        double frameRate = 0;
        float rotDegree = 0;
        boolean hasAudio = false;
        int colorStandard = 0;
        long frameIntervalUs = 0;

        // on failure the values read so far are kept and the cause is stored in exception
        try {
            switch (mediaType) {
                case STATIC_IMAGE: {
                    int[] size = readImageSize(filePath);
                    w = size[0];
                    h = size[1];
                    aspect = w * 1f / h;
                    int exifRotation = 0;
                    if (!TextUtils.isEmpty(filePath)) {
                        try {
                            exifRotation = a_2.x(new ExifInterface(filePath));
                        } catch (Exception e) {
                            // unreadable EXIF data: treat the image as unrotated
                            exifRotation = 0;
                        }
                    }
                    // an image is a single frame that lasts the longest possible duration
                    durationUs = Integer.MAX_VALUE;
                    rotDegree = exifRotation;
                    // 2147483647 µs is about 2147.48 s, giving about 0.000466 fps and a frame
                    // interval of about 2147483647 µs.
                    frameRate = 1.0 / (durationUs * 1.0 / 1000000);
                    break;
                }

                case VIDEO: {
                    VideoExtractor videoExtractor = new VideoExtractor();
                    // Used when neither extractor reports a frame rate.
                    frameRate = 30;
                    try {
                        try {
                            videoExtractor.setDataSource(filePath);
                            if (Build.VERSION.SDK_INT >= 24) {
                                // This opens the file a second time through its own
                                // MediaExtractor; any exception from it falls through to the
                                // fallback path below.
                                colorStandard = getVideoFormat().getInteger(MediaFormat.KEY_COLOR_STANDARD);
                            }
                            int[] whr = videoExtractor.getWidthHeightRatio();
                            w = Integer.parseInt(videoExtractor.getMetadata("video_width"));
                            h = Integer.parseInt(videoExtractor.getMetadata("video_height"));
                            // The width and height are adjusted to the reported ratio by changing
                            // the smaller side of the ratio. For example, 1920x1080 with ratio {4,
                            // 3} takes the else branch, and w becomes (int)(1080 * 1.3333) = 1440.
                            if (whr != null && whr[0] != 0 && whr[1] != 0) {
                                float whrRadio = (1.0f * whr[0]) / whr[1];
                                if (whr[0] < whr[1]) {
                                    h = (int) (w / whrRadio);
                                } else {
                                    w = (int) (h * whrRadio);
                                }
                            }
                            aspect = w * 1f / h;
                            String rotateStr = videoExtractor.getMetadata("rotate");
                            if (!TextUtils.isEmpty(rotateStr)) {
                                rotDegree = Float.parseFloat(rotateStr);
                            } else {
                                rotDegree = 0;
                            }
                            // The audio branch converts milliseconds by multiplying by 1000.
                            durationUs = videoExtractor.getDurationUs();
                            String frameRateStr = videoExtractor.getMetadata("framerate");
                            if (!TextUtils.isEmpty(frameRateStr)) {
                                frameRate = Double.parseDouble(frameRateStr);
                            }
                        } catch (Exception e) {
                            // fall back to the platform extractor
                            Log.d("MediaMetadata", "MediaMetadata: ", e);
                            // Any exception from the steps above, including Integer.parseInt on a
                            // missing width or height string, lands here and re-reads everything
                            // from the first video track, overwriting partial values.
                            MediaExtractor extractor = new MediaExtractor();
                            try {
                                extractor.setDataSource(filePath);
                                int trackIndex = findVideoTrack(extractor);
                                if (trackIndex >= 0) {
                                    extractor.selectTrack(trackIndex);
                                    MediaFormat format = extractor.getTrackFormat(trackIndex);

                                    w = format.getInteger(MediaFormat.KEY_WIDTH);
                                    h = format.getInteger(MediaFormat.KEY_HEIGHT);
                                    aspect = w * 1f / h;

                                    if (format.containsKey(MediaFormat.KEY_ROTATION) && Build.VERSION.SDK_INT >= 23) {
                                        rotDegree = format.getInteger(MediaFormat.KEY_ROTATION);
                                    }

                                    durationUs = format.getLong(MediaFormat.KEY_DURATION);

                                    if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                                        frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                                    }
                                } else {
                                    // Thrown after the finally releases the extractor, this ends
                                    // the video branch and is stored by the outer catch.
                                    throw new Exception("No track found for video");
                                }
                            } finally {
                                extractor.release();
                            }
                        }
                    } finally {
                        // Released whether the primary read or the fallback succeeded or failed.
                        videoExtractor.release();
                    }

                    {
                        // Audio presence is checked with a separate retriever even for video; if
                        // setDataSource throws here, the dimensions already read are kept and the
                        // exception is stored.
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(filePath);
                            hasAudio = "yes".equalsIgnoreCase(
                                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
                        } finally {
                            retriever.release();
                        }
                    }
                    break;
                }

                case AUDIO: {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(filePath);
                        hasAudio = "yes".equalsIgnoreCase(
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
                        try {
                            // The retriever reports milliseconds; a null or non-numeric value
                            // makes parseLong throw and switches to the player, whose getDuration
                            // is also in milliseconds.
                            durationUs = Long.parseLong(
                                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            ) * 1000;
                        } catch (Exception e) {
                            Log.e("MediaMetadata", "MediaMetadata: ", e);

                            // the retriever gave no usable duration, ask the player instead
                            MediaPlayer mediaPlayer = new MediaPlayer();
                            try {
                                mediaPlayer.setDataSource(filePath);
                                mediaPlayer.prepare();
                                durationUs = 1000L * mediaPlayer.getDuration();
                            } finally {
                                mediaPlayer.release();
                            }
                        }
                    } finally {
                        retriever.release();
                    }
                    break;
                }

                // Any other type is rejected and recorded in exception, leaving every measured
                // field at zero.
                default:
                    throw new MediaTypeException(mediaType);
            }

            // For example 30 fps gives (1 / 30) * 1000000 = 33333 µs after truncation, while
            // audio, whose frameRate stays 0, gets Long.MAX_VALUE.
            frameIntervalUs =
                    Math.abs(frameRate - 0) < 0.0000001
                            ? Long.MAX_VALUE
                            : (long) ((1.0 / frameRate) * 1000000);
        } catch (Exception e) {
            // The failure is swallowed so construction always completes, and the locals keep the
            // values read up to that point.
            Log.e("MediaMetadata", "MediaMetadata: ", e);
            this.exception = e;
        }

        this.width = w;
        this.height = h;
        this.aspect = aspect;
        this.rotDegree = rotDegree;
        this.beginS = 0;
        this.durationUs = durationUs;
        this.frameRate = frameRate;
        this.frameIntervalUs = frameIntervalUs;
        this.hasAudio = hasAudio;
        this.colorStandard = colorStandard;
    }

    public final int getDisplayWidth() {
        // Width and height swap only when rotDegree % 180 equals 90, as for 90 or 270, so a
        // 1920x1080 video rotated 90 reports a display width of 1080.
        if (rotDegree % 180 == 90) {
            return height;
        } else {
            return width;
        }
    }

    public final int getDisplayHeight() {
        if (rotDegree % 180 == 90) {
            return width;
        } else {
            return height;
        }
    }


    /**
     * Returns the index of the first track whose MIME type starts with "video", or -1 when there
     * is none.
     */
    public static int findVideoTrack(MediaExtractor extractor) {
        for (int index = 0; index < extractor.getTrackCount(); ++index) {
            String mimeType = extractor.getTrackFormat(index).getString(MediaFormat.KEY_MIME);
            if (mimeType.startsWith("video")) {
                return index;
            }
        }
        return -1;
    }

    public final MediaFormat getVideoFormat() throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        try {
            // Opening the asset descriptor and passing its start offset and length makes the
            // extractor read only that asset's bytes; try-with-resources closes the descriptor
            // once setDataSource returns.
            if (fileFrom == 1) {
                try (AssetFileDescriptor assetFileDescriptor = f0_2.k.getAssets().openFd(filePath)) {
                    extractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                }
            } else {
                extractor.setDataSource(filePath);
            }
            int trackIndex = findVideoTrack(extractor);
            if (trackIndex >= 0) {
                extractor.selectTrack(trackIndex);
                return extractor.getTrackFormat(trackIndex);
            }
            // Reached only when no track is a video track; the finally still releases the
            // extractor.
            throw new Exception("No track found for video");
        } finally {
            extractor.release();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MediaMetadata metadata = (MediaMetadata) o;
        // Identity depends only on the path and its source kind, so two instances for the same
        // file are equal even when their measured values differ.
        return fileFrom == metadata.fileFrom && Objects.equals(filePath, metadata.filePath);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal instances share a hash code.
        return Arrays.hashCode(new Object[]{
                filePath, fileFrom
        });
    }

    @Override
    public String toString() {
        // The text leaves out displayName, hasAudio and flagged.
        return "MediaMetadata{" +
                "exception=" + exception +
                ", mediaType=" + mediaType +
                ", filePath='" + filePath + '\'' +
                ", fileFrom=" + fileFrom +
                ", w=" + width +
                ", h=" + height +
                ", aspect=" + aspect +
                ", rotDegree=" + rotDegree +
                ", beginS=" + beginS +
                ", durationUs=" + durationUs +
                ", frameRate=" + frameRate +
                ", frameIntervalUs=" + frameIntervalUs +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written in the exact order the Parcel constructor reads them; exception,
        // colorStandard and audioBitRate are not written, so a copy read back holds their
        // defaults.
        dest.writeString(mediaType.name());
        dest.writeString(filePath);
        dest.writeInt(fileFrom);
        dest.writeString(displayName);

        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeFloat(aspect);
        dest.writeFloat(rotDegree);

        dest.writeLong(beginS);
        dest.writeLong(durationUs);

        dest.writeDouble(frameRate);
        dest.writeLong(frameIntervalUs);
        dest.writeByte((byte) (hasAudio ? 1 : 0));
        dest.writeByte((byte) (flagged ? 1 : 0));
    }

    public MediaMetadata(Parcel in) {
        {
            MediaType2 type;
            try {
                // An unknown or null name makes valueOf throw, which leaves mediaType null instead
                // of failing the whole read.
                type = MediaType2.valueOf(in.readString());
            } catch (Throwable t) {
                type = null;
            }
            mediaType = type;
        }
        filePath = in.readString();
        fileFrom = in.readInt();
        displayName = in.readString();

        width = in.readInt();
        height = in.readInt();
        aspect = in.readFloat();
        rotDegree = in.readFloat();

        beginS = in.readLong();
        durationUs = in.readLong();

        frameRate = in.readDouble();
        frameIntervalUs = in.readLong();

        // Booleans travel as single bytes, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        hasAudio = in.readByte() != 0;
        flagged = in.readByte() != 0;
    }

}
