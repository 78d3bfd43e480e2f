/*
 * Receives callbacks from an export started by AlbumActivity and shares its cancel flag,
 * project-id holder and path lists with the runnables it posts. onProgress cancels the exporter's
 * encoder the first time it sees the cancel flag set, and posts every progress pair to the main
 * thread. onExportStart drops the export manager and destroys the encoder. It then either saves
 * the project with the exported duration and size, or runs a fallback built from the same lists.
 * Unless the activity is going away, it finally posts an ImportTaskRunnable.
 */
package com.prilaren.camcorder.activity;

import app.render.ExportConfig;
import app.render.ExportListener;
import com.prilaren.camcorder.camerakit.manager.TrailManager;
import com.prilaren.camcorder.exporter.CameraExporter;
import com.prilaren.camcorder.model.Project;
import com.prilaren.camcorder.project.ProjectRepository;
import com.prilaren.camcorder.view.ImportProgressView;
import com.prilaren.utils.ThreadUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class AlbumExportListener implements ExportListener {
    public final AtomicBoolean cancelled;
    public final CameraExporter exporter;
    public final AlbumActivity albumActivity;
    public final ImportProgressView progressView;
    public final AtomicLong projectIdHolder;
    public final Project project;
    public final String projectName;
    public final List srcPaths;
    public final int totalCount;
    public final List exportPaths;
    /**
     * Set once the encoder has been cancelled, so encoder.cancel() runs at most once per listener.
     */
    public boolean progressReported;

    public AlbumExportListener(AtomicBoolean ab, CameraExporter cameraExporter, AlbumActivity ap, ImportProgressView importProgressView, AtomicLong a, Project project, String str, List list, int i, List list2) {
        this.cancelled = ab;
        this.exporter = cameraExporter;
        this.albumActivity = ap;
        this.progressView = importProgressView;
        this.projectIdHolder = a;
        this.project = project;
        this.projectName = str;
        this.srcPaths = list;
        this.totalCount = i;
        this.exportPaths = list2;
    }

    @Override
    public final void onProgress(long j, long j2) {
        // stop the encoder once after the user cancelled
        if (!this.progressReported && this.cancelled.get()) {
            this.exporter.encoder.cancel();
            this.progressReported = true;
        }
        // Progress is still posted after cancellation, with both values passed through unchanged.
        ThreadUtil.runOnMainThread(new ImportProgressRunnable(this.albumActivity, j, j2, this.progressView, 1));
    }

    @Override
    public final void onExportStart(ExportConfig config, com.google.android.gms.internal.consent_sdk.w_2 result) {
        // These two steps run before the outcome is checked, so they happen on success and on
        // failure alike.
        this.albumActivity.exportManager = null;
        this.exporter.encoder.destroy();
        // Built up front, but run only on the failure branch.
        androidx.media3.exoplayer.drm.o_2 fallback = new androidx.media3.exoplayer.drm.o_2(this.projectName, this.albumActivity, this.srcPaths, this.totalCount, this.exportPaths);
        // Success needs both arguments non-null and result.d equal to 1000. Anything else,
        // including a null config, takes the fallback.
        if (config != null && result != null && result.d == 1000) {
            // Returning here also skips the ImportTaskRunnable post at the end of the method, not
            // just the save.
            if (this.albumActivity.isDestroyedOrFinishing()) {
                return;
            }
            long id = this.project.getId();
            this.projectIdHolder.set(id);
            // durationUs is in microseconds, and integer division by 1000 gives whole
            // milliseconds: 12,345,678 becomes 12,345.
            long duration = config.durationUs / 1000L;
            // The new Project keeps id, create time, thumb, type, camera and frame from the
            // original, and takes duration, width and height from the export config.
            Project updated = new Project(this.project.getId(), this.project.getCreateTime(), this.project.getThumbPath(),
                    this.project.getType(), this.project.getCamera(), duration, config.vWidth, config.vHeight,
                    this.project.getFrame());
            ProjectRepository.INSTANCE.saveProject(updated);
            TrailManager.consumeTrial(AlbumActivity.currentCameraId);
            ThreadUtil.runOnMainThread(new androidx.media3.exoplayer.drm.o_2(this.albumActivity, this.project, this.totalCount, this.srcPaths, this.exportPaths, 2));
        } else {
            fallback.run();
        }
        // Posted after either branch, sharing the same flag, lists and id holder; the holder was
        // set only on the success branch.
        ThreadUtil.runOnMainThread(new ImportTaskRunnable(this.cancelled, this.albumActivity, this.progressView, this.totalCount, this.srcPaths, this.exportPaths, this.projectIdHolder, 2));
    }
}
