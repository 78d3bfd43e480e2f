/*
 * Packages the arguments for the action
 * R.id.action_emptyTrialFragment_to_importTrialTimeLackFragment. The constructor takes two
 * required strings, camera_id and need_times, and this class has no setter for p_cause_category.
 * getArguments copies the map into a Bundle and writes "pay" for p_cause_category when the map
 * lacks it. That matches the default ImportTrialTimeLackFragmentArgs.fromBundle applies on the
 * receiving side. The keys written are the ones fromBundle requires, so a Bundle built here passes
 * its camera_id and need_times checks.
 */
package com.prilaren.camcorder.preview.trialTimesLack;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class EmptyTrialFragmentDirections$ActionEmptyTrialFragmentToImportTrialTimeLackFragment
        implements NavDirections {
    /**
     * Filled by the constructor with camera_id and need_times; p_cause_category appears only if
     * put into this public map directly.
     */
    public final HashMap arguments = new HashMap();

    public EmptyTrialFragmentDirections$ActionEmptyTrialFragmentToImportTrialTimeLackFragment(
            String cameraId, String needTimes) {
        // camera_id is checked and stored before need_times is checked, so a call with both null
        // reports camera_id.
        if (cameraId == null) {
            throw new IllegalArgumentException("Argument \"camera_id\" is marked as non-null but " +
                    "was passed a null value.");
        }
        this.arguments.put("camera_id", cameraId);
        if (needTimes == null) {
            throw new IllegalArgumentException("Argument \"need_times\" is marked as non-null but" +
                    " was passed a null value.");
        }
        this.arguments.put("need_times", needTimes);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("camera_id")) {
            String cameraId = (String) arguments.get("camera_id");
            __outBundle.putString("camera_id", cameraId);
        }
        if (arguments.containsKey("need_times")) {
            String needTimes = (String) arguments.get("need_times");
            __outBundle.putString("need_times", needTimes);
        }
        // With no setter for p_cause_category, this else branch runs and writes "pay" unless the
        // key was put into the public map directly.
        if (arguments.containsKey("p_cause_category")) {
            String pCauseCategory = (String) arguments.get("p_cause_category");
            __outBundle.putString("p_cause_category", pCauseCategory);
        } else {
            __outBundle.putString("p_cause_category", "pay");
        }
        return __outBundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_emptyTrialFragment_to_importTrialTimeLackFragment;
    }

    @SuppressWarnings("unchecked")
    public final String getCameraId() {
        return (String) arguments.get("camera_id");
    }

    @SuppressWarnings("unchecked")
    public final String getNeedTimes() {
        return (String) arguments.get("need_times");
    }

    /**
     * Reads the map, not the default, so this returns null in the case where getArguments writes
     * "pay".
     */
    @SuppressWarnings("unchecked")
    public final String getPCauseCategory() {
        return (String) arguments.get("p_cause_category");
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
        EmptyTrialFragmentDirections$ActionEmptyTrialFragmentToImportTrialTimeLackFragment that =
                (EmptyTrialFragmentDirections$ActionEmptyTrialFragmentToImportTrialTimeLackFragment) object;
        if (arguments.containsKey("camera_id") != that.arguments.containsKey("camera_id")) {
            return false;
        }
        if (getCameraId() != null
                ? !getCameraId().equals(that.getCameraId())
                : that.getCameraId() != null) {
            return false;
        }
        if (arguments.containsKey("need_times") != that.arguments.containsKey("need_times")) {
            return false;
        }
        if (getNeedTimes() != null
                ? !getNeedTimes().equals(that.getNeedTimes())
                : that.getNeedTimes() != null) {
            return false;
        }
        // Key presence is compared before the value, so an absent p_cause_category does not match
        // one set to "pay".
        if (arguments.containsKey("p_cause_category")
                != that.arguments.containsKey("p_cause_category")) {
            return false;
        }
        if (getPCauseCategory() != null
                ? !getPCauseCategory().equals(that.getPCauseCategory())
                : that.getPCauseCategory() != null) {
            return false;
        }
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With hc and hn as the two string hashes and p_cause_category absent (term 0), the result
        // is (31 * (31 + hc) + hn) * 961 + actionId. Int arithmetic wraps on overflow.
        int result = 1;
        result = 31 * result + (getCameraId() != null ? getCameraId().hashCode() : 0);
        result = 31 * result + (getNeedTimes() != null ? getNeedTimes().hashCode() : 0);
        result = 31 * result + (getPCauseCategory() != null ? getPCauseCategory().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionEmptyTrialFragmentToImportTrialTimeLackFragment(actionId=" + getActionId() +
                "){"
                + "cameraId=" + getCameraId()
                + ", needTimes=" + getNeedTimes()
                + ", pCauseCategory=" + getPCauseCategory()
                + "}";
    }
}
