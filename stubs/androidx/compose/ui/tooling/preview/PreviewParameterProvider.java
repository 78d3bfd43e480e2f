// Stand-in for Compose ui-tooling-preview (not served with runtime 1.7.0): supplies the values a
// preview is rendered with.
package androidx.compose.ui.tooling.preview;

import kotlin.sequences.Sequence;

public interface PreviewParameterProvider<T> {
    Sequence<T> getValues();
}
