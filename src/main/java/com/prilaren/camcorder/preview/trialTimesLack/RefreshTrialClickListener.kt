/*
 * Click handler that always shows the refresh toast. It then navigates up only when TrailManager's
 * adjusted current time falls on a different day from the fragment's createTime.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import android.view.View
import androidx.navigation.fragment.findNavController
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.camerakit.manager.TrailManager
import com.prilaren.camcorder.fragment.BaseFragment.Companion.showToast

class RefreshTrialClickListener(private val fragment: BaseTrialTimesLackFragment) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        val currentTime = TrailManager.getAdjustedTime()

        fragment.showToast(fragment.getString(R.string.refresh_today_trial_times))

        if (TrailManager.isDifferentDay(currentTime, fragment.createTime)) {
            fragment.findNavController().navigateUp()
        }
    }
}
