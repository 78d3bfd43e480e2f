/*
 * Navigation arguments for the preview-saving dialog. They carry one required long array under the
 * key project_ids. Instances come only from fromBundle, which checks that key, and equality and
 * hashing compare the array's contents rather than its identity.
 */
package com.prilaren.camcorder.project.frag;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class PreviewSavingDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private PreviewSavingDialogArgs() {
    }

    @NonNull
    public static PreviewSavingDialogArgs fromBundle(@NonNull Bundle bundle) {
        PreviewSavingDialogArgs previewSavingDialogArgs = new PreviewSavingDialogArgs();
        bundle.setClassLoader(PreviewSavingDialogArgs.class.getClassLoader());
        // A missing key and a key mapped to null are rejected with different
        // IllegalArgumentException messages, so the caller can tell which case happened.
        if (bundle.containsKey("project_ids")) {
            long[] longArray = bundle.getLongArray("project_ids");
            if (longArray != null) {
                previewSavingDialogArgs.arguments.put("project_ids", longArray);
                return previewSavingDialogArgs;
            }
            throw new IllegalArgumentException("Argument \"project_ids\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"project_ids\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public long[] getProjectIds() {
        // Returns the array held in the map itself, so changes the caller makes to it are seen by
        // these args.
        return (long[]) this.arguments.get("project_ids");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PreviewSavingDialogArgs previewSavingDialogArgs = (PreviewSavingDialogArgs) obj;
        // If the key is present on only one side, the args are unequal; otherwise Arrays.equals
        // compares element by element, so two distinct arrays {1, 2} count as equal.
        if (this.arguments.containsKey("project_ids") != previewSavingDialogArgs.arguments.containsKey("project_ids")) {
            return false;
        }
        return Arrays.equals(getProjectIds(), previewSavingDialogArgs.getProjectIds());
    }

    public int hashCode() {
        // Uses the content hash, so args that are equal under equals also hash alike; for example,
        // an empty array hashes to 1, giving 32.
        return 31 + Arrays.hashCode(getProjectIds());
    }

    public String toString() {
        return "PreviewSavingDialogArgs{projectIds=" + getProjectIds() + "}";
    }
}
