package com.prilaren.camcorder.dialog.restore

/**
 * Contact addresses shown by the restore dialogs.
 */
object Constant {
    const val FACEBOOK_PAGE = "https://www.apps.example/facebook_OldReel"
}
