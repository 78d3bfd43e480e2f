// Stand-in for Compose ui-graphics (not served with runtime 1.7.0): a colour value, compared and
// hashed by its packed value.
package androidx.compose.ui.graphics;

public final class Color {
    private final long value;

    public Color(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color && ((Color) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
