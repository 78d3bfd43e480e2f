/*
 * Treats a short press outside an arc-shaped area as a tap. ACTION_DOWN records the position and
 * whether it lies outside the arc, an ACTION_MOVE beyond 3 pixels cancels the tap, and ACTION_UP
 * fires it. Kind 0 then animates a FramePanel, and any other kind starts the CameraPanel menu
 * animation.
 */
package com.prilaren.camcorder.camerakit.frame.view;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.camerakit.view.CameraPanel;
import com.prilaren.camcorder.fragment.BaseFragment;
import com.prilaren.utils.AppMathUtils;

public final class FrameTouchListener implements View.OnTouchListener {
    /**
     * Position of the last ACTION_DOWN, used to measure drift during ACTION_MOVE.
     */
    public float downX;
    public float downY;
    public final int kind;
    /**
     * Must be a FramePanel for kind 0 and a CameraPanel otherwise, or the cast at ACTION_UP throws
     * ClassCastException.
     */
    public final BaseFragment fragment;
    /**
     * True while the current gesture can still count as a tap. ACTION_DOWN overwrites it, so the
     * constructor's true matters only if ACTION_UP arrives with no ACTION_DOWN before it.
     */
    public boolean tapCandidate;

    public FrameTouchListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
        this.tapCandidate = true;
    }

    // True when (f, f2) lies outside the circle that touches the top center of a view of width f3.
    public final boolean isOutsideArc(float f, float f2, float f3) {
        switch (this.kind) {
            case 0:
                // The radius is width * 465 / 265, and the centre sits that far below the top
                // middle, so the circle touches (width / 2, 0). For width 265: radius 465 and
                // centre (132.5, 465). The corner (0, 0) is about 483.5 away and so lies outside,
                // while (132.5, 10) is 455 away and lies inside.
                float f4 = (f3 * 465.0f) / 265.0f;
                PointF pointF = new PointF(f3 / 2, f4);
                PointF pointF2 = new PointF(f, f2);
                return AppMathUtils.pointDistance(pointF, pointF2) > f4;
            default:
                float f5 = (f3 * 465.0f) / 265.0f;
                PointF pointF3 = new PointF(f3 / 2, f5);
                PointF pointF4 = new PointF(f, f2);
                return AppMathUtils.pointDistance(pointF3, pointF4) > f5;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                h_2.g(view, "v");
                h_2.g(motionEvent, "event");
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                int actionMasked = motionEvent.getActionMasked();
                // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE. Any other action,
                // such as ACTION_CANCEL, leaves the state unchanged.
                if (actionMasked != 0) {
                    if (actionMasked == 1) {
                        if (this.tapCandidate) {
                            FramePanel framePanel = (FramePanel) this.fragment;
                            int i = FramePanel.peekHeight;
                            framePanel.animatePanel();
                        }
                    } else if (actionMasked == 2 && (Math.abs(x - this.downX) > 3.0f || Math.abs(y - this.downY) > 3.0f)) {
                        this.tapCandidate = false;
                    }
                } else {
                    this.downX = x;
                    this.downY = y;
                    float width = view.getWidth();
                    view.getHeight();
                    this.tapCandidate = isOutsideArc(x, y, width);
                }
                // Returning true claims every event, so the view keeps receiving the rest of each
                // gesture.
                return true;
            default:
                h_2.g(view, "v");
                h_2.g(motionEvent, "event");
                float x2 = motionEvent.getX();
                float y2 = motionEvent.getY();
                int actionMasked2 = motionEvent.getActionMasked();
                if (actionMasked2 != 0) {
                    if (actionMasked2 == 1) {
                        if (this.tapCandidate) {
                            ((CameraPanel) this.fragment).startMenuAnimation();
                        }
                    } else if (actionMasked2 == 2 && (Math.abs(x2 - this.downX) > 3.0f || Math.abs(y2 - this.downY) > 3.0f)) {
                        this.tapCandidate = false;
                    }
                } else {
                    this.downX = x2;
                    this.downY = y2;
                    float width2 = view.getWidth();
                    view.getHeight();
                    this.tapCandidate = isOutsideArc(x2, y2, width2);
                }
                return true;
        }
    }
}
