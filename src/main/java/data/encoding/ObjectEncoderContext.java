/*
 * Contract for writing one named field at a time, with typed overloads for double, int, long and
 * boolean; each returns a context so calls can be chained, and any may throw IOException.
 */
package data.encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext encode(FieldDescriptor fd, Object value) throws IOException;

    ObjectEncoderContext encodeDouble(FieldDescriptor fd, double value) throws IOException;

    ObjectEncoderContext encodeInt(FieldDescriptor fd, int value) throws IOException;

    ObjectEncoderContext encodeLong(FieldDescriptor fd, long value) throws IOException;

    ObjectEncoderContext encodeBoolean(FieldDescriptor fd, boolean value) throws IOException;
}
