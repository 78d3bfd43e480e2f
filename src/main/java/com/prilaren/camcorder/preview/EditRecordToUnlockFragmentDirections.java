package com.prilaren.camcorder.preview;

/**
 * Actions from the editor's record-to-unlock page.
 */
public class EditRecordToUnlockFragmentDirections {
    private EditRecordToUnlockFragmentDirections() {
    }
}
