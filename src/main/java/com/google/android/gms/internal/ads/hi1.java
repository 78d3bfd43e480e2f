package com.google.android.gms.internal.ads;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.Size;

/**
 * Media size helper: b reads the pixel size of the video or image at a path.
 */
public final class hi1 {
    /**
     * A video's size comes from its metadata; anything else is decoded as an image, bounds only.
     * A file that is neither gives 0x0.
     */
    public static Size b(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (width != null && height != null) {
                return new Size(Integer.parseInt(width), Integer.parseInt(height));
            }
        } catch (RuntimeException e) {
            // not a video: read it as an image below
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing more to free
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Size(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }
}
