/*
 * UI actions posted to FeedbackActivity: action 0 shows the network-error toast, and any other
 * code lays the refund guide overlay over the root view.
 */
package app.feedback;

import android.view.ViewGroup;
import android.widget.Toast;

import com.changpeng.oldreel.dv.R;
import com.prilaren.feedback.FeedbackActivity;

import app.refund.RefundGuideOverlay;

public class FeedbackRunnable implements Runnable {
    private final int action;
    private final FeedbackActivity activity;

    public FeedbackRunnable(FeedbackActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                FeedbackActivity a = activity;
                // The toast is built once and reused, so repeated errors call show() on the same
                // Toast instance.
                if (a.toast == null) {
                    a.toast = Toast.makeText(a, a.getString(R.string.network_error),
                            Toast.LENGTH_SHORT);
                }
                a.toast.show();
                break;
            }
            default: {
                FeedbackActivity a = activity;
                ViewGroup rootView = a.rootView;
                RefundGuideOverlay overlay = new RefundGuideOverlay(rootView, a.refundEntry);
                // -1 is MATCH_PARENT for both width and height, so the overlay fills the root
                // view.
                rootView.addView(overlay, new ViewGroup.LayoutParams(-1, -1));
            }
        }
    }
}
