/*
 * Click listener that runs animatePanel on the FramePanel unless dispatchers.z(500L) returns true
 * for that click, in which case nothing happens. Both kinds behave identically.
 */
package com.prilaren.camcorder.camerakit.frame.view;

import android.view.View;

import com.google.android.gms.internal.measurement.p0_2;
import com.google.common.primitives.h_2;

public final class FramePanelClickListener implements View.OnClickListener {
    public final int kind;
    public final FramePanel panel;

    public FramePanelClickListener(FramePanel panel, int i) {
        this.kind = i;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        p0_2 dispatchers = p0_2.h;
        int i = this.kind;
        FramePanel panel = this.panel;
        switch (i) {
            case 0:
                int i2 = FramePanel.peekHeight;
                h_2.g(panel, "this$0");
                // The same 500L argument goes to p0_2.h.z on every click. Whenever it returns
                // true, the panel is left as it is for that click.
                if (dispatchers.z(500L)) {
                    return;
                }
                panel.animatePanel();
                return;
            default:
                int i3 = FramePanel.peekHeight;
                h_2.g(panel, "this$0");
                if (dispatchers.z(500L)) {
                    return;
                }
                panel.animatePanel();
                return;
        }
    }
}
