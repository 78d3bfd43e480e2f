/*
 * Runs on the main thread, posted by ExportProgressListener after a successful export, and may
 * start a background save of the project. The save result reaches an EditExportSuccessToast built
 * from the fragment and the showToast flag. That toast is wrapped in a ResultCallback and handed
 * with the project to a TaskRunnable. When saving is disabled the run does nothing.
 */
package com.prilaren.camcorder.edit.fragment;

import callback.ResultCallback;
import com.prilaren.camcorder.data.AppDataStore;
import com.prilaren.camcorder.model.Project;
import com.prilaren.utils.ThreadUtil;
import app.album.TaskRunnable;

public final class ExportCopyTask implements Runnable {
    public final EditExportFragment fragment;
    public final Project project;
    public final boolean showToast;

    public ExportCopyTask(EditExportFragment editExportFragment, Project project, boolean showToast) {
        this.fragment = editExportFragment;
        this.project = project;
        this.showToast = showToast;
    }

    @Override
    public final void run() {
        int state = EditExportFragment.DEFAULT_STATE;
        EditExportFragment editExportFragment = this.fragment;
        // The project is saved in the background only when the store allows it
        if (AppDataStore.INSTANCE.isProjectSaveEnabled()) {
            // showToast is passed unchanged from ExportProgressListener into the success callback.
            EditExportSuccessToast saveCallback = new EditExportSuccessToast(this.showToast, editExportFragment);
            Project project = this.project;
            ResultCallback projectCallback = new ResultCallback(saveCallback);
            ThreadUtil.runInBackground(new TaskRunnable(6, project, projectCallback));
        }
    }
}
