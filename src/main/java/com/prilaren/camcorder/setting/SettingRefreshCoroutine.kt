/*
 * Refreshes the settings fragment's GDPR visibility each time it is invoked.
 */
package com.prilaren.camcorder.setting

import kotlinx.coroutines.CoroutineScope

class SettingRefreshCoroutine(private val fragment: SettingFragment) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        SettingFragment.updateGdprVisibility(fragment)
    }
}
