/*
 * Keeps a per-activity record of the permission explanation overlay and dialog, and removes both
 * on request. Nothing in this class adds entries; dismissExplain reads and clears them, always
 * doing that work on the main thread.
 */
package com.prilaren.camcorder.helper

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import com.prilaren.camcorder.dialog.PermissionExplainDialog
import com.prilaren.camcorder.view.PermissionExplainView
import com.prilaren.utils.ThreadUtil
import java.util.HashMap

abstract class PermissionExplainManager private constructor() {
    companion object {
        /**
         * Activities are held as strong keys, and an entry stays until dismissExplain removes it.
         */
        val explainViews: HashMap<Activity, PermissionExplainView> = HashMap<Activity, PermissionExplainView>()

        val explainDialogs: HashMap<Activity, PermissionExplainDialog> = HashMap<Activity, PermissionExplainDialog>()

        /**
         * 如果不需要提示，当权限弹框要弹出时直接调用该方法
         *
         * @param activity activity
         */
        fun dismissExplain(activity: Activity) {
            // Off the main thread, the call re-posts itself there and returns at once.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                ThreadUtil.runOnMainThread(Runnable { dismissExplain(activity) })
                return
            }
            val explainView = explainViews[activity]
            if (explainView != null) {
                // The overlay is detached from the window's decor view, and its entry is then
                // dropped so that a repeat call finds nothing to remove.
                val contentView = activity.window.decorView as ViewGroup
                contentView.removeView(explainView)
                explainViews.remove(activity)
            }

            val explainDialog = explainDialogs[activity]
            if (explainDialog != null) {
                explainDialog.dismiss()
                explainDialogs.remove(activity)
            }
        }
    }
}
