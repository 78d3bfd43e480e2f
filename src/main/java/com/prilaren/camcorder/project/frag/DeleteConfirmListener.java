/*
 * Click handler for the dialog button that deletes the project. It dismisses the dialog and logs a
 * fixed event, a camera-tagged event and a frame-tagged event. It then clears the preview's ready
 * flag, leaves the preview screen if the fragment is still attached, and hands the currently
 * selected project's id to deleteProjectById in the database coroutine scope.
 */
package com.prilaren.camcorder.project.frag;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import analytics.EventLogger;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.dialog.ConfirmDialog;
import com.prilaren.camcorder.project.DeleteProjectByIdActionKt;
import com.prilaren.camcorder.project.ProjectRepository;
import com.prilaren.camcorder.project.db.ProjectDatabase;

public final class DeleteConfirmListener implements View.OnClickListener {
    public final ConfirmDialog dialog;
    public final String cameraId;
    public final String frameId;
    public final ProjectPreviewFragment fragment;

    public DeleteConfirmListener(ConfirmDialog confirmDialog, String str, String str2, ProjectPreviewFragment projectPreviewFragment) {
        this.dialog = confirmDialog;
        this.cameraId = str;
        this.frameId = str2;
        this.fragment = projectPreviewFragment;
    }

    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.dialog;
        h_2.g(confirmDialog, "$this_$receiver");
        String str2 = this.cameraId;
        h_2.g(str2, "$cameraId");
        String str3 = this.frameId;
        h_2.g(str3, "$frameId");
        ProjectPreviewFragment projectPreviewFragment = this.fragment;
        h_2.g(projectPreviewFragment, "this$0");
        confirmDialog.dismiss();
        EventLogger.logEvent("预览页_删除_是");
        EventLogger.logEvent("预览页_删除_相机" + str2 + "_是");
        EventLogger.logFrameEvent("预览页_删除_边框" + str3 + "_是");
        // Clears the ready flag before navigating away, so preview code does not treat the page as
        // ready while it is being left.
        projectPreviewFragment.getPreviewVm().setPreviewReady(false);
        // findNavController throws if the fragment has no NavController, so navigating is skipped
        // when the fragment is already detached.
        if (projectPreviewFragment.isAdded()) {
            FragmentKt.findNavController(projectPreviewFragment).navigateUp();
        }
        ProjectRepository repository = ProjectRepository.INSTANCE;
        // The id is the element of the ids array at the selected index; for example, ids {7, 9}
        // with index 1 gives 9. An index outside the array throws here, before any delete is
        // started.
        long projectId = projectPreviewFragment.getPreviewVm().getIds().getValue()[projectPreviewFragment.getPreviewVm().getSelectedIndex().getValue()];
        // Delete the project in the database scope.
        kotlinx.coroutines.i0_2.u(ProjectDatabase.Companion.getDbScope(), null, null, (scope, continuation) -> DeleteProjectByIdActionKt.deleteProjectById(projectId, (kotlin.coroutines.Continuation) continuation), 3);
    }
}
