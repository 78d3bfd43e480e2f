/*
 * Runs many small jobs through one Runnable. The constructor stores a case number with a target
 * and an argument, and run() picks a branch by that number and casts both values to the types that
 * branch expects. Some branches chain work by building another TaskRunnable and passing it to
 * ThreadUtil.runInBackground: case 4 draws a view and feeds case 5, which blurs and writes it, and
 * case 1 feeds case 6, which saves a project. Other branches forward UI updates, hold or release
 * frame and thumbnail resources, or prepare a player pipeline. Every cast is unchecked, so each
 * number must come with exactly the target and argument types its branch reads, or run() throws
 * ClassCastException.
 */
package app.album

import android.graphics.Bitmap
import android.graphics.Canvas
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.q3_2
import com.google.android.gms.internal.play_billing.t0_2
import com.google.common.primitives.i_2
import com.prilaren.album.bean.AlbumState
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.album.MediaActivity
import com.prilaren.camcorder.camerakit.frag.CameraFragment
import com.prilaren.camcorder.camerakit.frag.CommonCameraFragment
import com.prilaren.camcorder.camerakit.videocapture.ExecutorCaptureListener
import com.prilaren.camcorder.camerakit.videocapture.FrameAvailableListener
import com.prilaren.camcorder.edit.controller.CameraPreviewController
import com.prilaren.camcorder.edit.fragment.EditCropFragment
import com.prilaren.camcorder.edit.vm.AspectRatio
import com.prilaren.camcorder.exoplayer.PreviewItem
import com.prilaren.camcorder.exoplayer.preview.ImageLoadListener
import com.prilaren.camcorder.exoplayer.preview.PreviewPlayerView
import com.prilaren.camcorder.exoplayer.preview.PreviewTaskRunnable
import com.prilaren.camcorder.halloween.HalloweenDialog
import com.prilaren.camcorder.helper.MediaFileUtils
import com.prilaren.camcorder.model.Project
import com.prilaren.camcorder.model.ver.VersionConfig
import com.prilaren.camcorder.project.frag.ProjectFragment
import com.prilaren.camcorder.setting.ShareDialog
import com.prilaren.camcorder.update.CameraUpdateDialog
import com.prilaren.camcorder.update.frame.FrameUpdateDialog
import com.prilaren.camcorder.update.frame.FrameUpdateDialogOld
import com.prilaren.camcorder.util.ktx.navigateByDirections
import com.prilaren.utils.ThreadUtil
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata
import callback.ResultCallback
import app.config.remote.VersionConfigUpdater
import app.effects.BlurFilter
import app.effects.BlurType
import app.thumb.AlignThumbRange
import app.thumb.ThumbClient
import app.thumb.ThumbManager
import app.video.playback.FrameState
import app.video.playback.SerialFramePlayer
import app.work.BillingCallback
import app.cdn.CdnManager
import app.bitmappool.BitmapLruPool
import pag.PagContainerView
import host.FolderHost
import decoder.PipelineStage
import download.DownloadManagerHolder
import player.render.GLRenderer
import kotlin.jvm.internal.Ref
import java.io.File
import java.util.concurrent.TimeUnit
import org.libpag.PAGFile

/**
 * kind selects the branch in run(). target and argument are untyped and are cast only inside that
 * branch, so null is accepted only where the branch casts to a nullable type: the argument of
 * cases 2, 7, 0x16 and 28, and both values of case 6.
 */
class TaskRunnable(@JvmField val kind: Int,
                   @JvmField val target: Any?,
                   @JvmField val argument: Any?) : Runnable {

    /**
     * The suppressions cover the unchecked casts to function types and to List<Bitmap?>, and the
     * casts to java.lang.Object that reach wait and notifyAll on Kotlin-typed lock objects.
     */
    @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun run() {
        // Kinds 0 to 21, 0x16 (22) and 23 to 28 have their own branches. Any other number falls to
        // else, which casts target to String and argument to PAGFile.LoadListener.
        when (kind) {
            0 -> (target as MediaActivity).run {
                val state = this@TaskRunnable.argument as AlbumState
                // A destroyed or finishing activity is left alone, so no fragment lookup or state
                // update runs against it.
                if (isDestroyedOrFinishing()) {
                    return
                }
                // The pager fragment is looked up by the id stored in the state. When none exists,
                // restoring is reset to false here instead of the state being handed on.
                val fragment = findPagerFragment(state.lastPagerId)
                if (fragment != null) {
                    fragment.updateState(state, MediaRunnable(this, 0))
                } else {
                    restoring = false
                }
            }
            1 -> {
                val project = target as Project
                // The lambda is wrapped in a ResultCallback, and the save itself runs as case 6
                // through ThreadUtil.runInBackground, so this branch returns before the save
                // completes.
                val onSaved = argument as (Boolean) -> Unit
                val callback = ResultCallback(onSaved)
                ThreadUtil.runInBackground(TaskRunnable(6, project, callback))
            }
            2 -> (target as CameraFragment).run {
                val project = this@TaskRunnable.argument as Project?
                handleRecordedProject(project)
            }
            3 -> (target as CommonCameraFragment).run {
                val it = this@TaskRunnable.argument as View
            }
            // Snapshots the view into a new ARGB_8888 bitmap of the view's current size, then
            // passes that bitmap and the file to case 5 through ThreadUtil.runInBackground for
            // blurring and writing.
            4 -> (target as View).let { view ->
                val file = argument as File
                // A view that has not been laid out has zero width or height, and
                // Bitmap.createBitmap rejects a zero size, so the branch returns and no file is
                // written.
                if (view.width <= 0 || view.height <= 0) return
                val bitmap = Bitmap.createBitmap(view.width, view.height,
                        Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                ThreadUtil.runInBackground(TaskRunnable(5, bitmap, file))
            }
            5 -> (target as Bitmap).let { bitmap2 ->
                val file2 = argument as File
                // The shared BlurFilter is created lazily. The second null check inside the class
                // lock stops two threads that both saw null from each constructing one.
                if (BlurFilter.instance == null) {
                    synchronized(BlurFilter::class.java) {
                        if (BlurFilter.instance == null) {
                            BlurFilter.instance = BlurFilter()
                        }
                    }
                }
                val blurFilter = BlurFilter.instance!!
                blurFilter.bitmap = bitmap2
                // Radius 24 and scale 1/2 mean the blur runs on a half-size copy. A 1080x1920
                // snapshot is blurred and written at 540x960.
                blurFilter.radius = 24
                blurFilter.scale = 1.0f / 2
                var bitmap3: Bitmap? = null
                // A recycled input skips the blur entirely. bitmap3 then stays null, and that null
                // is what is passed on at the end.
                if (!bitmap2.isRecycled) {
                    if (blurFilter.radius == 0) {
                        throw RuntimeException("radius must > 0")
                    }
                    // type is not set in this branch, so the current value on the shared filter
                    // decides the path. FAST_BLUR runs the Kotlin stack blur; any other type runs
                    // RenderScript.
                    if (blurFilter.type == BlurType.FAST_BLUR) {
                        Log.d("EasyBlur", "blur fast algorithm")
                        val original = blurFilter.bitmap!!
                        val scale = blurFilter.scale
                        val radius = blurFilter.radius
                        // Both paths round the scaled size, so an odd 1081-pixel width times 0.5
                        // becomes 541, not 540.
                        val scaled = Bitmap.createScaledBitmap(original, Math.round(original.width * scale),
                                Math.round(original.height * scale), false)
                        // The scaled bitmap is copied as mutable because setPixels at the end of
                        // the stack blur writes into it.
                        val output = scaled.copy(scaled.config, true)
                        // The blur runs only for a radius of at least 1; otherwise bitmap3 stays
                        // null. Zero was already rejected by the throw above.
                        if (radius >= 1) {
                            // stack blur: a horizontal pass into the channel arrays, then a vertical pass back into the pixels
                            val width = output.width
                            val height = output.height
                            val size = width * height
                            val pixels = IntArray(size)
                            Log.e("pix", "$width $height $size")
                            output.getPixels(pixels, 0, width, 0, 0, width, height)
                            val maxX = width - 1
                            val maxY = height - 1
                            // div is the width of the sliding window. For radius 24 it is 49
                            // pixels.
                            val div = radius + radius + 1
                            val reds = IntArray(size)
                            val greens = IntArray(size)
                            val blues = IntArray(size)
                            // limits holds clamped offsets of the pixel entering the window. It is
                            // filled per column while processing row 0, then per row while
                            // processing column 0, and is reused for every later row or column.
                            val limits = IntArray(Math.max(width, height))
                            // divSum is the total of the triangular weights. For radius 24,
                            // halfDiv is 25 and divSum is 625, which equals 25 + 2*(1+...+24).
                            val halfDiv = (div + 1) shr 1
                            val divSum = halfDiv * halfDiv
                            // table turns a weighted channel sum directly into its average. The
                            // largest possible sum is 255*divSum, so 256*divSum entries cover
                            // every index. With divSum 625, a sum of 159375 maps to 255.
                            val tableSize = divSum * 256
                            val table = IntArray(tableSize)
                            for (i in 0 until tableSize) {
                                table[i] = i / divSum
                            }
                            // stack is a ring buffer of div RGB triples holding the pixels
                            // currently inside the window.
                            val stack = Array(div) { IntArray(3) }
                            val radiusPlusOne = radius + 1
                            var index = 0
                            var rowStart = 0
                            for (y in 0 until height) {
                                var redSum = 0
                                var greenSum = 0
                                var blueSum = 0
                                var redOut = 0
                                var greenOut = 0
                                var blueOut = 0
                                var redIn = 0
                                var greenIn = 0
                                var blueIn = 0
                                // Primes the window for the row. Positions left of the edge are
                                // clamped to column 0 and right of it to maxX, each weighted
                                // radius+1-|i| so the centre counts most. Entries at i <= 0 go
                                // into the outgoing sums and those at i > 0 into the incoming
                                // sums.
                                for (i in -radius..radius) {
                                    // index still points at the row's first pixel here, because it
                                    // advances only inside the x loop below.
                                    val pixel = pixels[Math.min(maxX, Math.max(i, 0)) + index]
                                    val entry = stack[i + radius]
                                    entry[0] = (pixel and 0xff0000) shr 16
                                    entry[1] = (pixel and 0xff00) shr 8
                                    entry[2] = pixel and 0xff
                                    val weight = radiusPlusOne - Math.abs(i)
                                    redSum += entry[0] * weight
                                    greenSum += entry[1] * weight
                                    blueSum += entry[2] * weight
                                    if (i > 0) {
                                        redIn += entry[0]
                                        greenIn += entry[1]
                                        blueIn += entry[2]
                                    } else {
                                        redOut += entry[0]
                                        greenOut += entry[1]
                                        blueOut += entry[2]
                                    }
                                }
                                // The stack pointer starts at slot radius, which holds the centre
                                // pixel of the primed window.
                                var stackPointer = radius
                                for (x in 0 until width) {
                                    // For each pixel, the branch stores the averaged channels and
                                    // subtracts the outgoing half. It then replaces the oldest
                                    // stack entry with the pixel radius+1 to the right, clamped to
                                    // maxX, and advances the pointer so the next entry moves from
                                    // the incoming to the outgoing half.
                                    reds[index] = table[redSum]
                                    greens[index] = table[greenSum]
                                    blues[index] = table[blueSum]
                                    redSum -= redOut
                                    greenSum -= greenOut
                                    blueSum -= blueOut
                                    // This is the slot of the leftmost pixel in the window. Adding
                                    // div keeps the left operand non-negative before %, since
                                    // Kotlin's % keeps the sign of the dividend.
                                    var entry = stack[(stackPointer - radius + div) % div]
                                    redOut -= entry[0]
                                    greenOut -= entry[1]
                                    blueOut -= entry[2]
                                    // Every row has the same width, so the clamped column offsets
                                    // computed in row 0 serve all later rows.
                                    if (y == 0) {
                                        limits[x] = Math.min(x + radius + 1, maxX)
                                    }
                                    // rowStart is the row's first index. Unlike index, it does not
                                    // move within the row, so rowStart + limits[x] addresses the
                                    // entering pixel in the current row.
                                    val pixel = pixels[rowStart + limits[x]]
                                    entry[0] = (pixel and 0xff0000) shr 16
                                    entry[1] = (pixel and 0xff00) shr 8
                                    entry[2] = pixel and 0xff
                                    redIn += entry[0]
                                    greenIn += entry[1]
                                    blueIn += entry[2]
                                    redSum += redIn
                                    greenSum += greenIn
                                    blueSum += blueIn
                                    stackPointer = (stackPointer + 1) % div
                                    entry = stack[stackPointer % div]
                                    redOut += entry[0]
                                    greenOut += entry[1]
                                    blueOut += entry[2]
                                    redIn -= entry[0]
                                    greenIn -= entry[1]
                                    blueIn -= entry[2]
                                    index++
                                }
                                rowStart += width
                            }
                            // The vertical pass reads the per-channel arrays produced by the
                            // horizontal pass and writes results back into pixels. It uses the
                            // same stack, table and sum logic, but steps by width.
                            for (x in 0 until width) {
                                var redSum = 0
                                var greenSum = 0
                                var blueSum = 0
                                var redOut = 0
                                var greenOut = 0
                                var blueOut = 0
                                var redIn = 0
                                var greenIn = 0
                                var blueIn = 0
                                // offset starts radius rows above the top of the column, and
                                // Math.max(0, offset) clamps those rows to row 0.
                                var offset = -radius * width
                                for (i in -radius..radius) {
                                    val from = Math.max(0, offset) + x
                                    val entry = stack[i + radius]
                                    entry[0] = reds[from]
                                    entry[1] = greens[from]
                                    entry[2] = blues[from]
                                    val weight = radiusPlusOne - Math.abs(i)
                                    redSum += reds[from] * weight
                                    greenSum += greens[from] * weight
                                    blueSum += blues[from] * weight
                                    if (i > 0) {
                                        redIn += entry[0]
                                        greenIn += entry[1]
                                        blueIn += entry[2]
                                    } else {
                                        redOut += entry[0]
                                        greenOut += entry[1]
                                        blueOut += entry[2]
                                    }
                                    if (i < maxY) {
                                        offset += width
                                    }
                                }
                                var position = x
                                var stackPointer = radius
                                for (y in 0 until height) {
                                    // The mask 0xffffff.inv() keeps only each pixel's original
                                    // alpha byte. The averaged red, green and blue are ORed into
                                    // bits 16, 8 and 0.
                                    pixels[position] = (pixels[position] and 0xffffff.inv()) or
                                            (table[redSum] shl 16) or (table[greenSum] shl 8) or table[blueSum]
                                    redSum -= redOut
                                    greenSum -= greenOut
                                    blueSum -= blueOut
                                    var entry = stack[(stackPointer - radius + div) % div]
                                    redOut -= entry[0]
                                    greenOut -= entry[1]
                                    blueOut -= entry[2]
                                    // While processing column 0, limits is refilled per row with
                                    // the row radius+1 below, clamped to maxY and already
                                    // multiplied by width, so adding x gives the array index.
                                    if (x == 0) {
                                        limits[y] = Math.min(y + radiusPlusOne, maxY) * width
                                    }
                                    val from = limits[y] + x
                                    entry[0] = reds[from]
                                    entry[1] = greens[from]
                                    entry[2] = blues[from]
                                    redIn += entry[0]
                                    greenIn += entry[1]
                                    blueIn += entry[2]
                                    redSum += redIn
                                    greenSum += greenIn
                                    blueSum += blueIn
                                    stackPointer = (stackPointer + 1) % div
                                    entry = stack[stackPointer]
                                    redOut += entry[0]
                                    greenOut += entry[1]
                                    blueOut += entry[2]
                                    redIn -= entry[0]
                                    greenIn -= entry[1]
                                    blueIn -= entry[2]
                                    position += width
                                }
                            }
                            Log.e("pix", "$width $height $size")
                            // The pixels go back into the mutable half-size copy, which becomes
                            // the result. The snapshot passed in is not modified by this path.
                            output.setPixels(pixels, 0, width, 0, 0, width, height)
                            bitmap3 = output
                        }
                    } else {
                        // Blurs the half-size bitmap in place. It is wrapped in an input
                        // Allocation, blurred into an output Allocation of the same type and
                        // copied back, so bitmap3 is that same scaled bitmap.
                        Log.d("EasyBlur", "blur render script  algorithm")
                        val context = CamApp.context
                        val original = blurFilter.bitmap!!
                        val radius = blurFilter.radius
                        val scale = blurFilter.scale
                        Log.i("EasyBlur", "origin size:" + original.width + "*" + original.height)
                        val scaled = Bitmap.createScaledBitmap(original, Math.round(original.width * scale),
                                Math.round(original.height * scale), false)
                        bitmap3 = scaled
                        val script = RenderScript.create(context)
                        Log.i("EasyBlur", "scale size:" + scaled.width + "*" + scaled.height)
                        val input = Allocation.createFromBitmap(script, scaled)
                        val output = Allocation.createTyped(script, input.type)
                        val blur = ScriptIntrinsicBlur.create(script, Element.U8_4(script))
                        blur.setInput(input)
                        // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so the fixed 24
                        // is within range.
                        blur.setRadius(radius.toFloat())
                        blur.forEach(output)
                        output.copyTo(scaled)
                        script.destroy()
                    }
                }
                // Receives the blurred bitmap, or null when the input was recycled or the radius
                // was below 1, together with the target file's absolute path.
                t0_2.E(bitmap3, file2.absolutePath)
            }
            // A null project makes this branch do nothing, and a null callback only skips the
            // notification.
            6 -> {
                val project = target as Project?
                val callback = argument as ResultCallback?
                if (project != null) {
                    var savedPath = Project.getProjectPath(project)
                    // A non-empty path ending in .mp4, or starting with the media-store prefix,
                    // goes to i_2.q. Every other path, empty ones included, goes to i_2.p. Both
                    // return a pair read as the resulting path and then a success flag.
                    if (!TextUtils.isEmpty(savedPath) && savedPath.endsWith(".mp4") ||
                            !TextUtils.isEmpty(savedPath) && savedPath.startsWith("//media/external/video/media")) {
                        val pair = i_2.q(Project.getProjectPath(project))
                        savedPath = pair.first as String
                        val isOk = pair.second as Boolean
                        // On success the callback is told true before scanMedia runs on the
                        // returned path. On failure only the callback is told, and no scan
                        // happens.
                        if (isOk) {
                            if (callback != null) {
                                callback.onResult(true)
                            }
                            MediaFileUtils.scanMedia(CamApp.context, savedPath)
                        } else {
                            if (callback != null) {
                                callback.onResult(false)
                            }
                        }
                    } else {
                        val pair = i_2.p(savedPath)
                        savedPath = pair.first as String
                        val isOk = pair.second as Boolean
                        if (isOk) {
                            if (callback != null) {
                                callback.onResult(true)
                            }
                            MediaFileUtils.scanMedia(CamApp.context, savedPath)
                        } else {
                            if (callback != null) {
                                callback.onResult(false)
                            }
                        }
                    }
                }
            }
            // Follows the same steps as the non-video branch of case 6, but takes a path string
            // directly. The callback may be null.
            7 -> {
                val path2 = target as String
                val callback2 = argument as ResultCallback?
                val pair2 = i_2.p(path2)
                val savedPath2 = pair2.first as String
                val isOk2 = pair2.second as Boolean
                if (isOk2) {
                    if (callback2 != null) {
                        callback2.onResult(true)
                    }
                    MediaFileUtils.scanMedia(CamApp.context, savedPath2)
                } else {
                    if (callback2 != null) {
                        callback2.onResult(false)
                    }
                }
            }
            // Writes a cover whose longer side is 500 pixels, keeping the aspect ratio, and
            // swallows any exception after printing it.
            8 -> {
                val coverBitmap = target as Bitmap
                val coverPath = argument as String
                try {
                    if (!coverBitmap.isRecycled) {
                        val sourceWidth = coverBitmap.width
                        val sourceHeight = coverBitmap.height
                        // A 1920x1080 source becomes 500x281 (1080*500/1920 = 281.25, truncated)
                        // and a 1080x1920 source becomes 281x500. A square source takes the first
                        // branch and becomes 500x500.
                        var height = ((sourceHeight * 500).toFloat() / sourceWidth).toInt()
                        var width = 500
                        if (sourceHeight > sourceWidth) {
                            width = ((sourceWidth * 500).toFloat() / sourceHeight).toInt()
                            height = 500
                        }
                        val cover = Bitmap.createScaledBitmap(coverBitmap, width, height, false)
                        // createScaledBitmap returns the source itself when the size is unchanged.
                        // Recycling only when the two differ keeps the bitmap still to be written
                        // alive.
                        if (coverBitmap !== cover) {
                            coverBitmap.recycle()
                        }
                        t0_2.E(cover, coverPath)
                        // Whichever path is taken, a source that was not already recycled ends up
                        // recycled, so callers must not reuse it.
                        cover.recycle()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            9 -> (target as ExecutorCaptureListener).run {
                val outputFileResults = this@TaskRunnable.argument as q3_2
                delegate.onResult(outputFileResults)
            }
            // Runs the given block, then seeks the renderer to its own current position only if it
            // exists, is not released and is not playing. A playing renderer is left untouched.
            10 -> {
                val runnable = target as () -> Unit
                val controller = argument as CameraPreviewController
                runnable()
                val player = controller.renderer
                if (player != null && !player.released && !player.isPlaying()) {
                    player.seekTo(player.currentPosition)
                }
            }
            11 -> (target as EditCropFragment).run {
                val ratio = this@TaskRunnable.argument as AspectRatio
                binding.cropView.currRatio = ratio
            }
            12 -> (target as PreviewPlayerView).run {
                val previewItem = this@TaskRunnable.argument as PreviewItem
                com.bumptech.glide.Glide.with(this).load(previewItem.localPath)
                        .listener(ImageLoadListener(this, 1)).into(r.thumb)
            }
            // Makes the pager's current page the playing one and notifies only that item, with
            // payload 101. If it is already the playing page, no notification is sent. Case 16
            // does the same with previewAdapter.
            13 -> (target as HalloweenDialog).run {
                val pager = this@TaskRunnable.argument as ViewPager2
                val dateType = adapter
                val currItem = pager.currentItem
                if (dateType.playingPosition != currItem) {
                    dateType.playingPosition = currItem
                    dateType.notifyItemChanged(currItem, 101)
                }
            }
            // Draws the whole fragment view into previewVm.previewBitmap, then navigates to the
            // preview screen. The bitmap is created only while it is null, so later calls redraw
            // into the same bitmap at its first size.
            14 -> (target as ProjectFragment).run {
                val index = this@TaskRunnable.argument as Ref.IntRef
                val root: View? = view
                if (root != null) {
                    if (previewVm.previewBitmap == null) {
                        previewVm.previewBitmap = Bitmap.createBitmap(root.width, root.height,
                                Bitmap.Config.ARGB_8888)
                    }
                    root.draw(Canvas(previewVm.previewBitmap!!))
                }
                // The item is looked up at the index plus one, so index.element 0 looks up item 1.
                val newIndex = index.element + 1
                val imageView = findItemImageView(newIndex)
                if (imageView != null) {
                    // When that item's image view exists, navigation carries it as a shared
                    // element named share, and navigation exceptions are dropped. Otherwise it
                    // navigates plainly through navigateByDirections.
                    val extras = FragmentNavigatorExtras(Pair(imageView, "share"))
                    val controller = findNavController()
                    val directions = ActionOnlyNavDirections(R.id.action_projectFragment_to_projectPreviewFragment)
                    try {
                        controller.navigate(directions, extras)
                    } catch (e: Exception) {
                        // navigation errors are ignored
                    }
                } else {
                    findNavController().navigateByDirections(ActionOnlyNavDirections
                    (R.id.action_projectFragment_to_projectPreviewFragment))
                }
            }
            // Writes the bitmap to a .png named by the current time in milliseconds, inside the
            // app cache directory, then recycles the bitmap, so callers must not use it
            // afterwards.
            15 -> (target as Bitmap).let {
                val dialog = argument as ShareDialog
                val dir = CamApp.getAppContext().cacheDir
                val name = System.currentTimeMillis().toString() + ".png"
                val file = File(dir, name)
                t0_2.E(it, file.absolutePath)
                it.recycle()

                // When no file exists after the write, scanOk stays false and the branch ends.
                // When i_2.p reports success, the returned path is scanned and a
                // PreviewTaskRunnable of kind 8 is posted to the main thread for the dialog.
                var resolvedSaveUri = ""
                var scanOk = false
                if (file.exists()) {
                    val pair = i_2.p(file.absolutePath)
                    resolvedSaveUri = pair.first as String
                    scanOk = pair.second as Boolean
                }
                if (scanOk) {
                    MediaFileUtils.scanMedia(dialog.context, resolvedSaveUri)
                    ThreadUtil.runOnMainThread(PreviewTaskRunnable(dialog, 8))
                }
            }
            16 -> (target as CameraUpdateDialog).run {
                val pager = this@TaskRunnable.argument as ViewPager2
                val dateType = previewAdapter
                val currItem = pager.currentItem
                if (dateType.playingPosition != currItem) {
                    dateType.playingPosition = currItem
                    dateType.notifyItemChanged(currItem, 101)
                }
            }
            // Selects the pager's current page in the preview adapter. Case 18 does the same for
            // the older dialog.
            17 -> (target as FrameUpdateDialog).run {
                val pager = this@TaskRunnable.argument as ViewPager2
                previewAdapter.selectPosition(pager.currentItem)
            }
            18 -> (target as FrameUpdateDialogOld).run {
                val pager = this@TaskRunnable.argument as ViewPager2
                previewAdapter.selectPosition(pager.currentItem)
            }
            // Applies the config, then runs the follow-up block on the same thread, after
            // onVersionConfig has returned.
            19 -> {
                val config = target as VersionConfig
                val after = argument as () -> Unit
                VersionConfigUpdater.INSTANCE.onVersionConfig(config)
                after()
            }
            // Removes the download callbacks registered for this url before applying the config.
            20 -> {
                val url = target as String
                val config = argument as VersionConfig
                download.DownloadManager.removeCallbacks(DownloadManagerHolder.manager, url)
                VersionConfigUpdater.INSTANCE.onVersionConfig(config)
            }
            // The host's owner must be a PagContainerView, or the cast throws. Its callback is
            // told it is ready only when one is set.
            21 -> (target as FolderHost).run {
                val view = owner as PagContainerView
                view.callback?.onReady()
            }
            // Until stopped is set, keeps refs covering a window of up to 9 consecutive frames
            // starting at position, ordered by frame number. Other threads can move position, and
            // each phase below re-checks it. On normal exit every ref is released, and the pool is
            // cleared when clearOnStop is set.
            0x16 -> (target as SerialFramePlayer).run {
                val cache = this@TaskRunnable.argument as BitmapLruPool?
                try {
                    // The frame count is read once before the loop, so the window bounds use that
                    // value throughout.
                    val totalFrame = (frameSource.c as FrameState).frameCount
                    while (!stopped) {
                        val frameFrom = position
                        // The window is 9 frames, shortened at the end. With 100 frames and
                        // position 95, length is 5 and frameTo is 99.
                        val length = if (frameFrom < (totalFrame - 9)) {
                            9
                        } else {
                            totalFrame - frameFrom
                        }
                        val frameTo = frameFrom + length - 1
                        // When the window is full, this waits in 200 ms slices on refs, for as
                        // long as position, the list size and the head frame still match. Each
                        // wake re-tests those conditions and stopped.
                        if (refs.size == length) {
                            val head = SerialFramePlayer.parseFrame(refs[0].key as String)
                            while (!stopped && position == frameFrom && refs.size == length && head == frameFrom) {
                                synchronized(refs) {
                                    try {
                                        (refs as Object).wait(200)
                                    } catch (e: InterruptedException) {
                                        // The interrupt is turned into a RuntimeException, which
                                        // the outer catch logs. The refs are released and the
                                        // pool cleared here first, as the cleanup block below is
                                        // skipped.
                                        refs.forEach { it.release() }
                                        refs.clear()
                                        if (clearOnStop && cache != null) {
                                            cache.clear()
                                        }
                                        throw RuntimeException(e)
                                    }
                                }
                            }
                        }
                        // If position moved during the wait, the loop restarts with a window
                        // computed from the new position instead of finishing work for the old
                        // one.
                        if (frameFrom != position) {
                            continue
                        }
                        // Trims refs before frameFrom from the head, one at a time. Each removal
                        // notifies threads waiting on refs, and release() runs outside the lock.
                        while (!stopped && position == frameFrom && refs.isNotEmpty()
                                && SerialFramePlayer.parseFrame(refs[0].key as String) < frameFrom) {
                            val ref = synchronized(refs) {
                                val removed = refs.removeAt(0)
                                (refs as Object).notifyAll()
                                removed
                            }
                            ref.release()
                        }
                        if (frameFrom != position) {
                            continue
                        }
                        // Then trims refs beyond frameTo from the tail, stopping at the first ref
                        // that is within the window.
                        while (!stopped && position == frameFrom && refs.isNotEmpty()) {
                            val last = refs.size - 1
                            if (SerialFramePlayer.parseFrame(refs[last].key as String) <= frameTo) {
                                break
                            }
                            val ref = synchronized(refs) {
                                val removed = refs.removeAt(last)
                                (refs as Object).notifyAll()
                                removed
                            }
                            ref.release()
                        }
                        if (frameFrom != position) {
                            continue
                        }
                        // Fills the window outward and contiguously. An empty list starts at
                        // frameFrom; otherwise the frame just before the head is prepended or the
                        // one just after the tail appended. For refs 12..15 and a window of
                        // 10..18, it loads 11, 10, then 16, 17, 18.
                        while (!stopped) {
                            val refPos: Int
                            val targetFrame: Int
                            if (refs.isEmpty()) {
                                refPos = 0
                                targetFrame = frameFrom
                            } else {
                                val refHead = SerialFramePlayer.parseFrame(refs[0].key as String)
                                when {
                                    frameFrom < refHead -> {
                                        refPos = 0
                                        targetFrame = refHead - 1
                                    }
                                    // Prepending is tried before appending, so the frames nearest
                                    // before position are loaded first. When both ends are
                                    // covered, the branch breaks out of the fill loop.
                                    frameTo > SerialFramePlayer.parseFrame(refs[refs.size - 1].key as String) -> {
                                        refPos = refs.size
                                        targetFrame = SerialFramePlayer.parseFrame(refs[refPos - 1].key as String) + 1
                                    }
                                    else -> break
                                }
                            }
                            val ref = loadRef(targetFrame)
                            synchronized(refs) {
                                // A null from loadRef adds nothing, but waiters on refs are still
                                // notified.
                                if (ref != null) {
                                    refs.add(refPos, ref)
                                }
                                (refs as Object).notifyAll()
                            }
                            // Filling stops when the window is full, when position moved
                            // backwards, or when it moved more than 4 frames ahead. Moves of 1 to
                            // 4 frames forward keep filling the current window.
                            if ((refs.size == length)
                                    || position < frameFrom || (position - frameFrom) > 4) {
                                break
                            }
                        }
                    }
                    // Normal exit after stopped is set: every remaining ref is released and the
                    // list emptied under its lock.
                    synchronized(refs) {
                        refs.forEach { it.release() }
                        refs.clear()
                        if (clearOnStop && cache != null) {
                            cache.clear()
                        }
                    }
                } catch (e: Exception) {
                    Log.e(tag, "SerialFrameRenderer: ", e)
                }
            }
            // Releases all of this client's thumbnails, then decrements the shared counter under
            // its lock and wakes any thread waiting on it, as case 27 does.
            26 -> {
                (target as ThumbClient).run {
                    val countRef = this@TaskRunnable.argument as IntArray
                    alignThumbRange.releaseAll()
                    synchronized(countRef) {
                        --countRef[0]
                        (countRef as Object).notifyAll()
                    }
                }
            }
            // Waits three times: for the factory to terminate, for countRef to reach 0, then for
            // runningCount to reach 0. Only after all three does it clear the thumbnail cache and
            // the cache keys.
            27 -> (target as ThumbManager).run {
                val countRef = this@TaskRunnable.argument as IntArray
                try {
                    // awaitTermination returns only after the executor has been shut down and its
                    // tasks have finished. With Long.MAX_VALUE seconds there is in practice no
                    // timeout, and an interrupt is logged before the next wait.
                    factory.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS)
                } catch (e: InterruptedException) {
                    Log.e("ThumbManager", "release: ", e)
                }
                synchronized(countRef) {
                    // Waits with no timeout. Each decrement in case 26, followed by notifyAll,
                    // wakes it to re-check the count.
                    while (countRef[0] > 0) {
                        try {
                            (countRef as Object).wait()
                        } catch (e: InterruptedException) {
                            Log.e("ThumbManager", "release: ", e)
                        }
                    }
                }
                // runningCount is checked after each wait of 1 s. If the count stays the same for
                // more than TIMEOUT_MILLIS in total, the branch throws IllegalStateException; any
                // change resets the total.
                val deltaTime = TimeUnit.SECONDS.toMillis(1)
                synchronized(lock) {
                    var timeOfWait = 0L
                    while (true) {
                        val last = runningCount
                        if (last == 0) {
                            break
                        }
                        try {
                            (lock as Object).wait(deltaTime)
                        } catch (e: InterruptedException) {
                            Log.e("ThumbManager", "release: ", e)
                            // An interrupted wait adds nothing to the total and re-checks the
                            // count at once.
                            continue
                        }
                        if (last == runningCount) {
                            timeOfWait += deltaTime
                            if (timeOfWait > ThumbManager.TIMEOUT_MILLIS) {
                                throw IllegalStateException("notify thread not quit safely?????")
                            }
                        } else {
                            // the count moved, so the timeout starts over
                            timeOfWait = 0L
                        }
                    }
                }
                // thumbCache is set to null after clearing, so running this branch a second time
                // throws on the !!.
                thumbCache!!.clear()
                thumbCache = null
                cacheKeys.clearCaches()
            }
            // Runs the block only while handler is set. The finally block always decrements
            // runningCount and notifies lock, so the wait in case 27 sees every finished task,
            // even when the block throws.
            28 -> (target as ThumbManager).run {
                val runnable = this@TaskRunnable.argument as Runnable?
                try {
                    if (handler != null) {
                        runnable?.run()
                    } else {
                        Log.e("ThumbManager", "doNotify: ignore for manager released")
                    }
                } finally {
                    synchronized(lock) {
                        --runningCount
                        (lock as Object).notifyAll()
                    }
                }
            }
            23 -> (target as CdnManager).run {
                android.support.v4.media.e_2.z(this@TaskRunnable.argument)
                // Reloads configCache from saved_self_v.json only when basePath is non-empty.
                if (!TextUtils.isEmpty(basePath)) {
                    configCache = CdnManager.loadConfigFromFile("saved_self_v.json")
                }
                if (!TextUtils.isEmpty(versionPath)) {
                    CdnManager.loadConfigFromFile("saved_other_v.json")
                }
            }
            // Creates a new session, points its PipelineStage at the renderer's surface and the
            // metadata's file path, and registers listeners before prepare(). These calls must
            // come first, so the stage is configured when it prepares.
            24 -> (target as GLRenderer).run {
                val metadata = this@TaskRunnable.argument as MediaMetadata
                playerSession = BillingCallback()
                (playerSession.target as PipelineStage).setSurface(surface)
                (playerSession.target as PipelineStage).setSource(metadata.filePath)
                (playerSession.target as PipelineStage).setListener(
                        com.google.android.material.bottomsheet.a_2(this, 11))
                surfaceTexture.setOnFrameAvailableListener(FrameAvailableListener(this, 2))
                val state = (playerSession.target as PipelineStage).prepare()
                // A failed prepare() only sets initError. The session stays assigned to
                // playerSession either way.
                if (!state) {
                    initError = true
                }
            }
            // Passes the list of thumbnails, which may contain nulls, to the client's listener
            // unchanged.
            25 -> (target as AlignThumbRange).run {
                val thumbList = this@TaskRunnable.argument as List<Bitmap?>
                client.listener.b(thumbList)
            }
            else -> PAGFile.b(target as String, argument as PAGFile.LoadListener)
        }
    }
}
