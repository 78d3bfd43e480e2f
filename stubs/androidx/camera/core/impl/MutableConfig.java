// Stand-in for CameraX (not served): options of a use case being built.
package androidx.camera.core.impl;

public interface MutableConfig extends Config {
    <ValueT> void insertOption(Option<ValueT> id, ValueT value);
}
