/*
 * Mutable two-slot holder whose hash combines both slots and whose equality compares them
 * null-safely against another pair.
 */
package app.text;

import androidx.core.util.Pair;

import java.util.Objects;

public final class ObjectPair {
    public Object first;
    public Object second;

    public ObjectPair() {
    }

    @Override
    public final boolean equals(Object o) {
        // Only an androidx Pair passes this check. Its first and second are then compared with
        // Objects.equals.
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> p = (Pair<?, ?>) o;
        return Objects.equals(p.first, first) && Objects.equals(p.second, second);
    }

    @Override
    public final int hashCode() {
        // XOR of the two hashes, with null counted as 0. Swapping first and second gives the same
        // hash.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public final String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
