/*
 * Retry handler that logs the retry event, calls hideWithFade, then posts ImportProgressRunnable
 * with mode 2 after 200 ms.
 */
package com.prilaren.camcorder.view

import android.view.View
import analytics.EventLogger

/**
 * 重试按钮
 */
class ImportRetryClickListener(private val view: ImportProgressView) : (View) -> Unit {

    override fun invoke(it: View) {
        EventLogger.log("导入_渲染_失败_重试")
        view.hideWithFade()
        view.postDelayed(ImportProgressRunnable(view,2), 200)
    }
}
