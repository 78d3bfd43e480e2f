package touch;

import android.view.MotionEvent;
import android.view.View;

import com.prilaren.feedback.FeedbackActivity;

/**
 * Touch listener of the feedback screens. Kind 1: touching the chat list hides the keyboard.
 * Other kinds: a text field being touched keeps its touches from the surrounding scroll view, so
 * a long text scrolls inside the field.
 */
public final class PlaybackProgressCallback implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public PlaybackProgressCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1: {
                FeedbackActivity activity = (FeedbackActivity) owner;
                FeedbackActivity.hideKeyboard(activity, activity.textInputView);
                return false;
            }
            default: {
                boolean up = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
                view.getParent().requestDisallowInterceptTouchEvent(!up);
                return false;
            }
        }
    }
}
