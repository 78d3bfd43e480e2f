/*
 * Base dialog that shows edge-to-edge with the system bars hidden and keeps its own cancel,
 * dismiss and show listeners instead of handing them to the platform dialog. The overridden
 * setters only store listeners in fields. onStart fires the show listener, cancel fires the cancel
 * listener and then dismisses, and dismiss fires the dismiss listener before clearing all three.
 * Listeners are also dropped when the window detaches.
 */
package com.prilaren.camcorder.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentDialog

open class BaseDialog(context: Context, themeResId: Int) : ComponentDialog(context, themeResId) {

    //取消监听器
    private var cancelListener: DialogInterface.OnCancelListener? = null

    //关闭监听器
    private var dismissListener: DialogInterface.OnDismissListener? = null

    //显示监听器
    private var showListener: DialogInterface.OnShowListener? = null

    //是否已从窗口分离
    private var isDetached = false

    //是否可以取消
    private var isCancelable = true

    /**
     * Marks the window not focusable before it is shown; show() clears that flag right after
     * super.show(), so the flag only covers the moment of showing.
     */
    fun applyFullscreenFlags() {
        window?.run {
            setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            decorView.setPadding(0, 0, 0, 0)
            decorView.setBackgroundColor(Color.TRANSPARENT)
            // On API 28 and above the window attributes are adjusted and then reassigned, because
            // a change only takes effect once the attributes are set back on the window.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    androidx.webkit.internal.d.q(this)
                }
            }
            // Hides both status and navigation bars and lays content out behind them; immersive
            // sticky lets a swipe reveal the bars briefly before they hide again.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    /**
     * Keeps a local copy because cancel() below checks this flag itself.
     */
    final override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)

        isCancelable = flag
    }

    /**
     * The listener is not passed to super, so the platform never calls it; only cancel() below
     * invokes it, and only while the dialog is cancelable.
     */
    final override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        cancelListener = listener
    }

    final override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    final override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        showListener = listener
    }

    //增加全面屏设置
    final override fun show() {
        // Any exception from applying the flags or showing is printed and swallowed, so callers of
        // show() never see it.
        try {
            applyFullscreenFlags()
            super.show()
            // Gives focus back once the dialog is on screen, so its views can take touches and key
            // input.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()

        // The show listener fires from onStart, which runs each time the dialog starts, not from
        // the platform's show callback.
        if (showListener != null)
            showListener!!.onShow(this)
    }

    /**
     * Clearing the listeners here means a dialog that outlives its window holds no references to
     * callbacks.
     */
    override fun onDetachedFromWindow() {
        isDetached = true
        cancelListener = null
        dismissListener = null
        showListener = null

        super.onDetachedFromWindow()
    }

    /**
     * When not cancelable, this returns without calling the cancel listener or dismissing.
     */
    final override fun cancel() {
        if (!isCancelable)
            return

        cancelListener?.onCancel(this)

        dismiss()
    }

    override fun dismiss() {
        // The dismiss listener runs before the window is removed, and all listeners are then
        // cleared, so a second dismiss() does not call it again.
        dismissListener?.onDismiss(this)

        this.cancelListener = null
        this.dismissListener = null
        this.showListener = null

        try {
            // An IllegalArgumentException from removing the window is printed instead of crashing
            // the caller.
            super.dismiss() //异常处理
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
