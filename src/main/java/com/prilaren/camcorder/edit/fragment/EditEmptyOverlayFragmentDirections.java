/*
 * Static factories for the navigation actions that leave the editor's empty overlay. The two
 * actions without arguments are plain ActionOnlyNavDirections built on a navigation-graph action
 * id. The camera detail, camera preview and record-to-unlock actions each carry the chosen camera
 * id. The trial-time-lack action is always built with a fixed 0.
 */
package com.prilaren.camcorder.edit.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

/**
 * Actions from the editor's empty overlay (nav_edit_overlay).
 */
public class EditEmptyOverlayFragmentDirections {
    /**
     * The constructor is private, and nothing in this class creates an instance, so only the
     * static factories are used.
     */
    private EditEmptyOverlayFragmentDirections() {
    }

    /**
     * Each call builds a new ActionOnlyNavDirections holding only the action id and an empty
     * arguments bundle.
     */
    public static NavDirections actionEditEmptyFragmentToEditSwitchCamera() {
        return new ActionOnlyNavDirections(R.id.action_edit_empty_fragment_to_edit_switch_camera);
    }

    public static NavDirections actionEditEmptyFragmentToEditExport() {
        return new ActionOnlyNavDirections(R.id.action_edit_empty_fragment_to_edit_export);
    }

    public static EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditCameraDetail actionEditEmptyFragmentToEditCameraDetail(String cameraId) {
        return new EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditCameraDetail(cameraId);
    }

    public static EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditCameraPreview actionEditEmptyFragmentToEditCameraPreview(String cameraId) {
        return new EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditCameraPreview(cameraId);
    }

    public static EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditRecordToUnlock actionEditEmptyFragmentToEditRecordToUnlock(String cameraId) {
        return new EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditRecordToUnlock(cameraId);
    }

    /**
     * The caller passes nothing here; 0 is always handed to the action's constructor as its only
     * argument.
     */
    public static EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditTrialTimeLackFragment actionEditEmptyFragmentToEditTrialTimeLackFragment() {
        return new EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditTrialTimeLackFragment(0);
    }
}
