package r3;

import java.io.IOException;

/** Takes length bytes from a source. */
public interface ReadCallback {
    void readFrom(ReadableSource source, int length) throws IOException;
}
