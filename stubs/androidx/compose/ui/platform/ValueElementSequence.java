// Stand-in for Compose ui (not served with runtime 1.7.0): the named properties an inspectable
// modifier reports, in the order they were set.
package androidx.compose.ui.platform;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ValueElementSequence {
    private final List<Map.Entry<String, Object>> elements = new ArrayList<>();

    public void set(String name, Object value) {
        elements.add(new AbstractMap.SimpleImmutableEntry<>(name, value));
    }
}
