/*
 * Counts the values a PreviewParameterProvider supplies by walking its whole sequence; countOf
 * only delegates to count.
 */
package compose.preview;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.SequencesKt;

public abstract class PreviewParameterCounts {
    public static int count(PreviewParameterProvider previewParameterProvider) {
        return SequencesKt.count(previewParameterProvider.getValues());
    }

    public static int countOf(PreviewParameterProvider previewParameterProvider) {
        return count(previewParameterProvider);
    }
}
