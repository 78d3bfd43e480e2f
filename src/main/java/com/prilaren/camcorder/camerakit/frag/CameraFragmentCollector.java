/*
 * Routes each value emitted by a Kotlin flow to the camera fragment, using the mode fixed at
 * construction to decide how to cast the value and which fragment member to call. emit handles
 * modes 0 to 3 itself. It passes numeric modes 4, 5, 6 and any mode outside 0 to 8 to
 * handleIntValue, and boolean modes 7 and 8 to handleBoolValue. Both helpers switch on the same
 * mode field again, so the helper's branch always matches emit's case. The continuation is only
 * passed along and never used, so every path returns Unit.INSTANCE without suspending.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.changpeng.oldreel.dv.R;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.camerakit.view.CameraView;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.model.frame.CameraFrame;
import com.prilaren.camcorder.model.p.P;
import com.prilaren.camcorder.model.p.PKt;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Collects the camera fragment's flows; mode selects which flow this instance handles
public final class CameraFragmentCollector implements FlowCollector {

    /**
     * Every branch reads or updates this fragment's views and view models.
     */
    public final CameraFragment fragment;
    /**
     * Fixed for the life of the instance. It sets both the cast applied in emit and the branch
     * taken in the helpers. Values 0 to 8 have their own cases, and any other value is treated as
     * an int count for the trial text.
     */
    public final int mode;

    public CameraFragmentCollector(CameraFragment cameraFragment, int i) {
        mode = i;
        fragment = cameraFragment;
    }

    /**
     * Mode 4 ignores i and requests flash mode 1003. Mode 5 applies i to the camera view. Mode 6
     * forwards i as a countdown tick. Any other mode writes i into the trial text.
     */
    public final Object handleIntValue(int i, Continuation continuation) {
        Object obj;
        Unit unit = Unit.INSTANCE;
        int i2 = mode;
        boolean z = false;
        CameraFragment cameraFragment = fragment;
        switch (i2) {
            case 4:
                cameraFragment.getRecordStateVM().setFlashMode(1003);
                obj = unit;
                break;
            case 5:
                CameraView cameraView = cameraFragment.cameraView;
                // A missing camera view skips the whole branch without error, while a missing
                // flash button below throws.
                if (cameraView != null) {
                    cameraView.applyFlashMode(i);
                    // The mode is read back through getFlashMode after applyFlashMode, so z is
                    // true only when the view now reports 1002 or 1001.
                    if (cameraView.getFlashMode() == 1002 || cameraView.getFlashMode() == 1001) {
                        z = true;
                    }

                    ImageView imageView = cameraFragment.btnFlashMode;
                    if (imageView != null) {
                        imageView.setSelected(z);
                        cameraFragment.onRecordingStateChanged(z);
                    } else {
                        // An unbound button calls h_2.F with the field name, then `throw null`
                        // raises a NullPointerException, so the collector fails instead of
                        // silently continuing.
                        h_2.F("btnFlashMode");
                        throw null;
                    }
                }
                obj = unit;
                break;
            case 6:
                cameraFragment.onCountdownTick(i);
                obj = unit;
                break;
            default:
                TextView textView = cameraFragment.tvTrial;
                if (textView == null) {
                    h_2.F("tvTrial");
                    throw null;
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                String valueOf = String.valueOf(i);
                String string = cameraFragment.getString(R.string.today_can_try_x_time);
                h_2.f(string, "getString(...)");
                // The localized string is used as a format pattern that takes the count, as a
                // String, as its only argument.
                String format = String.format(string, Arrays.copyOf(new Object[]{valueOf}, 1));
                h_2.f(format, "format(...)");
                spannableStringBuilder.append((CharSequence) format);
                // Highlight the count inside the formatted text
                int index = kotlin.text.v_2.G(format, valueOf, 0, false, 6);
                // The span covers [index, index + length) of the first match. Flag 17 is
                // Spanned.SPAN_INCLUSIVE_EXCLUSIVE. For example, if the formatted text were "Left:
                // 12", index is 6 and the span is 6 to 8.
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#F47B5F")),
                        index,
                        valueOf.length() + index,
                        17
                );
                // SpannedString copies the builder's text and spans into an immutable value for
                // the TextView.
                textView.setText(new SpannedString(spannableStringBuilder));
                obj = unit;
                break;
        }
        return obj;
    }

    /**
     * Mode 7 forwards z as the facing selection. Any other mode, which emit reaches only for mode
     * 8, requests flash mode 1003 when z is true and does nothing when it is false.
     */
    public final Object handleBoolValue(boolean z, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = mode;
        CameraFragment cameraFragment = fragment;
        switch (i) {
            case 7:
                cameraFragment.setFacingSelected(z);
                break;
            default:
                if (z) {
                    cameraFragment.getRecordStateVM().setFlashMode(1003);
                    break;
                }
                // Returns Unit even when z is false
                break;
        }
        return unit;
    }

    /**
     * The emitted value must have the type this mode casts to. A mismatch throws
     * ClassCastException before the fragment is touched.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int currentMode = this.mode;
        CameraFragment cameraFragment = fragment;

        switch (currentMode) {
            case 0:
                AnalogCamera analogCamera = (AnalogCamera) value;
                cameraFragment.switchAnalogCamera(analogCamera);
                break;

            case 1:
                CameraFrame cameraFrame = (CameraFrame) value;
                cameraFragment.setCameraFrame(cameraFrame);
                break;

            case 2:
                // The value carries no data; its arrival is the signal to start capture.
                Unit unitParam = (Unit) value;
                cameraFragment.onCaptureStart();
                break;

            case 3:
                P p = (P) value;
                View vipButton = cameraFragment.btnVip;
                if (vipButton == null) {
                    h_2.F("btnVip");
                    throw null;
                }

                // 8 is View.GONE and 0 is View.VISIBLE, so pro users never see the VIP button.
                // updateTrialVisibility then runs so the trial text follows the new status.
                int visibility = PKt.isPro(p) ? 8 : 0;
                vipButton.setVisibility(visibility);
                cameraFragment.updateTrialVisibility();
                break;

            case 4:
                int recordingState = ((Number) value).intValue();
                handleIntValue(recordingState, continuation);
                break;

            case 5:
                int flashState = ((Number) value).intValue();
                handleIntValue(flashState, continuation);
                break;

            case 6:
                int primaryIndicatorState = ((Number) value).intValue();
                handleIntValue(primaryIndicatorState, continuation);
                break;

            case 7:
                boolean flagState = ((Boolean) value).booleanValue();
                handleBoolValue(flagState, continuation);
                break;

            case 8:
                boolean switchState = ((Boolean) value).booleanValue();
                handleBoolValue(switchState, continuation);
                break;

            // Any mode outside 0 to 8 is treated as an int and ends up in handleIntValue's
            // trial-text branch.
            default:
                int defaultState = ((Number) value).intValue();
                handleIntValue(defaultState, continuation);
                break;
        }

        return unit;
    }
}
