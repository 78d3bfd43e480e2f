/*
 * Turns each collected trial-time value into the unlock and trial layouts of the detail fragment.
 * A negative value shows only the unlock layout. Zero or more hides the unlock layout and shows
 * the trial layout instead. A positive count enables the trial button and shows its icon, while
 * zero disables the button and shows a no-trial message. Both non-negative branches also store an
 * analytics event name in extraText, and that name differs by whether trial time remains.
 */
package com.prilaren.camcorder.preview

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.changpeng.oldreel.dv.R
import com.google.common.primitives.a_2
import kotlinx.coroutines.flow.FlowCollector

class TrialStateUiUpdater(
    private val fragment: BaseCameraDetailFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val trialTime = value
        // Returns early, so the tvUnlock text and margins set below keep whatever values they had
        // before.
        if (trialTime < 0) {
            fragment.binding.unlockLayout.visibility = View.VISIBLE
            fragment.binding.trialLayout.visibility = View.GONE
            return
        }

        fragment.binding.tvUnlock.text = fragment.getString(R.string.unlock_to_use)
        fragment.binding.tvUnlock.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            layoutParams = params
        }
        fragment.binding.unlockLayout.visibility = View.GONE
        fragment.binding.trialLayout.visibility = View.VISIBLE
        // For example, a value of 3 takes this branch, while 0 takes the else branch.
        if (trialTime > 0) {
            fragment.binding.tvTrial.text = fragment.getString(R.string.go_to_try_out)
            fragment.binding.tvTrial.textSize = 14f
            fragment.binding.ivTrialIcon.visibility = View.VISIBLE
            fragment.binding.trialButton.isEnabled = true
            fragment.binding.tvTrial.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                // a_2.r gets 7 for the start margin and 1 for the end margin. The else branch
                // resets both to 0, so moving between branches leaves no stale margins.
                params.setMargins(a_2.r(7), 0, a_2.r(1), 0)
                layoutParams = params
            }
            fragment.extraText = "样图页_试用" + fragment.navArgs.cameraId + "_有_解锁"
        } else {
            fragment.binding.tvTrial.text = fragment.getString(R.string.today_no_trial_time)
            fragment.binding.tvTrial.textSize = 11f
            fragment.binding.ivTrialIcon.visibility = View.GONE
            fragment.binding.trialButton.isEnabled = false
            fragment.binding.tvTrial.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                layoutParams = params
            }
            fragment.extraText = "样图页_试用" + fragment.navArgs.cameraId + "_无_解锁"
        }
    }
}
