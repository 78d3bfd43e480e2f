/*
 * Reads a path object into ShapeData made of cubic segments. The object holds a closed flag "c",
 * vertices "v", in-tangents "i" and out-tangents "o", and it may be wrapped in an array. Tangents
 * are stored relative to their vertex, so each control point is built by adding the tangent to its
 * vertex. A missing list throws, and an empty vertex list yields an empty open shape.
 */
package app.json;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.text.CubicCurveData;
import p.ShapeData;
import t.JsonReadException;
import t.JsonReader2;
import t.JsonToken;
import u9.JsonReaderOptions;

public final class ShapeDataParser implements ValueParser
{
    /**
     * Shared instance; parse keeps no state between calls.
     */
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    public static final JsonReaderOptions NAMES = JsonReaderOptions.of("c", "v", "i", "o");

    @Override
    public Object parse(JsonReader2 reader, float scale) throws JsonReadException
    {
        boolean closed = false;

        // Accepts either a bare object or one wrapped in an array. Only the opening bracket is
        // consumed here; the matching closing bracket is consumed after endObject.
        if (reader.peek() == JsonToken.BEGIN_ARRAY)
        {
            reader.beginArray();
        }

        reader.beginObject();
        List<PointF> pointsArray = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        while (reader.hasNext())
        {
            switch (reader.selectName(NAMES))
            {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    pointsArray = SnapshotTask.readPoints(reader, scale);
                    break;
                case 2:
                    inTangents = SnapshotTask.readPoints(reader, scale);
                    break;
                case 3:
                    outTangents = SnapshotTask.readPoints(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (reader.peek() == JsonToken.END_ARRAY)
        {
            reader.endArray();
        }

        // All three lists must be present, even if empty. Any absent list throws
        // IllegalArgumentException after the whole object has already been consumed.
        if (pointsArray == null || inTangents == null || outTangents == null)
        {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // With no vertices, the result is an open shape starting at (0, 0) with no curves,
        // whatever "c" said.
        if (pointsArray.isEmpty())
        {
            return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
        }
        int length = pointsArray.size();
        // The first vertex is only the start point; each segment stores its own end point.
        PointF vertex = pointsArray.get(0);
        List<CubicCurveData> shapeData = new ArrayList<>(length);
        // Segment i runs from vertex i-1 to vertex i, so n vertices give n-1 segments. Example: v0
        // (0,0), o0 (10,0), v1 (20,20), i1 (0,-10) gives cp1 (10,0), cp2 (20,10) and end (20,20).
        // Both tangent lists need at least n entries, or get throws IndexOutOfBoundsException.
        for (int i = 1; i < length; i++)
        {
            PointF vertex2 = pointsArray.get(i);
            PointF previousVertex = pointsArray.get(i - 1);
            PointF cp1 = outTangents.get(i - 1);
            PointF cp2 = inTangents.get(i);
            PointF shapeCp1 = com.airbnb.lottie.utils.MiscUtils.addPoints(previousVertex, cp1);
            PointF shapeCp2 = com.airbnb.lottie.utils.MiscUtils.addPoints(vertex2, cp2);
            shapeData.add(new CubicCurveData(shapeCp1, shapeCp2, vertex2));
        }
        // A closed path adds one segment from the last vertex back to the first, using the last
        // out-tangent and the first in-tangent, for n segments in total. A single closed vertex
        // gives one segment from v0 to v0.
        if (closed)
        {
            PointF vertex2 = pointsArray.get(0);
            PointF previousVertex = pointsArray.get(length - 1);
            PointF cp1 = outTangents.get(length - 1);
            PointF cp2 = inTangents.get(0);
            PointF shapeCp1 = com.airbnb.lottie.utils.MiscUtils.addPoints(previousVertex, cp1);
            PointF shapeCp2 = com.airbnb.lottie.utils.MiscUtils.addPoints(vertex2, cp2);
            shapeData.add(new CubicCurveData(shapeCp1, shapeCp2, vertex2));
        }
        return new ShapeData(vertex, closed, shapeData);
    }
}
