// Stand-in for Compose ui-unit (not served with runtime 1.7.0): an integer x/y offset.
package androidx.compose.ui.unit;

public final class IntOffset {
    private final int x;
    private final int y;

    public IntOffset(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntOffset && ((IntOffset) other).x == x && ((IntOffset) other).y == y;
    }

    @Override
    public int hashCode() {
        return 31 * x + y;
    }
}
