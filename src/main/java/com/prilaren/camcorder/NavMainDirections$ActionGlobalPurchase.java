/*
 * Navigation directions object for the global purchase action that takes the auto-close flag as a
 * constructor argument and offers setters for cause_category and auto-close. All state lives in
 * one raw argument map: the constructor and setters write it, getArguments copies it into a Bundle
 * with "pay" as the default category, and the getters, equals, hashCode and toString read it. The
 * setters return this, so calls chain, as in new(cause, false).setCauseCategory(category), before
 * the object is handed to navigation.
 */
package com.prilaren.camcorder;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class NavMainDirections$ActionGlobalPurchase implements NavDirections {
    /**
     * Public untyped map from argument name to value; the getters cast each entry to String or
     * Boolean and would throw ClassCastException on anything else placed here.
     */
    public final HashMap arguments = new HashMap();

    public NavMainDirections$ActionGlobalPurchase(String cause, boolean autoCloseAfterPurchase) {
        if (cause == null) {
            // A null cause is rejected at construction, so the cause key holds a String unless the
            // public map is edited afterwards.
            throw new IllegalArgumentException("Argument \"cause\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("cause", cause);
        this.arguments.put("auto_close_after_purchase", autoCloseAfterPurchase);
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_purchase;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("cause")) {
            String cause = (String) this.arguments.get("cause");
            result.putString("cause", cause);
        }
        if (this.arguments.containsKey("cause_category")) {
            String causeCategory = (String) this.arguments.get("cause_category");
            result.putString("cause_category", causeCategory);
        } else {
            // An absent category defaults to "pay" only in the Bundle; getCauseCategory still
            // returns null until setCauseCategory is called.
            result.putString("cause_category", "pay");
        }
        if (this.arguments.containsKey("auto_close_after_purchase")) {
            boolean autoClose = (Boolean) this.arguments.get("auto_close_after_purchase");
            result.putBoolean("auto_close_after_purchase", autoClose);
        }
        return result;
    }

    public final boolean isAutoCloseAfterPurchase() {
        return (Boolean) this.arguments.get("auto_close_after_purchase");
    }

    public final String getCause() {
        return (String) this.arguments.get("cause");
    }

    public final String getCauseCategory() {
        return (String) this.arguments.get("cause_category");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NavMainDirections$ActionGlobalPurchase that = (NavMainDirections$ActionGlobalPurchase) object;
        // Key presence is compared before the values, so an absent key and a key mapped to null
        // are not equal, even though the getters return null for both.
        if (this.arguments.containsKey("cause") != that.arguments.containsKey("cause")) {
            return false;
        }
        if (getCause() != null ? !getCause().equals(that.getCause()) : that.getCause() != null) {
            return false;
        }
        if (this.arguments.containsKey("cause_category") != that.arguments.containsKey("cause_category")) {
            return false;
        }
        if (getCauseCategory() != null ? !getCauseCategory().equals(that.getCauseCategory()) : that.getCauseCategory() != null) {
            return false;
        }
        if (this.arguments.containsKey("auto_close_after_purchase") != that.arguments.containsKey("auto_close_after_purchase")) {
            return false;
        }
        if (isAutoCloseAfterPurchase() != that.isAutoCloseAfterPurchase()) {
            return false;
        }
        return getActionId() == that.getActionId();
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Uses the same fields as equals: 923521 + 29791*cause hash + 961*category hash +
        // 31*(auto-close ? 1 : 0) + action id, wrapping on int overflow.
        result = 31 * result + (getCause() != null ? getCause().hashCode() : 0);
        result = 31 * result + (getCauseCategory() != null ? getCauseCategory().hashCode() : 0);
        result = 31 * result + (isAutoCloseAfterPurchase() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionGlobalPurchase(actionId=" + getActionId() + "){" +
                "cause=" + getCause() +
                ", causeCategory=" + getCauseCategory() +
                ", autoCloseAfterPurchase=" + isAutoCloseAfterPurchase() +
                "}";
    }

    public NavMainDirections$ActionGlobalPurchase setCauseCategory(String causeCategory) {
        // Rejects null, so this setter never places a null category in the map or the Bundle.
        if (causeCategory == null) {
            throw new IllegalArgumentException("Argument \"cause_category\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("cause_category", causeCategory);
        return this;
    }

    public NavMainDirections$ActionGlobalPurchase setAutoCloseAfterPurchase(boolean autoCloseAfterPurchase) {
        // No null check is needed because the primitive is boxed on put.
        this.arguments.put("auto_close_after_purchase", autoCloseAfterPurchase);
        return this;
    }
}
