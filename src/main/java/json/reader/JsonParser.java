/*
 * Reads one value from an Android JsonReader and returns it as an Object, letting IOException
 * propagate.
 */
package json.reader;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonParser {
    Object parse(JsonReader reader) throws IOException;
}
