/*
 * Holds two static fallbacks: one returns an empty immutable list for any extractor, and the other
 * returns the extractor passed in, unchanged.
 */
package androidx.media3.extractor;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** Default implementations for {@link Extractor} methods. */
public abstract class b {

    public static List a(Extractor extractor) {
        return ImmutableList.of();
    }

    public static Extractor b(Extractor extractor) {
        return extractor;
    }
}
