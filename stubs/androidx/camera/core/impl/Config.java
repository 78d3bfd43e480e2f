// Stand-in for CameraX (not served): options of a use case, read by option key.
package androidx.camera.core.impl;

public interface Config {
    <ValueT> ValueT retrieveOption(Option<ValueT> id, ValueT valueIfMissing);

    final class Option<T> {
        private final String id;

        private Option(String id) {
            this.id = id;
        }

        public static <T> Option<T> create(String id, Class<?> valueClass) {
            return new Option<>(id);
        }

        public String getId() {
            return id;
        }
    }
}
