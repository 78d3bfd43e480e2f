/*
 * Receives the outcome of stopping a recording. On success it launches a coroutine in the
 * fragment's lifecycle scope that increments the stored success count, copies it into the view
 * model's cameraSettings, and may open the rate dialog. Each outcome logs its own home event.
 */
package com.prilaren.camcorder.camerakit.frag

import analytics.EventLogger
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.manager.RateStarConfigManager
import kotlinx.coroutines.launch

class RecordStopCallback(private val fragment: CameraFragment) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            fragment.lifecycleScope.launch {
                PopDataStore.instance.putInt("record_success", PopDataStore.instance.recordSuccess + 1)
                val settings = fragment.cameraVM.cameraSettings
                // Sync the view model's counter with the stored record count
                do {
                    val oldValue = settings.value
                } while (!settings.compareAndSet(oldValue, PopDataStore.instance.recordSuccess))

                // The rating prompt opens only when configFlow is true, the stored count is
                // exactly 5 or 10, and should_rate_star (default true) is still set; for example,
                // a count of 6 skips it.
                if (RateStarConfigManager.configFlow.value) {
                    val list = listOf(5, 10)
                    val recordSuccess = PopDataStore.instance.recordSuccess
                    if (list.contains(recordSuccess) && PopDataStore.instance.getBoolean("should_rate_star", true)) {
                        EventLogger.logRateEvent("打分_拉起")
                        // If the lookup or the cast fails, the result is null, so navigation is
                        // skipped instead of crashing the callback.
                        val controller = try {
                            val itemFragment = fragment.parentFragmentManager.findFragmentById(R.id.upper_container)
                            (itemFragment as? NavHostFragment)?.navController
                        } catch (e: Exception) {
                            null
                        }
                        if (controller != null) {
                            try {
                                controller.navigate(R.id.action_emptyFragment_to_rateStarDialog)
                            } catch (e: Exception) {
                                // ignore
                            }
                        }
                    }
                }
            }
            // Logged right away, without waiting for the launched coroutine.
            EventLogger.logHomeEvent("首页_停录_自动保存")
        } else {
            EventLogger.logHomeEvent("首页_停录_保存失败")
        }
    }

}
