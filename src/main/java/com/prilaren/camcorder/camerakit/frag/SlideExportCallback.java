/*
 * Tracks a slide export. Progress callbacks forward their counts to the main thread and turn a
 * raised cancel flag into a single encoder cancel. The outcome callback destroys the encoder and
 * then posts either a success step or a failure step to the fragment. The cancelled flag is shared
 * with whoever requests the cancel, and stopped records that the cancel has already been sent.
 */
package com.prilaren.camcorder.camerakit.frag;

import com.prilaren.camcorder.exporter.SlideCameraExporter;
import com.prilaren.camcorder.model.Project;
import com.prilaren.camcorder.project.ProjectRepository;
import com.prilaren.camcorder.view.SlideExportProgressView;
import com.prilaren.utils.ThreadUtil;

import app.render.ExportConfig;
import app.render.ExportListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SlideExportCallback implements ExportListener {
    public final AtomicBoolean cancelled;
    public final SlideCameraExporter exporter;
    public final SlideCameraExportFragment fragment;
    public final SlideExportProgressView progressView;
    public final Project project;

    public boolean stopped;

    public SlideExportCallback(
            AtomicBoolean cancelled,
            SlideCameraExporter exporter,
            SlideCameraExportFragment fragment,
            SlideExportProgressView progressView,
            Project project
    ) {
        this.cancelled = cancelled;
        this.exporter = exporter;
        this.fragment = fragment;
        this.progressView = progressView;
        this.project = project;
    }

    @Override
    public final void onProgress(long i, long max) {
        // The flag is checked on every progress tick, and stopped keeps encoder.cancel from being
        // called again on later ticks.
        if (!stopped && cancelled.get()) {
            exporter.encoder.cancel();
            stopped = true;
        }
        ThreadUtil.runOnMainThread(
                new androidx.media3.exoplayer.audio.f(
                        fragment,
                        i,
                        max,
                        progressView
                )
        );
    }

    @Override
    public final void onExportStart(ExportConfig exportConfig, com.google.android.gms.internal.consent_sdk.w_2 result) {
        ThreadUtil.runOnMainThread(
                new androidx.camera.core.impl.i_2(
                        fragment,
                        22
                )
        );

        exporter.encoder.destroy();

        // 1000 marks a successful export
        if (exportConfig != null && result != null && result.d == 1000) {
            // A finished or destroyed activity ends here, without saving the project or posting
            // either step.
            if (SlideCameraExportFragment.isActivityFinishedOrDestroyed(fragment)) {
                return;
            }
            ProjectRepository.INSTANCE.saveProject(project);
            ThreadUtil.runOnMainThread(
                    new androidx.camera.core.processing.TaskDispatchRunnable(
                            fragment,
                            18,
                            project,
                            progressView
                    )
            );
        } else {
            // Any other outcome, including a null config or a null result, posts type 19 together
            // with the cancelled flag.
            ThreadUtil.runOnMainThread(
                    new androidx.camera.core.processing.TaskDispatchRunnable(
                            fragment,
                            19,
                            cancelled,
                            progressView
                    )
            );
        }
    }
}
