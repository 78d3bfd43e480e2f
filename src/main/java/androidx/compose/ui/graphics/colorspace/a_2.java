package androidx.compose.ui.graphics.colorspace;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.prilaren.camcorder.helper.ui.Interpolator2;

/**
 * The app's insets listener for screens drawn edge to edge (API 35 and above): the root view is
 * padded by the system bars so its content stays clear of them. kind tells which screen set it.
 * Kinds 0 and 1 are also the blend of a camera panel's transition (PanelTransitionHelper): the
 * raw fraction, unchanged.
 */
public final class a_2 implements OnApplyWindowInsetsListener, Interpolator2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    @Override
    public float interpolate(float fraction) {
        return fraction;
    }
}
