/*
 * Detects the soft keyboard appearing and disappearing by comparing the root view height with the
 * visible window frame on each global layout pass. Each constructor registers the listener on the
 * view's tree observer. keyboardShown makes each show or hide transition act once. Mode 0, set by
 * the RedeemDialogListener constructor, moves the redeem dialog's clContainer above the keyboard
 * and back to centered. Mode 1, set by the MessageListener constructor, only forwards the change
 * to onKeyboardShown or onKeyboardHidden.
 */
package com.prilaren.camcorder.helper;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilaren.camcorder.databinding.DialogRedeemBinding;
import com.prilaren.camcorder.setting.RedeemDialog;
import com.prilaren.camcorder.setting.RedeemDialogListener;
import com.prilaren.utils.ScreenUtils;

import keyboard.MessageListener;

/** Watches the visible window frame; more than 200px covered counts as a shown keyboard. */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Fixed by the constructor; chooses how target is cast in onGlobalLayout.
     */
    public final int mode;
    /**
     * Starts false and flips only on a transition, so repeated layouts while the keyboard stays up
     * do not re-apply the layout or re-notify.
     */
    public boolean keyboardShown;
    /**
     * Holds a RedeemDialogListener in mode 0 or a MessageListener in mode 1; the cast in
     * onGlobalLayout follows mode, so the pairing must match.
     */
    public final Object target;
    public final View view;

    public KeyboardLayoutListener(View view, RedeemDialogListener redeemDialogListener) {
        this.mode = 0;
        this.view = view;
        this.keyboardShown = false;
        this.target = redeemDialogListener;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                Rect rect = new Rect();
                this.view.getWindowVisibleDisplayFrame(rect);
                // Covered height is root height minus visible frame height; e.g. root 2400 with
                // frame top 0 and bottom 1500 gives 900, above 200, so the keyboard counts as
                // shown.
                int height = this.view.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean shown = this.keyboardShown;
                // A covered height of exactly 200 matches neither branch, so the state is left
                // unchanged.
                if (!shown && height > 200) {
                    this.keyboardShown = true;
                    RedeemHost redeemHost = (RedeemHost) this.target;
                    if (redeemHost != null) {
                        RedeemDialogListener listener = (RedeemDialogListener) redeemHost;
                        Rect rect2 = new Rect();
                        RedeemDialog redeemDialog = listener.dialog;
                        // Without a context, keyboardShown is still set true but no layout is
                        // applied, so the panel is not moved for this show.
                        if (redeemDialog.getContext() != null) {
                            redeemDialog.requireActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect2);
                            // Keyboard height is measured again against the real screen height
                            // using the activity's decor view, not the covered height computed
                            // above.
                            int keyboardHeight = ScreenUtils.getRealScreenHeight() - rect2.bottom;
                            int panelHeight = com.google.common.primitives.a_2.r(215);
                            int width = redeemDialog.getDialogWidth();
                            // The panel keeps the dialog width and a fixed height; constraint
                            // value 0 is ConstraintLayout's parent id, tying start, end and bottom
                            // to the parent.
                            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, panelHeight);
                            layoutParams.startToStart = 0;
                            layoutParams.endToEnd = 0;
                            layoutParams.bottomToBottom = 0;
                            // The bottom margin lifts the panel clear of the keyboard by
                            // keyboardHeight plus a further offset from a_2.r(50).
                            layoutParams.bottomMargin = com.google.common.primitives.a_2.r(50) + keyboardHeight;
                            DialogRedeemBinding dialogRedeemBinding = redeemDialog.binding;
                            if (dialogRedeemBinding != null) {
                                dialogRedeemBinding.clContainer.setLayoutParams(layoutParams);
                                return;
                            } else {
                                com.google.common.primitives.h_2.F("r");
                                throw null;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else if (shown && height < 200) {
                    this.keyboardShown = false;
                    RedeemHost redeemHost2 = (RedeemHost) this.target;
                    if (redeemHost2 != null) {
                        RedeemDialog redeemDialog2 = ((RedeemDialogListener) redeemHost2).dialog;
                        int width2 = redeemDialog2.getDialogWidth();
                        int panelHeight2 = com.google.common.primitives.a_2.r(215);
                        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(width2, panelHeight2);
                        layoutParams2.startToStart = 0;
                        layoutParams2.endToEnd = 0;
                        layoutParams2.bottomToBottom = 0;
                        // With both topToTop and bottomToBottom on the parent and no margin, the
                        // panel is centered vertically again.
                        layoutParams2.topToTop = 0;
                        DialogRedeemBinding dialogRedeemBinding2 = redeemDialog2.binding;
                        if (dialogRedeemBinding2 != null) {
                            dialogRedeemBinding2.clContainer.setLayoutParams(layoutParams2);
                            return;
                        } else {
                            com.google.common.primitives.h_2.F("r");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Mode 1 uses the same measurement and thresholds but only notifies the
            // MessageListener.
            default:
                Rect rect3 = new Rect();
                this.view.getWindowVisibleDisplayFrame(rect3);
                int height2 = this.view.getRootView().getHeight() - (rect3.bottom - rect3.top);
                boolean shown2 = this.keyboardShown;
                if (!shown2 && height2 > 200) {
                    this.keyboardShown = true;
                    MessageListener messageListener = (MessageListener) this.target;
                    if (messageListener != null) {
                        messageListener.onKeyboardShown();
                        return;
                    }
                    return;
                } else if (shown2 && height2 < 200) {
                    this.keyboardShown = false;
                    MessageListener messageListener2 = (MessageListener) this.target;
                    if (messageListener2 != null) {
                        messageListener2.onKeyboardHidden();
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * The target may be null; transitions then only update keyboardShown.
     */
    public KeyboardLayoutListener(View view, MessageListener messageListener) {
        this.mode = 1;
        this.view = view;
        this.keyboardShown = false;
        this.target = messageListener;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }
}
