// Stand-in for UMP's stored-info store (consent SDK not served): apply runs a stored-info action
// on its SharedPreferences: "write" puts the entries of a Map, "clear" removes the keys of a
// Collection.
package com.google.android.gms.internal.consent_sdk;

import android.content.SharedPreferences;

import java.util.Collection;
import java.util.Map;

public class f0_2 {
    public final SharedPreferences prefs;

    public f0_2(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void apply(String action, Object values) {
        SharedPreferences.Editor editor = prefs.edit();
        if ("write".equals(action)) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) values).entrySet()) {
                editor.putString(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        } else if ("clear".equals(action)) {
            for (Object key : (Collection<?>) values) {
                editor.remove(String.valueOf(key));
            }
        }
        editor.apply();
    }
}
