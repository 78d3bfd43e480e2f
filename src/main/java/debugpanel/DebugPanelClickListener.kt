/*
 * Handles clicks from the event-select screen, with the branch fixed by the clickType given at
 * construction, acting on the activity and the shared recorder from RecorderHolder. The main
 * switch needs overlay permission first. Without it, the switch sends the user to the grant screen
 * and stops. With it, the switch queues a state notification on the recorder's executor, stores
 * the new state, updates the UI, syncs the floating toggle and restarts the float service. The
 * floating toggle sets the recorder's flag and clears the shown hint when turned off. Any other
 * click type submits a keyword search task.
 */
package debugpanel

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.provider.Settings
import android.support.v4.media.i_2
import android.view.View

import androidx.core.app.ActivityCompat

import com.prilaren.gautil.debug.RecorderHolder
import com.prilaren.gautil.debug.NotifyResultTask
import com.prilaren.gautil.debug.activity.EventSelectActivity
import com.prilaren.gautil.debug.service.FloatViewService

import java.lang.ref.WeakReference
import java.lang.reflect.Method

/**
 * Each instance serves one control, and clickType values other than the four constants fall
 * through to the keyword search branch.
 */
class DebugPanelClickListener(
    val activity: EventSelectActivity,
    val clickType: Int,
) : View.OnClickListener {

    companion object {
        /* ================= View Click ================= */
        const val BACK = 0
        const val SWITCH = 1
        const val FLOAT_SWITCH = 2
        const val FILTER = 3
    }

    // Holds the latest state-change callback strongly so its weak reference stays valid.
    private var pendingCallback: SendMessageCallback? = null

    override fun onClick(v: View?) {
        when (clickType) {
            BACK -> activity.onBackPressed()
            SWITCH -> {
                // The target is the inverse of the current selection, so each click toggles the
                // switch.
                val targetState = !activity.debugSwitchState.isSelected
                // When permission is missing, nothing is changed, and the user has to click again
                // after granting it.
                if (!checkOverlayPermission(activity)) {
                    // 请求悬浮窗权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activity.startActivity(
                            Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + activity.packageName)
                            )
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.SYSTEM_ALERT_WINDOW),
                            0
                        )
                    }
                    return
                }
                val recorder = RecorderHolder.recorder
                // 通知state变化
                if (targetState) {
                    // Switching on pairs a callback built with 0 with a task given 1, and
                    // switching off pairs a callback built with 1 with a task given 0. The task
                    // only receives a weak reference, which is why the callback is also kept in
                    // pendingCallback.
                    val callback = SendMessageCallback(this, 0)
                    pendingCallback = callback
                    val reference = WeakReference(callback)
                    recorder.executor.execute(NotifyResultTask(recorder, reference, 1))
                } else {
                    val callback = SendMessageCallback(this, 1)
                    pendingCallback = callback
                    val reference = WeakReference(callback)
                    recorder.executor.execute(NotifyResultTask(recorder, reference, 0))
                }
                // 记录状态
                recorder.started = targetState
                // 变更ui
                activity.debugSwitchState.isSelected = targetState
                activity.refreshStateColors()
                // 触发ui事件
                if (targetState != activity.newestEventState.isSelected) {
                    activity.newestEventState.callOnClick()
                }

                // stop the running float service
                activity.sendBroadcast(Intent().apply {
                    action = "action_float_service_op"
                    putExtra("stop", true)
                })
                // launch FloatViewService
                if (targetState) {
                    activity.startService(Intent(activity, FloatViewService::class.java))
                }
            }
            FLOAT_SWITCH -> {
                val targetState = !activity.newestEventState.isSelected

                val recorder = RecorderHolder.recorder
                // 清空悬浮窗提示
                if (!targetState) {
                    // Clearing the displayed hint happens before the flag is turned off.
                    recorder.broadcastDisplay("")
                }
                recorder.floatingWindowEnabled = targetState
                // 变更ui
                activity.newestEventState.isSelected = targetState
                activity.refreshStateColors()
            }
            FILTER -> activity.filterDialog.show()
            else -> {
                // 获取关键词并查找
                val keyword = activity.keywordInput.text.toString()
                val recorder = RecorderHolder.recorder
                val callback = DebugCallback(this, 3)
                // The search runs on the recorder's executor instead of the click thread, and its
                // result is handed to the callback.
                recorder.executor.execute(i_2(recorder, 26, keyword, callback))
            }
        }
    }

    /**
     * Picks one of three checks by SDK level: reflective checkOp below M, Settings.canDrawOverlays
     * from M up to below O_MR1, and an app-ops mode check with a canDrawOverlays fallback from
     * O_MR1 on.
     */
    private fun checkOverlayPermission(context: Context): Boolean {
        val sdk = Build.VERSION.SDK_INT
        when {
            sdk < Build.VERSION_CODES.M -> {
                try {
                    // Names are resolved at runtime, so a missing field or method, a wrong cast or
                    // a failed invoke all end in the catch, and an unknown state counts as not
                    // granted.
                    val clazz = Class.forName("android.content.Context")
                    val field = clazz.getDeclaredField("APP_OPS_SERVICE")
                    field.isAccessible = true
                    // Reading the static field ignores the receiver passed, and a non-String value
                    // returns false.
                    val serviceName = field[clazz] as? String ?: return false
                    // Context.APP_OPS_SERVICE
                    val app = clazz.getMethod(
                        "getSystemService", String::class.java
                    ).invoke(context, serviceName) // "appops"

                    val appOpsManagerClazz = Class.forName("android.app.AppOpsManager")
                    // 3. 获取 AppOpsManager.MODE_ALLOWED 字段
                    val modeAllowedField = appOpsManagerClazz.getDeclaredField("MODE_ALLOWED")
                    modeAllowedField.isAccessible = true
                    // 4. 使用 checkOp() 去检查权限
                    val checkOpMethod: Method = appOpsManagerClazz.getMethod(
                        "checkOp",
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java
                    )
                    val result = checkOpMethod.invoke(
                        app,
                        24, // AppOpsManager.OP_SYSTEM_ALERT_WINDOW (hidden API)
                        Binder.getCallingUid(),
                        context.packageName
                    ) as Int
                    // The mode is compared with MODE_ALLOWED, which is itself read reflectively.
                    return result == modeAllowedField.getInt(appOpsManagerClazz)
                } catch (e: Exception) {
                    return false
                }
            }
            else -> {
                if (sdk < Build.VERSION_CODES.O_MR1) {
                    return Settings.canDrawOverlays(context)
                }
                // check Android O_MR1 and above
                val appOpsMgr = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager ?: return false
                // checkOpNoThrow reports a mode rather than throwing on a refused op.
                var mode = appOpsMgr.checkOpNoThrow(
                    AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                    android.os.Process.myUid(),
                    context.packageName
                )
                // MODE_IGNORED counts as granted as well. Any other mode, for example
                // MODE_ERRORED, leaves the answer to canDrawOverlays.
                return (mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED)
                        || Settings.canDrawOverlays(context)
            }
        }
    }
}
