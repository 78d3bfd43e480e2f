/*
 * Shows camera preview items in a RecyclerView where each item holds a thumbnail, and a single
 * ExoPlayer is shared across all items. A payload of 101 calls startPlayback on a holder. That
 * first detaches the player from whichever holder had it, tracked in playingHolder, then attaches
 * it to the holder's own PlayerView. The video source is rebuilt only when the camera's video path
 * differs from currentVideoPath. Player events return through each holder's listener, which hides
 * the loading views and calls onLoopComplete.
 */
package com.prilaren.camcorder.update

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.o_2
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.google.android.gms.internal.play_billing.t0_2
import com.prilaren.camcorder.camerakit.frag.CameraInterpolator
import com.prilaren.camcorder.databinding.ItemCameraUpdatePreviewBinding
import com.prilaren.camcorder.exoplayer.preview.PreviewTaskRunnable
import com.prilaren.camcorder.model.update.CameraInfo
import com.prilaren.utils.LogUtil
import app.effects.ResourceUrls

@OptIn(UnstableApi::class) class CameraUpdatePreviewAdapter(
    val context: Context,
    val onItemClick: (CameraInfo) -> Unit,
    private val onLoopComplete: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Adapter position whose bind posts a PreviewTaskRunnable; -1 matches no position, since
     * positions start at 0.
     */
    @JvmField
    var playingPosition = -1
    /**
     * The one holder whose PlayerView currently has the shared player and whose listener is
     * registered; null when none.
     */
    var playingHolder: VH? = null
    val player = ExoPlayer.Builder(context).build()
    /**
     * Path last set as the player's media source; startPlayback compares against it to skip
     * rebuilding and re-preparing for the same video.
     */
    var currentVideoPath: String? = null
    var cameras: List<CameraInfo> = emptyList()

    var pendingCount = 0

    /**
     * Returns at once when nothing plays. Otherwise it clears playingHolder first and shows that
     * holder's thumbnail and spinner again. It then pauses the player, unhooks it from the view,
     * and removes the holder's listener so its loop and playing callbacks stop firing for the next
     * item.
     */
    fun stopCurrentPreview() {
        val holder = playingHolder ?: return
        playingHolder = null
        holder.setLoading(true)
        holder.binding.apply {
            playerView.player?.pause()
            playerView.player = null
            this@CameraUpdatePreviewAdapter.player.removeListener(holder.playerListener)
        }
    }

    override fun getItemCount(): Int {
        return cameras.size
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        vh as VH
        vh.boundPosition = position
        val info = cameras[position]
        vh.cameraInfo = info
        vh.binding.apply {
            // Cleared before loading so a recycled view does not show the previous camera's
            // thumbnail while Glide fetches the new one.
            thumb.setImageDrawable(null)
            Glide.with(context).load(ResourceUrls.getResourceUrl("update/preview/${info.effectThumb}"))
                .into(thumb)
            // Every bind resets the item to the loading state; only the player reporting playing
            // lifts it.
            vh.setLoading(true)
            if (position == playingPosition) {
                // Posted to the root so it runs later on the main thread, after this bind has
                // returned.
                val run = PreviewTaskRunnable(vh, 9)
                root.post(run)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return VH(
            LayoutInflater.from(context)
                .inflate(R.layout.item_camera_update_preview, parent, false)
        )
    }

    override fun onBindViewHolder(
        vh: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        vh as VH
        // An empty payload list means a full rebind, which the base class routes to the
        // two-argument onBindViewHolder. With payloads, only 101 is acted on; other payloads are
        // ignored, and the thumbnail and info stay as last bound.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(vh, position, payloads)
        } else {
            payloads.forEach {
                when (it) {
                    // payload 101 starts the preview playback
                    101 -> {
                        vh.startPlayback()
                    }
                }
            }
        }
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemCameraUpdatePreviewBinding.bind(itemView)
        lateinit var cameraInfo: CameraInfo
        /**
         * Set on each bind; stays -1 until the holder is first bound.
         */
        var boundPosition = -1

        init {
            binding.apply {
                ya.d(root, PreviewClickListener(this@CameraUpdatePreviewAdapter, this@VH))
                // Spinner rotation, 0 to 360 degrees every 800 ms, repeating while the item view
                // is attached to a window.
                val spinner = ValueAnimator.ofFloat(0f, 360f).apply {
                    duration = 800
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = CameraInterpolator(3)
                    addUpdateListener(o_2(this@VH, 14))
                }
                // Tying the spinner to attach and detach stops it from running for views scrolled
                // off or recycled out of the window.
                root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        spinner.start()
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        spinner.cancel()
                    }
                })
            }
        }

        /**
         * Registered on the shared player only while this holder is playingHolder.
         */
        val playerListener = object : Player.Listener {
            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                // Reason 0 is Media3's automatic transition. It happens each time one copy in the
                // three-copy sequence ends, and again when REPEAT_MODE_ALL wraps from the last
                // copy back to the first. So onLoopComplete runs after every play-through of the
                // clip.
                if (reason == 0) {
                    onLoopComplete()
                }
                LogUtil.d(
                    "dev 2024/4/9",
                    "onPositionDiscontinuity: ${oldPosition.mediaItemIndex} ${newPosition.mediaItemIndex} $reason"
                )
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Only the true case is handled; pausing or buffering does not bring the thumbnail
                // back, since stopCurrentPreview does that.
                if (isPlaying) {
                    setLoading(false)
                }
            }
        }

        /**
         * Thumbnail, spinner and background are always shown or hidden together.
         */
        fun setLoading(isLoading: Boolean) {
            binding.apply {
                thumb.isVisible = isLoading
                loading.isVisible = isLoading
                background.isVisible = isLoading
            }
        }

        fun startPlayback() {
            // Returning here keeps the listener from being added twice, which would double each
            // onLoopComplete call.
            if (playingHolder == this) {
                return
            }
            stopCurrentPreview()
            playingHolder = this
            player.addListener(playerListener)
            val path = cameraInfo.effectVideo.localize()
            // With the same path as before, the prepared source and its position are reused, and
            // playback simply resumes on this view.
            if (path != currentVideoPath) {
                currentVideoPath = path
                val mediaItem = MediaItem.fromUri(ResourceUrls.getResourceUrl("update/preview/${path}"))
                val cache = t0_2.s(context)
                val cacheDataSourceFactory = CacheDataSource.Factory()
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
                val oneSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                    .createMediaSource(mediaItem)
                // The single source is added three times back to back, each with a 0 ms
                // placeholder duration. REPEAT_MODE_ALL then makes the whole three-item sequence
                // repeat.
                val mediaSource = ConcatenatingMediaSource2.Builder()
                    .apply {
                        repeat(3) {
                            add(oneSource, 0L)
                        }
                    }.build()
                player.repeatMode = Player.REPEAT_MODE_ALL
                player.setMediaSource(mediaSource)
                player.prepare()
                setLoading(true)
            }
            binding.playerView.also {
                it.player = player
                it.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
            player.play()
            // If the player is already playing, the thumbnail hides now; otherwise it stays until
            // onIsPlayingChanged(true).
            setLoading(!player.isPlaying)
        }
    }
}
