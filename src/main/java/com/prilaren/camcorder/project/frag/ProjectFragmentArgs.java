/*
 * Holds a destination's single required String argument, "camera_id", in a map keyed by name.
 * fromBundle is the only way to build an instance, and it fails unless the bundle carries a
 * non-null string under that key. getCameraId reads the string back for the value methods.
 */
package com.prilaren.camcorder.project.frag;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProjectFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private ProjectFragmentArgs() {
    }

    @NonNull
    public static ProjectFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProjectFragmentArgs projectFragmentArgs = new ProjectFragmentArgs();
        // Sets the class loader first, so the bundle can unparcel its contents with this app's
        // classes.
        bundle.setClassLoader(ProjectFragmentArgs.class.getClassLoader());
        // An absent key and a key mapped to null both throw IllegalArgumentException, each with
        // its own message, so a returned instance always has a non-null camera id.
        if (bundle.containsKey("camera_id")) {
            String string = bundle.getString("camera_id");
            if (string != null) {
                projectFragmentArgs.arguments.put("camera_id", string);
                return projectFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"camera_id\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"camera_id\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public String getCameraId() {
        return (String) this.arguments.get("camera_id");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProjectFragmentArgs projectFragmentArgs = (ProjectFragmentArgs) obj;
        if (this.arguments.containsKey("camera_id") != projectFragmentArgs.arguments.containsKey("camera_id")) {
            return false;
        }
        return getCameraId() != null ? getCameraId().equals(projectFragmentArgs.getCameraId()) : projectFragmentArgs.getCameraId() == null;
    }

    public int hashCode() {
        // Uses 0 for a null id. For the id "0", whose String hash is 48, the result is 31 + 48 =
        // 79.
        return 31 + (getCameraId() != null ? getCameraId().hashCode() : 0);
    }

    public String toString() {
        return "ProjectFragmentArgs{cameraId=" + getCameraId() + "}";
    }
}
