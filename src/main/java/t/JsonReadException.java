package t;

import java.io.IOException;

/**
 * Thrown by JsonReader2 when the stream can't be read or is not the JSON expected.
 */
public class JsonReadException extends IOException {
    public JsonReadException(String message) {
        super(message);
    }
}
