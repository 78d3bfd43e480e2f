/*
 * Updates the edit state fragment's time labels and selectable buttons from view model flows, with
 * kind choosing the flow. Kind 0 receives a pair of current and total times in microseconds and
 * writes both as mm:ss. Kinds 1 to 3 receive booleans and go through setButtonSelected, which
 * switches on kind again to pick the toggle, switch or select button.
 */
package com.prilaren.camcorder.edit.fragment;

import com.google.android.gms.internal.ads.yy;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.FragmentEditStateBinding;

import java.util.Locale;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import runtime.UnitValue;
import durations.DurationMath;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class EditStateCollector implements FlowCollector {
    public final int kind;
    public final EditStateFragment fragment;

    public EditStateCollector(EditStateFragment editStateFragment, int kind) {
        this.kind = kind;
        this.fragment = editStateFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Pair pair = (Pair) obj;
                // Both halves of the pair are unboxed through Number, so either may be any boxed
                // numeric type holding microseconds.
                long longValue = ((Number) pair.getFirst()).longValue();
                DurationUnit unit = DurationUnit.MICROSECONDS;
                EditStateFragment editStateFragment = this.fragment;
                long currentTime = DurationKt.toDuration(longValue, unit);
                FragmentEditStateBinding fragmentEditStateBinding = editStateFragment.binding;
                if (fragmentEditStateBinding == null) {
                    h_2.F("r");
                    throw null;
                }
                Locale locale = Locale.US;
                // Seconds wrap at 60 but minutes do not: 125,000,000 microseconds is 2 minutes and
                // 125 % 60 = 5 seconds, shown as 02:05, and one hour shows 60:00.
                String string = yy.i(new Object[]{new Long(DurationMath.toLong(currentTime, DurationUnit.MINUTES)), new Long(DurationMath.toLong(currentTime, DurationUnit.SECONDS) % 60)}, 2, locale, "%02d:%02d", "format(...)");
                fragmentEditStateBinding.tvCurrentTime.setText(string);
                long longValue2 = ((Number) pair.getSecond()).longValue();
                EditStateFragment editStateFragment2 = this.fragment;
                long totalTime = DurationKt.toDuration(longValue2, unit);
                FragmentEditStateBinding fragmentEditStateBinding2 = editStateFragment2.binding;
                if (fragmentEditStateBinding2 == null) {
                    h_2.F("r");
                    throw null;
                }
                // The total uses the same arithmetic with a leading slash in its pattern, giving
                // for example /02:05.
                String string2 = yy.i(new Object[]{new Long(DurationMath.toLong(totalTime, DurationUnit.MINUTES)), new Long(DurationMath.toLong(totalTime, DurationUnit.SECONDS) % 60)}, 2, locale, "/%02d:%02d", "format(...)");
                fragmentEditStateBinding2.tvTotalTime.setText(string2);
                return UnitValue.INSTANCE;
            case 1:
                // The cast expects a non-null Boolean, and setButtonSelected's result, always
                // UnitValue, is returned as is.
                return setButtonSelected(((Boolean) obj).booleanValue(), continuation);
            case 2:
                return setButtonSelected(((Boolean) obj).booleanValue(), continuation);
            default:
                return setButtonSelected(((Boolean) obj).booleanValue(), continuation);
        }
    }

    /**
     * Reached only from emit for kinds 1 to 3, so the default branch serves kind 3.
     */
    public final Object setButtonSelected(boolean selected, Continuation continuation) {
        switch (this.kind) {
            case 1:
                FragmentEditStateBinding fragmentEditStateBinding = this.fragment.binding;
                if (fragmentEditStateBinding == null) {
                    h_2.F("r");
                    throw null;
                }
                // Only the selected state changes; enabled state and visibility are left as they
                // were.
                fragmentEditStateBinding.toggleButton.setSelected(selected);
                break;
            case 2:
                FragmentEditStateBinding fragmentEditStateBinding2 = this.fragment.binding;
                if (fragmentEditStateBinding2 == null) {
                    h_2.F("r");
                    throw null;
                }
                fragmentEditStateBinding2.switchButton.setSelected(selected);
                break;
            default:
                FragmentEditStateBinding fragmentEditStateBinding3 = this.fragment.binding;
                if (fragmentEditStateBinding3 == null) {
                    h_2.F("r");
                    throw null;
                }
                fragmentEditStateBinding3.selectButton.setSelected(selected);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
