/*
 * Holds the edit screen's state as flows and derives the on-screen preview geometry from it. Path
 * lists emitted into frameChangeEvents and cameraChangeEvents become per-page metadata lists.
 * Combining each list with pageIndexFlow picks the current page's metadata. setRatio turns the
 * chosen aspect ratio into a normalized cropFlow rectangle. fitPreviewToRatio turns the ratio into
 * a pixel previewRectFlow inside the view, and updatePreviewBounds maps the crop onto that
 * rectangle for previewBoundsFlow. initSurfaceAndVideoSize must set the view size before this
 * geometry means anything. The init block refits the preview on each ratio change, and onCleared
 * releases the thumbnail client and manager.
 */
package com.prilaren.camcorder.edit.vm

import app.album.TaskRunnable
import android.graphics.RectF
import android.os.Looper
import android.util.Log
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.f0_2
import com.google.android.gms.internal.measurement.p0_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.edit.controller.RenderController
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata
import com.prilaren.camcorder.model.frame.CameraFrame
import app.edit.ProjectRenderData
import executor.FairPriorityRunnable
import java.util.concurrent.Executors
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.video.playback.NamedThreadFactory
import app.thumb.BrakeTask
import app.thumb.Thumb
import app.thumb.ThumbClient
import app.thumb.ThumbManager
import app.thumb.ThumbTask

class EditVM : ViewModel() {

    @JvmField
    val emptyFramesState = MutableStateFlow<List<ProjectRenderData>>(emptyList())

    @JvmField
    val pageIndexState = MutableStateFlow(0)

    @JvmField
    val pageIndexFlow = pageIndexState.asStateFlow()

    /**
     * Replay 1 with DROP_OLDEST keeps only the latest path list, and emitting never suspends.
     * frameChangeEvents carries the preview paths ("edit_path"), cameraChangeEvents the export
     * source paths ("export_src_path"), one path per page in both.
     */
    val frameChangeEvents =
        MutableSharedFlow<ArrayList<String>>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val cameraChangeEvents =
        MutableSharedFlow<ArrayList<String>>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Metadata of the export sources, one per page; null until the paths arrive. */
    @Suppress("UNCHECKED_CAST")
    val currentCamera = (BranchingFlow(cameraChangeEvents, this, 1) as Flow<List<MediaMetadata>>)
        .stateIn(viewModelScope, p0_2.m, null)

    /** The current page's export source metadata. */
    val currentMetadataState = combine(currentCamera, pageIndexFlow, MetadataElementAt())
        .stateIn(viewModelScope, p0_2.m, null)

    /** Metadata of the preview paths, one per page; null until the paths arrive. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val currentFrame = (BranchingFlow(frameChangeEvents, this, 0) as Flow<List<MediaMetadata>>)
        .stateIn(viewModelScope, p0_2.m, null)

    /**
     * The current page's preview metadata; null while there is no list. Follows both list and page
     * changes.
     */
    val videoMetadata = combine(currentFrame, pageIndexFlow, MetadataAtOrNull())
        .stateIn(viewModelScope, p0_2.m, null)

    private val panelState = MutableStateFlow(EditMode.CAMERA)

    /**
     * The panel that was showing before the last setPanel call, read from panelStateFlow before it
     * changes.
     */
    var currentPanel = EditMode.CAMERA
    val panelStateFlow = panelState

    /**
     * Replays the latest request to each new collector and keeps only that one.
     */
    val thumbRequestEvents = MutableSharedFlow<Any>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val thumbRequests = thumbRequestEvents.asSharedFlow()

    private val enabledState = MutableStateFlow(false)
    val enabledFlow = enabledState.asStateFlow()

    var selectedIndex: Int = 0

    /**
     * Both stay 1 until initSurfaceAndVideoSize copies the container's size.
     */
    var viewWidth: Int = 1
    var viewHeight: Int = 1

    @JvmField
    var thumbMarginRatio = 0.15f

    @JvmField
    var fitEnabled = true

    fun setEnabled(enabled: Boolean) {
        enabledState.value = enabled
    }

    @JvmField
    var currentRatio = AspectRatio.RATIO_4_5

    /** Counts the switches to the size panel (EditStateCollector2). */
    @JvmField
    var pendingLoads = 0

    /**
     * The crop at the last setPanel call, copied into this instance by set().
     */
    val cropRect = RectF()

    private val ratioState = MutableStateFlow(AspectRatio.RATIO_4_5)
    val ratioFlow = ratioState.asStateFlow()

    /**
     * Normalized crop within the video frame, 0 to 1 on both axes; starts as the whole frame.
     */
    private val cropState = MutableStateFlow(RectF(0f, 0f, 1f, 1f))
    val cropFlow = cropState.asStateFlow()

    /**
     * Pixel rectangle in the view where the cropped preview is shown, set through updateCropRect.
     */
    private val previewRectState = MutableStateFlow(RectF())
    val previewRectFlow = previewRectState.asStateFlow()

    /**
     * Left and top of the whole video frame in view pixels, then its scaled width and height, from
     * updatePreviewBounds.
     */
    private val previewBoundsState = MutableStateFlow(intArrayOf(0, 0, 0, 0))
    val previewBoundsFlow = previewBoundsState.asStateFlow()

    /**
     * Playing flag recorded by setPanel at each switch.
     */
    var syncEnabled = true

    val startTimeState = MutableStateFlow(0L)
    @JvmField
    val startTimeFlow = startTimeState.asStateFlow()

    /**
     * No replay plus one extra slot that drops the oldest, so tryEmit always succeeds. An
     * undelivered seek is replaced by a newer one, and a later collector receives none of the
     * earlier seeks.
     */
    val seekEvents = MutableSharedFlow<Long>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val seekRequests = seekEvents.asSharedFlow()

    val playingState = MutableStateFlow(false)
    @JvmField
    val playingFlow = playingState.asStateFlow()

    /**
     * Buffered like seekEvents: the newest refresh replaces an undelivered one.
     */
    private val refreshEvents = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val refreshRequests = refreshEvents.asSharedFlow()

    private val cutStartState = MutableStateFlow(0L)
    @JvmField
    val cutStartFlow = cutStartState.asStateFlow()
    private val cutEndState = MutableStateFlow(0L)
    @JvmField
    val cutEndFlow = cutEndState.asStateFlow()

    /** The cut strip's thumbnails. */
    val cutSelectionFlow = MutableStateFlow<List<Thumb>>(emptyList())

    /** Length of the cut range, cutEndFlow minus cutStartFlow. */
    val playTimeRangeFlow = combine(cutStartFlow, cutEndFlow) { start, end -> end - start }
        .stateIn(viewModelScope, p0_2.m, 0L)

    val thumbManager by lazy { ThumbManager() }

    /** Whether a thumb client is made for each new video metadata. */
    @JvmField
    var thumbEnabled = true

    private val selectedState = MutableStateFlow(emptyList<CameraFrame>())
    val selectedFrames = selectedState.asStateFlow()

    /**
     * The client whose thumbnail task setThumbClient started; released on the next call.
     */
    private var thumbClient: ThumbClient? = null

    fun requestRefresh() {
        // Sends the opposite of the current playing flag.
        refreshEvents.tryEmit(playingFlow.value.not())
    }

    /**
     * With update false, previewBoundsFlow keeps its old value; setRatio relies on its later
     * fitPreviewToRatio call to recompute it.
     */
    fun setCropRect(rect: RectF, update: Boolean) {
        cropState.update { RectF(rect) }
        if (update) updatePreviewBounds()
    }

    fun setPanel(panel: EditMode) {
        currentPanel = panelStateFlow.value
        syncEnabled = playingFlow.value
        // The ratio and crop at the switch are what the size panel's reset and cancel restore.
        currentRatio = ratioFlow.value
        cropRect.set(cropFlow.value)
        panelState.update { panel }
        // Entering the size panel refits the preview to the current ratio.
        if (panel == EditMode.SIZE) fitPreviewToRatio(ratioFlow.value)
    }

    fun setRatio(ratio: AspectRatio, crop: Boolean) {
        ratioState.update { ratio }
        // With crop, the crop becomes the largest centered rectangle of the target ratio inside
        // the frame. For example, content 2.0 and target 1.0 give inset (1 - 0.5) / 2 = 0.25, so
        // RectF(0.25, 0, 0.75, 1).
        if (crop) videoMetadata.value?.let {
            val rotation = it.rotDegree
            var contentRatio = it.aspect
            // A frame rotated by 90 or 270 degrees shows on its side, so its aspect is inverted;
            // for example, 0.5 becomes 2.0.
            if (rotation == 90f || rotation == 270f) {
                contentRatio = 1f / contentRatio
            }
            val targetRatio = ratio.ratioValue
            ratioState.update { ratio }
            if (contentRatio > targetRatio) {
                val inset = (1f - targetRatio / contentRatio) / 2f
                setCropRect(RectF(inset, 0f, 1 - inset, 1f), false)
            } else {
                val inset = (1f - contentRatio / targetRatio) / 2f
                setCropRect(RectF(0f, inset, 1f, 1 - inset), false)
            }
        } else ratioState.update { ratio }
        // Runs in every case, even when no crop was set because metadata is null.
        fitPreviewToRatio(ratio)
    }

    fun fitPreviewToRatio(ratio: AspectRatio) {
        // This padding is taken off each side, so it is subtracted twice from each dimension.
        val padding = a_2.r(16).toFloat()
        val width = viewWidth.toFloat() - 2 * padding
        val height = viewHeight - 2 * padding
        // Aspect of the padded view area, compared below with the displayed video aspect.
        val contentRatio = width / height
        // Returns without any change while there is no current metadata.
        val metadata = videoMetadata.value ?: return
        val rotation = metadata.rotDegree
        var contentRatioXY = metadata.aspect
        if (rotation == 270f || rotation == 90f) contentRatioXY = 1 / contentRatioXY
        // left, top, width and height of the content inside the padded view
        val layoutBounds = when {
            // A padded area wider than the video fits the video to the padded height and centers
            // it horizontally; otherwise the video fits the width and is centered vertically. For
            // example, a padded 800 x 800 area with video aspect 2.0 takes the else branch and
            // gives 800 x 400 bounds.
            contentRatio > contentRatioXY -> {
                // top bottom align
                val contentWidth = height * contentRatioXY
                val left = (viewWidth - contentWidth) / 2
                val top = padding
                floatArrayOf(left, top, contentWidth, height)
            }

            else -> {
                // left right align
                val contentHeight = width / contentRatioXY
                val top = (viewHeight - contentHeight) / 2
                floatArrayOf(padding, top, width, contentHeight)
            }
        }
        val (left, top, boundsWidth, boundsHeight) = layoutBounds
        val targetRatio = ratio.ratioValue
        // The preview is the target-ratio part centered in those bounds. For the 800 x 400 bounds
        // and target 1.0, it spans left + 200 to left + 600 across the full height of 400.
        if (contentRatioXY > targetRatio) updateCropRect(
            this,
            left + (boundsWidth - boundsHeight * targetRatio) / 2,
            top,
            left + (boundsWidth + boundsHeight * targetRatio) / 2,
            top + boundsHeight,
        ) else updateCropRect(
            this,
            left,
            top + (boundsHeight - boundsWidth / targetRatio) / 2,
            left + boundsWidth,
            top + (boundsHeight + boundsWidth / targetRatio) / 2,
        )
    }

    /**
     * Sets the preview rectangle on vm, which need not be this instance, then recomputes vm's
     * bounds.
     */
    fun updateCropRect(vm: EditVM, left: Float, top: Float, right: Float, bottom: Float) {
        vm.previewRectState.update { RectF(left, top, right, bottom) }
        vm.updatePreviewBounds()
    }

    fun setThumbClient(client: ThumbClient?) {
        // The previous client must still be in its pool's client list, or an
        // IllegalArgumentException is thrown. It is then marked abandoned, its task is cancelled
        // and a BrakeTask is queued on the pool's factory.
        thumbClient?.run {
            checkNotAbandoned()
            val owner = pool
            Looper.myLooper()
            if (!owner.clients.remove(this)) {
                throw IllegalArgumentException("\u4e0d\u662f\u4eb2\u751f\u7684.")
            }
            abandoned = true
            cancelTask()
            owner.factory.execute(
                FairPriorityRunnable(
                    BrakeTask(alignThumbRange, 1),
                    System.currentTimeMillis(),
                    "ThumbManager_abandoenVThumbClient->$this"
                )
            )
        }
        // A new client is started only when metadata exists; otherwise it is just stored, and
        // passing null only releases.
        thumbClient = client
        val metadata = videoMetadata.value
        if (metadata != null && client != null) {
            val end = metadata.durationUs
            // Thumbnails cover 0 up to the video duration, one every 300 ms, which is 300000
            // microseconds; a negative duration throws.
            val gap = 300.milliseconds.toLong(DurationUnit.MICROSECONDS)
            client.checkNotAbandoned()
            if (end < 0L || gap <= 0L) {
                throw IllegalArgumentException("s->0 e->$end g->$gap eg->$gap")
            }
            val range = client.rangeAndGap
            range.start = 0L
            range.end = end
            range.gap = gap
            // Any running task is cancelled before the new one is submitted and stored in task.
            client.cancelTask()
            client.task = client.pool.factory.submit(ThumbTask(client, end, gap, gap))
        }
    }

    /**
     * The preview container's size becomes the view size; a SurfaceView inside it feeds the
     * controller, which gets the current metadata.
     */
    fun initSurfaceAndVideoSize(container: FrameLayout, controller: RenderController) {
        // The container's size becomes the base for every later fitPreviewToRatio call.
        viewWidth = container.width
        viewHeight = container.height
        controller.setMetadata(videoMetadata.value)
        val surfaceView = SurfaceView(container.context)
        surfaceView.holder.addCallback(controller.callback)
        container.addView(surfaceView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        fitPreviewToRatio(ratioFlow.value)
    }

    fun setCutEnd(current: Long) {
        cutEndState.update { current }
    }

    fun setCutStart(current: Long) {
        cutStartState.update { current }
    }

    fun updatePreviewBounds() {
        val previewRect = previewRectFlow.value
        val cropRect = cropFlow.value
        // Scales the whole frame so the crop fills the preview rectangle. For example, a 400 px
        // wide preview with crop 0.25 to 0.75 gives scaleX 800 and left = previewRect.left - 200,
        // so the frame's hidden left quarter lies outside the preview.
        val scaleX = previewRect.width() / cropRect.width()
        val scaleY = previewRect.height() / cropRect.height()
        val left = previewRect.left - scaleX * cropRect.left
        val top = previewRect.top - scaleY * cropRect.top
        previewBoundsState.update {
            intArrayOf(f0_2.m(left), f0_2.m(top), f0_2.m(scaleX), f0_2.m(scaleY))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releasing this instance's client first removes it from the manager's list before the
        // list is drained.
        setThumbClient(null)
        val manager = thumbManager
        Log.d("ThumbManager", "release: ")
        // Release clears handler, so running this again skips the block.
        if (manager.handler != null) {
            Looper.myLooper()
            // One counter, starting at the client count, is shared by every client's release task
            // and by the final manager task.
            val remaining = IntArray(1)
            val clients = manager.clients
            remaining[0] = clients.size
            for (client in clients) {
                client.cancelTask()
                manager.factory.execute(
                    FairPriorityRunnable(
                        TaskRunnable(26, client, remaining),
                        System.currentTimeMillis(),
                        "ThumbManager_release client->$client"
                    )
                )
                client.abandoned = true
            }
            // The clients are cleared and the factory is shut down before the manager's own
            // release runs on a separate single thread.
            clients.clear()
            val releaseExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory(10))
            manager.factory.shutdown()
            releaseExecutor.execute(TaskRunnable(27, manager, remaining))
            releaseExecutor.shutdown()
            manager.handler = null
            manager.looper = null
        }
    }

    init {
        // Refits the preview on the main thread for each new ratio value; StateFlow skips repeats
        // of an equal value.
        viewModelScope.launch(Dispatchers.Main) {
            ratioFlow.collectLatest {
                fitPreviewToRatio(it)
            }
        }
    }
}
