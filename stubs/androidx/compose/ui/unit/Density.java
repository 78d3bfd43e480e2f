// Stand-in for Compose ui-unit (not served with runtime 1.7.0): the screen density a scope
// converts units with; the app only extends it as a type (PressGestureScope).
package androidx.compose.ui.unit;

public interface Density {
}
