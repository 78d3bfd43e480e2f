/*
 * Binds a finite list of preview items into image and video rows, and every video row shares the
 * one ExoPlayer owned by the adapter. getItemViewType maps each item to a layout id,
 * onCreateViewHolder turns that id back into a holder, and bindRealViewHolder sizes each row from
 * the screen width and the item ratio before it loads thumbnails or media. Video rows toggle
 * playback on tap, and the row most recently bound with a new source takes the player's surface.
 * bindPayloads lets callers play, prepare or pause the shared player through integer payloads
 * without a full rebind.
 */
package com.prilaren.camcorder.preview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.play_billing.t0_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.camerakit.frag.CameraInterpolator
import com.prilaren.camcorder.databinding.ItemCameraDetailImageBinding
import com.prilaren.camcorder.databinding.ItemCameraDetailVideoBinding
import com.prilaren.camcorder.exoplayer.preview.PreviewTaskRunnable
import com.prilaren.camcorder.model.campre.PreviewDetailItem
import com.prilaren.camcorder.model.campre.PreviewImageItem
import com.prilaren.camcorder.model.campre.PreviewVideoItem
import com.prilaren.camcorder.util.diff.EndlessAdapter
import com.prilaren.utils.ScreenUtils
import app.effects.ResourceUrls

class CameraDetailPreviewAdapter(
    val context: Context
) : EndlessAdapter<RecyclerView.ViewHolder>() {

    /**
     * A single instance serves the whole adapter, so every VideoHolder's click, listener and
     * payload acts on this same player, and playing or pausing from one row affects them all.
     */
    val player = ExoPlayer.Builder(context).build()

    /**
     * Indexed by position in both binding and view-type lookup, so its order and size must match
     * what getRealItemCount reports.
     */
    var items = listOf<PreviewDetailItem>()

    override fun isEndless(): Boolean {
        return false
    }

    override fun getRealItemCount(): Int {
        return items.size
    }

    inner class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemCameraDetailVideoBinding.bind(itemView)

        /**
         * Read only by payload 100, which plays the shared player only while this is true.
         */
        var autoPlay = true
        val adapter get() = this@CameraDetailPreviewAdapter

        val bounds = Rect()
        /**
         * Incremented on each bind and on each play-state change seen while the row is attached.
         */
        var bindCount = 0

        /**
         * The URL this holder last gave the player; binding compares against it to decide whether
         * to rebuild the source.
         */
        var currentSource: String? = null

        init {
            // A tap toggles the shared player no matter which row currently holds its surface.
            binding.root.setOnClickListener {
                if (player.isPlaying) {
                    player.pause()
                } else {
                    player.play()
                }
            }

            // While attached, each VideoHolder listens to the shared player, so every attached
            // holder's pause icon and thumbnail react to any play state change.
            player.volume = 0f
            // Hides the thumbnail once playback starts; pausing shows the icon but never brings
            // the thumbnail back, which only a new source does.
            val listener = object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    bindCount++
                    binding.iconPause.isVisible = isPlaying.not()
                    if (isPlaying) {
                        binding.thumb.isVisible = false
                    }
                }
            }
            // Adding on attach and removing on detach keeps recycled off-screen rows from
            // updating, and pairs each add with one removal so listeners don't pile up.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    player.addListener(listener)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    player.removeListener(listener)
                }
            })
        }

    }

    inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemCameraDetailImageBinding.bind(itemView)

        init {
            // Spins the loading icon one full turn every 800 ms, repeating while the row is attached.
            val animator = ValueAnimator.ofFloat(0f, 360f).apply {
                interpolator = CameraInterpolator(2)
                duration = 800
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { binding.loading.rotation = it.animatedValue as Float }
            }
            // Cancelling on detach stops the infinite animation for rows off screen; reattaching
            // restarts it from 0.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    animator.start()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    animator.cancel()
                }
            })
        }
    }


    override fun bindRealViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VideoHolder -> {
                // A position whose item is not a video leaves the holder showing whatever it last
                // held.
                val item = items[position] as? PreviewVideoItem ?: return
                // For example, if the screen width minus a_2.r(60) is 1000 and ratio is 1.5, the
                // height is 666.67, which toInt truncates to 666.
                val height = (ScreenUtils.getScreenWidth() - a_2.r(60)) / item.ratio
                val binding = holder.binding

                // The params are assigned back so the view requests a new layout with the changed
                // height.
                binding.root.layoutParams.also {
                    it.height = height.toInt()
                    binding.root.layoutParams = it
                }

                d5_2.t(Glide.with(context), item.thumbPath).into(binding.thumb)

                // Hidden at bind; the shared listener shows it again once the player stops
                // playing.
                binding.iconPause.isVisible = false

                holder.bindCount++

                val url = ResourceUrls.getResourceUrl(item.videoPath)
                // The source is rebuilt only when this holder's URL or the shared player's media
                // differs, so rebinding the same item keeps the prepared media and position.
                if (url != holder.currentSource ||
                    player.currentMediaItem?.localConfiguration?.uri?.toString() != url
                ) {
                    // Covers the row while the new media prepares, until onIsPlayingChanged(true)
                    // hides it.
                    binding.thumb.isVisible = true
                    holder.currentSource = url

                    val mediaItem = MediaItem.fromUri(url)

                    val cache = t0_2.s(context)
                    // Reads through the cache from t0_2.s(context) and falls back to
                    // DefaultDataSource for data not yet cached.
                    val cacheFactory = CacheDataSource.Factory().setCache(cache)
                        .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))

                    val mediaSource =
                        ProgressiveMediaSource.Factory(cacheFactory).createMediaSource(mediaItem)

                    player.let {
                        // Loops the single media item; prepare alone does not start playback,
                        // which waits for a tap or payload 100.
                        it.repeatMode = Player.REPEAT_MODE_ALL
                        it.setMediaSource(mediaSource)
                        it.prepare()
                        // PlayerView ignores the same player, so it is cleared first to take the
                        // video surface back from the row that had it last.
                        binding.player.player = null
                        binding.player.player = it
                    }
                }

                // Posted on every bind, even when the source was kept, so each rebind schedules
                // another run after 100 ms.
                binding.root.postDelayed(PreviewTaskRunnable(holder, 3), 100L)
            }
            is ImageHolder -> {
                val item = items[position] as? PreviewImageItem ?: return
                val height = (ScreenUtils.getScreenWidth() - a_2.r(60)) / item.ratio
                val binding = holder.binding

                binding.root.layoutParams.also {
                    it.height = height.toInt()
                    binding.root.layoutParams = it
                }

                // Online images load from the resolved resource URL; others pass the raw path
                // through d5_2.t.
                if (item.online) {
                    val url = ResourceUrls.getResourceUrl(item.imagePath)
                    Glide.with(context).load(url).into(binding.thumb)
                } else {
                    d5_2.t(Glide.with(context), item.imagePath).into(binding.thumb)
                }
            }
        }
    }

    override fun bindPayloads(
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
        position: Int,
        toRealPosition: Int
    ) {
        // Only an empty list takes the full bind; forEach over an empty list then does nothing.
        if (payloads.isEmpty()) {
            super.bindPayloads(holder, payloads, position, toRealPosition)
        }
        // Each payload acts only on a VideoHolder and on the shared player, not on that row alone:
        // 100 plays when autoPlay is set, 101 prepares, 102 pauses, and any other value is
        // ignored.
        payloads.forEach { any ->
            if (any is Int && any == 100) {
                if (holder is VideoHolder) {
                    if (holder.autoPlay) {
                        player.play()
                    }
                }
            } else if (any is Int && any == 101) {
                if (holder is VideoHolder) {
                    player.prepare()
                }
            } else if (any is Int && any == 102) {
                if (holder is VideoHolder) {
                    player.pause()
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type, and this when has no else branch, so it must
        // cover every PreviewDetailItem subtype.
        return when (items[toRealPosition(position)]) {
            is PreviewImageItem -> R.layout.item_camera_detail_image
            is PreviewVideoItem -> R.layout.item_camera_detail_video
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(viewType, parent, false)
        // Unknown view types fall back to an image row.
        return when (viewType) {
            R.layout.item_camera_detail_image -> {
                ImageHolder(itemView)
            }
            R.layout.item_camera_detail_video -> {
                VideoHolder(itemView)
            }
            else -> {
                ImageHolder(itemView)
            }
        }
    }
}
