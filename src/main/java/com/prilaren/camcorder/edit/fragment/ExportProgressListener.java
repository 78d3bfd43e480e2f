/*
 * Bridges an exporter's progress and completion callbacks into a progress callback and a suspended
 * coroutine. onProgress forwards the fraction done. The first time cancelCheck returns true, it
 * stops the FrameExporter's encoder or marks the ImageExporter cancelled and finished.
 * onExportStart handles the end of the export: it destroys a FrameExporter's encoder and resumes
 * the continuation with FALSE on failure or a debug-forced failure. On success it saves the
 * project, consumes a trial for its camera, reports full progress, resumes with TRUE and posts
 * ExportCopyTask to the main thread.
 */
package com.prilaren.camcorder.edit.fragment;

import android.util.Log;

import com.google.android.gms.internal.consent_sdk.w_2;
import com.prilaren.camcorder.CamApp;
import com.prilaren.camcorder.camerakit.manager.TrailManager;
import com.prilaren.camcorder.data.DebugSettings;
import com.prilaren.camcorder.exporter.Exporter;
import com.prilaren.camcorder.exporter.FrameExporter;
import com.prilaren.camcorder.exporter.ImageExporter;
import com.prilaren.camcorder.model.Project;
import com.prilaren.camcorder.model.trail.TrailData;
import com.prilaren.camcorder.project.ProjectRepository;
import com.prilaren.utils.ThreadUtil;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import app.render.ExportConfig;
import app.render.ExportListener;
import runtime.ResultValue;

public final class ExportProgressListener implements ExportListener {
    /**
     * Set once cancellation has been applied, so the exporter is stopped at most once however many
     * progress calls follow, and cancelCheck is not consulted again after that.
     */
    public boolean cancelled;
    public final Function0 cancelCheck;
    public final Exporter exporter;
    public final Function1 progressCallback;
    public final EditExportFragment fragment;
    public final int exportType;
    public final CancellableContinuation continuation;
    public final Project project;
    public final boolean showToast;

    public ExportProgressListener(Function0 action, Exporter exporter, Function1 lifecycleHook, EditExportFragment editExportFragment, int exportType, CancellableContinuation continuation, Project project, boolean showToast) {
        this.cancelCheck = action;
        this.exporter = exporter;
        this.progressCallback = lifecycleHook;
        this.fragment = editExportFragment;
        this.exportType = exportType;
        this.continuation = continuation;
        this.project = project;
        this.showToast = showToast;
    }

    @Override
    public final void onProgress(long current, long total) {
        if (!this.cancelled && ((Boolean) this.cancelCheck.invoke()).booleanValue()) {
            Exporter exporter = this.exporter;
            if (exporter instanceof FrameExporter) {
                ((FrameExporter) exporter).encoder.cancel();
            } else if (exporter instanceof ImageExporter) {
                ImageExporter imageExporter = (ImageExporter) exporter;
                // Outputs are switched off and the end cause set before the cancelled and finished
                // flags, so the exporter already holds the cause when it is flagged as done.
                imageExporter.setSaveOutputs(false);
                imageExporter.setEndCause(new w_2(1001, "\u624b\u52a8\u53d6\u6d88", null));
                imageExporter.setCancelled(true);
                imageExporter.setFinished(true);
            }
            this.cancelled = true;
        }
        // Sent on every call, cancelled or not. Example: 50 of 200 gives 0.25; a total of 0 makes
        // the float division yield infinity or NaN rather than throw.
        this.progressCallback.invoke(Float.valueOf((float) current / total));
    }

    @Override
    public final void onExportStart(ExportConfig exportConfig, w_2 result) {
        int state = EditExportFragment.DEFAULT_STATE;
        EditExportFragment editExportFragment = this.fragment;
        Exporter exporter = this.exporter;
        if (exporter instanceof FrameExporter) {
            ((FrameExporter) exporter).encoder.destroy();
        }
        boolean debug = CamApp.isDebugBuild;
        Continuation continuation = this.continuation;
        if (debug) {
            // Debug settings can force the export to report failure
            DebugSettings settings = DebugSettings.INSTANCE;
            // && binds tighter than ||, so setting 1 forces failure for every export type and
            // setting 2 only when exportType is 1.
            if (settings.getImportFail() == 1 || settings.getImportFail() == 2 && this.exportType == 1) {
                continuation.resumeWith(ResultValue.constructor_impl(Boolean.FALSE));
                return;
            }
        }
        // Success needs a non-null config and result whose d field equals 1000; anything else,
        // including either argument being null, resumes with FALSE.
        if (exportConfig != null && result != null && result.d == 1000) {
            // When the fragment is gone the success path stops here, before the project is saved
            // or the continuation resumed.
            if (EditExportFragment.isGone(editExportFragment)) {
                return;
            }
            Log.e("EditExportFragment", "EditVideoProgress: FINISHED!!!");
            Log.e("EditExportFragment", "Copy file to DCIM");
            ProjectRepository repository = ProjectRepository.INSTANCE;
            Project project = this.project;
            // The project is saved and the trial consumed before the continuation resumes, so the
            // awaiting coroutine continues only after both calls have returned.
            repository.saveProject(project);
            TrailData trailData = TrailManager.trailData;
            TrailManager.consumeTrial(project.getCamera());
            Log.e("EditExportFragment", "Copy file to DCIM FINISHED!!!");
            Float done = 1.0F;
            this.progressCallback.invoke(done);
            continuation.resumeWith(ResultValue.constructor_impl(Boolean.TRUE));
            // Posted after resuming with TRUE, so any background project save it starts comes
            // after the result has been delivered.
            ThreadUtil.runOnMainThread(new ExportCopyTask(editExportFragment, project, this.showToast));
        } else {
            continuation.resumeWith(ResultValue.constructor_impl(Boolean.FALSE));
        }
    }
}
