/*
 * Shows an import as a percentage and an animation, then switches the same layout into a success,
 * partial-success or error state. The constructor inflates the layout, scales text sizes, paddings
 * and margins by the screen width scale, starts an endless rotation of two loading images and
 * shows 0%. setProgress draws progress into a lazily built PAG view when l_2.g() is true, and into
 * the frame-sequence view otherwise. Each result method hides the progress controls, dismisses any
 * open dialog and starts its own animation or image. PAG views stay cached in fields until
 * releasePagViews drops them, which both success states and detaching do.
 */
package com.prilaren.camcorder.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.google.android.gms.internal.ads.yy
import com.google.android.gms.internal.measurement.d5_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.databinding.ViewImportProgressBinding
import com.prilaren.camcorder.dialog.ConfirmDialog
import com.prilaren.utils.ScreenUtils
import kotlin.jvm.internal.l_2
import pag.ContainerCallback
import pag.PagContainerView
import java.util.Locale

class ImportProgressView : ConstraintLayout {

    /**
     * Bound to the inflated child rather than to this layout, because the layout is inflated with
     * attachToRoot false and then added by hand.
     */
    val binding: ViewImportProgressBinding

    var callback: ImportProgressCallback? = null

    /**
     * Dismissed by every result method, so a dialog left open over the view closes once the import
     * ends.
     */
    var dialog: ConfirmDialog? = null

    /**
     * Only showProgressSucceed sets finished, while resultShown is set by all three result methods
     * and stops the delayed 0% re-render.
     */
    var finished = false
    var resultShown = false
    var animator: ValueAnimator? = null
    /**
     * Stores the last value accepted by setProgress, which the delayed check in the constructor
     * reads.
     */
    private var lastProgress = 0f
    private var progressPagView: PagContainerView? = null
    private var succeedPagView: PagContainerView? = null
    private var errorPagView: PagContainerView? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_import_progress, this, false)
        this.addView(view)
        binding = ViewImportProgressBinding.bind(view)

        this.tag = "ImportLoadingTag"

        // 放大字体大小
        val scale = ScreenUtils.getWidthScale()
        // Each size is read in pixels and written back in pixels, so a 24px text with a width
        // scale of 1.5 becomes 36px.
        for (textView in arrayOf(
            binding.tvProgress,
            binding.tvProgressing,
            binding.tvCancel,
            binding.tvGotoProject,
            binding.tvErrorRetry,
            binding.tvErrorContent,
        )) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getWidthScale() * textView.textSize)
            textView.setPadding(
                a_2.q(textView.paddingLeft),
                a_2.q(textView.paddingTop),
                a_2.q(textView.paddingRight),
                a_2.q(textView.paddingBottom),
            )
        }
        (binding.clProgressContainer.layoutParams as ConstraintLayout.LayoutParams).topMargin = yy.a(102, scale)
        (binding.tvProgressing.layoutParams as ConstraintLayout.LayoutParams).topMargin = yy.a(22, scale)
        (binding.tvCancel.layoutParams as ConstraintLayout.LayoutParams).topMargin = yy.a(23, scale)
        (binding.tvGotoProject.layoutParams as ConstraintLayout.LayoutParams).topMargin = yy.a(56, scale)
        (binding.tvErrorRetry.layoutParams as ConstraintLayout.LayoutParams).marginStart = a_2.r(10 * scale)
        (binding.tvErrorRetry.layoutParams as ConstraintLayout.LayoutParams).topMargin = yy.a(28, scale)

        // 旋转动画 (每次控件都从零度开始旋转)
        animator?.cancel()
        animator = null
        // Both loading images get the same angle; 360 degrees over 4000 ms is 90 degrees per
        // second, and the linear RESTART loop wraps from 360 back to 0 without a visible jump.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.ivLoading1.rotation = value
                binding.ivLoading2.rotation = value
            }
            duration = 4000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            start()
        }

        // 进度动画 (每次从零度开始计算)
        if (!l_2.g()) {
            binding.progressFrameView.visibility = View.VISIBLE
            // Until the frames load, frameSequence is null and setProgress leaves the frame view
            // alone, so 0% is applied again once loading finishes.
            binding.progressFrameView.loadFrames {
                setProgress(0f)
            }
        }
        // In PAG mode this first call builds the progress PAG view; in both modes it sets the text
        // to 0%.
        setProgress(0f)
        // Sets 0% once more two seconds after construction, unless progress or a result has arrived.
        binding.root.postDelayed(Runnable {
            // Any nonzero setProgress changes lastProgress, and every result method sets
            // resultShown, so the re-render only runs while the view still shows 0%.
            if (!resultShown && lastProgress == 0f) {
                setProgress(0f)
            }
        }, 2000)

        // The integer tells the two text buttons apart inside one listener class; the other four
        // buttons each get their own listener class bound through ya.d.
        binding.tvCancel.setOnClickListener(ImportProgressClickListener(this, 0))
        binding.tvGotoProject.setOnClickListener(ImportProgressClickListener(this, 1))
        ya.d(binding.btnCancel, ImportCloseClickListener(this))
        ya.d(binding.tvErrorRetry, ImportRetryClickListener(this))
        ya.d(binding.toGotoProjectPartially, ImportCallbackClickListener(this))
        ya.d(binding.retryPartially, ImportDismissClickListener(this))
    }

    /**
     * Property initializers run before the constructor body, so this callback already exists when
     * the constructor's setProgress(0f) builds the progress view. Only the progress PAG view is
     * given it.
     */
    private val pagCallback: ContainerCallback = object: ContainerCallback {
        override fun onReady() {

        }

        override fun onStart() {

        }

        override fun onEnd() {

        }
    }

    private fun getProgressPAGPath(): String {
        return "assets://" + "pag/progress/loading_bmp.pag"
    }

    private fun getProgressSucceedPAGPath(): String {
        // d5_2.r() chooses between two asset files; the _en file is used whenever it returns
        // false.
        return if (d5_2.r()) {
            "assets://" + "pag/progress/loading_finish.pag"
        } else {
            "assets://" + "pag/progress/loading_finish_en.pag"
        }
    }

    private fun getProgressErrorPAGPath(): String {
        return if (d5_2.r()) {
            "assets://" + "pag/progress/loading_error.pag"
        } else {
            "assets://" + "pag/progress/loading_error_en.pag"
        }
    }

    private fun getProgressPAGView(): PagContainerView {
        // A cached view is returned as is; otherwise a new one is added to fill flPAGContainer,
        // starts loading its asset asynchronously and is cached, so each getter adds at most one
        // view per release cycle.
        val view = progressPagView ?: PagContainerView(context).also {
            binding.flPAGContainer.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            it.callback = pagCallback
            it.setPathAsync(getProgressPAGPath(), 1)
            progressPagView = it
        }
        return view
    }

    private fun getProgressSucceedPAGView(): PagContainerView {
        val view = succeedPagView ?: PagContainerView(context).also {
            binding.flPAGContainer.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            it.setPathAsync(getProgressSucceedPAGPath(), -1)
            succeedPagView = it
        }
        return view
    }

    private fun getProgressErrorPAGView(): PagContainerView {
        val view = errorPagView ?: PagContainerView(context).also {
            binding.flPAGContainer.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            it.setPathAsync(getProgressErrorPAGPath(), -1)
            errorPagView = it
        }
        return view
    }

    fun setProgress(progress: Float) {
        // Once the host activity is finishing or destroyed, nothing changes, not even lastProgress
        // or the text.
        if (isActivityDestroyed()) {
            // skip
            return
        }
        lastProgress = progress

        if (l_2.g()) {
            getProgressPAGView().apply {
                // flush follows the progress change so the new frame is drawn straight away.
                pagView?.apply {
                    setProgress(progress.toDouble())
                    flush()
                }
            }
        } else {
            binding.progressFrameView.frameSequence?.apply {
                // The progress fraction is mapped onto the sequence length, e.g. 0.5 of 3,000,000
                // us gives a target of 1,500,000 us.
                val time = (durationUs * progress).toLong()
                this.lastTimeUs = time
                view.targetUs = time
                view.invalidate()
            }
        }

        // Locale.US keeps the digits ASCII on any device; toInt truncates, so 0.999 shows 99% and
        // only 1f shows 100%.
        val text = String.format(Locale.US, "%d%%", (progress * 100).toInt())
        binding.tvProgress.text = text
    }

    fun showProgressSucceed() {
        finished = true
        resultShown = true
        // Shows 100% first; in PAG mode the progress view is then released so only the success
        // animation stays in the container.
        setProgress(1f)

        // ui
        binding.tvProgressing.visibility = INVISIBLE
        binding.tvCancel.visibility = GONE
        binding.tvGotoProject.visibility = VISIBLE
        binding.btnCancel.visibility = VISIBLE
        // dialog
        dialog?.dismiss()
        // part
        binding.tvProjectIndex.visibility = GONE
        binding.tvProgressDesc.visibility = GONE

        if (l_2.g()) {
            releasePagViews()
            getProgressSucceedPAGView().startAnimation()
        } else {
            binding.ivLoadingFinish.visibility = VISIBLE
        }
    }

    fun showProgressError() {
        // Unlike the success paths, the PAG views are not released here, so the error view is
        // added after any progress view already in the container, and lastProgress keeps its old
        // value.
        resultShown = true

        // ui
        binding.tvProgress.visibility = INVISIBLE
        binding.tvProgressing.visibility = INVISIBLE
        binding.tvCancel.visibility = GONE
        binding.tvErrorContent.visibility = VISIBLE
        binding.btnCancel.visibility = VISIBLE
        binding.tvErrorRetry.visibility = VISIBLE
        // dialog
        dialog?.dismiss()
        // part
        binding.tvProjectIndex.visibility = GONE
        binding.tvProgressDesc.visibility = GONE

        if (l_2.g()) {
            getProgressErrorPAGView().startAnimation()
        } else {
            binding.ivLoadingErrorBg.visibility = VISIBLE
            binding.ivLoadingErrorContent.visibility = VISIBLE
        }
    }

    fun showProgressPartialSucceed(){
        // Leaves finished false, unlike showProgressSucceed, and shows the partial buttons instead
        // of tvGotoProject.
        resultShown = true
        setProgress(1f)

        // ui
        binding.tvProgressing.visibility = INVISIBLE
        binding.tvCancel.visibility = GONE
        binding.toGotoProjectPartially.visibility = VISIBLE
        binding.tvSuccessPartially.visibility = VISIBLE
        binding.retryPartially.visibility = VISIBLE
        binding.btnCancel.visibility = VISIBLE
        // dialog
        dialog?.dismiss()
        // part
        binding.tvProjectIndex.visibility = GONE
        binding.tvProgressDesc.visibility = GONE
        if (l_2.g()) {
            releasePagViews()
            getProgressSucceedPAGView().startAnimation()
        } else {
            binding.ivLoadingFinish.visibility = VISIBLE
        }

    }

    /**
     * Clearing the fields makes the next getter build a fresh view, and removeAllViews takes them
     * off screen; calling it again with nothing cached only clears an empty container.
     */
    fun releasePagViews() {
        // 释放PAG动画
        progressPagView?.releaseCache()
        progressPagView = null

        succeedPagView?.releaseCache()
        succeedPagView = null

        errorPagView?.releaseCache()
        errorPagView = null

        binding.flPAGContainer.removeAllViews()
    }

    fun hideWithFade(){
        // The view fades to alpha 0 but stays attached and visible to layout; the frames are
        // released after the same 200 ms, once the fade has run.
        ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
            duration = 200
            start()
        }
        postDelayed({ binding.progressFrameView.releaseFrames() }, 200L)
    }

    /**
     * The view's context has to be an Activity, because the cast here is made with no check.
     */
    fun isActivityDestroyed(): Boolean {
        val activity = context as Activity
        return activity.isFinishing || activity.isDestroyed
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The rotation animator repeats forever, so it is cancelled here along with the PAG views;
        // the frame-sequence frames are only released by hideWithFade.
        animator?.cancel()
        animator = null

        releasePagViews()
    }
}
