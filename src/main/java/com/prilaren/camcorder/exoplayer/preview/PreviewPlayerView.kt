/*
 * A FrameLayout that previews one PreviewItem, either a video or a still, with a media3 ExoPlayer.
 * It sizes the player view to the item's aspect ratio, drives a custom progress bar and time
 * labels, and, when fromProject is set, adds a drag-to-dismiss gesture. Setting previewItem calls
 * refreshLayout, which waits for the view's own size, fits the player view, and either shows a
 * failure for over-limit videos or posts bindPlayer; unbindPlayer undoes the binding. Rendered
 * positions and seek requests travel through conflated channels, each drained by a main-thread
 * coroutine started in init. A ready state is sent on failureChannel, which is collected only
 * while the view is attached.
 */
package com.prilaren.camcorder.exoplayer.preview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.findNavController
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.google.android.gms.internal.measurement.p0_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.databinding.ViewPreviewPlayerBinding
import com.prilaren.camcorder.exoplayer.PreviewItem
import com.prilaren.camcorder.exoplayer.TimelineRenderer
import com.prilaren.camcorder.helper.CameraLimits
import com.prilaren.camcorder.project.vm.ProjectPreviewVM
import com.prilaren.utils.ScreenUtils
import playback.PlayerSupplier
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import java.util.Locale

@SuppressLint("ClickableViewAccessibility")
@OptIn(UnstableApi::class)
class PreviewPlayerView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * itself.
     */
    val r = ViewPreviewPlayerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Lazy, and it requires the context to be a ViewModelStoreOwner, since the cast throws
     * otherwise; the view model is scoped to that owner, so others sharing it see offset and
     * expanded changes.
     */
    val viewModel: ProjectPreviewVM by lazy {
        ViewModelProvider(context as ViewModelStoreOwner)[ProjectPreviewVM::class.java]
    }

    /**
     * Asked for a player on every bindPlayer call.
     */
    var playerFactory: PlayerSupplier = p0_2()
    var previewItem: PreviewItem? = null
        set(value) {
            // Null or an equal item is ignored, so re-setting the same item does not re-run layout
            // and rebinding.
            if (value == null || field == value) {
                return
            }
            field = value
            refreshLayout()
        }
    /**
     * Only a true value installs the drag listener; setting false just stores the flag.
     * refreshLayout also reads the flag to reserve space below the player.
     */
    var fromProject = false
        set(value) {
            if (value) {
                // These locals are captured by the listener, so they persist across the events of
                // one gesture and are refreshed on each ACTION_DOWN.
                var videoViewWidth = 0
                var videoViewHeight = 0
                var touchDownX = 0f
                var touchDownY = 0f
                var touchDownTime = 0L
                var maxTranslationY = 0f
                var isTouchMove = false

                r.touchMask.setOnTouchListener(object : View.OnTouchListener {

                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        val x = event.rawX
                        val y = event.rawY

                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                touchDownX = x
                                touchDownY = y
                                touchDownTime = System.currentTimeMillis()
                                isTouchMove = false
                                videoViewWidth = r.player.width
                                videoViewHeight = r.player.height
                                // The drag distance that counts as full; for example, a 2000 px
                                // screen and a 1000 px player give (2000 - 500) / 2 = 750.
                                maxTranslationY =
                                    (ScreenUtils.getScreenHeight() - videoViewHeight * 0.5f) / 2f
                            }

                            MotionEvent.ACTION_MOVE -> {
                                // After 50 px of vertical travel the parent is told to stop
                                // intercepting, so an enclosing scroller cannot take over the
                                // drag.
                                if (abs(y - touchDownY) > 50) {
                                    this@PreviewPlayerView.requestDisallowInterceptTouchEvent(true)
                                }
                                // Moves within 100 ms of the down event are ignored, so a quick
                                // tap stays a tap and reaches toggleExpanded on release.
                                if (System.currentTimeMillis() - touchDownTime > 100) {
                                    isTouchMove = true
                                    val xOffset = x - touchDownX
                                    val yOffset = y - touchDownY
                                    // Clamped to 0..1, so upward drags give 0; with
                                    // maxTranslationY 750, a 375 px drag gives 0.5.
                                    val progress = max(
                                        min(1f, yOffset / maxTranslationY),
                                        0f
                                    )
                                    // Publishes drag progress to observers. The scale computed
                                    // next falls from 1 to 0.5 at full drag (750 of 750 gives 1 -
                                    // 0.5), and upward drags are clamped to 1.
                                    viewModel.offset.updateAndGet { progress }
                                    // view缩放，背景的不缩放
                                    val scaleProgress =
                                        min(1f, max(0f, 1 - yOffset / maxTranslationY * 0.5f))

                                    for (view in listOf(
                                        r.failHostBg,
                                        r.failHostText,
                                        r.failHostIcon,
                                    )) {
                                        view.translationX = xOffset
                                        view.translationY = yOffset
                                    }

                                    // Text and icon shrink by the same factor from their base
                                    // sizes of 14 and a_2.r(40).
                                    r.failHostText.textSize = 14f * scaleProgress
                                    r.failHostIcon.layoutParams.apply {
                                        width = (a_2.r(40) * scaleProgress).toInt()
                                        height = (a_2.r(40) * scaleProgress).toInt()
                                    }

                                    r.player.translationX = xOffset
                                    r.player.translationY = yOffset
                                    // Scaled from the sizes captured at touch down rather than the
                                    // current ones, so repeated move events do not compound the
                                    // shrink.
                                    r.player.layoutParams.apply {
                                        width =
                                            (videoViewWidth * scaleProgress).toInt()
                                        height =
                                            (videoViewHeight * scaleProgress).toInt()
                                    }
                                    // The layout params were changed in place, so a layout request
                                    // is needed for them to take effect.
                                    r.player.requestLayout()
                                    this@PreviewPlayerView.requestLayout()
                                }
                            }

                            MotionEvent.ACTION_UP -> {
                                this@PreviewPlayerView.requestDisallowInterceptTouchEvent(false)
                                if (isTouchMove) {
                                    // A release short of maxTranslationY snaps back. Going past it
                                    // navigates up, and if no NavController is found or navigation
                                    // throws, the layout is restored instead.
                                    if (y - touchDownY < maxTranslationY) {
                                        resetLayout(videoViewWidth, videoViewHeight)
                                    } else {
                                        runCatching {
                                            findNavController().navigateUp()
                                        }.onFailure {
                                            resetLayout(videoViewWidth, videoViewHeight)
                                        }
                                    }
                                } else {
                                    // A press with no qualifying move is treated as a tap.
                                    viewModel.toggleExpanded()
                                }
                            }

                            // A cancel is handled like a release but without the tap check, so a
                            // cancelled tap with little travel just restores the layout.
                            MotionEvent.ACTION_CANCEL -> {
                                this@PreviewPlayerView.requestDisallowInterceptTouchEvent(false)
                                if (y - touchDownY < maxTranslationY) {
                                    resetLayout(videoViewWidth, videoViewHeight)
                                } else {
                                    runCatching {
                                        findNavController().navigateUp()
                                    }.onFailure {
                                        resetLayout(videoViewWidth, videoViewHeight)
                                    }
                                }
                            }
                        }
                        return false
                    }
                })
            }
            field = value
        }

    /**
     * Holds the view's width-to-height ratio, not playback progress; refreshLayout compares the
     * item's ratio against it to choose which side to fill.
     */
    @JvmField
    var playProgress = 0f
    var player: ExoPlayer? = null
    /**
     * Set when playback ends, so the next resumePlayback restarts from 0.
     */
    var seekPending = false
    var internalPlaying = true
    @JvmField
    var viewWidth = -1
    @JvmField
    var viewHeight: Int = -1
    /**
     * Called with true on every render callback.
     */
    var seekStateListener: (Boolean) -> Unit = {}
    /**
     * Rendezvous: trySend succeeds only while a collector is waiting, so ready signals sent while
     * detached are dropped.
     */
    val failureChannel = Channel<Unit>(Channel.RENDEZVOUS)
    /**
     * Conflated: only the latest position is kept, so a busy main thread skips stale positions
     * instead of queueing them.
     */
    val seekChannel = Channel<Long>(Channel.CONFLATED)
    val seekPositionChannel = Channel<Long>(Channel.CONFLATED)

    // TimelineRenderer calls this with the position about to be rendered and the elapsed realtime.
    private val timelineCallback: (Long, Long) -> Unit = { positionUs, _ ->
        seekChannel.trySend(positionUs / 1000)
        seekStateListener(true)
    }

    private val playerListener = object : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // Ready hides any failure overlay and signals the attached collector, which hides
                // the thumbnail.
                Player.STATE_READY -> {
                    r.failHost.isVisible = false
                    failureChannel.trySend(Unit)
                }

                // At the end, seekPending makes the next play start from 0.
                Player.STATE_ENDED -> {
                    seekPending = true
                    pausePlayer()
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // The play icon's selected state mirrors isPlaying, and the thumbnail goes once frames
            // actually play.
            r.iconPlay.isSelected = isPlaying
            if (isPlaying) {
                r.thumb.isVisible = false
            }
        }
    }

    init {
        // The play icon toggles between pause and resume.
        ya.d(r.iconPlay) {
            if (player?.isPlaying == true) pausePlayer() else resumePlayback()
        }
        // Turns each rendered position into a progress update on the main dispatcher.
        MainScope().launch {
            for (position in seekChannel) {
                updatePlaybackProgress(position)
            }
        }
        // 记录view尺寸，供refreshLayout计算player大小
        post {
            // Runs after the first layout pass, so the sizes are measured; for example, 1080x1920
            // gives a ratio of 0.5625.
            viewWidth = width
            viewHeight = height
            playProgress = viewWidth * 1f / viewHeight
        }
        // 拖动进度条跳转播放位置
        r.touchIcon.setOnTouchListener { _, event ->
            val duration = player?.duration ?: return@setOnTouchListener false
            // Maps the raw touch x across a bar inset by a_2.r(25) on each side; a touch at the
            // left inset gives 0, at the right inset 1, and anything outside is clamped.
            val barWidth = ScreenUtils.getScreenWidth() - 2 * a_2.r(25)
            val progress = ((event.rawX - a_2.r(25)) / barWidth).coerceIn(0f, 1f)
            seekAndUpdate((duration * progress).toLong())
            true
        }
        MainScope().launch {
            // Seeks are applied on the main thread, latest request only.
            for (position in seekPositionChannel) {
                player?.seekTo(position)
            }
        }
    }

    /**
     * Scans renderers in index order and gives up at the first video-type renderer, so a
     * TimelineRenderer is only found if it comes before the video renderers or is itself a
     * video-type renderer.
     */
    private fun getTimelineRenderer(): TimelineRenderer? {
        player?.apply {
            for (i in 0 until rendererCount) {
                val renderer = getRenderer(i)
                if (renderer is TimelineRenderer) {
                    return renderer
                }
                if (renderer.trackType == C.TRACK_TYPE_VIDEO) {
                    return null
                }
            }
        }
        return null
    }

    fun updatePlaybackProgress(position: Long) {
        player?.apply {
            // Progress moves only while the player is ready and actually playing, so late
            // positions after a pause do not move the bar.
            if (!playWhenReady || playbackState != Player.STATE_READY || !isPlaying) return
            setPlayingProgress((position * 1f / duration).coerceAtMost(1f).coerceAtLeast(0f))
        }
    }

    private fun setPlayingProgress(progress: Float) {
        previewItem ?: return
        var barWidth =
            (progress * (ScreenUtils.getScreenWidth() - 2 * a_2.r(25))).toInt()
        // Kept at least 1 px, so the bar never gets a zero width.
        if (barWidth < 1) {
            barWidth = 1
        }

        // For example, durationMs 125000 at progress 0.5 gives 62 s, shown as 1 and 2.
        val progressSec = (previewItem!!.durationMs * progress / 1000).toInt()
        val seconds = progressSec % 60
        val minutes = progressSec / 60

        r.textCur.text =
            String.format(Locale.US, context.getString(R.string.time_00_00), minutes, seconds)

        r.progressBar.layoutParams = r.progressBar.layoutParams.apply {
            width = barWidth
        }
    }

    fun pausePlayer() {
        player?.pause()
    }

    fun bindPlayer() {
        this@PreviewPlayerView.previewItem ?: return

        // Fetched before unbindPlayer, which clears this.player.
        val player = playerFactory.get()

        unbindPlayer()

        // Over-limit items are not bound; for videos, refreshLayout has already shown the failure
        // message.
        if (!CameraLimits.isWithinMaxResolution(
                previewItem!!.width, previewItem!!.height, previewItem!!.localPath
            )
        ) {
            return
        }

        previewItem ?: return

        // loadState 2: 加载失败
        if (previewItem!!.loadState == 2) {
            return
        }

        this.player = player
        player.addListener(playerListener)
        // Hooks the render callback so rendered positions flow into seekChannel.
        getTimelineRenderer()?.renderCallback = timelineCallback

        val dataSource = previewItem!!.localPath

        // A matching mediaId means the player already holds this file and keeps its position;
        // otherwise the file is reloaded and playback starts at 0.
        if (player.currentMediaItem?.mediaId != dataSource) {
            player.clearMediaItems()
            player.repeatMode = Player.REPEAT_MODE_OFF
            player.addMediaItem(MediaItem.Builder().setUri(dataSource).setMediaId(dataSource).build())
            player.prepare()
            // Works only because this.player was assigned above.
            seekAndUpdate(0L)
        }

        r.player.player = player
        player.play()
        // A reused player that is already ready will not report a ready transition again, so the
        // thumbnail is hidden here.
        if (player.playbackState == Player.STATE_READY) {
            r.thumb.isVisible = false
        }

        // For example, 125000 ms gives 125 s, shown as 2 and 5.
        val durTime = (previewItem!!.durationMs / 1000f).toInt()
        val durSeconds = durTime % 60
        val durMinutes = durTime / 60
        r.textDur.text =
            String.format(Locale.US, context.getString(R.string.time_00_00), durMinutes, durSeconds)
    }

    fun refreshLayout() {
        // viewWidth stays negative until the post in init has run.
        if (viewWidth < 0) {
            // player第一次第一次初始化，此时view_player未完成layout，需等待完成才能调用setLayoutParams
            post {
                refreshLayout()
            }
            return
        }

        previewItem ?: return

        r.player.layoutParams = r.player.layoutParams.apply {
            // In project mode, a_2.r(84) is taken off the height and playProgress is recomputed
            // against the reduced area.
            val viewH = if (fromProject) {
                val viewH = viewHeight - a_2.r(84)
                val ratio = viewWidth.toFloat() / viewH.toFloat()
                playProgress = ratio
                viewH
            } else {
                viewHeight
            }
            val ratio = previewItem!!.width.toFloat() / previewItem!!.height.toFloat()
            // A wider item fills the width, otherwise it fills the height; for example, a
            // 1080x1920 area (0.5625) with a 1920x1080 item (1.78) gives 1080x607.
            if (ratio >= playProgress) {
                width = viewWidth
                height = (viewWidth / ratio).toInt()
            } else {
                height = viewH
                width = (viewH * ratio).toInt()
            }
        }

        // The thumbnail covers the player until playback is ready.
        r.thumb.let {
            it.isVisible = true
            it.setImageDrawable(null)
        }

        // Clears any failure overlay left by the previous item.
        showFailure(-1)

        // Controls are hidden for non-video items but keep their layout space.
        r.controllerGroup.isInvisible = !previewItem!!.isVideo

        if (!CameraLimits.isWithinMaxResolution(
                previewItem!!.width, previewItem!!.height, previewItem!!.localPath
            ) && previewItem!!.isVideo
        ) {
            r.thumb.isVisible = false
            setPlayingProgress(0f)
            pausePlayer()
            showFailure(R.string.failed_preview_video)
            return
        }

        val item = previewItem
        // Binds after this layout pass; if previewItem changed in the meantime, the stale bind is
        // skipped.
        post {
            if (previewItem == item) {
                bindPlayer()
            }
        }
    }

    /**
     * fromProject使用，关闭preview时适当位移和缩放动效
     */
    fun resetLayout(videoWidth: Int, videoHeight: Int) {
        // Restores the sizes saved at touch down and resets the shared drag offset to 0.
        r.apply {
            for (view in listOf(
                failHostBg, failHostText, failHostIcon
            )) {
                view.translationX = 0f
                view.translationY = 0f
            }
            failHostText.textSize = 14f
            failHostIcon.layoutParams.apply {
                width = a_2.r(40)
                height = a_2.r(40)
            }
            player.translationX = 0f
            player.translationY = 0f
            player.layoutParams.apply {
                width = videoWidth
                height = videoHeight
            }
            player.requestLayout()
            viewModel.offset.updateAndGet { 0f }
        }
    }

    fun resumePlayback() {
        previewItem?.apply {
            // Failed items never resume.
            if (loadState == 2) return
        }
        player ?: return
        // After the end of playback, resuming rewinds to 0 through the seek channel.
        if (seekPending) {
            seekPositionChannel.trySend(0L)
            seekPending = false
        }
        player!!.play()
    }

    fun showFailure(msgId: Int) {
        // -1 hides the overlay. Any other value is a string resource id and marks the item failed,
        // which blocks bindPlayer and resumePlayback.
        if (msgId == -1) {
            r.failHost.isVisible = false
        } else {
            previewItem?.apply {
                loadState = 2
            }
            r.failHost.isVisible = true
            r.failHostText.setText(msgId)
        }
    }

    fun seekAndUpdate(timeMs: Long) {
        player ?: return
        // The seek goes through the conflated channel, while the bar updates at once without
        // waiting for a rendered frame.
        seekPositionChannel.trySend(timeMs)
        seekPending = false
        setPlayingProgress((timeMs * 1f / player!!.duration))
    }

    /**
     * Undoes bindPlayer: it removes the listener and rewinds the player.
     */
    fun unbindPlayer() {
        player ?: return
        player?.apply {
            removeListener(playerListener)
            seekTo(0L)
            getTimelineRenderer()?.apply {
                // The callback is cleared only if it is still this view's, so another user of the
                // same renderer keeps its own.
                if (this.renderCallback == timelineCallback) {
                    this.renderCallback = null
                }
            }

            // Detaches the player from the PlayerView and shows the thumbnail again.
            r.player.player = null

            r.thumb.isVisible = true

            // Clears the view's reference, so later calls return early until the next bind.
            player = null
        }
    }

    private var failureJob: Job? = null

    /**
     * Relaunches the collector on each attach in the owner's lifecycleScope, which requires the
     * context to be a LifecycleOwner.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        failureJob?.cancel()
        failureJob = (context as LifecycleOwner).lifecycleScope.launch {
            // 播放器就绪后隐藏封面
            for (ready in failureChannel) {
                // Each ready signal hides the thumbnail; collection ends on detach or with the
                // owner's lifecycle scope.
                r.thumb.isVisible = false
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Stops collection before detaching, so later ready signals find no receiver and are
        // dropped.
        failureJob?.cancel()
        failureJob = null
        super.onDetachedFromWindow()
    }
}
