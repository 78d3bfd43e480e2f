/*
 * Sets up the editing screen when the activity is created. It inflates the view binding, passes
 * intent extras into the edit view model, adjusts insets and bottom margins, and then launches the
 * flow collectors on the lifecycle scope. The collectors share the activity-scoped view models.
 * The intent data is emitted before any collector below is launched, and `binding` is assigned
 * before any collector receives the activity.
 */
package com.prilaren.camcorder.activity

import analytics.EventLogger
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.google.common.primitives.a_2
import com.prilaren.camcorder.camerakit.manager.TrailManager
import com.prilaren.camcorder.databinding.ActivityEditBinding
import com.prilaren.camcorder.edit.vm.EditCameraVM
import com.prilaren.camcorder.edit.vm.EditMode
import com.prilaren.camcorder.edit.vm.EditVM
import com.prilaren.camcorder.edit.vm.RatioUpdateLambda
import com.prilaren.camcorder.purchase.UserVM
import com.prilaren.utils.ScreenUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EditActivity : BaseActivity() {

    /**
     * Assigned at the start of `onCreate`. Reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: ActivityEditBinding

    /**
     * `viewModels()` creates these lazily on first access and scopes them to this activity, so
     * they survive configuration changes.
     */
    val cameraVM: EditCameraVM by viewModels()
    val editVM: EditVM by viewModels()
    private val userVM: UserVM by viewModels()

    /**
     * Back presses are swallowed while the panel is in `SIZE` mode. Every other mode falls through
     * to the default behaviour.
     */
    override fun onBackPressed() {
        if (editVM.panelStateFlow.value != EditMode.SIZE) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // view model
        val isVideoEdit = intent.getBooleanExtra("is_video_edit", true)
        // A missing extra defaults to `true`, so fitting stays enabled unless the caller passes
        // `false`.
        editVM.fitEnabled = isVideoEdit

        // If either path list extra is absent, nothing is emitted for that event source.
        intent.getStringArrayListExtra("edit_path")?.let { paths ->
            editVM.frameChangeEvents.tryEmit(paths)
        }

        intent.getStringArrayListExtra("export_src_path")?.let { paths ->
            editVM.cameraChangeEvents.tryEmit(paths)
        }

        // ui
        if (Build.VERSION.SDK_INT >= 35) {
            // light status bar icons
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or (1 shl 13)
            if (Build.VERSION.SDK_INT >= 35) {
                // Pads the root container by the system bar insets and returns the insets
                // unconsumed, so child views still receive them.
                ViewCompat.setOnApplyWindowInsetsListener(binding.totalContainer) { view, insets ->
                    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                    insets
                }
            }
        }

        // bottom margins
        (binding.editTabContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Tall screens get a zero margin. Other screens get -32 scaled by the width scale, so
            // a scale of 1.5 gives -48 before `a_2.r` is applied.
            val margin = if (ScreenUtils.isTallScreen()) {
                a_2.r(ScreenUtils.getWidthScale() * 0f)
            } else {
                a_2.r(ScreenUtils.getWidthScale() * -32f)
            }
            bottomMargin = margin
            // Setting the gone margin to the same value keeps the offset when the view this edge
            // is constrained to is `GONE`.
            goneBottomMargin = margin
        }
        (binding.editBottomContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            val margin = if (ScreenUtils.isTallScreen()) {
                a_2.r(ScreenUtils.getWidthScale() * 0f)
            } else {
                a_2.r(ScreenUtils.getWidthScale() * -32f)
            }
            bottomMargin = margin
            goneBottomMargin = margin
        }
        // post init
        binding.editTopContainer.post {
            // `post` delays this until after the current layout pass, then forces the whole
            // container to measure again.
            binding.totalContainer.requestLayout()
        }

        // collect
        lifecycleScope.launch { editStateCollector() }
        lifecycleScope.launch { editSecondaryFlowCollector() }
        lifecycleScope.launch {
            userVM.userEventFlow.collect(ActivityFlowCollector(2, Ref.ObjectRef<Job?>(), this@EditActivity))
        }
        // `Main.immediate` runs a block at once when already on the main thread instead of
        // queueing it.
        val mainImmediate = Dispatchers.Main.immediate
        // One render data per page, from the pages' metadata read above.
        lifecycleScope.launch(mainImmediate, block = RatioUpdateLambda(editVM))
        lifecycleScope.launch(mainImmediate, block = EditFlowCollector(this@EditActivity))
        lifecycleScope.launch(mainImmediate, block = EditTrackCollector(this@EditActivity))
        lifecycleScope.launch(mainImmediate) { EditFlowObserver(this@EditActivity).observe() }
        lifecycleScope.launch(mainImmediate, block = EditCameraFlowCollector(this@EditActivity))
        lifecycleScope.launch(mainImmediate, block = EditSelectedFrameFlowCollector(this@EditActivity))
        // No dispatcher is given here, so `lifecycleScope`'s default dispatcher applies. All of
        // these jobs are cancelled when the lifecycle is destroyed.
        lifecycleScope.launch(block = EditToggleFlowCollector(this@EditActivity))

        EventLogger.logEvent("编辑页_进入")

        // Multi-select events are logged only for more than one frame. For example, three frames
        // log the detail event and then its variant suffixed `_3`.
        editVM.currentFrame.value?.takeIf { it.size > 1 }?.let {
            EventLogger.logEventDetail("编辑页_进入_多选")
            EventLogger.logEventDetail("编辑页_进入_多选_${editVM.currentFrame.value?.size ?: 0}")
        }
    }

    override fun onResume() {
        super.onResume()
        // The returned value is discarded, so the call is made on every resume only for its
        // effect.
        TrailManager.getAdjustedTime()
    }
}
