/*
 * Reads the single p_cause_category argument from a Bundle into a string-keyed map. A missing key
 * falls back to "pay", and a key that holds null is rejected. The constructor is private, so
 * instances come only from fromBundle. getPCauseCategory then reads the map, and equals, hashCode
 * and toString all work from that one entry.
 */
package com.prilaren.camcorder.preview.trialTimesLack;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditTrialTimeLackFragmentArgs implements NavArgs {
    /**
     * After fromBundle this holds exactly one entry, p_cause_category, unless a caller changes
     * this public map.
     */
    public final HashMap arguments = new HashMap();

    private EditTrialTimeLackFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static EditTrialTimeLackFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditTrialTimeLackFragmentArgs __result = new EditTrialTimeLackFragmentArgs();
        // Points the bundle at this class's loader before any value is read, so parcelled contents
        // unmarshal with the app's classes.
        bundle.setClassLoader(EditTrialTimeLackFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("p_cause_category")) {
            String pCauseCategory;
            pCauseCategory = bundle.getString("p_cause_category");
            // A key that is present but holds null is an error, unlike a missing key, which takes
            // the "pay" default below.
            if (pCauseCategory == null) {
                throw new IllegalArgumentException(
                        "Argument \"p_cause_category\" is marked as non-null but" + " was passed a null value.");
            }
            __result.arguments.put("p_cause_category", pCauseCategory);
        } else {
            __result.arguments.put("p_cause_category", "pay");
        }
        return __result;
    }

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
        EditTrialTimeLackFragmentArgs that = (EditTrialTimeLackFragmentArgs) object;
        // Key presence is compared before the value, and two null values count as equal.
        if (arguments.containsKey("p_cause_category")
                != that.arguments.containsKey("p_cause_category")) {
            return false;
        }
        if (getPCauseCategory() != null
                ? !getPCauseCategory().equals(that.getPCauseCategory())
                : that.getPCauseCategory() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // For the default "pay" the string hash is 110760, so the result is 31 * 1 + 110760 =
        // 110791.
        result = 31 * result + (getPCauseCategory() != null ? getPCauseCategory().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "EditTrialTimeLackFragmentArgs{"
                + "pCauseCategory="
                + getPCauseCategory()
                + "}";
    }
}
