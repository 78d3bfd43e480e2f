/*
 * A RecyclerView adapter that shows a thumbnail for each frame entry and plays the selected
 * entry's preview video through one shared ExoPlayer. Calling selectPosition notifies that item
 * with payload 101. The payload bind releases the previously bound holder, attaches the player and
 * the new holder's listener, and reloads media only when the video differs from currentVideo. Each
 * holder keeps its thumbnail, loading and background views visible until the player reports that
 * it is playing. The bound holder's listener calls onCompleted on automatic playback transitions.
 * The frames list must be set before items are bound.
 */
package com.prilaren.camcorder.update.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.play_billing.t0_2
import com.prilaren.camcorder.databinding.ItemCameraUpdatePreviewBinding
import com.prilaren.camcorder.model.update.frame.FrameUpdateInfo
import app.effects.ResourceUrls

class FrameUpdatePreviewAdapter(
    val context: Context,
    val onCompleted: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One player is shared by all items, but only the holder stored in boundHolder has it attached
     * to its view and has its listener registered.
     */
    val player = ExoPlayer.Builder(context).build()

    /**
     * -1 means no item is selected; selectPosition ignores a repeat of the current value, so no
     * second payload bind happens.
     */
    var selectedPosition = -1
    var lastPosition = 0
    var boundHolder: VH? = null

    fun selectPosition(position: Int) {
        if (this.selectedPosition == position) {
            return
        }
        this.selectedPosition = position
        // payload 101: start the preview video of this item
        notifyItemChanged(position, 101)
    }

    /**
     * Undoes a payload bind. It shows the overlay views again, detaches the player from the view
     * and removes that holder's listener so its onCompleted calls stop. It also resets
     * selectedPosition, so selecting the same item again triggers a new bind.
     */
    fun releaseCurrentHolder() {
        selectedPosition = -1
        boundHolder?.let {
            boundHolder = null
            it.setPreviewVisible(true)
            it.binding.playerView.player = null
            player.removeListener(it.listener)
        } ?: return
    }

    /**
     * Resource suffix of the video currently prepared in the player; the payload bind compares
     * against it to skip reloading the same video.
     */
    var currentVideo: String? = null
    var frames: List<com.prilaren.camcorder.model.update.frame.FrameUpdateInfo> = emptyList()

    override fun getItemCount(): Int = frames.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as VH
        // The full bind only loads the thumbnail and shows the overlay; playback starts later,
        // through a payload bind for the selected item.
        holder.frameInfo = frames[position]
        val info = holder.frameInfo
        val binding = holder.binding

        binding.thumb.setImageDrawable(null)
        Glide.with(context)
            .load(ResourceUrls.getResourceUrl("update/preview/${info.effectThumb}"))
            .into(binding.thumb)
        binding.loading.setImageResource(R.drawable.diagram_loading)

        holder.setPreviewVisible(true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_frame_update_preview, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val holder = holder as VH
        // With no payloads, the base adapter forwards to the full bind above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        for (payload in payloads) {
            if (payload != 101) {
                continue
            }
            // This holder already shows the player, so it keeps playing without being released and
            // rebound.
            if (this.boundHolder == holder) {
                continue
            }
            releaseCurrentHolder()
            this.boundHolder = holder

            player.addListener(holder.listener)
            val info = holder.frameInfo

            val apiSuffix = info.effectVideo.localize()
            // For example, if a newly selected item's localized video equals currentVideo, no
            // reload happens and the player continues its prepared media in the new view.
            val refresh = apiSuffix != currentVideo
            if (refresh) {
                currentVideo = apiSuffix

                val uri = ResourceUrls.getResourceUrl("update/preview/${apiSuffix}")

                val mediaItem = MediaItem.fromUri(uri)

                val cache = t0_2.s(context)
                val cacheDataSourceFactory = CacheDataSource.Factory()
                    .setCache(cache) // 缓存存储
                    .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context)) // 网络数据源

                val videoSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                    .createMediaSource(mediaItem)

                // Three copies of the same source form one concatenated source, and
                // REPEAT_MODE_ALL then loops it indefinitely.
                val concatenatingMediaSource = ConcatenatingMediaSource2.Builder()
                repeat(3) {
                    concatenatingMediaSource.add(videoSource, 0)
                }
                val concatenatingSource = concatenatingMediaSource.build()

                player.repeatMode = Player.REPEAT_MODE_ALL
                player.setMediaSource(concatenatingSource)
                player.prepare()
            }
            // player is prepared
            if (refresh) {
                holder.setPreviewVisible(true)
            }
            holder.binding.playerView.player = player
            holder.binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            player.play()
            // If the player is already playing, for example because the video was not reloaded,
            // the overlay hides at once. Otherwise it stays visible until onIsPlayingChanged(true)
            // hides it.
            holder.setPreviewVisible(!player.isPlaying)
        }

    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemCameraUpdatePreviewBinding.bind(view)

        lateinit var frameInfo: FrameUpdateInfo

        /**
         * The thumbnail, loading and background views always switch together; they are hidden only
         * once this holder's player starts playing.
         */
        fun setPreviewVisible(visible: Boolean) {
            binding.thumb.visibility = if (visible) View.VISIBLE else View.GONE
            binding.loading.visibility = if (visible) View.VISIBLE else View.GONE
            binding.background.visibility = if (visible) View.VISIBLE else View.GONE
        }
        
        /**
         * One listener is created per holder and is registered with the shared player only while
         * this holder is boundHolder.
         */
        val listener = object : Player.Listener {
            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                // Only automatic transitions count, such as moving on between the concatenated
                // copies or looping back; seeks and other reasons are ignored.
                if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                    onCompleted()
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    setPreviewVisible(false)
                }
            }
        }
    }
}
