/*
 * Smooth-scrolls a RecyclerView target so that its centre lines up with the parent's centre, at a
 * speed scaled by screen density.
 */
package ui.scroll;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.common.primitives.h_2;

public final class CenterSmoothScroller extends LinearSmoothScroller {
    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        h_2.g(displayMetrics, "displayMetrics");
        // Milliseconds per pixel: at 480 dpi this is 200 / 480 ≈ 0.42 ms, so a 1000-pixel scroll
        // takes about 417 ms.
        return 200.0F / ((float) displayMetrics.densityDpi);
    }

    // Moves the view so that its center lines up with the center of the box.
    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Example: box 0..1000 (centre 500) and view 100..300 (centre 200) give 300.
        // snapPreference is ignored.
        return ((boxStart + ((boxEnd - boxStart) / 2)) - (viewStart + ((viewEnd - viewStart) / 2)));
    }

    public CenterSmoothScroller(Context context) {
        super(context);
    }
}
