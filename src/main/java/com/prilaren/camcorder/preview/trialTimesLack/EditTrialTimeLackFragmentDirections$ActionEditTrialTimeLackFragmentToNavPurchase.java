/*
 * Packages the arguments for the action R.id.action_editTrialTimeLackFragment_to_nav_purchase: a
 * required cause string, plus optional cause_category and auto_close_after_purchase entries, in a
 * string-keyed map. The constructor stores cause, and setCauseCategory may add a category.
 * getArguments turns the map into a Bundle, supplying "try_notime" or true for whichever optional
 * entry the map lacks. getActionId names the destination, and equals, hashCode and toString
 * combine the map entries with that id.
 */
package com.prilaren.camcorder.preview.trialTimesLack;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class EditTrialTimeLackFragmentDirections$ActionEditTrialTimeLackFragmentToNavPurchase
        implements NavDirections {
    /**
     * Holds only entries actually put into it; the defaults for the optional arguments are applied
     * in getArguments and never stored here.
     */
    public final HashMap arguments = new HashMap();

    public EditTrialTimeLackFragmentDirections$ActionEditTrialTimeLackFragmentToNavPurchase(
            String cause) {
        // Null is rejected before anything is stored, so a newly constructed instance carries a
        // non-null cause.
        if (cause == null) {
            throw new IllegalArgumentException("Argument \"cause\" is marked as non-null but was " +
                    "passed a null value.");
        }
        this.arguments.put("cause", cause);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("cause")) {
            String cause = (String) arguments.get("cause");
            __outBundle.putString("cause", cause);
        }
        // With no category set, the bundle gets the category "try_notime". For example, after only
        // the constructor it holds cause, cause_category="try_notime" and
        // auto_close_after_purchase=true.
        if (arguments.containsKey("cause_category")) {
            String causeCategory = (String) arguments.get("cause_category");
            __outBundle.putString("cause_category", causeCategory);
        } else {
            __outBundle.putString("cause_category", "try_notime");
        }
        // The map holds a boxed Boolean, which is unboxed before being put as a primitive boolean.
        if (arguments.containsKey("auto_close_after_purchase")) {
            boolean autoCloseAfterPurchase =
                    (Boolean) arguments.get("auto_close_after_purchase");
            __outBundle.putBoolean("auto_close_after_purchase", autoCloseAfterPurchase);
        } else {
            __outBundle.putBoolean("auto_close_after_purchase", true);
        }
        return __outBundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_editTrialTimeLackFragment_to_nav_purchase;
    }

    @SuppressWarnings("unchecked")
    public final String getCause() {
        return (String) arguments.get("cause");
    }

    /**
     * Reads only the map, so this returns null until setCauseCategory is called, even though
     * getArguments would send "try_notime".
     */
    @SuppressWarnings("unchecked")
    public final String getCauseCategory() {
        return (String) arguments.get("cause_category");
    }

    @SuppressWarnings("unchecked")
    public final boolean getAutoCloseAfterPurchase() {
        return (Boolean) arguments.get("auto_close_after_purchase");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditTrialTimeLackFragmentDirections$ActionEditTrialTimeLackFragmentToNavPurchase that =
                (EditTrialTimeLackFragmentDirections$ActionEditTrialTimeLackFragmentToNavPurchase) object;
        // Each argument is compared first by whether the map holds its key, then by value. An
        // unset entry therefore never equals one set explicitly to its default value.
        if (arguments.containsKey("cause") != that.arguments.containsKey("cause")) {
            return false;
        }
        if (getCause() != null ? !getCause().equals(that.getCause()) : that.getCause() != null) {
            return false;
        }
        if (arguments.containsKey("cause_category")
                != that.arguments.containsKey("cause_category")) {
            return false;
        }
        if (getCauseCategory() != null
                ? !getCauseCategory().equals(that.getCauseCategory())
                : that.getCauseCategory() != null) {
            return false;
        }
        if (arguments.containsKey("auto_close_after_purchase")
                != that.arguments.containsKey("auto_close_after_purchase")) {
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

    @Override
    public final int hashCode() {
        // Folds each field into the running value as result = 31 * result + part. Null strings
        // count as 0 and the flag as 1 or 0, and the action id is added last.
        int result = 1;
        result = 31 * result + (getCause() != null ? getCause().hashCode() : 0);
        result = 31 * result + (getCauseCategory() != null ? getCauseCategory().hashCode() : 0);
        result = 31 * result + (getAutoCloseAfterPurchase() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionEditTrialTimeLackFragmentToNavPurchase(actionId=" + getActionId() + "){"
                + "cause=" + getCause()
                + ", causeCategory=" + getCauseCategory()
                + ", autoCloseAfterPurchase=" + getAutoCloseAfterPurchase()
                + "}";
    }

    /**
     * Rejects null and returns this, so the call can be chained before navigating. The new value
     * replaces any earlier category.
     */
    public EditTrialTimeLackFragmentDirections$ActionEditTrialTimeLackFragmentToNavPurchase setCauseCategory(String causeCategory) {
        if (causeCategory == null) {
            throw new IllegalArgumentException("Argument \"cause_category\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("cause_category", causeCategory);
        return this;
    }
}
