/*
 * A navigation action from the frame update dialog to the purchase screen. The constructor
 * requires a cause; cause_category and auto_close_after_purchase are optional. getArguments builds
 * a Bundle from argumentMap and fills in "Newframe_popup" and true for missing optional keys.
 * setAutoCloseAfterPurchase returns this so it can be chained after construction, and equals,
 * hashCode and toString read through the getters.
 */
package com.prilaren.camcorder.update.frame;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class FrameUpdateDialogDirections$ActionFrameUpdateDialogToNavPurchase implements NavDirections {
    public final HashMap argumentMap = new HashMap();

    /**
     * A null cause throws IllegalArgumentException, so every constructed instance has the cause
     * key.
     */
    public FrameUpdateDialogDirections$ActionFrameUpdateDialogToNavPurchase(String cause) {
        if (cause != null) {
            this.argumentMap.put("cause", cause);
            return;
        }
        throw new IllegalArgumentException("Argument \"cause\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        return R.id.action_frameUpdateDialog_to_nav_purchase;
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // Always true for constructed instances, because the constructor stores cause.
        if (this.argumentMap.containsKey("cause")) {
            String cause = (String) this.argumentMap.get("cause");
             __result.putString("cause", cause);
        }
        // No method here stores cause_category, so the bundle normally receives "Newframe_popup",
        // while getCauseCategory still returns null.
        if (this.argumentMap.containsKey("cause_category")) {
            String causeCategory = (String) this.argumentMap.get("cause_category");
             __result.putString("cause_category", causeCategory);
        } else {
             __result.putString("cause_category", "Newframe_popup");
        }
        if (this.argumentMap.containsKey("auto_close_after_purchase")) {
            Boolean autoCloseAfterPurchase = (Boolean) this.argumentMap.get("auto_close_after_purchase");
             __result.putBoolean("auto_close_after_purchase", autoCloseAfterPurchase.booleanValue());
        } else {
             __result.putBoolean("auto_close_after_purchase", true);
        }
        return __result;
    }

    public final String getCause() {
        return (String) this.argumentMap.get("cause");
    }

    public final String getCauseCategory() {
        return (String) this.argumentMap.get("cause_category");
    }

    public final boolean getAutoCloseAfterPurchase() {
        Boolean autoCloseAfterPurchase = (Boolean) this.argumentMap.get("auto_close_after_purchase");
        // Same default of true as getArguments when the key was never set.
        return autoCloseAfterPurchase == null ? true : autoCloseAfterPurchase.booleanValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            FrameUpdateDialogDirections$ActionFrameUpdateDialogToNavPurchase that = (FrameUpdateDialogDirections$ActionFrameUpdateDialogToNavPurchase) object;
            // Key presence is compared before values, so an unset key and a set key never compare
            // equal.
            if (this.argumentMap.containsKey("cause") != that.argumentMap.containsKey("cause")) {
                return false;
            }
            if (getCause() != null) {
                if (!getCause().equals(that.getCause())) {
                    return false;
                }
            } else if (that.getCause() != null) {
                return false;
            }
            if (this.argumentMap.containsKey("cause_category") != that.argumentMap.containsKey("cause_category")) {
                return false;
            }
            if (getCauseCategory() != null) {
                if (!getCauseCategory().equals(that.getCauseCategory())) {
                    return false;
                }
            } else if (that.getCauseCategory() != null) {
                return false;
            }
            if (this.argumentMap.containsKey("auto_close_after_purchase") != that.argumentMap.containsKey("auto_close_after_purchase")) {
                return false;
            }
            if (getAutoCloseAfterPurchase() != that.getAutoCloseAfterPurchase()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = 1 * 31;
        // Example with cause "x" (hash 120), no category and the default true: ((((31 + 120) * 31
        // + 0) * 31 + 1) * 31) = 4498472, plus actionId; int overflow simply wraps.
        return ((((((result + (getCause() != null ? getCause().hashCode() : 0)) * 31) + (getCauseCategory() != null ? getCauseCategory().hashCode() : 0)) * 31) + (getAutoCloseAfterPurchase() ? 1 : 0)) * 31) + getActionId();
    }

    @Override
    public final String toString() {
        return "ActionFrameUpdateDialogToNavPurchase(actionId=" + getActionId() + "){cause=" + getCause() + ", causeCategory=" + getCauseCategory() + ", autoCloseAfterPurchase=" + getAutoCloseAfterPurchase() + "}";
    }

    /**
     * Stores a boxed Boolean, which getArguments and getAutoCloseAfterPurchase read back.
     */
    public FrameUpdateDialogDirections$ActionFrameUpdateDialogToNavPurchase setAutoCloseAfterPurchase(boolean autoCloseAfterPurchase) {
        this.argumentMap.put("auto_close_after_purchase", autoCloseAfterPurchase);
        return this;
    }
}
