package com.prilaren.camcorder.preview;

/**
 * Actions from the record-to-unlock page.
 */
public class RecordToUnlockFragmentDirections {
    private RecordToUnlockFragmentDirections() {
    }
}
