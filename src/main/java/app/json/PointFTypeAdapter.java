/*
 * Parses a JSON point into a PointF scaled by a factor. Arrays and objects go to
 * SnapshotTask.parsePoint, and a bare run of numbers is read in place. The get method separately
 * supplies a Long from the measurement flag classes and does not use the parser.
 */
package app.json;

import android.graphics.PointF;

import app.work2.FlagRegistry;
import app.work2.ValueSupplier;

import com.google.android.gms.internal.measurement.t8_2;
import com.google.android.gms.internal.measurement.u8_2;
import com.google.android.gms.internal.measurement.v8_2;

import java.util.List;

import t.JsonReadException;
import t.JsonReader2;
import t.JsonToken;

public final class PointFTypeAdapter implements ValueParser<PointF>,
        ValueSupplier<Long> {

  /**
   * Two distinct instances with no state, so they behave identically.
   */
  public static final PointFTypeAdapter INSTANCE = new PointFTypeAdapter();
  public static final PointFTypeAdapter INSTANCE_ALT = new PointFTypeAdapter();

  @Override
  public PointF parse(JsonReader2 reader, final float scale) throws JsonReadException {
    JsonToken token = reader.peek();
    switch (token) {
      case BEGIN_ARRAY:
        return SnapshotTask.parsePoint(reader, scale);
      case BEGIN_OBJECT:
        return SnapshotTask.parsePoint(reader, scale);
      case NUMBER:
        // For input 3, 4, 5 with scale 2, this yields PointF(6, 8) and the 5 is skipped below.
        float x = (float) reader.nextDouble() * scale;
        float y = (float) reader.nextDouble() * scale;
        // Any values after the first two in the current container are skipped.
        while (reader.hasNext()) {
          reader.skipValue();
        }
        return new PointF(x, y);
      default:
        throw new IllegalArgumentException(
            "Cannot convert json to point. Next token is " + token);
    }
  }

  @Override
  public Long get() {
    // Touches the flag registry so that it is initialized.
    List registered = FlagRegistry.flags;
    ((u8_2) (v8_2) t8_2.d.get()).getClass();
    return ((Long) u8_2.t.a()).longValue();
  }
}
