/*
 * Rebuilds the receiving fragment's arguments from a Bundle. camera_id and need_times must be
 * present and non-null, while p_cause_category falls back to "pay" when absent. fromBundle is the
 * only way to get an instance; it validates each key in turn and throws IllegalArgumentException
 * at the first problem. The getters then read the filled map, and equals, hashCode and toString
 * compare or print its three entries.
 */
package com.prilaren.camcorder.preview.trialTimesLack;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ImportTrialTimeLackFragmentArgs implements NavArgs {
    /**
     * After a successful fromBundle this holds all three keys, so the getters return non-null
     * strings unless the public map is changed.
     */
    public final HashMap arguments = new HashMap();

    private ImportTrialTimeLackFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ImportTrialTimeLackFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ImportTrialTimeLackFragmentArgs __result = new ImportTrialTimeLackFragmentArgs();
        // Sets the class loader before the first read, so any parcelled values resolve with this
        // class's loader.
        bundle.setClassLoader(ImportTrialTimeLackFragmentArgs.class.getClassLoader());
        // A missing camera_id and a camera_id stored as null fail with different messages. This
        // check runs first, so a bundle lacking both required keys reports camera_id.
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
        // need_times is read and kept as a string, without any parsing or range check.
        if (bundle.containsKey("need_times")) {
            String needTimes;
            needTimes = bundle.getString("need_times");
            if (needTimes == null) {
                throw new IllegalArgumentException(
                        "Argument \"need_times\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("need_times", needTimes);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"need_times\" is missing and does not have an android:defaultValue");
        }
        // Example: a bundle with only camera_id "c1" and need_times "3" yields the map
        // {camera_id="c1", need_times="3", p_cause_category="pay"}.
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
    public final String getNeedTimes() {
        return (String) arguments.get("need_times");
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
        ImportTrialTimeLackFragmentArgs that = (ImportTrialTimeLackFragmentArgs) object;
        // For each entry, key presence is compared before value, and two null values count as
        // equal while a null and a string do not.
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
        // Combines the three string hashes as ((31 + h1) * 31 + h2) * 31 + h3, using 0 for a null
        // value.
        int result = 1;
        result = 31 * result + (getCameraId() != null ? getCameraId().hashCode() : 0);
        result = 31 * result + (getNeedTimes() != null ? getNeedTimes().hashCode() : 0);
        result = 31 * result + (getPCauseCategory() != null ? getPCauseCategory().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ImportTrialTimeLackFragmentArgs{"
                + "cameraId="
                + getCameraId()
                + ", needTimes="
                + getNeedTimes()
                + ", pCauseCategory="
                + getPCauseCategory()
                + "}";
    }
}
