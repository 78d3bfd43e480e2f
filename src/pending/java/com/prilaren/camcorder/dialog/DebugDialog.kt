/*
 * Debug menu dialog, opened with a CameraActivity, that stacks a column of full-width text rows,
 * each tied to a DialogAction. Rows are appended to llMain in call order, so the list reads top to
 * bottom exactly as onCreate adds them. On non-debug builds onCreate returns before inflating, so
 * no content is set and r is never assigned.
 */
package com.prilaren.camcorder.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.activity.camera.CameraActivity
import com.prilaren.camcorder.data.DebugSettings
import com.prilaren.camcorder.databinding.DialogDebugBinding
import com.prilaren.utils.ScreenUtils

class DebugDialog(
    activity: CameraActivity
) : BaseDialog(activity, R.style.TransparentStateBarDialog) {

    lateinit var r: DialogDebugBinding

    /**
     * Wraps a plain label and Runnable into a DialogActionItem so it goes through the same row
     * building as addItem.
     */
    fun addActionItem(label: String, action: Runnable) {
        addItem(DialogActionItem(label, action))
    }

    /**
     * Needs r, so it may only be called after onCreate has run on a debug build; otherwise the
     * lateinit access throws.
     */
    fun addItem(action: DialogAction) {
        val tv = TextView(context)
        r.llMain.addView(tv)
        tv.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Each row is at least 40dp tall, with centered black text on white.
        tv.minimumHeight = ScreenUtils.dpToPx(40f)
        tv.gravity = Gravity.CENTER
        tv.setTextColor(Color.BLACK)
        tv.setBackgroundColor(Color.WHITE)
        tv.text = action.label
        tv.setOnClickListener(com.google.android.material.snackbar.a_2(6, action, tv))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Release builds stop here, leaving an empty dialog with no rows.
        if (!CamApp.isDebugBuild) return

        val contentView = layoutInflater.inflate(R.layout.dialog_debug, null, false)
        r = DialogDebugBinding.bind(contentView)
        setContentView(contentView)

        // Tapping the column's background dismisses the dialog; rows have their own click
        // listeners, so a tap on a row is handled by that row instead.
        r.llMain.setOnClickListener { dismiss() }

        // The first row shows the device model followed by its manufacturer.
        addActionItem("${Build.MODEL} ${Build.MANUFACTURER}", com.applovin.impl.sdk.a0_2(14))
        addActionItem("一键成为会员", com.applovin.impl.sdk.a0_2(15))
        addActionItem("年会员测试", com.applovin.impl.sdk.a0_2(16))
        addItem(com.google.android.gms.internal.ads.b(4))
        addItem(com.google.android.gms.internal.ads.b(5))
        addItem(com.google.android.gms.internal.ads.b(6))
        addItem(com.google.android.gms.internal.ads.b(7))
        addItem(com.google.android.gms.internal.ads.b(8))
        addItem(com.google.android.gms.internal.ads.b(9))
        addItem(com.google.android.gms.internal.ads.b(0))
        addItem(com.google.android.gms.internal.ads.b(1))
        // This item is given the dialog itself.
        addItem(DiscountCountdownDebugItem(this))
        addItem(com.google.android.gms.internal.ads.b(2))
        addItem(com.google.android.gms.internal.ads.b(3))
        // Flips the stored skipHotUpdate flag; the new value persists through DebugSettings.
        addActionItem(label = "热更新开关", action = {
            DebugSettings.skipHotUpdate = !DebugSettings.skipHotUpdate
        })
        // As their labels state, these reset rows take effect only after the app restarts.
        addActionItem(label = "重置万圣节&相机&边框上新弹窗 需要重启", action = com.applovin.impl.sdk.a0_2(7))
        addActionItem(label = "重置相机&边框上新弹窗 需要重启", action = com.applovin.impl.sdk.a0_2(8))
        addActionItem(label = "重置边框上新弹窗 需要重启", action = com.applovin.impl.sdk.a0_2(9))
        addActionItem(label = "重设设备id 将清除本地购买记录", action = com.applovin.impl.sdk.a0_2(10))
        addActionItem(label = "消耗内购项(永久会员)", action = com.applovin.impl.sdk.a0_2(11))
        addActionItem(label = "golden试用次数设为0", action = com.applovin.impl.sdk.a0_2(12))
        addActionItem(label = "golden试用次数设为3", action = com.applovin.impl.sdk.a0_2(13))
        // This row's action is built with the dialog itself.
        addActionItem(label = "图片渲染 -- 使用当前选中相机", action = androidx.camera.core.impl.i_2(this, 24))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
