package com.prilaren.camcorder.helper

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

class VideoFrameExtractor(private val path: String, private val time: Long) {
    /**
     * Extracts the frame closest to [time] (microseconds) from the video at [path].
     */
    suspend operator fun invoke(): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            // Null when no frame can be retrieved at that time.
            return retriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST)
        } finally {
            // Released on every path, including when setDataSource throws.
            retriever.release()
        }
    }
}
