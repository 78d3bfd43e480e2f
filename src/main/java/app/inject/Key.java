/*
 * Map key that pairs a qualifier class with a type class. Qualifier.class itself marks an
 * unqualified key: unqualified builds one, and toString leaves the qualifier out for it. Equality
 * and hashing use both classes, so keys for the same type under different qualifiers differ.
 */
package app.inject;

public final class Key {
    public final Class qualifier;
    public final Class type;

    public Key(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static Key unqualified(Class type) {
        return new Key(Qualifier.class, type);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Key.class != obj.getClass()) {
            return false;
        }
        Key key = (Key) obj;
        if (!this.type.equals(key.type)) {
            return false;
        }
        return this.qualifier.equals(key.qualifier);
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null: hashCode and toString dereference each of them, and equals
        // dereferences this key's.
        return this.qualifier.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Class type = this.type;
        Class qualifier = this.qualifier;
        if (qualifier == Qualifier.class) {
            return type.getName();
        }
        return "@" + qualifier.getName() + " " + type.getName();
    }
}
