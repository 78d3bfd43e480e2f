/*
 * Handles callbacks from the import progress view for one batch and logs analytics events for
 * each. Three of the handlers sort the current item's duration into long, medium or short buckets.
 * onDismiss also sets the shared cancel flag that the export callbacks and finish steps check.
 * onFinished hands failList back to the activity, and onRetry reports the last successful project
 * id to the activity.
 */
package com.prilaren.camcorder.activity;

import com.prilaren.album.bean.AlbumMedia;
import com.prilaren.camcorder.view.ImportProgressCallback;
import analytics.EventLogger;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class ImportRenderListener implements ImportProgressCallback {
    public final AlbumActivity activity;
    public final AtomicBoolean cancel;
    public final int index;
    public final AtomicLong lastSuccessProjectId;
    public final List<AlbumMedia> mediaList;
    /**
     * Same list object that the export callbacks and finish steps use, so its size reflects all
     * items processed so far.
     */
    public final List failList;

    public ImportRenderListener(List<AlbumMedia> mediaList, int index, AtomicBoolean cancel, AlbumActivity activity, AtomicLong lastSuccessProjectId, List failList) {
        this.mediaList = mediaList;
        this.index = index;
        this.cancel = cancel;
        this.activity = activity;
        this.lastSuccessProjectId = lastSuccessProjectId;
        this.failList = failList;
    }

    @Override
    public final void onRetry() {
        // Uses whatever id the export callbacks stored last. If no export succeeded, it still
        // holds the value the batch started with.
        AlbumActivity.onRenderComplete(this.activity, this.lastSuccessProjectId.get());
        // The event chosen depends only on whether any item is in failList.
        if (this.failList.size() == 0) {
            EventLogger.logRenderEvent("渲染_多选_完成_跳转");
        } else {
            EventLogger.logRenderEvent("渲染_多选_部分完成_跳转");
        }
    }

    @Override
    public final void onCancelRequested() {
        EventLogger.logEvent("导入_渲染_取消");
        // Strictly above 900000 counts as long, above 300000 up to 900000 as medium, and anything
        // else as short; for example 600000 logs the medium event. The index must be valid for
        // mediaList.
        if (this.mediaList.get(this.index).duration > 900000L) {
            EventLogger.logEvent("导入_渲染_取消_长");
        } else if (this.mediaList.get(this.index).duration > 300000L) {
            EventLogger.logEvent("导入_渲染_取消_中");
        } else {
            EventLogger.logEvent("导入_渲染_取消_短");
        }
    }

    @Override
    public final void onDismiss() {
        EventLogger.logEvent("导入_渲染_取消_是");
        if (this.mediaList.get(this.index).duration > 900000L) {
            EventLogger.logEvent("导入_渲染_取消_是_长");
        } else if (this.mediaList.get(this.index).duration > 300000L) {
            EventLogger.logEvent("导入_渲染_取消_是_中");
        } else {
            EventLogger.logEvent("导入_渲染_取消_是_短");
        }
        // The only handler that sets cancel. The progress callback and the finish steps read it on
        // their next run.
        this.cancel.set(true);
    }

    @Override
    public final void onConfirm() {
        EventLogger.logEvent("导入_渲染_取消_否");
        if (this.mediaList.get(this.index).duration > 900000L) {
            EventLogger.logEvent("导入_渲染_取消_否_长");
        } else if (this.mediaList.get(this.index).duration > 300000L) {
            EventLogger.logEvent("导入_渲染_取消_否_中");
        } else {
            EventLogger.logEvent("导入_渲染_取消_否_短");
        }
    }

    @Override
    public final void onFinished() {
        this.activity.onMediaSelected(this.failList);
        // Logs only when some but not all items failed: with 3 items, 1 failure logs the event and
        // 3 failures do not.
        if (this.failList.size() > 0 && this.failList.size() < this.mediaList.size()) {
            EventLogger.logRenderEvent("渲染_多选_部分完成_重试");
        }
    }

    @Override
    public final void onClose() {
    }
}
