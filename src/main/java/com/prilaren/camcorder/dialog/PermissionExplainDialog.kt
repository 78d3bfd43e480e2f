package com.prilaren.camcorder.dialog

import android.app.Dialog
import android.content.Context

/**
 * Dialog form of the permission explanation; PermissionExplainManager keeps one per activity and
 * dismisses it when the system permission prompt takes over.
 */
class PermissionExplainDialog(context: Context) : Dialog(context)
