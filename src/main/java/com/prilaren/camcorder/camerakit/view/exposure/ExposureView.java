/*
 * Inflates a layout holding an exposure bar and a gradient text label, and keeps them in a
 * hand-built binding. setExposureState stores CameraX's compensation range and step, then
 * updateProgress places the bar so that zero compensation sits at the matching fraction of that
 * range while the label reads 0.0. The bar reports back through an ExposureBarBridge that holds
 * this view.
 */
package com.prilaren.camcorder.camerakit.view.exposure;

import android.content.Context;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.core.ExposureState;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.databinding.ViewExposureBinding;
import com.prilaren.camcorder.view.textview.GradientTextView;

public final class ExposureView extends FrameLayout {
    public final ViewExposureBinding binding;
    public ExposureViewListener callback;
    public float exposureStep;
    public int exposureValue;
    public Range<Integer> exposureRange;

    public ExposureView(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_exposure, null, false);
        // missingId follows the view looked up last, so the exception below names the first one
        // that is absent.
        int missingId = R.id.exposureBar;
        ExposureBar bar = (ExposureBar) ViewBindings.findChildViewById(view, R.id.exposureBar);
        if (bar != null) {
            missingId = R.id.tv_exposure;
            GradientTextView exposureText = (GradientTextView) ViewBindings.findChildViewById(view, R.id.tv_exposure);
            if (exposureText != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                ViewExposureBinding inflated = new ViewExposureBinding(root, bar, exposureText);
                addView(root);
                binding = inflated;

                bar.setCallback(new ExposureBarBridge(this));
                // Two ARGB colours for the label; -1 is opaque white.
                exposureText.setColorInfo(new int[]{0xFFBCD5ED, -1});

                // Starts as [0,0], so updateProgress before any camera state puts the bar at 0.5.
                this.exposureRange = new Range<>(0, 0);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The label is always reset to 0.0. Progress is 1 minus the distance of zero from the lower
     * bound over the range width: [-12,12] gives 1-12/24=0.5, and [-6,12] gives 1-6/18≈0.67.
     */
    public final void updateProgress() {
        ViewExposureBinding binding2 = this.binding;
        binding2.tvExposure.setText("0.0");

        ExposureBar bar = binding2.exposureBar;
        float lower = -(float) ((Number) this.exposureRange.getLower()).intValue();
        int upper = ((Number) this.exposureRange.getUpper()).intValue();

        int lowerValue = ((Number) this.exposureRange.getLower()).intValue();

        // Equal bounds would divide by zero, so the bar is centred instead.
        if (upper == lowerValue) {
            bar.setProgress(0.5f);
            return;
        }
        float progress = 1.0f - lower / (upper - lowerValue);
        bar.setProgress(progress);
    }

    public final ExposureViewListener getCallback() {
        return this.callback;
    }

    public final void setCallback(ExposureViewListener cameraEventListener) {
        this.callback = cameraEventListener;
    }

    /**
     * The range must be stored before updateProgress reads it; the step is saved afterwards and
     * updateProgress does not use it.
     */
    public final void setExposureState(ExposureState state) {
        Range<Integer> compensationRange = state.getExposureCompensationRange();

        this.exposureRange = compensationRange;
        updateProgress();

        this.exposureStep = state.getExposureCompensationStep().floatValue();
    }
}
