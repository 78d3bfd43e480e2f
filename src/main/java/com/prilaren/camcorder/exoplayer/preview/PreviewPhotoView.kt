/*
 * Shows one photo from a PreviewItem with Glide and fits it to the space measured after the first
 * layout pass. Setting previewItem resets the image transform and reloads it, and the load result
 * shows or hides the fail host overlay through updateFailHost. Once fromProject is set to true,
 * touches on the touch mask become pinch zoom, panning of a zoomed image, a tap that toggles the
 * view model's expanded state, or a drag down that shrinks the photo and then either snaps back or
 * navigates up. The gesture state lives in local variables captured by that listener, so it
 * carries across the events of one gesture and is reset to SLIDE on up or cancel. setImageSize
 * must wait until the posted init block has recorded fixedWidth and fixedHeight, so it reposts
 * itself while they are still -1.
 */
package com.prilaren.camcorder.exoplayer.preview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.changpeng.oldreel.dv.R
import com.google.common.primitives.a_2
import com.prilaren.camcorder.databinding.ViewPreviewPhotoBinding
import com.prilaren.camcorder.exoplayer.PreviewItem
import com.prilaren.camcorder.project.vm.ProjectPreviewVM
import com.prilaren.utils.AppMathUtils
import com.prilaren.utils.ScreenUtils
import kotlinx.coroutines.flow.update
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@SuppressLint("ClickableViewAccessibility")
class PreviewPhotoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * r holds the binding inflated and attached to this layout, and every child view used below is
     * reached through it.
     */
    val r = ViewPreviewPhotoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolves the activity-scoped ProjectPreviewVM on first access, so the view's context must be
     * a FragmentActivity or that first access throws ClassCastException.
     */
    private val viewModel: ProjectPreviewVM by lazy {
        val activity = context as FragmentActivity
        ViewModelProvider(activity).get(ProjectPreviewVM::class.java)
    }

    /**
     * fixedWidth and fixedHeight stay at -1 until the posted block in init copies the measured
     * size.
     */
    var fixedWidth: Int
    var fixedHeight: Int
    var previewItem: PreviewItem? = null
        set(value) {
            // A null assignment is ignored entirely, which keeps the previous item and image.
            value ?: return
            if (field != value) {
                field = value
            }
            // The transform is reset and the image reloaded on every non-null assignment, even
            // when the same item is set again.
            r.imageView.scaleX = 1f
            r.imageView.scaleY = 1f
            r.imageView.translationX = 0f
            r.imageView.translationY = 0f

            Glide.with(context)
                .load(field?.localPath)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed load shows the fail host with the preview_host text, and
                        // returning false leaves Glide's default handling of the target in place.
                        updateFailHost(R.string.preview_host)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // -1 is the value updateFailHost treats as hiding the fail host.
                        updateFailHost(-1)

                        return false
                    }
                })
                .into(r.imageView)
        }

    /**
     * Only a true assignment installs the listener, and setting false later only stores the flag
     * while any listener already on the mask stays.
     */
    var fromProject = false
        set(value) {
            if (value) {
                // 处理缩放、拖动和下拉关闭手势
                var downX = 0f
                var downY = 0f
                var downTime = 0L
                var mode = DragMode.SLIDE
                var lastDrag: PointF? = null
                var lastZoom = 0f
                var currentScale = 1f
                var maxDropDown = 0f
                var originalWidth = 0
                var originalHeight = 0
                // The listener always returns true, so the mask consumes every event it receives.
                r.touchMask.setOnTouchListener { _, event ->
                    val rawX = event.rawX
                    val rawY = event.rawY
                    // Lifting one finger of a pinch clears lastZoom, so the next move re-measures
                    // the base distance instead of scaling against a stale one.
                    if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) lastZoom = 0f
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downX = rawX
                            downY = rawY
                            downTime = System.currentTimeMillis()
                            val imageView = r.imageView
                            originalWidth = imageView.width
                            originalHeight = imageView.height
                            // maxDropDown is the downward drag that counts as a full drop-down,
                            // e.g. a 2000 px screen and a 1200 px image give (2000 - 600) / 2 =
                            // 700 px.
                            maxDropDown = (ScreenUtils.getScreenHeight() - originalHeight * 0.5f) / 2
                        }

                        MotionEvent.ACTION_UP -> {
                            // Interception goes back to the parent once the gesture ends.
                            requestDisallowInterceptTouchEvent(false)
                            when (mode) {
                                DragMode.ZOOM -> {
                                    lastZoom = 0f
                                    // On release a scale below 1 snaps back to 1, while a scale
                                    // above 1 is kept and only repositioned.
                                    if (currentScale < 1f) {
                                        currentScale = 1f
                                        r.imageView.scaleX = 1f
                                        r.imageView.scaleY = currentScale
                                        resetImageLayout(originalWidth, originalHeight)
                                    }
                                    clampImagePosition()
                                }

                                DragMode.DRAG -> {
                                    // 没有移动且按下时间很短，视为点击
                                    if (lastDrag != null && lastDrag == PointF(event.rawX, event.rawY) &&
                                        System.currentTimeMillis() - downTime < 300L
                                    ) {
                                        viewModel.toggleExpanded()
                                    }
                                    lastDrag = null
                                    clampImagePosition()
                                }

                                DragMode.DROP_DOWN -> {
                                    // A release short of maxDropDown restores the size and leaves
                                    // full screen, otherwise navigateUp is tried and, if it
                                    // throws, the image is restored instead.
                                    if (rawY - downY < maxDropDown) {
                                        resetImageLayout(originalWidth, originalHeight)
                                        setFullScreen(false)
                                    } else if (runCatching { findNavController().navigateUp() }.exceptionOrNull() != null) {
                                        resetImageLayout(originalWidth, originalHeight)
                                    }
                                }

                                else -> viewModel.toggleExpanded()
                            }
                            mode = DragMode.SLIDE
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // A two-finger move becomes ZOOM unless a drop-down is under way, and
                            // moves with more than two fingers change nothing.
                            if (event.pointerCount > 1 && mode != DragMode.DROP_DOWN) {
                                lastDrag = null
                                if (event.pointerCount <= 2) {
                                    requestDisallowInterceptTouchEvent(true)
                                    mode = DragMode.ZOOM
                                    // The first two-finger move only records the base distance;
                                    // e.g. a base of 200 px, a new distance of 300 px and scale
                                    // 1.5 give 300 / 200 * 1.5 = 2.25, capped at 8.
                                    if (lastZoom == 0f) {
                                        lastZoom = fingerDistance(event)
                                    } else {
                                        currentScale = min(fingerDistance(event) / lastZoom * currentScale, 8f)
                                        lastZoom = fingerDistance(event)
                                        r.imageView.scaleX = currentScale
                                        r.imageView.scaleY = currentScale
                                    }
                                }
                            } else if (currentScale > 1f && mode != DragMode.ZOOM) {
                                requestDisallowInterceptTouchEvent(true)
                                mode = DragMode.DRAG
                                if (lastDrag == null) {
                                    lastDrag = PointF(event.rawX, event.rawY)
                                } else {
                                    // 图片已到边缘时交给父布局处理
                                    if (imageViewRect().left > 0f && event.rawX - lastDrag!!.x > 0f) {
                                        requestDisallowInterceptTouchEvent(false)
                                        return@setOnTouchListener true
                                    }
                                    if (imageViewRect().right < r.root.width && event.rawX - lastDrag!!.x < 0f) {
                                        requestDisallowInterceptTouchEvent(false)
                                        return@setOnTouchListener true
                                    }
                                    val imageView = r.imageView
                                    // Panning adds the delta since the previous move, then makes
                                    // the current point the new reference.
                                    imageView.translationX += event.rawX - lastDrag!!.x
                                    imageView.translationY += event.rawY - lastDrag!!.y
                                    lastDrag = PointF(event.rawX, event.rawY)
                                }
                            } else if (abs(rawY - downY) > 50f && mode != DragMode.ZOOM) {
                                setFullScreen(true)
                                requestDisallowInterceptTouchEvent(true)
                                if (System.currentTimeMillis() - downTime > 100L) {
                                    mode = DragMode.DROP_DOWN
                                    val dy = rawY - downY
                                    // With maxDropDown 700 and dy 350, progress is 0.5 and shrink
                                    // is 1 - 0.25 = 0.75; upward drags give progress 0 and a
                                    // shrink clamped to 1, and shrink falls to 0.5 at maxDropDown.
                                    val progress = max(min(1f, dy / maxDropDown), 0f)
                                    viewModel.offset.update { progress }
                                    val shrink = min(1f, max(0f, 1 - dy / maxDropDown * 0.5f))
                                    // The fail host views follow the finger and scale their text
                                    // and icon by the same factor as the image.
                                    listOf(r.failHostBg, r.failHostText, r.failHostIcon).forEach {
                                        it.translationX = rawX - downX
                                        it.translationY = dy
                                    }
                                    r.failHostText.textSize = 14 * shrink
                                    val iconLayout = r.failHostIcon.layoutParams
                                    iconLayout.width = (a_2.r(40) * shrink).toInt()
                                    iconLayout.height = (a_2.r(40) * shrink).toInt()
                                    val dx = rawX - downX
                                    val imageView = r.imageView
                                    imageView.translationX = dx
                                    imageView.translationY = dy
                                    val imageLayout = imageView.layoutParams
                                    // The shrink is applied to the size captured at ACTION_DOWN,
                                    // not to the current size, so repeated moves do not compound
                                    // it.
                                    imageLayout.width = (originalWidth * shrink).toInt()
                                    imageLayout.height = (originalHeight * shrink).toInt()
                                    imageView.requestLayout()
                                    requestLayout()
                                }
                            }
                        }

                        // Cancel ends a drop-down the same way a release does, but neither leaves
                        // full screen nor toggles the expanded state.
                        MotionEvent.ACTION_CANCEL -> {
                            requestDisallowInterceptTouchEvent(false)
                            if (mode == DragMode.DROP_DOWN) {
                                if (rawY - downY < maxDropDown) {
                                    resetImageLayout(originalWidth, originalHeight)
                                } else if (runCatching { findNavController().navigateUp() }.exceptionOrNull() != null) {
                                    resetImageLayout(originalWidth, originalHeight)
                                }
                            } else if (mode == DragMode.DRAG) {
                                lastDrag = null
                            }
                            mode = DragMode.SLIDE
                        }
                    }
                    true
                }
            }
            field = value
        }
    /**
     * aspectRatio is the available width over height, 0 until measured, and setImageSize may
     * overwrite it in project mode.
     */
    var aspectRatio = 0f

    init {
        fixedWidth = -1
        fixedHeight = -1

        // 布局完成后记录可用尺寸
        post {
            // Until this posted block runs, fixedWidth stays -1, which setImageSize checks before
            // fitting.
            fixedWidth = width
            fixedHeight = height
            aspectRatio = 1f * fixedWidth / fixedHeight
        }
    }

    /**
     * true gives this view the real screen height with no margins, and false restores the stored
     * width, a height reduced from fixedHeight and a top margin pinned to the parent; both casts
     * need a ConstraintLayout parent.
     */
    fun setFullScreen(full: Boolean) {
        if (full) {
            val layout = layoutParams as ConstraintLayout.LayoutParams
            layout.height = ScreenUtils.getRealScreenHeight()
            layout.setMargins(0, 0, 0, 0)
            layoutParams = layout
        } else {
            val layout = layoutParams as ConstraintLayout.LayoutParams
            layout.height = fixedHeight - a_2.r(68)
            layout.width = fixedWidth
            layout.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layout.setMargins(0, a_2.r(110), 0, 0)
            layoutParams = layout
        }
    }

    /**
     * Undoes what a drop-down move changes (fail host offset, text and icon size, image offset and
     * size) and sets the view model's offset back to 0, while the image scale is left alone.
     */
    fun resetImageLayout(originalWidth: Int, originalHeight: Int) {
        // 重置fail host的位置
        listOf(r.failHostBg, r.failHostText, r.failHostIcon).forEach {
            it.translationX = 0f
            it.translationY = 0f
        }
        r.failHostText.textSize = 14f
        val iconLayout = r.failHostIcon.layoutParams
        iconLayout.width = a_2.r(40)
        iconLayout.height = a_2.r(40)

        // 重置图片的位置
        val imageView = r.imageView
        imageView.translationX = 0f
        imageView.translationY = 0f
        val imageLayout = imageView.layoutParams
        imageLayout.width = originalWidth
        imageLayout.height = originalHeight
        imageView.requestLayout()

        viewModel.offset.update { 0f }
    }

    fun setImageSize(width: Int, height: Int) {
        // Before the first layout the sizes are unknown, so the call is retried on the next posted
        // frame.
        if (fixedWidth < 0) {
            post { setImageSize(width, height) }
            return
        }

        var _fixedHeight = fixedHeight
        val innerBarHeight = PREVIEW_BAR_INNER
        val outerBarHeight = PREVIEW_BAR_OUTER
        // In project mode the height loses the difference between the two bar heights, and
        // aspectRatio is recomputed from that reduced height.
        if (fromProject) {
            _fixedHeight -= (outerBarHeight - innerBarHeight)
            aspectRatio = 1f * fixedWidth / _fixedHeight
        }

        val layout = r.imageView.layoutParams
        val ratio = 1f * width / height
        // For a 1080 x 1920 area (ratio 0.5625), a 4000 x 3000 photo (ratio 1.33) fills the width
        // at 1080 x 810, while a 1000 x 3000 photo (ratio 0.33) fills the height at 640 x 1920.
        if (ratio >= aspectRatio) {
            layout.width = fixedWidth
            layout.height = (fixedWidth / ratio).toInt()
        } else {
            layout.height = _fixedHeight
            layout.width = (_fixedHeight * ratio).toInt()
        }
        r.imageView.layoutParams = layout

        // In project mode this view's own layout is pinned to the parent top with the same reduced
        // height and a top margin of the two margin constants.
        if (fromProject) {
            val layout = layoutParams as ConstraintLayout.LayoutParams
            layout.height = fixedHeight - (outerBarHeight - innerBarHeight)
            layout.width = fixedWidth
            layout.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layout.setMargins(0, TOP_MARGIN_BASE + TOP_MARGIN_GAP, 0, 0)
            layoutParams = layout
        }

        invalidate()
    }

    /**
     * -1 hides the fail host, and any other value is used as a string resource id for its text.
     */
    fun updateFailHost(textRes: Int) {
        if (textRes == -1) {
            r.failHost.visibility = View.GONE
        } else {
            r.failHost.visibility = View.VISIBLE
            r.failHostText.setText(textRes)
        }
    }

    /**
     * For each axis a side smaller than the root is centred, and a larger side has any gap at an
     * edge closed; e.g. root height 2000 and image height 1600 with top 300 give offset 200, so
     * translationY drops by 100.
     */
    private fun clampImagePosition() {
        val rect = imageViewRect()
        val root = r.root
        val imageRect = RectF(0f, 0f, root.width.toFloat(), root.height.toFloat())
        val imageView = r.imageView
        if (rect.bottom - rect.top < root.height) {
            val offset = (root.height - (rect.bottom - rect.top)) / 2
            imageView.translationY -= (rect.top - offset)
        } else if (rect.top > imageRect.top) {
            imageView.translationY -= (rect.top - imageRect.top)
        } else if (rect.bottom < imageRect.bottom) {
            imageView.translationY += (imageRect.bottom - rect.bottom)
        }
        if (rect.right - rect.left < root.width) {
            val offset = (root.width - (rect.right - rect.left)) / 2
            imageView.translationX -= (rect.left - offset)
        } else if (rect.left > imageRect.left) {
            imageView.translationX -= (rect.left - imageRect.left)
        } else if (rect.right < imageRect.right) {
            imageView.translationX += (imageRect.right - rect.right)
        }
    }

    /**
     * Maps the image bounds through the view's matrix and applies a correction based on scaleX,
     * giving the rectangle that the pan edge checks and clampImagePosition compare against the
     * root's size.
     */
    private fun imageViewRect(): RectF {
        val imageView = r.imageView
        val pts = floatArrayOf(
            imageView.left.toFloat(),
            imageView.top.toFloat(),
            imageView.right.toFloat(),
            imageView.bottom.toFloat()
        )
        imageView.matrix.mapPoints(pts)
        pts[0] -= (imageView.scaleX - 1) * imageView.left
        pts[1] -= (imageView.scaleX - 1) * imageView.top
        pts[2] -= (imageView.scaleX - 1) * imageView.left
        pts[3] -= (imageView.scaleX - 1) * imageView.top

        return RectF(pts[0], pts[1], pts[2], pts[3])
    }

    /**
     * Layout values shared by all instances, where PREVIEW_BAR_OUTER minus PREVIEW_BAR_INNER is
     * the height removed in project mode.
     */
    companion object {
        val TOP_MARGIN_BASE = a_2.r(100)
        val PREVIEW_BAR_OUTER = a_2.r(102)
        val PREVIEW_BAR_INNER = a_2.r(34)
        val TOP_MARGIN_GAP = a_2.r(10)

        // 两指间的距离，不是两指时为0
        private fun fingerDistance(event: MotionEvent): Float {
            if (event.pointerCount != 2) {
                return 0f
            }
            // Uses the view-relative positions of pointers 0 and 1, and the zoom step only uses
            // the ratio of two such distances.
            return AppMathUtils.distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
        }
    }
}
