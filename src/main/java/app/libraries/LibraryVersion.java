/*
 * Immutable value pairing a library name with its version string; both are required, and equality,
 * hashing and the text form all use exactly these two fields.
 */
package app.libraries;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    /**
     * Checks libraryName before version, so when both are null the exception message names
     * libraryName.
     */
    public LibraryVersion(final String libraryName, final String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            final LibraryVersion libraryVersion = (LibraryVersion)o;
            final String libraryName = libraryVersion.libraryName;
            // A non-LibraryVersion argument, including null, is unequal; otherwise both fields
            // must match by String.equals.
            if (!this.libraryName.equals(libraryName) || !this.version.equals(libraryVersion.version)) {
                b = false;
            }
            return b;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two field hashes so that objects equal under equals always produce the same
        // hash.
        return (this.libraryName.hashCode() ^ 0xF4243) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return android.support.v4.media.e_2.r(sb, this.version, "}");
    }
}
