/*
 * Keeps a ProjectPreviewFragment and implements PreviewCallback without overriding anything, so
 * only the interface's own method bodies apply.
 */
package com.prilaren.camcorder.project.frag;

public final class PreviewFragmentListener implements com.prilaren.camcorder.exoplayer.preview.PreviewCallback {
    public final ProjectPreviewFragment fragment;

    public PreviewFragmentListener(ProjectPreviewFragment projectPreviewFragment) {
        this.fragment = projectPreviewFragment;
    }
}
