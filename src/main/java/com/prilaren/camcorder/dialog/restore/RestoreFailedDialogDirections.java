/*
 * Static factories for the navigation actions that leave the restore-failed dialog. Each one
 * returns a new action object that carries exactly the arguments it was given.
 */
package com.prilaren.camcorder.dialog.restore;

/**
 * Actions from the restore-failed dialog.
 */
public class RestoreFailedDialogDirections {
    private RestoreFailedDialogDirections() {
    }

    public static RestoreFailedDialogDirections$ActionRestoreFailedDialogToNavPrivacy actionRestoreFailedDialogToNavPrivacy(String privacyUrl, String title) {
        return new RestoreFailedDialogDirections$ActionRestoreFailedDialogToNavPrivacy(privacyUrl, title);
    }

    /**
     * The flag is passed unchanged into the action that returns to the restore dialog.
     */
    public static RestoreFailedDialogDirections$ActionRestoreFailedDialogToRestoreDialog actionRestoreFailedDialogToRestoreDialog(int flag) {
        return new RestoreFailedDialogDirections$ActionRestoreFailedDialogToRestoreDialog(flag);
    }
}
