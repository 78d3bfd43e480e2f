/*
 * Describes the navigation action from the camera update dialog to the purchase destination, and
 * its constructor takes no arguments from the caller. The constructor fixes cause. getArguments
 * turns the map into a Bundle, with defaults for cause_category and auto_close_after_purchase.
 * setAutoCloseAfterPurchase is the class's only setter.
 */
package com.prilaren.camcorder.update;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class CameraUpdateDialogDirections$ActionCameraUpdateDialogToNavPurchase implements NavDirections {
    /**
     * Holds a String under cause and, once set, a Boolean under auto_close_after_purchase. The
     * getters cast without checking.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public CameraUpdateDialogDirections$ActionCameraUpdateDialogToNavPurchase() {
        // cause is set here and has no setter, so every instance sends this fixed value unless the
        // map is edited directly.
        this.arguments.put("cause", "上新_button_内购");
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("cause")) {
            String cause = (String) arguments.get("cause");
            __result.putString("cause", cause);
        }
        if (arguments.containsKey("cause_category")) {
            String causeCategory = (String) arguments.get("cause_category");
            __result.putString("cause_category", causeCategory);
        } else {
            // When cause_category was never put, the Bundle carries this default while
            // getCauseCategory returns null.
            __result.putString("cause_category", "new_popup");
        }
        if (arguments.containsKey("auto_close_after_purchase")) {
            // The cast unboxes the stored Boolean. The click listener stores true, which matches
            // the default in the else branch, so either path yields true in that use.
            boolean autoCloseAfterPurchase = (boolean) arguments.get("auto_close_after_purchase");
            __result.putBoolean("auto_close_after_purchase", autoCloseAfterPurchase);
        } else {
            __result.putBoolean("auto_close_after_purchase", true);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_cameraUpdateDialog_to_nav_purchase;
    }

    @SuppressWarnings("unchecked")
    public final String getCause() {
        return (String) arguments.get("cause");
    }

    @SuppressWarnings("unchecked")
    public final String getCauseCategory() {
        return (String) arguments.get("cause_category");
    }

    @SuppressWarnings("unchecked")
    public final boolean isAutoCloseAfterPurchase() {
        // Requires auto_close_after_purchase to be present, because casting an absent entry's null
        // to boolean throws NullPointerException. hashCode and toString call this getter too.
        return (boolean) arguments.get("auto_close_after_purchase");
    }

    public final CameraUpdateDialogDirections$ActionCameraUpdateDialogToNavPurchase setAutoCloseAfterPurchase(boolean autoCloseAfterPurchase) {
        this.arguments.put("auto_close_after_purchase", autoCloseAfterPurchase);
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CameraUpdateDialogDirections$ActionCameraUpdateDialogToNavPurchase that = (CameraUpdateDialogDirections$ActionCameraUpdateDialogToNavPurchase) object;
        if (arguments.containsKey("cause") != that.arguments.containsKey("cause")) {
            return false;
        }
        if (getCause() != null ? !getCause().equals(that.getCause()) : that.getCause() != null) {
            return false;
        }
        if (arguments.containsKey("cause_category") != that.arguments.containsKey("cause_category")) {
            return false;
        }
        if (getCauseCategory() != null ? !getCauseCategory().equals(that.getCauseCategory()) : that.getCauseCategory() != null) {
            return false;
        }
        if (arguments.containsKey("auto_close_after_purchase") != that.arguments.containsKey("auto_close_after_purchase")) {
            return false;
        }
        if (isAutoCloseAfterPurchase() != that.isAutoCloseAfterPurchase()) {
            return false;
        }
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getCause() != null ? getCause().hashCode() : 0);
        result = 31 * result + (getCauseCategory() != null ? getCauseCategory().hashCode() : 0);
        // Booleans contribute 1 or 0 here. For example, an instance with only cause and the flag
        // set to true mixes in 0 for the category and 1 for the flag.
        result = 31 * result + (isAutoCloseAfterPurchase() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionCameraUpdateDialogToNavPurchase(actionId=" + getActionId() + "){"
                + "cause=" + getCause()
                + ", causeCategory=" + getCauseCategory()
                + ", autoCloseAfterPurchase=" + isAutoCloseAfterPurchase()
                + "}";
    }
}
