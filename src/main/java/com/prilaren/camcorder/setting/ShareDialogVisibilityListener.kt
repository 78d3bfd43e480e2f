/*
 * Captures the share image each time the dialog reports it became visible. False notifications are
 * ignored.
 */
package com.prilaren.camcorder.setting

class ShareDialogVisibilityListener(private val dialog: ShareDialog) : app.lifecycle.LifecycleHook<Boolean> {
    override fun invoke(visible: Boolean) {
        if (visible) {
            dialog.captureShareImage()
        }
    }
}
