/*
 * Names the navigation action from the member service screen to the privacy destination, reporting
 * R.id.action_memberServiceFragment_to_nav_privacy as its action ID. It declares no argument
 * storage of its own.
 */
package com.prilaren.camcorder.setting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

public class MemberServiceFragmentDirections$ActionMemberServiceFragmentToNavPrivacy implements NavDirections {
    @Override
    public int getActionId() {
        return R.id.action_memberServiceFragment_to_nav_privacy;
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        throw null;
    }

    public boolean equals(Object object) {
        // Equality starts from identity: the same instance is equal, and null or any other class
        // is unequal.
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            MemberServiceFragmentDirections$ActionMemberServiceFragmentToNavPrivacy memberServiceFragmentDirections$ActionMemberServiceFragmentToNavPrivacy = (MemberServiceFragmentDirections$ActionMemberServiceFragmentToNavPrivacy) object;
            throw null;
        }
        return false;
    }

    public int hashCode() {
        throw null;
    }

    public String toString() {
        getActionId();
        throw null;
    }
}
