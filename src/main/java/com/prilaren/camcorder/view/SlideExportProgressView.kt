/*
 * Shows slide-export progress as an overlay that inflates its own layout, scales its text and
 * padding, and swaps one container between three PAG animations: processing, done and failed. The
 * host fills an ExportCallbacks object through the constructor lambda. The cancel text calls
 * onStart and opens a confirm prompt, SlideCancelClickListener calls onFinish, and
 * SlideRetryClickListener ends in onRetry. updateProgress writes a percentage, while showSuccess
 * and showError set finished, release every PAG view and start the matching result animation.
 * Delayed steps go through SlideExportRunnable: mode 0 reveals cancel after 2 s, and mode 1
 * detaches the view once its 200 ms fade ends.
 */
package com.prilaren.camcorder.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.google.android.gms.internal.measurement.p0_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.databinding.ViewSlideExportProgressBinding
import com.prilaren.camcorder.dialog.ConfirmDialog
import com.prilaren.utils.ScreenUtils
import pag.PagContainerView
import java.util.Locale

/**
 * mFieldConfigurer runs once during construction, against the callbacks object, before any button
 * listener is set.
 */
class SlideExportProgressView(
    context: Context,
    mFieldConfigurer: (ExportCallbacks) -> Unit,
) : ConstraintLayout(context, null, 0, 0) {

    /**
     * Each PAG view is created lazily by its getter and reset to null by releasePAGViews, so
     * calling a getter after a release builds a fresh view.
     */
    private var progressPAGView: PagContainerView? = null
    private var succeedPAGView: PagContainerView? = null
    private var errorPAGView: PagContainerView? = null
    val binding : ViewSlideExportProgressBinding

    // 出现错误, 是否完成
    var finished = false

    /**
     * Replaced on every tvCancel click, and kept so that showSuccess can dismiss a prompt that is
     * still open.
     */
    var cancelDialog : ConfirmDialog?= null

    // Declared before the init blocks, so the "processing" PAG view created there gets it.
    private val pagCallback = p0_2(1)

    init {
        // Inflated without attaching, then added as the single child through addView.
        binding = ViewSlideExportProgressBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_slide_export_progress, this, false))
        addView(binding.root)
    }

    /**
     * Initializers and init blocks run in source order, so the configurer has filled these hooks
     * before the second init block wires the buttons.
     */
    val callbacks = ExportCallbacks().also {
        mFieldConfigurer.invoke(it) }

    init {
        tag = "SlideExportProgressView"
        binding.run {
            ScreenUtils.getWidthScale()
            for (view in arrayOf<TextView>(tvProgress, tvProgressing, tvCancel, tvGotoProject, tvErrorRetry)) {
                // textSize is already in pixels, so it is scaled and set back as COMPLEX_UNIT_PX.
                // For example, 30 px at a scale of 1.2 becomes 36 px.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.textSize * ScreenUtils.getWidthScale())
                view.setPadding(
                    a_2.q(view.paddingLeft),
                    a_2.q(view.paddingTop),
                    a_2.q(view.paddingRight),
                    a_2.q(view.paddingBottom),
                )
            }

            // 执行动画，显示"处理中"PAG, 约2秒后, 可以显示"取消"按钮
            getProgressPAGView().startAnimation()
            root.postDelayed(SlideExportRunnable(this@SlideExportProgressView, 0), 2000)
        }

        binding.run {
            tvCancel.setOnClickListener {
                // Asks first: the prompt's buttons run onConfirm (go on) or onCancel (stop).
                callbacks.onStart?.invoke()
                cancelDialog = ConfirmDialog(context, SlideCancelDialogBinder(this@SlideExportProgressView)).apply { show() }
            }

            ya.d(btnCancel, SlideCancelClickListener(this@SlideExportProgressView))
            ya.d(tvErrorRetry, SlideRetryClickListener(this@SlideExportProgressView))
        }
    }

    private fun getProgressPAGPath() = "assets://" + "pag/slide/slide.pag"

    private fun getProgressSucceedPAGPath() = "assets://" + "pag/slide/slide_done.pag"

    private fun getProgressErrorPAGPath() = "assets://" + "pag/slide/slide_fail.pag"

    /**
     * Returns the cached view, or builds one that fills flPAGContainer, loads the processing
     * animation and caches it. Only this view gets pagCallback.
     */
    private fun getProgressPAGView(): PagContainerView {
        return progressPAGView ?: PagContainerView(context).apply {
            binding.flPAGContainer.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            setCallback(pagCallback)
            setPathAsync(getProgressPAGPath(), -1)
            progressPAGView = this
        }
    }

    private fun getProgressSucceedPAGView(): PagContainerView {
        return succeedPAGView ?: PagContainerView(context).apply {
            binding.flPAGContainer.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            setPathAsync(getProgressSucceedPAGPath(), -1)
            succeedPAGView = this
        }
    }

    private fun getProgressErrorPAGView(): PagContainerView {
        return errorPAGView ?: PagContainerView(context).apply {
            binding.flPAGContainer.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Loads with 1, where the processing and done views pass -1.
            setPathAsync(getProgressErrorPAGPath(), 1)
            errorPAGView = this
        }
    }

    /**
     * The posted mode 1 uses the same 200 ms delay as the alpha animation, so the view is detached
     * only once it is fully transparent.
     */
    fun fadeOutAndRemove() {
        ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
            duration = 200
            start()
        }
        postDelayed(SlideExportRunnable(this, 1), 200)
    }

    /**
     * Moves to the failed state: hides the progress and cancel controls, then shows retry and
     * close.
     */
    fun showError() {
        finished = true
        binding.run {
            tvProgressing.text = CamApp.getAppContext().getString(R.string.dialog_process_error)
            tvProgress.visibility = View.INVISIBLE
            tvCancel.visibility = View.GONE
            cancelLineView.visibility = View.GONE
            tvErrorRetry.visibility = View.VISIBLE
            btnCancel.visibility = View.VISIBLE
        }
        // Releasing first empties the container, so the failed animation ends up as its only
        // child.
        releasePAGViews()
        getProgressErrorPAGView().startAnimation()
    }

    fun updateProgress(progress: Float) {
        // Requires an Activity context, because the cast throws otherwise. Updates are skipped
        // once that activity is finishing or destroyed.
        if (!((context) as Activity).run { isFinishing || isDestroyed }) {
            binding.run {
                // progress is a 0 to 1 fraction, truncated to a whole percent: 0.457 gives 45%.
                tvProgress.text = String.format(Locale.US, "%d%%", (progress * 100).toInt())
                tvProgressing.visibility = View.VISIBLE
                tvProgressing.text = CamApp.getAppContext().getString(R.string.dialog_progress_ing)
            }
        }
    }

    // 显示导出完成的状态, 播放 "处理完成PAG"
    fun showSuccess() {
        finished = true
        // Writes 100% and makes tvProgressing visible, which the next lines hide again.
        updateProgress(1f)
        binding.run {
            tvProgressing.text = CamApp.getAppContext().getString(R.string.dialog_progress_ing)
            tvProgressing.visibility = View.INVISIBLE
            tvCancel.visibility = View.GONE
            cancelLineView.visibility = View.GONE
            tvGotoProject.visibility = View.VISIBLE
            btnCancel.visibility = View.VISIBLE
        }
        // Dismisses a cancel prompt that is still showing when the export completes.
        cancelDialog?.dismiss()
        releasePAGViews()
        getProgressSucceedPAGView().startAnimation()
    }

    /**
     * Releases each view's cache and nulls its field so the getters rebuild it, then empties the
     * container. With no views created, it only clears the container.
     */
    fun releasePAGViews() {
        progressPAGView?.releaseCache()
        progressPAGView = null
        succeedPAGView?.releaseCache()
        succeedPAGView = null
        errorPAGView?.releaseCache()
        errorPAGView = null
        binding.flPAGContainer.removeAllViews()
    }

    /**
     * Frees the animations when the view leaves the window, including after fadeOutAndRemove
     * detaches it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releasePAGViews()
    }
}
