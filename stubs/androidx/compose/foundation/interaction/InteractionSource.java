// Stand-in for Compose foundation (not served with runtime 1.7.0): a source of user
// interactions; the app only passes it around as a type.
package androidx.compose.foundation.interaction;

public interface InteractionSource {
}
