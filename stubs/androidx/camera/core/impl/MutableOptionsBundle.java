// Stand-in for CameraX (not served): the map behind a use case's options.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public final class MutableOptionsBundle implements MutableConfig {
    private final Map<String, Object> options = new HashMap<>();

    private MutableOptionsBundle() {
    }

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    @Override
    public <ValueT> void insertOption(Option<ValueT> id, ValueT value) {
        options.put(id.getId(), value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <ValueT> ValueT retrieveOption(Option<ValueT> id, ValueT valueIfMissing) {
        return options.containsKey(id.getId()) ? (ValueT) options.get(id.getId()) : valueIfMissing;
    }
}
