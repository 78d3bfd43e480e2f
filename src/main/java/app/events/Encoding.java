/*
 * Immutable named value: the constructor throws NullPointerException for a null name, and equality
 * compares names.
 */
package app.events;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) o).name);
    }

    @Override
    public final int hashCode() {
        // XORing the name's hash with a fixed constant keeps equal names on equal hashes.
        return name.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.e_2.r(new StringBuilder("Encoding{name=\""), name, "\"}");
    }
}
