// Stand-in for Compose foundation (not served with runtime 1.7.0): window insets; the app only
// passes WindowInsets.Companion around, so this is Kotlin for the companion object.
package androidx.compose.foundation.layout

interface WindowInsets {
    companion object
}
