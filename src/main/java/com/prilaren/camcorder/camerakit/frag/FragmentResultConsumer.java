/*
 * A single Consumer class whose type chooses between finishing a recording on a CameraFragment and
 * releasing a preview's GL resources.
 */
package com.prilaren.camcorder.camerakit.frag;

import androidx.core.util.Consumer;

import com.prilaren.camcorder.camerakit.view.CustomPreview;
import com.prilaren.camcorder.model.Project;
import com.prilaren.camcorder.project.ProjectRepository;
import com.prilaren.utils.ThreadUtil;

import app.album.TaskRunnable;

/**
 * Type 0 treats the value as a recorded Project for a CameraFragment. Any other type forwards the
 * target to CustomPreview.releaseGlResources.
 */
public final class FragmentResultConsumer implements Consumer {
    public final int type;
    public final Object target;

    public FragmentResultConsumer(Object target, int type) {
        this.type = type;
        this.target = target;

    }

    @Override
    public final void accept(Object p1) {
        switch (type) {
            case 0 -> {
                CameraFragment fragment = (CameraFragment) target;
                Project project = (Project) p1;
                // Only projects longer than one second are saved. A 1500 ms project is stored, one
                // of exactly 1000 ms is not, and a null project is never saved.
                if (project != null && project.getDuration() > 1000L) {
                    ProjectRepository.INSTANCE.saveProject(project);
                }
                // Posted whether or not the project was saved, and even when it is null, so the
                // fragment receives every result.
                ThreadUtil.runOnMainThread(new TaskRunnable(2, fragment, project));
            }
            default -> CustomPreview.releaseGlResources((CustomPreview) target);
        }
    }
}
