/*
 * Immutable value holding one project index; two instances are equal exactly when their indexes
 * match.
 */
package app.edit;

public final class CurrentProjectIndexAttributes extends com.bumptech.glide.d {

    public final int index;

    public CurrentProjectIndexAttributes(int index) {
        this.index = index;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentProjectIndexAttributes)) {
            return false;
        }
        return this.index == ((CurrentProjectIndexAttributes) obj).index;
    }

    /**
     * The hash is the raw index, so equal objects always hash alike, and index 3 hashes to 3.
     */
    public int hashCode() {
        return this.index;
    }

    public String toString() {
        return androidx.compose.animation.a_2.p(new StringBuilder("CurrPrjIdxAttributes(idx="), this.index, ')');
    }
}
