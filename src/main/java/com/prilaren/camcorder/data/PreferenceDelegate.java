/*
 * Abstract base for property delegates that tie one preference key to a default value; cachedValue
 * stays null until a subclass sets it.
 */
package com.prilaren.camcorder.data;

public abstract class PreferenceDelegate<T> implements s8.c_2<Object, T> {
    public final T defaultValue;
    public final String key;
    public Object cachedValue;

    public PreferenceDelegate(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
