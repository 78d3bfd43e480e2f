/*
 * Bridges TalkManager and keyboard events back to FeedbackActivity, posting UI work to the main
 * thread and skipping it once the activity is finishing or destroyed.
 */
package app.feedback;

import com.prilaren.feedback.FeedbackActivity;

import app.work2.ActionTask;
import app.feedback.ui.OptionCallback;
import keyboard.MessageListener;

public class FeedbackCallbacks implements MessageListener, OptionCallback, ResultCallback {
    public final FeedbackActivity activity;

    public FeedbackCallbacks(FeedbackActivity activity) {
        this.activity = activity;
    }

    public void showNetworkError() {
        FeedbackActivity a = activity;
        if (a.isDestroyedOrFinishing()) {
            return;
        }
        // Action 0 of FeedbackRunnable shows the network-error toast.
        a.runOnUiThread(new FeedbackRunnable(a, 0));
    }

    @Override
    public void onKeyboardHidden() {
    }

    @Override
    public void onKeyboardShown() {
        FeedbackActivity a = activity;
        // Scrolling is skipped when there are no messages, with a null list counting as zero.
        int c = a.messageAdapter.messages != null ? a.messageAdapter.messages.size() : 0;
        if (c > 0) {
            a.recyclerView.scrollToPosition(a.messageAdapter.lastPosition());
        }
    }

    @Override
    public void onResult(Object o) {
        // The result must be an Integer or the cast throws ClassCastException; it is passed as-is
        // to ActionTask with code 4.
        Integer type = (Integer) o;
        FeedbackActivity a = activity;
        if (a.isDestroyedOrFinishing()) {
            return;
        }
        a.runOnUiThread(new ActionTask(this, type, 4));
    }
}
