/*
 * A static-only class whose factory wraps the given array of project ids in a new action object
 * each time it is called.
 */
package com.prilaren.camcorder.project.frag;

/**
 * Actions from the project preview page.
 */
public class ProjectPreviewFragmentDirections {
    private ProjectPreviewFragmentDirections() {
    }

    public static ProjectPreviewFragmentDirections$ActionProjectPreviewFragmentToPreviewSavingDialog actionProjectPreviewFragmentToPreviewSavingDialog(long[] projectIds) {
        return new ProjectPreviewFragmentDirections$ActionProjectPreviewFragmentToPreviewSavingDialog(projectIds);
    }
}
