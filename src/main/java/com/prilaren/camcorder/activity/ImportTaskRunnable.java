/*
 * Runs one step of the sequential import of the selected media, chosen by type. Type 0 starts a
 * video export of item index and type 1 an image export. Type 2 and any other value finish an
 * item, then either end the batch or ask the activity to start index + 1. The same cancel flag,
 * failList and lastSuccessProjectId objects pass through every step and export listener, so a step
 * sees the results of earlier items. The batch ends when the step for the last index runs or when
 * cancel is set.
 */
package com.prilaren.camcorder.activity;

import android.view.Window;

import com.prilaren.album.bean.AlbumMedia;
import com.prilaren.camcorder.exporter.CameraExporter;
import com.prilaren.camcorder.exporter.PhotoExportTask;
import com.prilaren.camcorder.model.Project;
import com.prilaren.camcorder.view.ImportProgressView;
import analytics.EventLogger;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class ImportTaskRunnable implements Runnable {
    public final AlbumActivity activity;
    public final AtomicBoolean cancel;
    public final int index;
    public final AtomicLong lastSuccessProjectId;
    public final List<AlbumMedia> mediaList;
    public final ImportProgressView progressView;
    /**
     * Fixed by the constructor; run picks its branch from it.
     */
    public final int type;
    public final List failList;

    /**
     * Sets type 0. It differs from the type 1 constructor only in parameter order: activity comes
     * before cancel here and after it there.
     */
    public ImportTaskRunnable(List<AlbumMedia> mediaList, int index, AlbumActivity activity, AtomicBoolean cancel, ImportProgressView importProgressView, AtomicLong lastSuccessProjectId, List failList) {
        this.type = 0;
        this.mediaList = mediaList;
        this.index = index;
        this.activity = activity;
        this.cancel = cancel;
        this.progressView = importProgressView;
        this.lastSuccessProjectId = lastSuccessProjectId;
        this.failList = failList;
    }

    private void startVideoImport(List<AlbumMedia> list, int index, AlbumActivity activity, AtomicBoolean cancel, ImportProgressView importProgressView, AtomicLong lastSuccessProjectId, List failList) {
        Project.Companion companion = Project.Companion;
        // The new project's id sets both the thumbnail path and the project the exporter writes
        // to.
        Project project = companion.getVideoProject(AlbumActivity.currentCameraId, AlbumActivity.currentFrameId);
        String thPath = companion.getThumbPath(project.getId());
        CameraExporter exporter = new CameraExporter(AlbumActivity.currentCameraId, AlbumActivity.currentFrameId, project, list.get(index));
        // Kept on the activity as exportManager, replacing any earlier reference; the image path
        // does not do this.
        activity.exportManager = exporter;
        // The listener gets the thumbnail path and the shared batch state for this index.
        exporter.export(new AlbumExportListener(cancel, exporter, activity, importProgressView, lastSuccessProjectId, project, thPath, list, index, failList));
    }

    private void startImageImport(List<AlbumMedia> list, AtomicBoolean cancel, AlbumActivity activity, ImportProgressView importProgressView, int index, List failList, AtomicLong lastSuccessProjectId) {
        Project project = Project.Companion.getImageProject(AlbumActivity.currentCameraId, AlbumActivity.currentFrameId);
        PhotoExportTask imageTask = new PhotoExportTask(AlbumActivity.currentCameraId, AlbumActivity.currentFrameId, project, list.get(index));
        // Completion comes back through ImportExportCallback, which leads to finishStep for this
        // index.
        imageTask.export(new ImportExportCallback(cancel, imageTask, activity, importProgressView, lastSuccessProjectId, project, index, list, failList));
    }

    /**
     * Type 2 step, posted after a video export ends. It continues through
     * startImportTaskWithCallback.
     */
    private void finishStepWithCallback(AtomicBoolean cancel, AlbumActivity activity, ImportProgressView importProgressView, int index, List<AlbumMedia> list, List failList, AtomicLong lastSuccessProjectId) {
        // Cancel wins even on the last item: the keep-screen-on window flag (128) is cleared and
        // the view fades out without showing a result.
        if (cancel.get()) {
            Window window = activity.getWindow();
            if (window != null) {
                window.clearFlags(128);
            }
            importProgressView.hideWithFade();
            return;
        }
        // Only the last index ends the batch; any other index starts the next item.
        if (index == list.size() - 1) {
            Window window2 = activity.getWindow();
            if (window2 != null) {
                window2.clearFlags(128);
            }
            // The outcome compares failList with list size. With 4 items, 0 failures shows
            // success, 1 to 3 show partial success, and 4 show an error. The multi-select events
            // are logged only when the batch has more than one item.
            if (failList.isEmpty()) {
                importProgressView.showProgressSucceed();
                if (list.size() > 1) {
                    EventLogger.logRenderEvent("渲染_多选_完成");
                }
            } else if (failList.size() < list.size()) {
                importProgressView.showProgressPartialSucceed();
                if (list.size() > 1) {
                    EventLogger.logRenderEvent("渲染_多选_部分完成");
                }
            } else {
                importProgressView.showProgressError();
                if (list.size() > 1) {
                    EventLogger.logRenderEvent("渲染_多选_失败");
                }
            }
            return;
        }
        // The shared state is passed on unchanged, so the next item adds to the same failList.
        activity.startImportTaskWithCallback(list, cancel, importProgressView, index + 1, failList, lastSuccessProjectId);
    }

    /**
     * Same as finishStepWithCallback but continues through startImportTask. Used for any type
     * other than 0, 1 or 2; an image export ends with type 3.
     */
    private void finishStep(AtomicBoolean cancel, AlbumActivity activity, ImportProgressView importProgressView, int index, List<AlbumMedia> list, List failList, AtomicLong lastSuccessProjectId) {
        // Same cancel handling as type 2: no outcome is shown and no further item starts.
        if (cancel.get()) {
            Window window = activity.getWindow();
            if (window != null) {
                window.clearFlags(128);
            }
            importProgressView.hideWithFade();
            return;
        }
        // An index past the last one never equals size - 1, so the batch only ends when the step
        // for exactly the last index runs.
        if (index == list.size() - 1) {
            Window window2 = activity.getWindow();
            if (window2 != null) {
                window2.clearFlags(128);
            }
            if (failList.isEmpty()) {
                importProgressView.showProgressSucceed();
                if (list.size() > 1) {
                    EventLogger.logRenderEvent("渲染_多选_完成");
                }
            } else if (failList.size() < list.size()) {
                importProgressView.showProgressPartialSucceed();
                if (list.size() > 1) {
                    EventLogger.logRenderEvent("渲染_多选_部分完成");
                }
            } else {
                importProgressView.showProgressError();
                if (list.size() > 1) {
                    EventLogger.logRenderEvent("渲染_多选_失败");
                }
            }
            return;
        }
        // Goes through startImportTask, the path that also handles items ended by
        // ImportExportCallback.
        activity.startImportTask(list, cancel, importProgressView, index + 1, failList, lastSuccessProjectId);
    }

    @Override
    public final void run() {
        // Each case returns, so a single step never does more than one thing.
        switch (this.type) {
            case 0:
                startVideoImport(this.mediaList, this.index, this.activity, this.cancel, this.progressView, this.lastSuccessProjectId, this.failList);
                return;
            case 1:
                startImageImport(this.mediaList, this.cancel, this.activity, this.progressView, this.index, this.failList, this.lastSuccessProjectId);
                return;
            case 2:
                finishStepWithCallback(this.cancel, this.activity, this.progressView, this.index, this.mediaList, this.failList, this.lastSuccessProjectId);
                return;
            default:
                finishStep(this.cancel, this.activity, this.progressView, this.index, this.mediaList, this.failList, this.lastSuccessProjectId);
                return;
        }
    }

    /**
     * Sets type 1 so that run starts an image export for item index.
     */
    public ImportTaskRunnable(List list, int index, AtomicBoolean cancel, AlbumActivity activity, ImportProgressView importProgressView, AtomicLong lastSuccessProjectId, List failList) {
        this.type = 1;
        this.mediaList = list;
        this.index = index;
        this.cancel = cancel;
        this.activity = activity;
        this.progressView = importProgressView;
        this.lastSuccessProjectId = lastSuccessProjectId;
        this.failList = failList;
    }

    /**
     * The type is passed in explicitly; ImportExportCallback uses this constructor with 3, and its
     * argument order differs from both start constructors.
     */
    public ImportTaskRunnable(AtomicBoolean cancel, AlbumActivity activity, ImportProgressView importProgressView, int index, List list, List failList, AtomicLong lastSuccessProjectId, int type) {
        this.type = type;
        this.cancel = cancel;
        this.activity = activity;
        this.progressView = importProgressView;
        this.index = index;
        this.mediaList = list;
        this.failList = failList;
        this.lastSuccessProjectId = lastSuccessProjectId;
    }
}
