/*
 * A checked exception whose message is the constant name of the given media type, such as VIDEO.
 */
package app.media;

import androidx.annotation.NonNull;

public final class MediaTypeException extends Exception {
    public MediaTypeException(@NonNull MediaType2 mediaType) {
        super(mediaType.name());
    }
}
