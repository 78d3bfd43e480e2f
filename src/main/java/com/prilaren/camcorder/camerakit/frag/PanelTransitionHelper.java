/*
 * Specializes OrientationViewAnimator for two panel views. The ImageView constructor sets mode 0
 * and the LinearLayout constructor sets mode 1, and each installs an a_2 interpolator built from
 * its mode. applyOrientation first lets the base class compute its start and end states, then
 * rewrites the start state. The start takes the end's position, gets a scale derived by e_2.b from
 * both scales and 0.3f, and has its rotation reset to zero. Both mode branches do the same work.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.helper.ui.OrientationViewAnimator;
import com.prilaren.camcorder.helper.ui.ViewState;

public final class PanelTransitionHelper extends OrientationViewAnimator {

    /**
     * Set only by the constructor that was chosen; it selects the applyOrientation branch and the
     * a_2 argument.
     */
    public final int mode;

    public PanelTransitionHelper(ImageView imageView, CommonCameraViewOffset commonCameraViewOffset) {
        super(imageView, commonCameraViewOffset);
        mode = 0;
        h_2.d(imageView);
        // The assignment follows the super(...) call, so it replaces any interpolator the base
        // constructor set.
        this.interpolator = new androidx.compose.ui.graphics.colorspace.a_2(0);
    }

    public PanelTransitionHelper(LinearLayout linearLayout, CommonCameraDefaultOffset commonCameraDefaultOffset) {
        super(linearLayout, commonCameraDefaultOffset);
        mode = 1;
        h_2.d(linearLayout);
        this.interpolator = new androidx.compose.ui.graphics.colorspace.a_2(1);
    }

    @Override
    public final void applyOrientation(int i) {
        switch (this.mode) {
            case 0:
                // The base call must run first because it fills startState and endState. If either
                // is still null, the override leaves them untouched.
                super.applyOrientation(i);
                ViewState viewState = this.endState;
                if (viewState != null) {
                    ViewState viewState2 = this.startState;
                    if (viewState2 != null) {
                        // Copying the end position means the transition changes only scale and
                        // rotation, not position.
                        viewState2.x = viewState.x;
                        viewState2.y = viewState.y;
                        float f = viewState.scale;
                        // The new start scale comes from e_2.b given the old start scale, the end
                        // scale, 0.3f and the end scale again. Rotation is then zeroed, so the
                        // animation always starts unrotated.
                        viewState2.scale = android.support.v4.media.e_2.b(viewState2.scale, f, 0.3f, f);
                        viewState2.rotation = 0.0f;
                        return;
                    }
                    return;
                }
                return;
            default:
                super.applyOrientation(i);
                ViewState viewState3 = this.endState;
                if (viewState3 != null) {
                    ViewState viewState4 = this.startState;
                    if (viewState4 != null) {
                        viewState4.x = viewState3.x;
                        viewState4.y = viewState3.y;
                        float f2 = viewState3.scale;
                        // Same adjustment as mode 0, applied to the LinearLayout panel's states.
                        viewState4.scale = android.support.v4.media.e_2.b(viewState4.scale, f2, 0.3f, f2);
                        viewState4.rotation = 0.0f;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
