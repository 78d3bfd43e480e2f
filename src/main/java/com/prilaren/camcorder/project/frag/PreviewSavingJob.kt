/*
 * Saves the projects whose ids the dialog was given and drives the dialog's animation and messages
 * until the save ends. Each project starts loading at once through async, while a fade coroutine
 * and a first tape animation run. The job then switches to a looping animation, awaits every
 * result, and shows a success or error animation. Each suspendCoroutine wait registers a waiter in
 * the shared listener variable, which is removed before the next stage. The job ends with a toast
 * and navigation on success, or failure events on error.
 */
package com.prilaren.camcorder.project.frag

import analytics.EventLogger
import android.view.View
import androidx.core.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.helper.MediaFileUtils
import com.prilaren.camcorder.project.getProjectById
import com.prilaren.camcorder.setting.BaseDialogFragment
import kotlin.coroutines.suspendCoroutine
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGView

class PreviewSavingJob(
    private val dialog: PreviewSavingDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val durations = ArrayList<Long>()
        val deferreds = ArrayList<Deferred<Pair<String, Boolean>>>()

        val projectIds = dialog.args.projectIds
        for (i in projectIds) {
            val project = getProjectById(i)

            // One unknown id ends the whole job, even if earlier projects have already started
            // loading.
            if (project == null) {
                dialog.findNavController().navigateUp()
                return
            }

            // A duration that throws counts as 0, which later falls into the shortest failure
            // bucket.
            val duration = try {
                project.duration
            } catch (e: Exception) {
                0L
            }
            durations.add(duration)

            // Started here so all loads run at the same time as the animations below.
            val deferred = scope.async { loadProjectWithFlag(project, i) }
            deferreds.add(deferred)
        }

        var success = true

        var listener: PAGView.PAGViewListener? = null

        // Fades in the status text and the cancel button while saving
        scope.launch {
            var progress = 40
            if (progress >= 100) return@launch

            while (true) {
                delay(33)

                // Progress runs from 40 to 100, one step per 33 ms, so alpha goes 0 at 40, about
                // 0.5 at 58 and 1 from 75 on: roughly a 1.2 s fade, then holds until about 2 s.
                val alpha = min(1F, (progress - 40F) / 35F)

                dialog.binding.tvSavingState.setAlpha(alpha)
                dialog.binding.cancel.setAlpha(alpha)
                dialog.binding.cancelUnderline.setAlpha(alpha)

                progress++
                if (progress >= 100) return@launch
            }
        }

        // Waits until the first loading animation has played
        suspendCoroutine<Unit> {
            with(dialog.binding) {
                pag.setPath("assets://pag/preview_saving/tape_loading_01.pag")
                pag.setRepeatCount(1)
                pag.addListener(PagEndWaiter(it).also { l -> listener = l })
                pag.play()
            }
        }

        // Detached before the next animation plays, so only the waiter for the current stage stays
        // registered.
        dialog.binding.pag.removeListener(listener)
        with(dialog.binding) {
            pag.setPath("assets://pag/preview_saving/tape_loading_02.pag")
            // In libpag a repeat count of 0 loops forever, so this plays until the path changes
            // below.
            pag.setRepeatCount(0)
            pag.play()
        }

        // Results are awaited in start order; any false flag clears success, and only saved paths
        // are handed to the media scan.
        deferreds.forEach {
            val pair = it.await()

            if (pair.second) {
                MediaFileUtils.scanMedia(CamApp.getAppContext(), pair.first)
            } else {
                success = false
            }

            com.android.billingclient.api.f0_2.p("Save $pair")
        }

        // A cancelled scope stops the job here, before any result UI changes.
        if (!scope.isActive) return

        if (success) {
            with(dialog.binding) {
                pag.setPath("assets://pag/preview_saving/tape_successful.pag")
                tvSavingState.setText(dialog.requireContext().getString(R.string.saving_completely))
                cancel.setVisibility(View.GONE)
                cancelUnderline.setVisibility(View.GONE)
            }
        } else {
            with(dialog.binding) {
                pag.setPath("assets://pag/preview_saving/tape_error.pag")
                saving.setVisibility(View.GONE)

                btn.setText(dialog.requireContext().getString(R.string.know_it))
                btn.setVisibility(View.VISIBLE)
                failToast.setVisibility(View.VISIBLE)
            }
        }

        // Waits until the result animation has played
        suspendCoroutine<Unit> {
            with(dialog.binding) {
                pag.addListener(PagRepeatWaiter(it).also { listener = it })
                pag.play()
            }
        }

        dialog.binding.pag.removeListener(listener)

        if (success) {
            BaseDialogFragment.showToast(dialog, dialog.getString(R.string.preview_saved_to_local))
            // repeatOnLifecycle suspends until the lifecycle is destroyed and runs the block each
            // time the dialog reaches RESUMED.
            dialog.repeatOnLifecycle(Lifecycle.State.RESUMED) { navigateUpAfterSave(dialog) }
        } else {
            EventLogger.logEvent("预览页_保存_失败")
            // Durations are in milliseconds: 420000 ms is 7 minutes, so it takes the middle
            // bucket; 6 to 15 minutes is middle, 16 and up is long, and anything else is short.
            for (second in durations) {
                val s = when (second / 1000 / 60) {
                    in 6..15 -> "中"
                    in 16..Long.MAX_VALUE -> "长"
                    else -> "短"
                }
                EventLogger.logEvent("预览页_保存_失败$s")
            }
        }
    }
}
