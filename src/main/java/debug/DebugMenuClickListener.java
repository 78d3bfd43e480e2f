/*
 * Handles taps on the debug menu dialog's entries: action 0 starts EventSelectActivity, 1 starts
 * CrashBrowseActivity, and any other value only closes the dialog.
 */
package debug;

import android.content.Intent;
import android.view.View;

import com.prilaren.debug.crash.acitivity.CrashBrowseActivity;
import com.prilaren.gautil.debug.activity.EventSelectActivity;

public final class DebugMenuClickListener implements View.OnClickListener {
    public final int action;
    public final DebugMenuDialog dialog;

    public DebugMenuClickListener(DebugMenuDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0: {
                if(this.dialog.getContext() != null) {
                    // The dialog is dismissed before the activity starts; its context stays usable
                    // after dismissal.
                    this.dialog.dismiss();
                    Intent intent = new Intent(this.dialog.getContext(), EventSelectActivity.class);
                    this.dialog.getContext().startActivity(intent);
                }
                break;
            }
            case 1: {
                this.dialog.dismiss();
                this.dialog.getContext().startActivity(new Intent(this.dialog.getContext(), CrashBrowseActivity.class));
                break;
            }
            // Action 2, given to the close entry, lands here.
            default: {
                this.dialog.dismiss();
                break;
            }
        }
    }
}
