/*
 * Re-runs the GDPR visibility refresh each time the settings fragment reaches RESUMED.
 */
package com.prilaren.camcorder.setting

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class SettingResumeCollector(private val fragment: SettingFragment) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The block is cancelled whenever the lifecycle drops below RESUMED, and this call
        // suspends until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            SettingRefreshCoroutine(fragment).invoke(this)
        }
    }
}
