/*
 * Abstract base for the preference stores. Subclasses supply getPrefName, and every read and write
 * goes through getPrefs, which returns the SharedPreferences value held by prefsLazy. The
 * unsuffixed getters and getPreferences are plain aliases of getBoolean2, getInt2, getString2 and
 * getPrefs. Writes pass an edit object such as PutBooleanEdit, together with the preferences, to
 * f0_2.f.
 */
package com.prilaren.camcorder.data;

import android.content.SharedPreferences;

import com.android.billingclient.api.f0_2;
import com.google.android.gms.internal.measurement.m6_2;
import com.google.common.primitives.h_2;

public abstract class PreferenceStore {
    public final kotlin.Lazy prefsLazy = m6_2.u(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new SharedPrefsFactory(this));

    public final boolean getBoolean2(String key, boolean defaultValue) {
        h_2.g(key, "key");
        return getPrefs().getBoolean(key, defaultValue);
    }

    public final int getInt2(String key) {
        h_2.g(key, "key");
        // Unset keys read as 0, and no overload takes another default.
        return getPrefs().getInt(key, 0);
    }

    public abstract String getPrefName();

    public final SharedPreferences getPrefs() {
        Object value = this.prefsLazy.getValue();
        h_2.f(value, "getValue(...)");
        // Throws ClassCastException if the lazy value is not a SharedPreferences.
        return (SharedPreferences) value;
    }

    public final String getString2(String key, String str) {
        h_2.g(str, "defVal");
        String string2 = getPrefs().getString(key, str);
        // Falls back to str when the lookup yields null, so the result is non-null whenever str
        // is.
        return string2 == null ? str : string2;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean2(key, defaultValue);
    }

    public final int getInt(String key) {
        return getInt2(key);
    }

    public final String getString(String key, String str) {
        return getString2(key, str);
    }

    public final SharedPreferences getPreferences() {
        return getPrefs();
    }

    public final void putBoolean(String key, boolean value) {
        h_2.g(key, "key");
        f0_2.f(getPrefs(), new PutBooleanEdit(key, value));
    }

    public final void putInt(String key, int value) {
        h_2.g(key, "key");
        f0_2.f(getPrefs(), new PutIntEdit(key, value));
    }

    public final void putString(String key, String value) {
        h_2.g(value, "value");
        f0_2.f(getPrefs(), new PutStringEdit(key, value));
    }
}
