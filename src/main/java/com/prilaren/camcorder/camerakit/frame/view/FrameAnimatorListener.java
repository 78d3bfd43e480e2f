/*
 * Animation listener for a FramePanel whose kind decides what happens to the panel's bgView when
 * an animation ends: kind 0 hides it, and any other kind shows it. Start, repeat and cancel only
 * pass the animator to h_2.g.
 */
package com.prilaren.camcorder.camerakit.frame.view;

import android.animation.Animator;
import android.view.View;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.PanelFrameBinding;

public final class FrameAnimatorListener implements Animator.AnimatorListener {
    /**
     * 0 makes onAnimationEnd set bgView INVISIBLE, and every other value makes it VISIBLE.
     */
    public final int kind;
    public final FramePanel panel;

    public FrameAnimatorListener(FramePanel panel, int i) {
        this.kind = i;
        this.panel = panel;
    }

    /**
     * Cancelling changes no visibility here. Android's Animator calls onAnimationEnd after
     * onAnimationCancel for a started animation, so the visibility switch still happens on cancel.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                h_2.g(animator, "animator");
                return;
            default:
                h_2.g(animator, "animator");
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        FramePanel panel = this.panel;
        switch (i) {
            case 0:
                h_2.g(animator, "animator");
                PanelFrameBinding panelFrameBinding = panel.binding;
                if (panelFrameBinding != null) {
                    View bgView = panelFrameBinding.bgView;
                    h_2.f(bgView, "bgView");
                    // INVISIBLE (4) keeps bgView's layout space, so hiding it does not shift
                    // neighbouring views.
                    bgView.setVisibility(4);
                    return;
                }
                // When the binding is already null, bgView cannot be reached: h_2.F is called, and
                // then throw null raises a NullPointerException.
                h_2.F("r");
                throw null;
            default:
                h_2.g(animator, "animator");
                PanelFrameBinding panelFrameBinding2 = panel.binding;
                if (panelFrameBinding2 != null) {
                    View bgView2 = panelFrameBinding2.bgView;
                    h_2.f(bgView2, "bgView");
                    // VISIBLE (0) is the reverse of kind 0's end state.
                    bgView2.setVisibility(0);
                    return;
                }
                h_2.F("r");
                throw null;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                h_2.g(animator, "animator");
                return;
            default:
                h_2.g(animator, "animator");
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                h_2.g(animator, "animator");
                return;
            default:
                h_2.g(animator, "animator");
                return;
        }
    }
}
