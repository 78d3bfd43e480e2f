package com.google.android.material.snackbar;

import android.view.View;
import android.widget.TextView;

import com.prilaren.camcorder.dialog.DialogAction;

/**
 * A click listener whose work is picked by kind. Kind 6 (DebugDialog rows) runs the row's action
 * and then shows its label again, so a row whose label follows a setting shows the new value.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public a_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 6: {
                DialogAction action = (DialogAction) first;
                action.run();
                ((TextView) second).setText(action.getLabel());
                break;
            }
            default:
                throw new IllegalStateException("no click case for kind " + kind);
        }
    }
}
