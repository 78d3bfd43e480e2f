package com.prilaren.camcorder.helper

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.app.ActivityCompat
import com.prilaren.camcorder.data.AppDataStore
import com.prilaren.utils.ThreadUtil
import permission.PermissionType

/**
 * Forwards permission calls to [delegate]; before a permission request it dismisses
 * the explain UI when the permission group is not marked as shown.
 */
class PermissionHelperInit1(val delegate: ActivityCompat.PermissionCompatDelegate?) :
    ActivityCompat.PermissionCompatDelegate {

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return delegate?.onActivityResult(activity, requestCode, resultCode, data) ?: false
    }

    override fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
        // Must run on the main thread; from any other thread the whole request is re-posted there
        // (this wrapper, then the default request if nothing handles it) and true is returned.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtil.runOnMainThread(Runnable { ActivityCompat.requestPermissions(activity, permissions, requestCode) })
            return true
        }

        PermissionType.Companion.fromPermissions(permissions)
        // 取出已经解释了的 permission
        val explainViews = PermissionExplainManager.explainViews
        val permissionGroup = PermissionType.Companion.fromPermissions(permissions)

        // Explain UI is removed only while this permission group is not yet marked shown.
        if (!AppDataStore.instance.isPermissionShown(permissionGroup.toString())) {
            PermissionExplainManager.dismissExplain(activity)
        }

        // With no delegate this returns false, so ActivityCompat goes on with its default request.
        return delegate?.requestPermissions(activity, permissions, requestCode) ?: false
    }
}
