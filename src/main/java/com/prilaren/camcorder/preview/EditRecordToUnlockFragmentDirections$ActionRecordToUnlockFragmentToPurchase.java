/*
 * Navigation action that leads to the purchase destination through its action id and declares no
 * arguments of its own.
 */
package com.prilaren.camcorder.preview;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

// Apart from getActionId, every member of this action fails with a NullPointerException.
public class EditRecordToUnlockFragmentDirections$ActionRecordToUnlockFragmentToPurchase implements NavDirections {

    @Override
    public int getActionId() {
        // This is the same action id that
        // RecordToUnlockFragmentDirections$ActionRecordToUnlockFragmentToPurchase returns, so both
        // actions resolve to the same action in the navigation graph.
        return R.id.action_recordToUnlockFragment_to_purchase;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;

        }
        // Because getClass is compared, only an object of exactly this class gets past this check;
        // a subclass does not.
        if (object == null || getClass() != object.getClass()) {
            return false;

        }
        EditRecordToUnlockFragmentDirections$ActionRecordToUnlockFragmentToPurchase that = (EditRecordToUnlockFragmentDirections$ActionRecordToUnlockFragmentToPurchase) object;
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public String toString() {
        getActionId();
        throw null;
    }

    @Override
    public Bundle getArguments() {
        new Bundle();
        throw null;
    }

}
