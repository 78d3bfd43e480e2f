/*
 * Copies every chosen album item into edit-ready files in a background async task while the edit
 * loading view is shown, then opens the editor or shows a failure toast. The copy task fills the
 * shared path lists in place, and the loading cancel button is handed those same lists plus the
 * deferred result and cancel flag, so it can act on the work mid-run. Any confirm dialog is
 * dismissed and loading hidden at the end.
 */
package com.prilaren.camcorder.activity

import com.changpeng.oldreel.dv.R
import com.prilaren.album.bean.AlbumMedia
import com.prilaren.camcorder.helper.CameraLimits
import com.prilaren.camcorder.view.toast.ToastVM
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.batchEditAllJob(mediaList: List<AlbumMedia>, activity: AlbumActivity) {
    // A snapshot, so the indices used by the copy task and by the success check below stay fixed.
    val finalList = ArrayList(mediaList)
    AlbumActivity.showEditLoading(activity)

    // 用户是否取消了导入到编辑
    val addConfirmCancel = AtomicBoolean(false)
    val maxSize = CameraLimits.getMaxBitrate()
    // 编辑界面实际要加载的素材路径列表
    var successLoadList = ArrayList<String>()
    // 用于两阶段保存
    val previewSrcPathList = mutableListOf<String>()
    val exportSrcPathList = mutableListOf<String>()

    // start import job
    val curTime = System.currentTimeMillis()
    var addConfirmDeferred =
        async(kotlinx.coroutines.q0_2.b) {
            mediaExportCopyJob(
                finalList,
                previewSrcPathList,
                curTime,
                exportSrcPathList,
                maxSize,
                successLoadList
            )
        }

    // prepare loading cancel
    val loadingJob = async(kotlinx.coroutines.internal.p_2.a) {
        ShowCancelLoadingDelayed(activity).invoke()
    }

    // 编辑 loading 的取消按钮
    activity.binding.tvEditLoadingCancel.setOnClickListener(ConfirmOpenClickListener(
            activity, addConfirmCancel, addConfirmDeferred, this, previewSrcPathList, exportSrcPathList, 0
    ))

    // For example, 5 items with 3 copied gives addCount 3, so the editor opens with hasFailed
    // true; an empty list gives 0 == 0, so neither branch runs.
    val addCount = addConfirmDeferred.await()
    if (addCount > 0) {
        val hasFailed = addCount != finalList.size
        AlbumActivity.openEditActivity(activity, false, hasFailed, successLoadList, successLoadList)
        if (loadingJob.isActive) {
            loadingJob.cancel()
        }
    } else if (!(addCount == finalList.size)) {
        ToastVM.showToast(
            activity.toastVM, activity.getString(R.string.to_edit_all_fail)
        )
    }

    activity.confirmDialog?.dismiss()
    if (loadingJob.isActive) {
        loadingJob.cancel()
    }
    AlbumActivity.hideEditLoading(activity)
}
