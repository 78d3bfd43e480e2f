package inject;

import app.inject.Key;

/** A provided key, told apart by whether it is provided into a set. */
public final class ScopedKey {
    public final Key key;
    public final boolean isSet;

    public ScopedKey(Key key, boolean isSet) {
        this.key = key;
        this.isSet = isSet;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ScopedKey)) {
            return false;
        }
        ScopedKey other = (ScopedKey) obj;
        return other.key.equals(key) && other.isSet == isSet;
    }

    @Override
    public int hashCode() {
        return ((key.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(isSet).hashCode();
    }
}
