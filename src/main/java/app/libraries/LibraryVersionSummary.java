/*
 * Formats a set of LibraryVersion entries into one string once, at construction, and keeps it
 * together with a MultiEventHandler.
 */
package app.libraries;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSummary {

    public final String summary;
    public final MultiEventHandler handler;

    public LibraryVersionSummary(Set<LibraryVersion> components1, MultiEventHandler handler1) {
        this.summary = formatLibraries(components1);
        this.handler = handler1;
    }

    /**
     * Writes each entry as name/version, separated by single spaces in the set's iteration order,
     * with no trailing space. Entries (a,1) and (b,2) give "a/1 b/2"; an empty set gives an empty
     * string.
     */
    public static String formatLibraries(Set<LibraryVersion> versions) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> iterator = versions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion version = iterator.next();
            builder.append(version.libraryName);
            builder.append('/');
            builder.append(version.version);
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

}
