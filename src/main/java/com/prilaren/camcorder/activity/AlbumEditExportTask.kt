/*
 * Shows the edit loading view, picks a longest-side limit, and runs the media preload on the
 * default dispatcher. Meanwhile a main-thread task later reveals the cancel button, which is wired
 * to the shared cancel flag and the export job. Once the success count arrives, the code opens the
 * editor or shows a failure toast. It then dismisses the dialog, stops the refresh task and hides
 * the loading view.
 */
package com.prilaren.camcorder.activity

import android.os.Build
import com.changpeng.oldreel.dv.R
import com.prilaren.album.bean.AlbumMedia
import app.cpu.CpuInfo
import com.prilaren.camcorder.view.toast.ToastVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.concurrent.atomic.AtomicBoolean

suspend fun AlbumActivity.albumEditExportTask(
        scope: CoroutineScope,
        list: List<AlbumMedia> // 用户选择的资源列表
) {
    val localList = ArrayList(list)
    AlbumActivity.showEditLoading(this)
    val cancelSignal = AtomicBoolean(false)
    // A matching model gives 720. Otherwise CPU level 2 gives 3840, level 4 or 1 gives 1920, and
    // any other level gives 1280.
    val maxSize = if ("Infinix X657".equals(Build.MODEL, ignoreCase = true)) {
        720
    } else if (CpuInfo.getCpuLevel().toInt() == 2) {
        3840
    } else if (CpuInfo.getCpuLevel().toInt() == 4 || CpuInfo.getCpuLevel().toInt() == 1) {
        1920
    } else {
        CpuInfo.getCpuLevel()
        1280
    }
    // 下一个编辑页 素材源
    val successLoadList = ArrayList<String>()
    // The preload fills this with one entry per processed item, and it is also passed to the
    // cancel click listener.
    val videoThumbPathList = ArrayList<String>()
    val videoPathList = ArrayList<String>()
    // export
    val time = System.currentTimeMillis()
    val exportJob = scope.async(Dispatchers.Default) {
        albumMediaPreloadTask(
                localList,
                videoThumbPathList,
                time,
                videoPathList,
                maxSize,
                successLoadList,
                cancelSignal
        )
    }
    val refreshJob = scope.async(Dispatchers.Main) {
        previewRefreshTask()
    }

    // callback
    this.binding.tvEditLoadingCancel.setOnClickListener(ConfirmOpenClickListener(
            this, cancelSignal, exportJob, scope, videoThumbPathList, videoPathList, 1
    ))

    // 等待导出任务结果
    val resultCnt = exportJob.await()
    when {
        resultCnt > 0 -> {
            // The third argument marks a partial import: for example, 2 of 3 items loaded gives
            // true.
            AlbumActivity.openEditActivity(
                    this,
                    true,
                    resultCnt != localList.size,
                    successLoadList,
                    successLoadList
            )
            // 停止刷新预览
            if (refreshJob.isActive) {
                refreshJob.cancel()
            }
        }
        resultCnt != localList.size -> {
            ToastVM.showToast(this.toastVM, getString(R.string.to_edit_all_fail))
        }
    }
    this.confirmDialog?.dismiss()
    if (refreshJob.isActive) {
        refreshJob.cancel()
    }
    AlbumActivity.hideEditLoading(this)
}
