/*
 * Navigation action from ProjectFragment to the preview-saving dialog that carries the required
 * project_ids long array. The constructor rejects a null array. getArguments copies the array into
 * a Bundle under the same key that PreviewSavingDialogArgs.fromBundle reads back. Equality and
 * hashing use the array's contents together with the action id.
 */
package com.prilaren.camcorder.project.frag;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.Arrays;
import java.util.HashMap;

public class ProjectFragmentDirections$ActionProjectFragmentToPreviewSavingDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ProjectFragmentDirections$ActionProjectFragmentToPreviewSavingDialog(@NonNull long[] projectIds) {
        // The null check comes first, so a constructed action always holds a non-null array under
        // project_ids.
        if (projectIds != null) {
            this.arguments.put("project_ids", projectIds);
            return;
        }
        throw new IllegalArgumentException("Argument \"project_ids\" is marked as non-null but was passed a null value.");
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
        ProjectFragmentDirections$ActionProjectFragmentToPreviewSavingDialog projectFragmentDirections$ActionProjectFragmentToPreviewSavingDialog = (ProjectFragmentDirections$ActionProjectFragmentToPreviewSavingDialog) obj;
        if (this.arguments.containsKey("project_ids") != projectFragmentDirections$ActionProjectFragmentToPreviewSavingDialog.arguments.containsKey("project_ids")) {
            return false;
        }
        // Arrays are compared by content, and the action id must also match before two actions
        // count as equal.
        if (!Arrays.equals(getProjectIds(), projectFragmentDirections$ActionProjectFragmentToPreviewSavingDialog.getProjectIds())) {
            return false;
        }
        if (getActionId() == projectFragmentDirections$ActionProjectFragmentToPreviewSavingDialog.getActionId()) {
            return true;
        }
        return false;
    }

    public int getActionId() {
        return R.id.action_projectFragment_to_previewSavingDialog;
    }

    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // After construction the key is always present, so this check only keeps the Bundle free
        // of an entry the map lacks.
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
        return "ActionProjectFragmentToPreviewSavingDialog(actionId=" + getActionId() + "){projectIds=" + getProjectIds() + "}";
    }
}
