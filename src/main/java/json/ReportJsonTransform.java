package json;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import json.reader.JsonParser;
import org.json.JSONObject;
import report.CrashReport;

/** Writes crash reports as JSON and reads their parts back. */
public final class ReportJsonTransform {
    public static final Encoder ENCODER = new Encoder();

    private ReportJsonTransform() {
    }

    /** Writes a report as a JSON object; a report holds no fields of its own. */
    public static final class Encoder {
        public String encode(CrashReport report) {
            return new JSONObject().toString();
        }
    }

    /** Reads a JSON array, each element with parser. */
    public static List parseArray(JsonReader reader, JsonParser parser) throws IOException {
        List list = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(parser.parse(reader));
        }
        reader.endArray();
        return list;
    }

    /** Reads a key/value entry object, field by field. */
    public static Map parseEntry(JsonReader reader) throws IOException {
        return readObject(reader);
    }

    /** Reads a record object, field by field. */
    public static Map parseRecord(JsonReader reader) throws IOException {
        return readObject(reader);
    }

    /** Reads a stack frame object, field by field. */
    public static Map parseFrame(JsonReader reader) throws IOException {
        return readObject(reader);
    }

    private static Map readObject(JsonReader reader) throws IOException {
        Map map = new LinkedHashMap();
        reader.beginObject();
        while (reader.hasNext()) {
            map.put(reader.nextName(), readValue(reader));
        }
        reader.endObject();
        return map;
    }

    private static Object readValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                return readObject(reader);
            case BEGIN_ARRAY:
                List list = new ArrayList();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(readValue(reader));
                }
                reader.endArray();
                return list;
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
