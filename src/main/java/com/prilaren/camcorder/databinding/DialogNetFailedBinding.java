/*
 * Holds a dialog's root FrameLayout and its message text view, and returns the root through
 * getRoot; the constructor only stores the two references it is given.
 */
package com.prilaren.camcorder.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.prilaren.camcorder.view.textview.FontTextView;

public final class DialogNetFailedBinding implements ViewBinding {

    public final FrameLayout root;

    public final FontTextView messageText;

    public DialogNetFailedBinding(FrameLayout rootView, FontTextView messageText) {
        this.root = rootView;
        this.messageText = messageText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
