package app.json;

import t.JsonReadException;
import t.JsonReader2;

/**
 * Reads one value from the reader; lengths in it are multiplied by scale.
 */
public interface ValueParser<V> {
    V parse(JsonReader2 reader, float scale) throws JsonReadException;
}
