/*
 * Receives progress and completion from a PhotoExportTask for the item at index and forwards
 * progress to the ImportProgressView on the main thread. On completion it records the result and
 * schedules the next step of the import chain. The cancel flag, lastSuccessProjectId and failList
 * are shared with the other steps of the same batch, so every step reads and writes the same
 * objects. Cancellation is noticed during progress: the exporter is deactivated and its cb
 * listener gets a null config, so the result is never treated as a success.
 */
package com.prilaren.camcorder.activity;

import android.net.Uri;

import com.google.android.gms.internal.consent_sdk.w_2;
import com.prilaren.album.bean.AlbumMedia;
import com.prilaren.camcorder.camerakit.manager.TrailManager;
import com.prilaren.camcorder.exporter.PhotoExportTask;
import com.prilaren.camcorder.model.Project;
import com.prilaren.camcorder.project.ProjectRepository;
import com.prilaren.camcorder.view.ImportProgressView;
import com.prilaren.utils.ThreadUtil;
import app.render.ExportConfig;
import app.render.ExportListener;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Listener for one image export in the import chain. When an export ends, it posts the type 3 step
 * for the same index unless the activity is finishing.
 */
public final class ImportExportCallback implements ExportListener {
    public final AlbumActivity activity;
    public final AtomicBoolean cancel;
    /**
     * Set after the cancel result has been sent, so later progress ticks do not stop the exporter
     * or send the result again.
     */
    public boolean cancelled;
    public final PhotoExportTask exporter;
    public final int index;
    public final AtomicLong lastSuccessProjectId;
    public final ImportProgressView progressView;
    public final Project project;
    public final List<AlbumMedia> mediaList;
    public final List failList;

    public ImportExportCallback(AtomicBoolean cancel, PhotoExportTask exporter, AlbumActivity activity, ImportProgressView importProgressView, AtomicLong lastSuccessProjectId, Project project, int index, List<AlbumMedia> list, List failList) {
        this.cancel = cancel;
        this.exporter = exporter;
        this.activity = activity;
        this.progressView = importProgressView;
        this.lastSuccessProjectId = lastSuccessProjectId;
        this.project = project;
        this.index = index;
        this.mediaList = list;
        this.failList = failList;
    }

    @Override
    public final void onProgress(final long current, final long total) {
        // Only the first progress tick that sees the shared cancel flag set acts on it.
        if (!this.cancelled && this.cancel.get()) {
            // Stop the export and report a cancelled result to the exporter's callback
            PhotoExportTask exporter = this.exporter;
            exporter.setActive(false);
            ExportListener cb = exporter.cb;
            // Code 1001 differs from 1000, the only code that onExportStart accepts as success.
            w_2 cancelResult = new w_2(1001, "取消渲染", null);
            Uri.fromFile(new File(Project.Companion.getImagePath(exporter.getProject().getId())));
            cb.onExportStart(null, cancelResult);
            this.cancelled = true;
        }
        // Progress is forwarded even after cancellation; ImportProgressRunnable skips the update
        // itself if the activity is closing.
        ThreadUtil.runOnMainThread(new ImportProgressRunnable(this.activity, current, total, this.progressView, 0));
    }

    @Override
    public final void onExportStart(final ExportConfig config, final w_2 result) {
        // Once the activity is closing, nothing is saved or posted, so the chain stops at this
        // item.
        if (this.activity.isDestroyedOrFinishing()) {
            return;
        }
        Project project = this.project;
        // Success needs a config, a result and code 1000. A null config, as sent on cancel, takes
        // the failure branch.
        if (config != null && result != null && result.d == 1000) {
            this.lastSuccessProjectId.set(project.getId());
            // Rebuilt with the output width and height from the export config, keeping the
            // project's other fields.
            Project temp = new Project(project.getId(), project.getCreateTime(), project.getThumbPath(), project.getType(), project.getCamera(), 0L, config.vWidth, config.vHeight, project.getFrame());
            // If cancel was set after the export finished, the project is not saved and no trial
            // is consumed. lastSuccessProjectId has already been updated by then.
            if (!this.cancel.get()) {
                ProjectRepository.INSTANCE.saveProject(temp);
                TrailManager.consumeTrial(AlbumActivity.currentCameraId);
            }
            ThreadUtil.runOnMainThread(new AlbumRenderFinishTask(this.activity, this.cancel, this.project, this.index, this.mediaList, this.failList));
        } else {
            // A failed export hands the item to AlbumRenderFailTask together with the shared
            // failList.
            com.google.android.gms.internal.play_billing.t0_2.p(project.getThumbPath());
            ThreadUtil.runOnMainThread(new AlbumRenderFailTask(this.activity, this.failList, this.mediaList, this.index));
        }
        // Posted on both branches, after the finish or fail task. Type 3 selects finishStep in
        // ImportTaskRunnable, which ends the batch or moves on to index + 1.
        ThreadUtil.runOnMainThread(new ImportTaskRunnable(this.cancel, this.activity, this.progressView, this.index, this.mediaList, this.failList, this.lastSuccessProjectId, 3));
    }
}
