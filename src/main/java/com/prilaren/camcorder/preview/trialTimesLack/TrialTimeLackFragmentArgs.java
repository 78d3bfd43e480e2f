/*
 * Rebuilds a fragment's arguments from a Bundle. camera_id is required and must be non-null, while
 * p_cause_category defaults to "pay" when absent. fromBundle validates and fills the map, and the
 * private constructor leaves it as the only source of instances. getCameraId and getPCauseCategory
 * then read the map, and equals, hashCode and toString work from its two entries.
 */
package com.prilaren.camcorder.preview.trialTimesLack;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TrialTimeLackFragmentArgs implements NavArgs {
    /**
     * After a successful fromBundle this holds both camera_id and p_cause_category, unless a
     * caller changes the public map.
     */
    public final HashMap arguments = new HashMap();

    private TrialTimeLackFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TrialTimeLackFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TrialTimeLackFragmentArgs __result = new TrialTimeLackFragmentArgs();
        // Set before the first read so parcelled values in the bundle resolve with this class's
        // loader.
        bundle.setClassLoader(TrialTimeLackFragmentArgs.class.getClassLoader());
        // Absent and null camera_id both throw IllegalArgumentException, with different messages;
        // this check runs before p_cause_category is looked at.
        if (bundle.containsKey("camera_id")) {
            String cameraId;
            cameraId = bundle.getString("camera_id");
            if (cameraId == null) {
                throw new IllegalArgumentException(
                        "Argument \"camera_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("camera_id", cameraId);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"camera_id\" is missing and does not have an android:defaultValue");
        }
        // Only this argument is optional; for example, a bundle holding just camera_id "c1" yields
        // {camera_id="c1", p_cause_category="pay"}.
        if (bundle.containsKey("p_cause_category")) {
            String pCauseCategory;
            pCauseCategory = bundle.getString("p_cause_category");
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
    public final String getCameraId() {
        return (String) arguments.get("camera_id");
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
        TrialTimeLackFragmentArgs that = (TrialTimeLackFragmentArgs) object;
        // Key presence is compared before each value, and two null values count as equal.
        if (arguments.containsKey("camera_id") != that.arguments.containsKey("camera_id")) {
            return false;
        }
        if (getCameraId() != null
                ? !getCameraId().equals(that.getCameraId())
                : that.getCameraId() != null) {
            return false;
        }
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
        // With camera_id "c1" (hash 3118) and the default "pay" (hash 110760): 31 + 3118 = 3149,
        // then 31 * 3149 + 110760 = 208379.
        int result = 1;
        result = 31 * result + (getCameraId() != null ? getCameraId().hashCode() : 0);
        result = 31 * result + (getPCauseCategory() != null ? getPCauseCategory().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "TrialTimeLackFragmentArgs{"
                + "cameraId="
                + getCameraId()
                + ", pCauseCategory="
                + getPCauseCategory()
                + "}";
    }
}
