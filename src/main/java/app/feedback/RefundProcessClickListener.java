/*
 * Handles taps on the refund process screen: mode 0 closes it, and any other mode opens the refund
 * form for a result with request code 1001.
 */
package app.feedback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prilaren.feedback.RefundFormActivity;
import com.prilaren.feedback.RefundProcessActivity;

public final class RefundProcessClickListener implements View.OnClickListener {

    public final int mode;
    public final RefundProcessActivity activity;

    public RefundProcessClickListener(RefundProcessActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default:
                Activity activity = this.activity;
                // No FROM_TYPE extra is set, so the form's task 3 reads 0 and looks for saved
                // history.
                activity.startActivityForResult(new Intent(activity, RefundFormActivity.class), 1001);
                return;
            case 0:
                this.activity.finish();
        }
    }
}
