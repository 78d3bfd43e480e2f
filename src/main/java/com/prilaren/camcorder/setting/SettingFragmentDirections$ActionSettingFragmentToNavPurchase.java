/*
 * Navigation directions from the settings screen to the purchase destination, holding two
 * arguments in a map. setCause fills the map. getArguments turns it into a Bundle, substituting a
 * default cause string and false for auto_close_after_purchase when a key was never set. equals,
 * hashCode and toString read the same map through the getters.
 */
package com.prilaren.camcorder.setting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class SettingFragmentDirections$ActionSettingFragmentToNavPurchase implements NavDirections {
    /**
     * Only keys present here count as set. getArguments and equals test for presence with
     * containsKey rather than checking for null values.
     */
    public final HashMap arguments;

    public SettingFragmentDirections$ActionSettingFragmentToNavPurchase(int i) {
        this();
    }

    public boolean isAutoCloseAfterPurchase() {
        // An absent flag reads as false, the default getArguments puts.
        Boolean autoCloseAfterPurchase = (Boolean) this.arguments.get("auto_close_after_purchase");
        return autoCloseAfterPurchase == null ? false : autoCloseAfterPurchase.booleanValue();
    }

    @NonNull
    public String getCause() {
        return (String) this.arguments.get("cause");
    }

    private SettingFragmentDirections$ActionSettingFragmentToNavPurchase() {
        this.arguments = new HashMap();
    }

    @Override
    public int getActionId() {
        return R.id.action_settingFragment_to_nav_purchase;
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("cause")) {
            bundle.putString("cause", (String) this.arguments.get("cause"));
        } else {
            // The default is written whenever no cause was set, so the receiving Bundle always has
            // a cause key.
            bundle.putString("cause", "\u8bbe\u7f6e\u9875_\u5185\u8d2d");
        }
        if (this.arguments.containsKey("auto_close_after_purchase")) {
            bundle.putBoolean("auto_close_after_purchase", ((Boolean) this.arguments.get("auto_close_after_purchase")).booleanValue());
        } else {
            bundle.putBoolean("auto_close_after_purchase", false);
        }
        return bundle;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            SettingFragmentDirections$ActionSettingFragmentToNavPurchase settingFragmentDirections$ActionSettingFragmentToNavPurchase = (SettingFragmentDirections$ActionSettingFragmentToNavPurchase) object;
            // Presence is compared before value. An unset cause therefore differs from one
            // explicitly set to the default text.
            if (this.arguments.containsKey("cause") != settingFragmentDirections$ActionSettingFragmentToNavPurchase.arguments.containsKey("cause")) {
                return false;
            }
            // Two null causes match; otherwise String.equals decides.
            if (getCause() != null ? !getCause().equals(settingFragmentDirections$ActionSettingFragmentToNavPurchase.getCause()) : settingFragmentDirections$ActionSettingFragmentToNavPurchase.getCause() != null) {
                return false;
            }
            if (this.arguments.containsKey("auto_close_after_purchase") != settingFragmentDirections$ActionSettingFragmentToNavPurchase.arguments.containsKey("auto_close_after_purchase")) {
                return false;
            }
            // An absent flag and one stored as false both read false here, but the presence check
            // above has already told them apart.
            if (isAutoCloseAfterPurchase() == settingFragmentDirections$ActionSettingFragmentToNavPurchase.isAutoCloseAfterPurchase()) {
                return getActionId() == settingFragmentDirections$ActionSettingFragmentToNavPurchase.getActionId();
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Combines the cause hash, the flag and the action id with factor 31, but ignores key
        // presence. Example: with no cause and the flag false, ((0 + 31) * 31 + 0) * 31 = 29791,
        // plus the action id.
        return ((((getCause() != null ? getCause().hashCode() : 0) + 31) * 31 + (isAutoCloseAfterPurchase() ? 1 : 0)) * 31) + getActionId();
    }

    public String toString() {
        return "ActionSettingFragmentToNavPurchase(actionId=" + getActionId() + "){cause=" + getCause() + ", autoCloseAfterPurchase=" + isAutoCloseAfterPurchase() + "}";
    }

    /**
     * Rejects null up front, so getCause returns null only when the key was never set. Returns
     * this for chaining.
     */
    public SettingFragmentDirections$ActionSettingFragmentToNavPurchase setCause(String cause) {
        if (cause == null) {
            throw new IllegalArgumentException("Argument \"cause\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("cause", cause);
        return this;
    }
}
