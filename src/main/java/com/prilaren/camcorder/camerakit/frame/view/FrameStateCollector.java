/*
 * Pushes emitted values into the FramePanel's FrameAdapter, with kind fixing the value type: 0
 * takes a selected CameraFrame, 1 a List of frames, and any other kind a P. Every branch updates
 * the views synchronously and returns y_2.a without suspending.
 */
package com.prilaren.camcorder.camerakit.frame.view;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.camerakit.frame.adapter.FrameAdapter;
import com.prilaren.camcorder.camerakit.helper.layoutmanager.ArcLayoutManager;
import com.prilaren.camcorder.databinding.PanelFrameBinding;
import com.prilaren.camcorder.model.frame.CameraFrame;
import com.prilaren.camcorder.model.p.P;
import com.prilaren.camcorder.model.p.PKt;

import g8.y_2;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FrameStateCollector implements FlowCollector {
    public final int kind;
    public final FramePanel panel;

    public FrameStateCollector(FramePanel framePanel, int i) {
        this.kind = i;
        this.panel = framePanel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        y_2 unit = y_2.a;
        int i = this.kind;
        FramePanel panel = this.panel;
        switch (i) {
            case 0:
                // selectFrame returns the frame's adapter position, and a negative result skips
                // the scroll. binding must be set whenever a scroll is needed, or a
                // NullPointerException follows h_2.F.
                int selectFrame = panel.adapter.selectFrame((CameraFrame) obj);
                if (selectFrame >= 0) {
                    PanelFrameBinding panelFrameBinding = panel.binding;
                    if (panelFrameBinding == null) {
                        h_2.F("r");
                        throw null;
                    }
                    panelFrameBinding.recyclerView.smoothScrollToPosition(selectFrame);
                }
                return unit;
            case 1:
                List list = (List) obj;
                FrameAdapter frameAdapter = panel.adapter;
                frameAdapter.getClass();
                h_2.g(list, "value");
                // The list is installed as is, and notifyDataSetChanged redraws every row because
                // no diff is computed.
                frameAdapter.frames = list;
                frameAdapter.notifyDataSetChanged();
                ArcLayoutManager arcLayoutManager = panel.layoutManager;
                if (arcLayoutManager == null) {
                    h_2.F("arcLayoutManager");
                    throw null;
                }
                // itemSpacing is reset to FramePanel.peekHeight on each list update, and
                // requestLayout makes the arc layout place items again. layoutManager must already
                // exist.
                arcLayoutManager.itemSpacing = FramePanel.peekHeight;
                arcLayoutManager.requestLayout();
                return unit;
            default:
                P p = (P) obj;
                FrameAdapter frameAdapter2 = panel.adapter;
                // The flag comes from PKt.isPro on the emitted value, and a full refresh shows it
                // on every row.
                frameAdapter2.isProUser = PKt.isPro(p);
                frameAdapter2.notifyDataSetChanged();
                return unit;
        }
    }
}
