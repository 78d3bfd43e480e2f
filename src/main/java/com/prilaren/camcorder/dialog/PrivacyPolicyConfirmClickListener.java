/*
 * Handles the two buttons of PrivacyPolicyConfirmDialog, and each is ignored when p0_2.h.z(300L)
 * returns true. Type 0 finishes the hosting activity. Any other type records agreement: it sets
 * agreed, stores confirm_policy as true, and then either runs the task at once when
 * CamApp.debugFlag is set or leaves it in AppInitHelper.pendingTask.
 */
package com.prilaren.camcorder.dialog;

import android.view.View;

import androidx.camera.core.impl.i_2;

import com.google.android.gms.internal.measurement.p0_2;
import com.prilaren.camcorder.CamApp;
import com.prilaren.camcorder.data.AppDataStore;
import com.prilaren.camcorder.helper.AppInitHelper;

public final class PrivacyPolicyConfirmClickListener implements View.OnClickListener
{
    public final int type;
    public final PrivacyPolicyConfirmDialog dialog;

    public PrivacyPolicyConfirmClickListener(final PrivacyPolicyConfirmDialog dialog, final int type) {
        this.type = type;
        this.dialog = dialog;
    }
    
    public void onClick(final View view) {
        final p0_2 clickGuard = p0_2.h;
        final PrivacyPolicyConfirmDialog dialog = this.dialog;
        switch (this.type) {
            case 0: {
                if (!clickGuard.z(300L)) {
                    // requireActivity throws if the dialog is no longer attached to an activity
                    // when the click arrives.
                    dialog.requireActivity().finish();
                }
                return;
            }
            default: {
                if (clickGuard.z(300L)) {
                    return;
                }
                // agreed blocks a second agreement from the same dialog instance, so the value is
                // written and the task created only once.
                if (dialog.agreed) {
                    return;
                }
                final PrivacyPolicyConfirmDialog dialog2 = this.dialog;
                dialog2.agreed = true;
                AppDataStore.INSTANCE.putBoolean("confirm_policy", true);
                final i_2 task = new i_2(dialog2, 26);
                // Runs now, or is left with AppInitHelper to run later.
                if (CamApp.debugFlag) {
                    task.run();
                }
                else {
                    AppInitHelper.pendingTask = task;
                }
                return;
            }
        }
    }
}
