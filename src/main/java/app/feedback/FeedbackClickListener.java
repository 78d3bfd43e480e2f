/*
 * Click handler for FeedbackActivity's controls, chosen by the action code: 0 asks for the preset
 * question options, 1 sends the typed text, 2 hides the keyboard and goes back, and any other code
 * opens RefundProcessActivity.
 */
package app.feedback;

import android.content.Intent;
import android.view.View;

import com.prilaren.feedback.FeedbackActivity;
import com.prilaren.feedback.RefundProcessActivity;
import com.prilaren.feedback.http.response.AutoReplyResponse;
import com.prilaren.feedback.message.Message;
import com.prilaren.feedback.message.TalkManager;
import com.prilaren.feedback.message.TalkManagerHolder;

import java.util.ArrayList;

public class FeedbackClickListener implements View.OnClickListener {
    private final int action;
    private final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final FeedbackActivity a = activity;
        switch (action) {
            case 0: {
                // Clears any pending option first. When TalkManager holds no auto-reply response,
                // the network-error toast appears instead, shown through the activity of the
                // FeedbackCallbacks it holds as chatView.
                a.messageAdapter.pendingOption = null;
                TalkManager manager = TalkManagerHolder.talkManager;
                AutoReplyResponse q = manager.autoReplyResponse;
                if (q == null) {
                    FeedbackCallbacks callback = manager.chatView;
                    if (callback != null) {
                        FeedbackActivity activity = callback.activity;
                        if (!activity.isDestroyedOrFinishing()) {
                            activity.runOnUiThread(new FeedbackRunnable(activity, 0));
                        }
                    }
                } else {
                    // The response's question list is wrapped in a single option message.
                    Message msg = Message.createOptionMessage(q.questions);
                    ArrayList<Message> messages = new ArrayList<>(1);
                    messages.add(msg);
                    manager.showMessages(messages);
                }
                break;
            }
            case 1: {
                final String text = a.textInputView.getText().toString().trim();
                // The field is cleared even when the trimmed text is empty; input of only spaces
                // sends nothing and leaves the keyboard open.
                a.textInputView.setText("");
                if (text.length() > 0) {
                    TalkManagerHolder.talkManager.sendTextMessage(text, true, null);
                    FeedbackActivity.hideKeyboard(a, a.textInputView);
                }
                break;
            }
            case 2: {
                FeedbackActivity.hideKeyboard(a, a.textInputView);
                a.onBackPressed();
                break;
            }
            default: {
                a.startActivity(new Intent(a, RefundProcessActivity.class));
            }
        }
    }
}
