/*
 * Describes one album preview entry, a photo or a video, and makes it Parcelable; loadState is its
 * only mutable field.
 */
package com.prilaren.camcorder.exoplayer

import android.os.Parcel
import android.os.Parcelable
import parcel.PreviewItemCreator

data class PreviewItem(
    val id: Int,
    val localPath: String,
    val durationMs: Long,
    val width: Int,
    val height: Int,
    val isVideo: Boolean,
    var loadState: Int,
) : Parcelable {

    // Fields are written in reverse declaration order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(loadState)
        // The Boolean goes out as a single byte, 1 or 0, so the reader must read a byte at this
        // point.
        dest.writeByte((if (isVideo) 1 else 0).toByte())
        dest.writeInt(height)
        dest.writeInt(width)
        dest.writeLong(durationMs)
        dest.writeString(localPath)
        dest.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = PreviewItemCreator()
    }

}
