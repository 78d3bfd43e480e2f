/*
 * Debug menu action that sets the discount countdown to end about 30 seconds from now. It gets the
 * CameraActivity's DiscountCountdownVM from the activity's own ViewModelStore, so it changes the
 * same instance the screen uses.
 */
package com.prilaren.camcorder.dialog

import android.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelProvider
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.activity.camera.CameraActivity
import com.prilaren.camcorder.manager.ServerTimeManager
import com.prilaren.camcorder.purchase.DiscountCountdownVM
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

class DiscountCountdownDebugItem(private val dialog: DebugDialog) : DialogAction {
	
	override fun run() {
		// Throws ClassCastException unless the dialog's context is a ContextThemeWrapper whose
		// base context is CameraActivity.
		val vm = ViewModelProvider(
			((dialog.context as ContextThemeWrapper).baseContext as CameraActivity).viewModelStore,
			((dialog.context as ContextThemeWrapper).baseContext as CameraActivity).defaultViewModelProviderFactory,
		).get(DiscountCountdownVM::class.java)
		val offsetMillis = 30.seconds.inWholeMilliseconds
		// Outside debug builds the view model is still looked up but nothing changes.
		if (CamApp.isDebugBuild) {
			vm.initialized = true
			// Shifts the clock so the countdown ends 30 seconds from now.
			vm.nowFlow.update {
				// For example, a deadline of 100000 ms and a server time of 40000 ms store 30000
				// in nowFlow.
				vm.deadlineMillis - offsetMillis - ServerTimeManager.getTime()
			}
			// Called after nowFlow is updated, so the countdown restarts with the shifted value.
			vm.restartCountdown()
		}
	}
	
	override fun getLabel(): String {
		return "设置活动倒计时为30s后"
	}
	
}
