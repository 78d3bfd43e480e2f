/*
 * Handles the rating dialog's buttons: type 0 submits the chosen rating, and any other type only
 * closes the dialog by navigating up. A submit logs an event naming the rating and then branches
 * on it. Below 4 it shows a thank-you toast. At 4 or above it opens the store page, logs a second
 * event and, only when the network is connected, stores should_rate_star as false.
 */
package com.prilaren.camcorder.dialog;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.data.PopDataStore;
import com.prilaren.camcorder.helper.NetworkStateHelper;
import com.prilaren.camcorder.setting.BaseDialogFragment;

import analytics.EventLogger;
import app.json.VideoSessionHelper;

public final class RateStarClickListener implements View.OnClickListener
{
    public final int type;
    public final RateStarDialog dialog;

    public RateStarClickListener(final RateStarDialog dialog, final int type) {
        this.type = type;
        this.dialog = dialog;
    }
    
    public void onClick(final View view) {
        final RateStarDialog dialog = this.dialog;
        switch (this.type) {
            case 0: {
                final StringBuilder sb = new StringBuilder();
                sb.append("\u6253\u5206_");
                // The logged count is the rating, 1 to 5. For example, a rating of 4 is logged as 4.
                sb.append(this.dialog.rating);
                sb.append("\u661f");
                EventLogger.log(sb.toString());
                // For example, rating 3 gets the toast and leaves should_rate_star unchanged,
                // while rating 4 goes to the store.
                if (this.dialog.rating < 4) {
                    final RateStarDialog dialog2 = this.dialog;
                    BaseDialogFragment.showToast(dialog2, dialog2.getString(R.string.dialog_rate_star_thx));
                }
                else {
                    VideoSessionHelper.openStorePage(this.dialog.requireContext());
                    if (NetworkStateHelper.INSTANCE.isNetworkConnected()) {
                        PopDataStore.INSTANCE.putBoolean("should_rate_star", false);
                    }
                    EventLogger.log("\u6253\u5206_5\u661f_\u5e94\u7528\u5e02\u573a");
                }
                // Both branches close the dialog once their work is done.
                FragmentKt.findNavController(this.dialog).navigateUp();
                break;
            }
            default: {
                FragmentKt.findNavController(dialog).navigateUp();
                break;
            }
        }
    }
}
