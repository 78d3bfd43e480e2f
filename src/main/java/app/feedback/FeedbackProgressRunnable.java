/*
 * Toggles FeedbackActivity's input bar: action 0 shows it, and any other code hides it with
 * INVISIBLE, which keeps its layout space.
 */
package app.feedback;

import android.view.View;

public class FeedbackProgressRunnable implements Runnable {
    private final int action;
    private final FeedbackCallbacks callbacks;

    public FeedbackProgressRunnable(FeedbackCallbacks callbacks, int action) {
        this.action = action;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                callbacks.activity.inputBarArea.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                callbacks.activity.inputBarArea.setVisibility(View.INVISIBLE);
            }
        }
    }
}
