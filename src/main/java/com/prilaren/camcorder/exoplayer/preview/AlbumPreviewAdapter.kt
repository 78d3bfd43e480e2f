/*
 * Shows each PreviewItem as either a video view or a photo view, and every holder's video view
 * shares one ExoPlayerHolder. A full bind attaches the player only at playingIndex.
 * updatePlayingIndex moves it with partial rebinds whose integer payloads the three-argument
 * onBindViewHolder dispatches. Every created holder is kept, so releaseAll can release the player
 * and cancel each view's channels.
 */
package com.prilaren.camcorder.exoplayer.preview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.databinding.HolderAlbumPreviewBinding
import com.prilaren.camcorder.exoplayer.PreviewItem

class AlbumPreviewAdapter(
    val context: Context,
    private val seekStateListener: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holders are added on creation and never removed, so releaseAll also reaches recycled or
     * detached ones.
     */
    private val viewHolders: ArrayList<VH> = ArrayList()
    private val playerFactory = ExoPlayerHolder(this)

    var items: List<PreviewItem> = listOf()
    /**
     * updatePlayingIndex treats a negative value as no item, skipping both notifications for it.
     */
    var playingIndex: Int = 0
    var controllerVisible: Boolean = true
    var fromProject: Boolean = false

    /**
     * Releases the shared player, then cancels each holder's three channels with a null cause.
     */
    fun releaseAll() {
        playerFactory.player.release()
        for (vh in viewHolders) {
            vh.binding.preView.apply {
                seekChannel.cancel(null)
                failureChannel.cancel(null)
                seekPositionChannel.cancel(null)
            }
        }
    }

    fun pauseAll() {
        playerFactory.player.pause()
    }

    // Payload 103 unbinds the player from the old position, 102 binds it to the new video item.
    fun updatePlayingIndex(i: Int) {
        // Example: moving from 2 to 5 sends 103 to item 2, and 102 to item 5 only if item 5 is a
        // video. An index outside items throws.
        if (playingIndex == i) return
        val pre = playingIndex
        playingIndex = i
        if (pre >= 0) notifyItemChanged(pre, 103)
        if (i >= 0 && items[i].isVideo) notifyItemChanged(i, 102)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val item = items[position]
        vh.item = item
        vh.binding.apply {
            // Exactly one of the two views is visible; INVISIBLE keeps both laid out.
            preView.isInvisible = !item.isVideo
            previewPhoto.isInvisible = item.isVideo
            // The size label gets its text but stays hidden.
            debugTvSize.run {
                isGone = true
                text = "${item.width} * ${item.height}"
            }
            if (item.isVideo) {
                preView.fromProject = fromProject
                preView.previewItem = item
                // A full rebind also settles player ownership, so a recycled video holder at any
                // other position unbinds.
                if (position == playingIndex) {
                    preView.bindPlayer()
                } else {
                    preView.unbindPlayer()
                }
                preView.r.controllerGroup.isInvisible = !controllerVisible
            } else {
                previewPhoto.fromProject = fromProject
                previewPhoto.previewItem = item
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.holder_album_preview, parent, false)
        val vh = VH(inflate)
        // Tracked for releaseAll.
        viewHolders.add(vh)
        return vh
    }

    // Payloads: 101 controller visibility, 102 bind player, 103 unbind player, 104 pause, 105 resume.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val vh = holder as VH
        // An empty payload list means a full rebind, which the base class routes to the
        // two-argument overload.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (p in payloads) {
                if (p == 101) {
                    // Photo items never show the controller, whatever controllerVisible is.
                    val visible = controllerVisible && items[position].isVideo
                    vh.binding.preView.r.controllerGroup.isInvisible = !visible
                } else if (p == 102) {
                    vh.binding.preView.bindPlayer()
                } else if (p == 103) {
                    vh.binding.preView.unbindPlayer()
                } else if (p == 104) {
                    vh.binding.preView.pausePlayer()
                } else if (p == 105) {
                    vh.binding.preView.apply {
                        // Resumes only when internalPlaying is set and no seek is pending.
                        if (internalPlaying && !seekPending) {
                            resumePlayback()
                        }
                    }
                }
            }
        }
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item: PreviewItem? = null
        val binding = HolderAlbumPreviewBinding.bind(itemView).apply {
            preView.apply {
                // Every holder's view gets the same ExoPlayerHolder and the adapter's seek
                // listener.
                playerFactory = this@AlbumPreviewAdapter.playerFactory
                seekStateListener = this@AlbumPreviewAdapter.seekStateListener
            }
        }
    }

}
