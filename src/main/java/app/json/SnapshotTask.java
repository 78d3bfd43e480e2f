/*
 * Reads colours, points and point lists from a JSON token stream, scaling coordinates by a factor
 * the caller gives. readPoints opens the outer array and passes each inner array to parsePoint,
 * whose object layout uses readNumber so that a coordinate may itself be wrapped in an array. Each
 * reader skips any extra values it does not use before closing, so the stream ends up past the
 * value it read.
 */
package app.json;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import t.JsonReadException;
import t.JsonReader2;
import t.JsonToken;
import u9.JsonReaderOptions;

/**
 * Reading helpers the value parsers share: colours, points and point lists.
 */
public final class SnapshotTask {
    /**
     * The names passed to selectName; the index it returns (0 for x, 1 for y) picks the field in
     * parsePoint.
     */
    public static final JsonReaderOptions POINT_NAMES = JsonReaderOptions.of("x", "y");

    private SnapshotTask() {
    }

    /**
     * [r, g, b] or [r, g, b, a] with channels from 0 to 1; alpha is not read, the colour is opaque.
     */
    public static int readColor(JsonReader2 reader) throws JsonReadException {
        reader.beginArray();
        // The cast truncates: a channel of 0.5 gives 127 (from 127.5), and 1.0 gives 255.
        int r = (int) (reader.nextDouble() * 255);
        int g = (int) (reader.nextDouble() * 255);
        int b = (int) (reader.nextDouble() * 255);
        // Alpha and any further entries are skipped so that endArray meets the closing bracket.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }

    /**
     * An array of points, each read by parsePoint and multiplied by scale.
     */
    public static List<PointF> readPoints(JsonReader2 reader, float scale) throws JsonReadException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        // The loop stops at the first token that is not an inner array, which must be the outer
        // closing bracket.
        while (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            // The inner array is already open, so parsePoint sees a NUMBER and takes its
            // bare-numbers branch.
            points.add(parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    /**
     * A point written as bare numbers, as an [x, y] array or as an {"x", "y"} object.
     */
    public static PointF parsePoint(JsonReader2 reader, float scale) throws JsonReadException {
        switch (reader.peek()) {
            // The enclosing array stays open for the caller to close; with scale 2, [3, 4, 9]
            // gives (6, 8).
            case NUMBER: {
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                return new PointF(x * scale, y * scale);
            }
            case BEGIN_ARRAY: {
                reader.beginArray();
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                while (reader.peek() != JsonToken.END_ARRAY) {
                    reader.skipValue();
                }
                reader.endArray();
                return new PointF(x * scale, y * scale);
            }
            case BEGIN_OBJECT: {
                // A key that is absent leaves its coordinate at 0.
                float x = 0f;
                float y = 0f;
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.selectName(POINT_NAMES)) {
                        case 0:
                            x = readNumber(reader);
                            break;
                        case 1:
                            y = readNumber(reader);
                            break;
                        default:
                            // An unknown key's name and value are both consumed so the loop moves
                            // on to the next key.
                            reader.skipName();
                            reader.skipValue();
                    }
                }
                reader.endObject();
                return new PointF(x * scale, y * scale);
            }
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }

    /**
     * A number, or the first number of an array.
     */
    private static float readNumber(JsonReader2 reader) throws JsonReadException {
        JsonToken token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            case BEGIN_ARRAY: {
                reader.beginArray();
                float value = (float) reader.nextDouble();
                // In [5, 7], only 5 is kept.
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return value;
            }
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }
}
