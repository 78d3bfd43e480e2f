/*
 * Collects stateless static wrappers that each forward to one Android framework call: building a
 * camera2 InputConfiguration, placing a LayerDrawable layer, setting a MediaDescription URI and
 * configuring a StaticLayout.Builder. Being abstract, the class is not instantiated, and some
 * wrappers pass fixed values of their own.
 */
package api.compat;

import android.graphics.drawable.LayerDrawable;
import android.hardware.camera2.params.InputConfiguration;
import android.media.MediaDescription;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextUtils;

public abstract class ApiCompat {
    /**
     * Width and height are in pixels and format is an image format constant; every call returns a
     * new configuration.
     */
    public static InputConfiguration createInputConfiguration(
            int width, int height, int format) {
        return new InputConfiguration(width, height, format);
    }

    // Intentionally empty.
    public static void noOp() {}

    /**
     * Always targets layer index 1, the second layer, so the drawable needs at least two layers;
     * 17 is Gravity.CENTER, the OR of CENTER_HORIZONTAL (1) and CENTER_VERTICAL (16).
     */
    public static void setLayerGravity(LayerDrawable drawable) {
        drawable.setLayerGravity(1, 17);
    }

    /**
     * Sizes the same layer index 1 that setLayerGravity centers.
     */
    public static void setLayerSize(LayerDrawable drawable, int width, int height) {
        drawable.setLayerSize(1, width, height);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    /**
     * The StaticLayout.Builder wrappers change the builder in place and return nothing, so the
     * caller keeps its reference and calls build() after all setters have run.
     */
    public static void setHyphenationFrequency(StaticLayout.Builder builder, int frequency) {
        builder.setHyphenationFrequency(frequency);
    }

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void setMaxLines(StaticLayout.Builder builder, int maxLines) {
        builder.setMaxLines(maxLines);
    }

    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }

    public static void setEllipsizedWidth(StaticLayout.Builder builder, int width) {
        builder.setEllipsizedWidth(width);
    }

    public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    public static void setIndents(StaticLayout.Builder builder, int[] leftIndents, int[] rightIndents) {
        builder.setIndents(leftIndents, rightIndents);
    }
}
