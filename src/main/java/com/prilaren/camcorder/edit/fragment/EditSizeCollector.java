/*
 * Mirrors two EditVM flows into the size panel's views, one flow per kind. Kind 0 receives the
 * selected AspectRatio and updates the four ratio button groups. Any other kind receives a play
 * time and shows its offset from the cut start as minutes and seconds. It also moves the seek bar
 * unless the panel's ratioChanged flag is set, which EditSizeSeekListener holds true during a
 * drag.
 */
package com.prilaren.camcorder.edit.fragment;

import androidx.constraintlayout.widget.Group;

import com.google.android.gms.internal.ads.yy;
import com.google.android.gms.internal.measurement.m6_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.FragmentEditSizeBinding;
import com.prilaren.camcorder.edit.vm.AspectRatio;

import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import runtime.UnitValue;
import durations.DurationMath;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class EditSizeCollector implements FlowCollector {
    public final int kind;
    public final EditSizePanel panel;

    public EditSizeCollector(EditSizePanel editSizePanel, int kind) {
        this.kind = kind;
        this.panel = editSizePanel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                AspectRatio ratio = (AspectRatio) obj;
                FragmentEditSizeBinding fragmentEditSizeBinding = this.panel.binding;
                if (fragmentEditSizeBinding == null) {
                    h_2.F("r");
                    throw null;
                }
                Group group = fragmentEditSizeBinding.btn4By5;
                h_2.f(group, "btn4By5");
                // Each group goes to m6_2.x with whether it matches the emitted ratio, so at most
                // one of the four gets true, and a ratio outside these four gives false to all.
                m6_2.x(group, ratio == AspectRatio.RATIO_4_5);
                FragmentEditSizeBinding fragmentEditSizeBinding2 = this.panel.binding;
                if (fragmentEditSizeBinding2 == null) {
                    h_2.F("r");
                    throw null;
                }
                Group group2 = fragmentEditSizeBinding2.btn5By4;
                h_2.f(group2, "btn5By4");
                m6_2.x(group2, ratio == AspectRatio.RATIO_5_4);
                FragmentEditSizeBinding fragmentEditSizeBinding3 = this.panel.binding;
                if (fragmentEditSizeBinding3 == null) {
                    h_2.F("r");
                    throw null;
                }
                Group group3 = fragmentEditSizeBinding3.btn9By16;
                h_2.f(group3, "btn9By16");
                m6_2.x(group3, ratio == AspectRatio.RATIO_9_16);
                FragmentEditSizeBinding fragmentEditSizeBinding4 = this.panel.binding;
                if (fragmentEditSizeBinding4 == null) {
                    h_2.F("r");
                    throw null;
                }
                Group group4 = fragmentEditSizeBinding4.btn16By9;
                h_2.f(group4, "btn16By9");
                m6_2.x(group4, ratio == AspectRatio.RATIO_16_9);
                return UnitValue.INSTANCE;
            default:
                long longValue = ((Number) obj).longValue();
                EditSizePanel editSizePanel = this.panel;
                // Elapsed time is measured from cutStartFlow's current value, so the label and bar
                // count from the cut start rather than the clip start; a time before the cut start
                // gives a negative value.
                long elapsed = longValue - ((Number) editSizePanel.getEditVM().cutStartFlow.getValue()).longValue();
                long elapsedTime = DurationKt.toDuration(elapsed, DurationUnit.MICROSECONDS);
                FragmentEditSizeBinding fragmentEditSizeBinding5 = editSizePanel.binding;
                if (fragmentEditSizeBinding5 == null) {
                    h_2.F("r");
                    throw null;
                }
                Locale locale = Locale.US;
                // Example: time 75,500,000 with cut start 500,000 gives 75,000,000 microseconds, 1
                // whole minute and 75 % 60 = 15 seconds, shown as 01:15. Minutes do not wrap, so
                // 3,725 seconds shows 62:05. Locale.US keeps the digits ASCII.
                String string = yy.i(new Object[]{new Long(DurationMath.toLong(elapsedTime, DurationUnit.MINUTES)), new Long(DurationMath.toLong(elapsedTime, DurationUnit.SECONDS) % 60)}, 2, locale, "%02d:%02d", "format(...)");
                fragmentEditSizeBinding5.tvTime.setText(string);
                // ratioChanged is true only between EditSizeSeekListener's start and stop of touch
                // tracking, so during a drag the bar keeps the user's position while the label
                // still updates.
                if (!this.panel.ratioChanged) {
                    FragmentEditSizeBinding fragmentEditSizeBinding6 = this.panel.binding;
                    if (fragmentEditSizeBinding6 == null) {
                        h_2.F("r");
                        throw null;
                    }
                    // Progress is in microseconds past the cut start, the same unit
                    // EditSizeSeekListener adds back onto cutStart when seeking.
                    fragmentEditSizeBinding6.seekBar.setProgress((int) elapsed);
                }
                return UnitValue.INSTANCE;
        }
    }
}
