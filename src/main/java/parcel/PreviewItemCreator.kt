/*
 * Rebuilds PreviewItem objects from parcels for the platform's Parcelable machinery.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.prilaren.camcorder.exoplayer.PreviewItem

/**
 * Reads a PreviewItem in the order PreviewItem.writeToParcel writes it (fields in reverse).
 */
class PreviewItemCreator : Parcelable.Creator<PreviewItem> {
    override fun createFromParcel(source: Parcel): PreviewItem {
        // The reads must stay in this order; moving one shifts every later field and misreads the
        // rest.
        val loadState = source.readInt()
        val isVideo = source.readByte().toInt() != 0
        val height = source.readInt()
        val width = source.readInt()
        val durationMs = source.readLong()
        // A null path fails here with a NullPointerException instead of building an item without
        // one.
        val localPath = source.readString()!!
        val id = source.readInt()
        return PreviewItem(id, localPath, durationMs, width, height, isVideo, loadState)
    }

    override fun newArray(size: Int): Array<PreviewItem?> = arrayOfNulls(size)
}
