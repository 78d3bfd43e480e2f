/*
 * Reads one JSON object of text-layer properties into a DocumentData. Each key is matched against
 * a fixed name table, and its value is read with the type that key carries. Box position and box
 * size are multiplied by the scale argument, while every other number is kept as read. Unknown
 * keys are skipped together with their values, and keys that never appear keep the defaults set at
 * the top of parse.
 */
package app.json;

import android.graphics.PointF;

import app.text.DocumentData;
import app.text.Justification;
import t.JsonReadException;
import t.JsonReader2;
import u9.JsonReaderOptions;

public final class DocumentDataParser implements ValueParser
{
    /**
     * Shared instance; parse keeps all its working values in locals, so one instance can serve
     * every caller.
     */
    public static final DocumentDataParser INSTANCE = new DocumentDataParser();

    /**
     * selectName returns the position of the matched name in this list, and the case numbers in
     * parse depend on that order: "tr" is index 4 and sets tracking. Inserting a name in the
     * middle shifts every case after it.
     */
    public static final JsonReaderOptions NAMES = JsonReaderOptions.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");

    @Override
    public Object parse(JsonReader2 reader, float scale) throws JsonReadException
    {

        // Defaults for absent keys are null text, font and boxes, zero sizes and colors, CENTER
        // justification, and the stroke drawn over the fill.
        String text = null;
        String fontName = null;
        Justification justification = Justification.CENTER;

        float fontSize = 0f;
        int fillColor = 0;
        int strokeColor = 0;
        float strokeWidth = 0f;
        float lineHeight = 0f;
        boolean strokeOverFill = true;
        int tracking = 0;

        float baselineShift = 0f;

        PointF boxSize = null;
        PointF boxPosition = null;

        reader.beginObject();
        while (reader.hasNext())
        {
            switch (reader.selectName(NAMES))
            {
                case 0:
                    text = reader.nextString();
                    break;
                case 1:
                    fontName = reader.nextString();
                    break;
                case 2:
                    fontSize = (float) reader.nextDouble();
                    break;
                case 3:
                    int justificationInt = reader.nextInt();
                    // Only ordinals from 0 up to CENTER's ordinal index values() directly.
                    // Anything else, such as -1 or a value past CENTER, falls back to CENTER
                    // instead of indexing outside the enum.
                    justification = justificationInt > Justification.CENTER.ordinal() ||
                            justificationInt < 0 ? Justification.CENTER : Justification.values()[justificationInt];
                    break;
                case 4:
                    tracking = reader.nextInt();
                    break;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    break;
                case 6:
                    baselineShift = (float) reader.nextDouble();
                    break;
                case 7:
                    // Color parsing is delegated to readColor, which returns a packed int;
                    // strokeColor below uses the same call.
                    fillColor = SnapshotTask.readColor(reader);
                    break;
                case 8:
                    strokeColor = SnapshotTask.readColor(reader);
                    break;
                case 9:
                    strokeWidth = (float) reader.nextDouble();
                    break;
                case 10:
                    strokeOverFill = reader.nextBoolean();
                    break;
                case 11:
                    reader.beginArray();
                    // Java evaluates arguments left to right, so the first array element becomes x
                    // and the second becomes y. For example, [10, 20] with scale 2 gives (20, 40).
                    boxPosition = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
                    reader.endArray();
                    break;
                case 12:
                    reader.beginArray();
                    boxSize = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
                    reader.endArray();
                    break;
                default:
                    // skipName consumes the unmatched key and skipValue consumes its whole value,
                    // including nested objects or arrays, so the next hasNext starts at a key.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return new DocumentData(
                text,
                fontName,
                fontSize,
                justification,
                tracking,
                lineHeight,
                baselineShift,
                fillColor,
                strokeColor,
                strokeWidth,
                strokeOverFill,
                boxPosition,
                boxSize
        );
    }
}
