/*
 * Describes the navigation action to the purchase destination, with its arguments held in values.
 * The constructor always sets "cause". Callers may also put "cause_category" and
 * "auto_close_after_purchase" straight into the map. getArguments turns the map into the Bundle
 * that is handed to the destination, and fills in defaults for the two optional keys when they are
 * absent. equals, hashCode and toString compare and print the same map entries through the
 * getters, plus the fixed action id.
 */
package com.prilaren.camcorder.preview;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class RecordToUnlockFragmentDirections$ActionRecordToUnlockFragmentToPurchase implements NavDirections {
    /**
     * Public and mutable on purpose: RecordToUnlockClickListener puts "auto_close_after_purchase"
     * into it after construction.
     */
    public final HashMap values = new HashMap<>();

    public RecordToUnlockFragmentDirections$ActionRecordToUnlockFragmentToPurchase() {
        // Every new instance starts with this fixed cause, so getCause is non-null unless a caller
        // replaces or removes the entry.
        values.put("cause", "激励弹窗上锁_拉起_内购");
    }

    @Override
    public int getActionId() {
        return R.id.action_recordToUnlockFragment_to_purchase;
    }

    @SuppressWarnings("unchecked")
    public String getCause() {
        return (String) values.get("cause");
    }

    @SuppressWarnings("unchecked")
    public String getCauseCategory() {
        return (String) values.get("cause_category");
    }

    @SuppressWarnings("unchecked")
    public boolean getAutoCloseAfterPurchase() {
        // Unboxes the stored Boolean, so the key must be present. An absent key yields null, which
        // throws NullPointerException here and in equals, hashCode and toString, since they all
        // call this getter.
        return (boolean) values.get("auto_close_after_purchase");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;

        }
        if (object == null || getClass() != object.getClass()) {
            return false;

        }
        RecordToUnlockFragmentDirections$ActionRecordToUnlockFragmentToPurchase that = (RecordToUnlockFragmentDirections$ActionRecordToUnlockFragmentToPurchase) object;
        if (values.containsKey("cause") != that.values.containsKey("cause")) {
            return false;
        }
        if (getCause() != null ? !getCause().equals(that.getCause()) : that.getCause() != null) {
            return false;
        }
        if (values.containsKey("cause_category") != that.values.containsKey("cause_category")) {
            return false;
        }
        if (getCauseCategory() != null ? !getCauseCategory().equals(that.getCauseCategory()) : that.getCauseCategory() != null) {
            return false;
        }
        if (values.containsKey("auto_close_after_purchase") != that.values.containsKey("auto_close_after_purchase")) {
            return false;
        }
        if (getAutoCloseAfterPurchase() != that.getAutoCloseAfterPurchase()) {
            return false;
        }
        // getActionId returns a constant, so this check always passes for two instances of this
        // class.
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the standard 31 chaining: ((((31 + hCause) * 31 + hCategory) * 31 + flag) * 31 +
        // actionId). A null category adds 0, and flag is 1 for true and 0 for false.
        result = 31 * result + (getCause() != null ? getCause().hashCode() : 0);
        result = 31 * result + (getCauseCategory() != null ? getCauseCategory().hashCode() : 0);
        result = 31 * result + (getAutoCloseAfterPurchase() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionRecordToUnlockFragmentToPurchase(actionId=" + getActionId() + "){"
                + "cause=" + getCause()
                + ", causeCategory=" + getCauseCategory()
                + ", autoCloseAfterPurchase=" + getAutoCloseAfterPurchase()
                + "}";
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Copied only when present, which is the normal case because the constructor sets it.
        if (values.containsKey("cause")) {
            String cause = (String) values.get("cause");
            __result.putString("cause", cause);
        }
        if (values.containsKey("cause_category")) {
            String causeCategory = (String) values.get("cause_category");
            __result.putString("cause_category", causeCategory);
        } else {
            // An absent category is sent as "pay" even though getCauseCategory returns null, so
            // the Bundle and the getter can disagree.
            __result.putString("cause_category", "pay");
        }
        if (values.containsKey("auto_close_after_purchase")) {
            boolean autoCloseAfterPurchase = (boolean) values.get("auto_close_after_purchase");
            __result.putBoolean("auto_close_after_purchase", autoCloseAfterPurchase);
        } else {
            // An absent flag reaches the destination as true; setting it to TRUE explicitly sends
            // the same value.
            __result.putBoolean("auto_close_after_purchase", true);
        }
        return __result;
    }

}
