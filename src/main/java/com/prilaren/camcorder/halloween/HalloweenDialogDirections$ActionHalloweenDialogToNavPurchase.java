/*
 * Navigation action from the Halloween dialog to the purchase screen, carrying a cause, a cause
 * category and an auto-close flag. Only explicitly set values live in the arguments map.
 * getArguments fills in defaults when it builds the Bundle, while equals and hashCode work from
 * the map-backed getters and the action id.
 */
package com.prilaren.camcorder.halloween;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class HalloweenDialogDirections$ActionHalloweenDialogToNavPurchase implements NavDirections {
    /**
     * A missing key means the value is unset; the instance initializer below always adds cause.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public final int getActionId() {
        return R.id.action_halloweenDialog_to_nav_purchase;
    }

    public final boolean isAutoCloseAfterPurchase() {
        Boolean autoCloseAfterPurchase = (Boolean) this.arguments.get("auto_close_after_purchase");
        // An unset flag reads as true, the same default that getArguments writes.
        return autoCloseAfterPurchase == null ? true : autoCloseAfterPurchase;
    }
    public final String getCause() { return (String) this.arguments.get("cause"); }
    public final String getCauseCategory() { return (String) this.arguments.get("cause_category"); }

    {
        // Runs on every construction, so each action starts with this fixed cause.
        arguments.put("cause", "万圣资源_解锁");
    }
    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        if (arguments.containsKey("cause")) {
            result.putString("cause", (String) arguments.get("cause"));
        }
        if (arguments.containsKey("cause_category")) {
            result.putString("cause_category", (String) arguments.get("cause_category"));
        } else {
            result.putString("cause_category", "halloween");
        }
        if (arguments.containsKey("auto_close_after_purchase")) {
            result.putBoolean("auto_close_after_purchase", (Boolean) arguments
                    .get("auto_close_after_purchase"));
        } else {
            result.putBoolean("auto_close_after_purchase", true);
        }
        return result;
    }
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HalloweenDialogDirections$ActionHalloweenDialogToNavPurchase other = (HalloweenDialogDirections$ActionHalloweenDialogToNavPurchase) object;
        // Key presence is compared as well as values. One instance with auto_close_after_purchase
        // set to true and one with it unset both report true, yet they are not equal.
        if (arguments.containsKey("cause") != other.arguments.containsKey("cause")) {
            return false;
        }
        if (getCause() != null ? !getCause().equals(other.getCause()) : other.getCause() != null) {
            return false;
        }
        if (arguments.containsKey("cause_category") != other.arguments.containsKey("cause_category")) {
            return false;
        }
        if (getCauseCategory() != null ? !getCauseCategory().equals(other.getCauseCategory()) : other.getCauseCategory() != null) {
            return false;
        }
        if (arguments.containsKey("auto_close_after_purchase") != other.arguments.containsKey("auto_close_after_purchase")) {
            return false;
        }
        if (isAutoCloseAfterPurchase() != other.isAutoCloseAfterPurchase()) {
            return false;
        }
        if (getActionId() != other.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Built from getter values only, so instances that differ just in key presence hash alike,
        // which equals permits.
        result = 31 * result + (getCause() != null ? getCause().hashCode() : 0);
        result = 31 * result + (getCauseCategory() != null ? getCauseCategory().hashCode() : 0);
        result = 31 * result + (isAutoCloseAfterPurchase() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionHalloweenDialogToNavPurchase(actionId=" + getActionId() + "){"
                + "cause=" + getCause()
                + ", causeCategory=" + getCauseCategory()
                + ", autoCloseAfterPurchase=" + isAutoCloseAfterPurchase()
                + "}";
    }

    /**
     * Returns this so calls can be chained; the value is boxed into the map and overrides the true
     * default.
     */
    public HalloweenDialogDirections$ActionHalloweenDialogToNavPurchase setAutoCloseAfterPurchase(boolean autoCloseAfterPurchase) {
        this.arguments.put("auto_close_after_purchase", autoCloseAfterPurchase);
        return this;
    }
}
