/*
 * Navigation directions from the camera panel to the purchase destination, with the arguments held
 * in a map keyed by argument name. The constructor requires a cause and fixes the cause category
 * to pay_frame. It does not set auto_close_after_purchase, which reads as true while absent.
 * getArguments turns the map into a Bundle, and equals, hashCode and toString all read through the
 * same getters.
 */
package com.prilaren.camcorder.camerakit.view;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class CameraPanelDirections$ActionCameraPanelToNavPurchase implements NavDirections {
    /**
     * Raw map whose values are a String for cause and cause_category and a Boolean for
     * auto_close_after_purchase, matching the casts in the getters. A value of any other type
     * stored here fails with ClassCastException when it is read.
     */
    public final HashMap values;

    public CameraPanelDirections$ActionCameraPanelToNavPurchase(String str) {
        this.values = new HashMap();
        // A null cause is rejected with IllegalArgumentException before anything is stored, so a
        // cause_category is never stored without a cause.
        if (str != null) {
            this.values.put("cause", str);
            this.values.put("cause_category", "pay_frame");
            return;
        }
        throw new IllegalArgumentException("Argument \"cause\" is marked as non-null but was passed a null value.");
    }

    public boolean getAutoCloseAfterPurchase() {
        Boolean autoCloseAfterPurchase = (Boolean) this.values.get("auto_close_after_purchase");
        // An absent key and a key stored with null both give true.
        return autoCloseAfterPurchase == null ? true : autoCloseAfterPurchase.booleanValue();
    }

    public String getCause() {
        return (String) this.values.get("cause");
    }

    public String getCauseCategory() {
        return (String) this.values.get("cause_category");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CameraPanelDirections$ActionCameraPanelToNavPurchase cameraPanelDirections$ActionCameraPanelToNavPurchase = (CameraPanelDirections$ActionCameraPanelToNavPurchase) obj;
        // Key presence is compared as well as the value. A map holding the key with null therefore
        // differs from one without the key, even though both getters return null.
        if (this.values.containsKey("cause") != cameraPanelDirections$ActionCameraPanelToNavPurchase.values.containsKey("cause")) {
            return false;
        }
        if (getCause() == null ? cameraPanelDirections$ActionCameraPanelToNavPurchase.getCause() != null : !getCause().equals(cameraPanelDirections$ActionCameraPanelToNavPurchase.getCause())) {
            return false;
        }
        if (this.values.containsKey("cause_category") != cameraPanelDirections$ActionCameraPanelToNavPurchase.values.containsKey("cause_category")) {
            return false;
        }
        if (getCauseCategory() == null ? cameraPanelDirections$ActionCameraPanelToNavPurchase.getCauseCategory() != null : !getCauseCategory().equals(cameraPanelDirections$ActionCameraPanelToNavPurchase.getCauseCategory())) {
            return false;
        }
        // Presence matters here too: a stored true differs from an absent key, although both read
        // as true.
        if (this.values.containsKey("auto_close_after_purchase") != cameraPanelDirections$ActionCameraPanelToNavPurchase.values.containsKey("auto_close_after_purchase")) {
            return false;
        }
        if (getAutoCloseAfterPurchase() == cameraPanelDirections$ActionCameraPanelToNavPurchase.getAutoCloseAfterPurchase()) {
            return getActionId() == cameraPanelDirections$ActionCameraPanelToNavPurchase.getActionId();
        }
        return false;
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("cause")) {
            bundle.putString("cause", (String) this.values.get("cause"));
        }
        if (this.values.containsKey("cause_category")) {
            bundle.putString("cause_category", (String) this.values.get("cause_category"));
        }
        if (this.values.containsKey("auto_close_after_purchase")) {
            bundle.putBoolean("auto_close_after_purchase", ((Boolean) this.values.get("auto_close_after_purchase")).booleanValue());
        } else {
            // The Bundle always carries auto_close_after_purchase, defaulting to true, while the
            // cause keys are added only when they are present in the map.
            bundle.putBoolean("auto_close_after_purchase", true);
        }
        return bundle;
    }

    public int hashCode() {
        // Folds the cause hash, the category hash and the auto-close flag with multiplier 31, then
        // adds the action id; a null string counts as 0. Example with both strings null and
        // auto-close true: (0+31)*31 = 961, then 961*31+1 = 29792, then 29792*31 = 923552, plus
        // the action id. Key presence is not hashed, which is consistent because equals is
        // stricter.
        return (getActionId() + (((((((getCause() != null ? getCause().hashCode() : 0) + 31) * 31) + (getCauseCategory() != null ? getCauseCategory().hashCode() : 0)) * 31) + (getAutoCloseAfterPurchase() ? 1 : 0)) * 31));
    }

    public int getActionId() {
        // Generated resource id of the navigation action. equals compares it, although every
        // instance of this class returns the same id.
        return R.id.action_cameraPanel_to_nav_purchase;
    }

    public String toString() {
        // Built from the getters, so an absent auto-close key prints as true.
        return "ActionCameraPanelToNavPurchase(actionId=" + getActionId() + "){cause=" + getCause() + ", causeCategory=" + getCauseCategory() + ", autoCloseAfterPurchase=" + getAutoCloseAfterPurchase() + "}";
    }
}
