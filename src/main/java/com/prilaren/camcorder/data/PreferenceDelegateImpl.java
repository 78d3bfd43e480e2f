/*
 * A property delegate that backs a PreferenceStore property with one SharedPreferences entry of
 * type Integer, Long, Float, Boolean or String, picked by the runtime class of the value. In debug
 * builds, getValue reads the entry once and then serves cachedValue, and setValue updates the
 * cache before writing. Outside debug builds, reads return the default and writes do nothing. Both
 * methods cast thisRef to PreferenceStore, so the owner must be one.
 */
package com.prilaren.camcorder.data;

import android.content.SharedPreferences;

import com.android.billingclient.api.f0_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.CamApp;

import kotlin.reflect.KProperty;

public final class PreferenceDelegateImpl<T> extends PreferenceDelegate<T> {
    /**
     * Hold the same key and default given to super; setValue logs with key2, and non-debug reads
     * return defaultValue2.
     */
    public final String key2;
    public final T defaultValue2;

    public PreferenceDelegateImpl(String key, T defaultValue) {
        super(key, defaultValue);
        this.key2 = key;
        this.defaultValue2 = defaultValue;
    }

    @Override // s8.c_2
    @SuppressWarnings("unchecked")
    public final T getValue(Object thisRef, KProperty<?> property) {
        // A delegate used on a property of any other class fails here with ClassCastException.
        PreferenceStore store = (PreferenceStore) thisRef;
        h_2.g(store, "thisRef");
        h_2.g(property, "property");
        Object value;
        if (!CamApp.isDebugBuild) {
            // Outside debug builds the fixed value is returned and nothing is read.
            value = this.defaultValue2;
        } else {
            value = defaultValue;
            Object cached = this.cachedValue;
            // A null cache means nothing has been read or set yet, or the last value was null; in
            // either case the preferences are read again.
            if (cached == null) {
                String key = this.key;
                try {
                    // The default's runtime type picks the getter. A default of any other type
                    // skips the read and is cached as it is.
                    if (value instanceof Integer) {
                        value = store.getPrefs().getInt(key, ((Number) value).intValue());
                    } else if (value instanceof Long) {
                        value = store.getPrefs().getLong(key, ((Number) value).longValue());
                    } else if (value instanceof Float) {
                        value = store.getPrefs().getFloat(key, ((Number) value).floatValue());
                    } else if (value instanceof Boolean) {
                        value = store.getPrefs().getBoolean(key, (Boolean) value);
                    } else if (value instanceof String) {
                        value = store.getPrefs().getString(key, (String) value);
                    }
                } catch (Exception ignored) {
                    // A failed read keeps the default value.
                }
                // The value is cached even after a failed read, such as the ClassCastException
                // SharedPreferences throws for an entry of another type. Such a key keeps yielding
                // the default until setValue replaces the cache.
                this.cachedValue = value;
            } else {
                value = cached;
            }
        }
        return (T) value;
    }

    @Override // s8.c_2
    public final void setValue(Object thisRef, KProperty<?> property, T value) {
        PreferenceStore store = (PreferenceStore) thisRef;
        h_2.g(store, "thisRef");
        h_2.g(property, "property");
        // Outside debug builds this call changes neither the stored entry nor the cache.
        if (CamApp.isDebugBuild) {
            f0_2.p(this.key2 + " -> " + value);
            // Set before the write, so the next getValue returns this value without reading. For
            // an unsupported type the cache still changes, even though nothing is put.
            this.cachedValue = value;
            SharedPreferences.Editor editor = store.getPrefs().edit();
            String key = this.key;
            if (value instanceof Integer) {
                editor.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                editor.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Float) {
                editor.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            }
            // apply writes to disk asynchronously, but the in-memory SharedPreferences sees the
            // change at once.
            editor.apply();
        }
    }
}
