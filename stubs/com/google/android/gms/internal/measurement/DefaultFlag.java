// Stand-in for a measurement flag of Google Analytics (play-services-measurement internals under
// other names than the served library's): no flag service is read, a() answers the default value.
package com.google.android.gms.internal.measurement;

public class DefaultFlag {
    public final Object defaultValue;

    public DefaultFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object a() {
        return defaultValue;
    }
}
