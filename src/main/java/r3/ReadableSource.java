package r3;

import java.io.IOException;

/** Bytes to be read once into a buffer, then closed. */
public interface ReadableSource {
    void read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
