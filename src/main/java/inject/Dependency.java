/*
 * A value type whose equals and hashCode cover key, kind and mode together, so the same key with a
 * different kind or mode stays a distinct entry in sets.
 */
package inject;

import app.inject.Key;

/**
 * What a component needs: the key, the kind (0 optional, 1 required, 2 a set of all providers) and
 * the mode (0 direct, 1 provider, 2 deferred).
 */
public final class Dependency {
    public final Key key;
    public final int kind;
    public final int mode;

    public Dependency(Key key, int kind, int mode) {
        // The null key is refused up front so equals, hashCode and toString need no null checks.
        if (key == null) {
            throw new NullPointerException("Null dependency anInterface.");
        }
        this.key = key;
        this.kind = kind;
        this.mode = mode;
    }

    /**
     * Shortcut for the common case: an unqualified key, required (kind 1), injected directly (mode
     * 0).
     */
    public static Dependency required(Class type) {
        return new Dependency(Key.unqualified(type), 1, 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency other = (Dependency) obj;
        return key.equals(other.key) && kind == other.kind && mode == other.mode;
    }

    @Override
    public int hashCode() {
        // Folds key, kind and mode in turn with the multiplier 1000003, so fields that differ in
        // kind or mode give different hashes.
        return ((key.hashCode() ^ 1000003) * 1000003 ^ kind) * 1000003 ^ mode;
    }

    @Override
    public String toString() {
        return "Dependency{anInterface=" + key + ", type=" + (kind == 1 ? "required" : kind == 0 ? "optional" : "set")
                + ", injection=" + (mode == 0 ? "direct" : mode == 1 ? "provider" : "deferred") + "}";
    }
}
