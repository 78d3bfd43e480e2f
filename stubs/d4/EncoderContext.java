// Stand-in for the protobuf encoder context of Firebase encoders (firebase-encoders-proto's own is
// package-private), used to encode the transport's client metrics: holds the stream, the encoders
// by class and the fallback encoder, and writes no fields.
package d4;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.OutputStream;
import java.util.Map;

/**
 * Every add, inline and nested call only returns this context and writes nothing to output, so
 * encoding through it yields no bytes, unlike the protobuf encoder context of
 * firebase-encoders-proto, which writes each field to the stream.
 */
public class EncoderContext implements ObjectEncoderContext {
    public final OutputStream output;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    public EncoderContext(OutputStream output, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    @Override
    public ObjectEncoderContext add(String name, Object value) {
        return this;
    }

    @Override
    public ObjectEncoderContext add(String name, double value) {
        return this;
    }

    @Override
    public ObjectEncoderContext add(String name, int value) {
        return this;
    }

    @Override
    public ObjectEncoderContext add(String name, long value) {
        return this;
    }

    @Override
    public ObjectEncoderContext add(String name, boolean value) {
        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, Object value) {
        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, float value) {
        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, double value) {
        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, int value) {
        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, long value) {
        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, boolean value) {
        return this;
    }

    @Override
    public ObjectEncoderContext inline(Object value) {
        return this;
    }

    @Override
    public ObjectEncoderContext nested(String name) {
        return this;
    }

    @Override
    public ObjectEncoderContext nested(FieldDescriptor field) {
        return this;
    }
}
