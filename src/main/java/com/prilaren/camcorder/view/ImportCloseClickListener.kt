/*
 * Close-button handler that logs a completed or failed event, chosen by the view's finished flag,
 * then calls hideWithFade and onClose.
 */
package com.prilaren.camcorder.view

import android.view.View
import analytics.EventLogger

/**
 * 关闭按钮
 */
class ImportCloseClickListener(private val view: ImportProgressView) : (View) -> Unit {

    override fun invoke(it: View) {
        if (view.finished){
            EventLogger.log("导入_渲染_完成_×")
        }else{
            EventLogger.log("导入_渲染_失败_×")
        }

        view.hideWithFade()
        view.callback?.onClose()
    }
}
