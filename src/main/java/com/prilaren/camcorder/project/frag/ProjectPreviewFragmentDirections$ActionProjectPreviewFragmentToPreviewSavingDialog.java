/*
 * Navigation action from ProjectPreviewFragment to the preview-saving dialog that carries the
 * project_ids long array. The constructor stores the array as given. getArguments copies it into a
 * Bundle under the key that PreviewSavingDialogArgs.fromBundle reads. Equality and hashing use the
 * array's contents together with the action id.
 */
package com.prilaren.camcorder.project.frag;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.Arrays;
import java.util.HashMap;

public class ProjectPreviewFragmentDirections$ActionProjectPreviewFragmentToPreviewSavingDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ProjectPreviewFragmentDirections$ActionProjectPreviewFragmentToPreviewSavingDialog(@NonNull long[] projectIds) {
        this.arguments.put("project_ids", projectIds);
    }

    @NonNull
    public long[] getProjectIds() {
        return (long[]) this.arguments.get("project_ids");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProjectPreviewFragmentDirections$ActionProjectPreviewFragmentToPreviewSavingDialog projectPreviewFragmentDirections$ActionProjectPreviewFragmentToPreviewSavingDialog = (ProjectPreviewFragmentDirections$ActionProjectPreviewFragmentToPreviewSavingDialog) obj;
        if (this.arguments.containsKey("project_ids") != projectPreviewFragmentDirections$ActionProjectPreviewFragmentToPreviewSavingDialog.arguments.containsKey("project_ids")) {
            return false;
        }
        // Arrays are compared element by element, so two distinct arrays holding the same ids
        // match, and the action ids must match as well.
        if (!Arrays.equals(getProjectIds(), projectPreviewFragmentDirections$ActionProjectPreviewFragmentToPreviewSavingDialog.getProjectIds())) {
            return false;
        }
        if (getActionId() == projectPreviewFragmentDirections$ActionProjectPreviewFragmentToPreviewSavingDialog.getActionId()) {
            return true;
        }
        return false;
    }

    public int getActionId() {
        return R.id.action_projectPreviewFragment_to_previewSavingDialog;
    }

    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The constructor always puts the key, so this check only keeps the Bundle in step with
        // the map.
        if (this.arguments.containsKey("project_ids")) {
            bundle.putLongArray("project_ids", (long[]) this.arguments.get("project_ids"));
        }
        return bundle;
    }

    public int hashCode() {
        // Combines the content hash with the action id; for example, an empty array hashes to 1,
        // giving (1 + 31) * 31 = 992 plus the action id.
        return ((Arrays.hashCode(getProjectIds()) + 31) * 31) + getActionId();
    }

    public String toString() {
        return "ActionProjectPreviewFragmentToPreviewSavingDialog(actionId=" + getActionId() + "){projectIds=" + getProjectIds() + "}";
    }
}
