package touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.prilaren.feedback.FeedbackActivity;
import com.prilaren.feedback.RefundFormActivity;

/**
 * Touch listener of the feedback screens. Kind 1: touching the chat list hides the keyboard.
 * Other kinds: the refund form's text field being touched becomes the form's editText, the field
 * its shared text watcher and keyboard listener act on.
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
                ((RefundFormActivity) owner).editText = (EditText) view;
                return false;
            }
        }
    }
}
