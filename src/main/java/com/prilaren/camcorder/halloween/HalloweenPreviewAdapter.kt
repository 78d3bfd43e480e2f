/*
 * Shows Halloween camera previews in an endless recycler list and plays each row's video on one
 * shared ExoPlayer. A full bind fills in the tags, the camera name and the thumbnails, and shows
 * the overlay. A payload of 101 moves playback to that row: the previous row is detached, this
 * row's listener is attached, and the media is prepared only if the video path changed. The
 * listener hides the overlay once playback starts. It calls onPlaybackEnded each time the player
 * moves on automatically to the next copy of the looped video.
 */
package com.prilaren.camcorder.halloween

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.play_billing.t0_2
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.databinding.ItemHalloweenPreviewBinding
import com.prilaren.camcorder.model.halloween.HalloweenPreviewConfig
import com.prilaren.camcorder.util.diff.EndlessAdapter
import com.prilaren.utils.ScreenUtils

@UnstableApi
class HalloweenPreviewAdapter(
    private val context: Context,
    private val onPlaybackEnded: () -> Unit
) : EndlessAdapter<RecyclerView.ViewHolder>() {

    var selectedIndex: Int = 0
    @JvmField
    var items: List<HalloweenPreviewConfig> = emptyList()

    /**
     * Holder that owns the shared player's view and listener right now, or null when no row is
     * playing; releaseCurrentPlayer clears it.
     */
    private var currentHolder: VH? = null
    /**
     * One player serves every row, and only one holder's PlayerView is attached to it at a time.
     * Decoder fallback lets it try another decoder if the first one fails to initialise.
     */
    val player: ExoPlayer = ExoPlayer.Builder(
        context,
        DefaultRenderersFactory(context).setEnableDecoderFallback(true)
    ).build()
    /**
     * Path of the last prepared video. releaseCurrentPlayer does not clear it, so returning to the
     * same video reuses the prepared media instead of rebuilding it.
     */
    var currentVideoPath: String? = null

    var playingPosition: Int = -1

    override fun getRealItemCount(): Int = items.size

    override fun bindRealViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only VH instances.
        holder as VH
        val item = items[position]
        val info = CameraManager.findCameraById(item.id)

        holder.binding.run {
            tagOneText.text = item.tag1.localize()
            tagTwoText.text = item.tag2.localize()
            tagThreeText.text = item.tag3.localize()
            cameraIdText.text = info.name.localize()
        }

        // The background shows the matched camera's own thumbnail from assets, behind the
        // Halloween thumbnail.
        Glide.with(context)
            .load("file:///android_asset/thumb/camera/${info.thumb}")
            .into(holder.binding.background)

        holder.cameraInfo = item
        holder.binding.thumb.let {
            // Clearing first keeps a recycled row from briefly showing the previous item's
            // thumbnail while Glide loads the new one.
            it.setImageDrawable(null)
            Glide.with(context).load("file:///android_asset/halloween/${item.thumbPath}")
                .into(it)
        }
        holder.binding.loading.setImageResource(R.drawable.diagram_loading)

        // Every full bind restores the overlay, so a rebound row shows its thumbnail until
        // playback reaches this holder.
        holder.setOverlayVisible(true)

        holder.binding.tagThreeText.visibility = if (d5_2.s()) View.GONE else View.VISIBLE
    }

    override fun bindPayloads(
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
        position: Int,
        finalOffset: Int
    ) {
        holder as VH
        // With no payloads the base class does a full bind; any payload other than 101 is ignored.
        if (payloads.isEmpty()) {
            super.bindPayloads(holder, payloads, position, finalOffset)
        } else {
            for (payload in payloads) {
                if (payload == 101) {
                    // This row already owns the player, so detaching and re-attaching it would
                    // only flicker the view.
                    if (currentHolder == holder) {
                        // same holder
                        continue
                    }
                    // Detaching the previous holder first removes its listener, so it no longer
                    // receives callbacks or renders frames.
                    releaseCurrentPlayer()
                    // play
                    currentHolder = holder
                    player.addListener(holder.listener)

                    val player = player
                    // For example, scrolling from video A to B and back to B skips preparation,
                    // and the player carries on from its current position.
                    val needPrepare = holder.cameraInfo.videoPath != currentVideoPath
                    if (needPrepare) {
                        currentVideoPath = holder.cameraInfo.videoPath
                        val videoMediaItem = MediaItem.fromUri("file:///android_asset/halloween/$currentVideoPath")

                        val cache = t0_2.s(context)
                        val dataSourceFactory = CacheDataSource.Factory().setCache(cache)
                            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
                        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(videoMediaItem)
                        val concatMediaSourceBuilder = ConcatenatingMediaSource2.Builder()
                        // Three copies of the same source in a repeat-all playlist loop the video,
                        // and each move to the next copy produces an automatic transition that the
                        // listener reports.
                        repeat(3) {
                            concatMediaSourceBuilder.add(mediaSource, 0L)
                        }
                        val concatMediaSource = concatMediaSourceBuilder.build()

                        player.repeatMode = Player.REPEAT_MODE_ALL
                        player.setMediaSource(concatMediaSource)
                        player.prepare()
                        // The overlay stays up while the new media buffers.
                        holder.setOverlayVisible(true)
                    }

                    holder.binding.player.let {
                        it.player = player
                        it.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    }
                    player.play()
                    // If the player is already playing, for instance when reused without
                    // preparation, the overlay is hidden at once. Otherwise the listener hides it
                    // when isPlaying turns true.
                    holder.setOverlayVisible(!player.isPlaying)
                }
            }
        }
    }

    fun releaseCurrentPlayer() {
        playingPosition = -1
        if (currentHolder == null) {
            return
        }

        val lastHolder = currentHolder
        currentHolder = null
        // The overlay is restored and the view and listener are detached, but the shared player is
        // neither paused nor released here.
        lastHolder!!.setOverlayVisible(true)
        lastHolder.binding.player.player = null
        player.removeListener(lastHolder.listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The checks run in order: tall screens and two specific manufacturer/model pairs get the
        // standard layout, wide screens get the tablet layout, and all others get the short
        // layout.
        val binding = if (ScreenUtils.isTallScreen()) {
            ItemHalloweenPreviewBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_halloween_preview, parent, false)
            )
        } else if (ScreenUtils.isWideScreen()) {
            ItemHalloweenPreviewBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_halloween_preview_ipad, parent, false)
            )
        } else if ("OPPO".equals(Build.MANUFACTURER, true) && "PDYM20".equals(Build.MODEL, true)
            || "V1934A".equals(Build.MODEL, true) && "vivo".equals(Build.MANUFACTURER, true)
        ) {
            ItemHalloweenPreviewBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_halloween_preview, parent, false)
            )
        } else {
            ItemHalloweenPreviewBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_halloween_preview_short, parent, false)
            )
        }
        return VH(binding.root)
    }

    inner class VH(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemHalloweenPreviewBinding.bind(itemView)
        /**
         * Set in bindRealViewHolder; the payload path reads it, so a full bind must happen before
         * payload 101.
         */
        lateinit var cameraInfo: HalloweenPreviewConfig

        /**
         * Thumbnail, loading image and background are shown or hidden together as one overlay.
         */
        fun setOverlayVisible(visible: Boolean) {
            binding.thumb.visibility = if (visible) View.VISIBLE else View.GONE
            binding.loading.visibility = if (visible) View.VISIBLE else View.GONE
            binding.background.visibility = if (visible) View.VISIBLE else View.GONE
        }

        val listener = object : Player.Listener {
            // The listener only hides the overlay; showing it again is left to the adapter's bind
            // and release code.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    setOverlayVisible(false)
                }
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int,
            ) {
                // An automatic transition happens when one copy of the concatenated video finishes
                // and the next begins, wrap-around included, so this fires once per play-through.
                if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                    onPlaybackEnded()
                }
            }
        }
    }

}
