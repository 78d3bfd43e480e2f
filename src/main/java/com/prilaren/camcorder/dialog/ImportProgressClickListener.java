/*
 * Handles clicks on ImportProgressDialog buttons, with the type fixed at construction picking the
 * action. Types 0 and 1 only call p0_2.h.z(300L) and ignore its result, while any other type
 * dismisses the dialog.
 */
package com.prilaren.camcorder.dialog;

import android.view.View;

import com.google.android.gms.internal.measurement.p0_2;

public final class ImportProgressClickListener implements View.OnClickListener
{
    public final int type;
    public final ImportProgressDialog dialog;

    public ImportProgressClickListener(final ImportProgressDialog dialog, final int type) {
        this.type = type;
        this.dialog = dialog;
    }
    
    public void onClick(final View view) {
        final p0_2 clickGuard = p0_2.h;
        final BaseDialog dialog = this.dialog;
        switch (this.type) {
            case 0: {
                // Only feeds the click debounce; no further action.
                clickGuard.z(300L);
                return;
            }
            case 1: {
                clickGuard.z(300L);
                return;
            }
            // Any type other than 0 or 1, negatives included, lands here and dismisses the dialog
            // through its BaseDialog reference.
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}
