/*
 * Builds a Component: d holds the provided keys, starting with the constructor's type, and e the
 * dependencies added through a. b builds the Component and may only be called once f has been set.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.HashSet;

import app.inject.Factory;
import app.inject.Key;
import inject.Component;
import inject.Dependency;

/** Builds a Component: the provided type, its dependencies, its type (c) and its factory (f). */
public final class z_2 {
    public final HashSet d = new HashSet();
    public final HashSet e = new HashSet();
    public int c;
    public Factory f;

    public z_2(Class type) {
        d.add(Key.unqualified(type));
    }

    public final void a(Dependency dependency) {
        // A component depending on a key it provides itself would need itself, so that is refused.
        if (d.contains(dependency.key)) {
            throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
        }
        e.add(dependency);
    }

    public final Component b() {
        if (f == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new Component(null, d, e, c, f);
    }
}
