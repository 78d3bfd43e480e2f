/*
 * Stands for the navigation action R.id.action_trialTimeLackFragment_to_purchase, which
 * getActionId returns.
 */
package com.prilaren.camcorder.preview.trialTimesLack;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

// Apart from getActionId, these members always end in a NullPointerException.
public class TrialTimeLackFragmentDirections$ActionTrialTimeLackFragmentToPurchase
        implements NavDirections {
    @Override
    public final Bundle getArguments() {
        new Bundle();
        throw new NullPointerException();
    }

    @Override
    public final int getActionId() {
        return R.id.action_trialTimeLackFragment_to_purchase;
    }

    @Override
    public final boolean equals(Object object) {
        // The identity and class checks run first. The same instance compares equal, and null or
        // another class compares unequal, without reaching the throw.
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        throw new NullPointerException();
    }

    @Override
    public final int hashCode() {
        throw new NullPointerException();
    }

    @Override
    public final String toString() {
        getActionId();
        throw new NullPointerException();
    }
}
