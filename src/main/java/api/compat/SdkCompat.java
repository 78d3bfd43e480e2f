/*
 * Wraps SdkExtensions version queries and window-insets animation calls in stateless static
 * methods, several of which supply fixed arguments.
 */
package api.compat;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public abstract class SdkCompat {
    public static int getExtension33Version() {
        // Returns the extension version available for the given platform level, here 33; the
        // methods below do the same for 31 and for the ad-services identifier.
        return SdkExtensions.getExtensionVersion(33);
    }

    public static int getAdServicesExtensionVersion() {
        // 1_000_000 is the identifier SdkExtensions uses for the AdServices extension, not a
        // platform level.
        return SdkExtensions.getExtensionVersion(1_000_000);
    }

    public static int getExtension31Version() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static WindowInsetsAnimation.Bounds createBounds(
            Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    // Intentionally empty.
    public static void noOp() {}

    public static void setInsetsAndAlpha(
            WindowInsetsAnimationController controller, Insets insets) {
        // Alpha is fixed at 1, fully opaque, and the animation fraction at 0.
        controller.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }

    public static void controlWindowInsetsAnimation(
            WindowInsetsController controller,
            int types,
            CancellationSignal cancellationSignal,
            WindowInsetsAnimationControlListener listener
    ) {
        // A duration of -1 marks the animation as having no predetermined length, and the null
        // interpolator leaves timing to whoever drives the controller.
        controller.controlWindowInsetsAnimation(types,
                -1L,
                null,
                cancellationSignal,
                listener);
    }

}
