package com.google.android.gms.internal.consent_sdk;

import java.util.HashSet;

import app.inject.Factory;
import app.inject.Key;
import inject.Component;
import inject.Dependency;

/**
 * Builds a Component: the provided type, its dependencies, its type (c) and its factory (f).
 * Also a consent server answer, whose fields the consent code reads: form content a, status b,
 * privacy options requirement c, form id d, error message e, stored-info keys f and stored-info
 * actions g; so d and e are untyped.
 */
public final class z_2 {
    public Object a;
    public int b;
    public final Object d = new HashSet();
    public final Object e = new HashSet();
    public int c;
    public Factory f;
    public Object g;

    public z_2(Class type) {
        ((HashSet) d).add(Key.unqualified(type));
    }

    public final void a(Dependency dependency) {
        if (((HashSet) d).contains(dependency.key)) {
            throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
        }
        ((HashSet) e).add(dependency);
    }

    public final Component b() {
        if (f == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new Component(null, (HashSet) d, (HashSet) e, c, f);
    }
}
