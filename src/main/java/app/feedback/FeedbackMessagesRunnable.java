/*
 * UI-thread update of the feedback chat list with a batch of messages. Action 0 merges the batch
 * into the existing list after dropping ask-type messages. It lets
 * FeedbackActivity.insertAskMessage process the combined list, then refreshes and scrolls to the
 * end. Any other action fills the list only while the adapter is still empty, then shows the input
 * bar unless the question is already solved.
 */
package app.feedback;

import android.view.View;

import com.prilaren.feedback.FeedbackActivity;
import com.prilaren.feedback.message.Message;
import com.prilaren.feedback.message.QuestionState;
import com.prilaren.feedback.message.TalkManager;
import com.prilaren.feedback.message.TalkManagerHolder;
import com.prilaren.feedback.message.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FeedbackMessagesRunnable implements Runnable {
    private final int action;
    private final FeedbackCallbacks callbacks;
    private final List<Message> messages;

    public FeedbackMessagesRunnable(FeedbackCallbacks activity, List<Message> messages, int action) {
        this.action = action;
        this.callbacks = activity;
        this.messages = messages;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                FeedbackCallbacks c = callbacks;
                List<Message> messages = this.messages;

                // A missing list is created first, so the batch always has a list to join.
                if (c.activity.messageAdapter.messages == null) {
                    c.activity.messageAdapter.messages = new ArrayList<>();
                }
                final List<Message> newMessages = c.activity.messageAdapter.messages;
                FeedbackActivity a = c.activity;
                if (newMessages != null) {
                    // Ask-type messages already in the list are removed before the batch is
                    // appended, and the combined list is then handed to insertAskMessage.
                    Iterator<Message> iterator = newMessages.iterator();
                    while (iterator.hasNext()) {
                        Message message = iterator.next();
                        if (message.isAskType()) {
                            iterator.remove();
                        }
                    }
                }
                newMessages.addAll(messages);
                FeedbackActivity.insertAskMessage(a, newMessages);
                a.messageAdapter.messages = newMessages;
                a.messageAdapter.notifyDataSetChanged();
                a.recyclerView.scrollToPosition(a.messageAdapter.lastPosition());
                break;
            }
            default: {
                FeedbackCallbacks c = callbacks;
                MessageAdapter a = c.activity.messageAdapter;
                // This path is only an initial fill: it returns when there is no adapter or it
                // already shows items, so repeated runs do not append the batch again.
                if (a == null || a.getItemCount() > 0) {
                    return;
                }
                List<Message> current = c.activity.messageAdapter.messages;
                List<Message> messages = this.messages;
                FeedbackActivity activity = c.activity;
                MessageAdapter messageAdapter = activity.messageAdapter;

                // With no list yet, the adapter adopts the given list object itself; otherwise the
                // batch is appended to the existing list.
                if (current == null) {
                    messageAdapter.messages = messages;
                } else {
                    current.addAll(messages);
                }
                messageAdapter.notifyDataSetChanged();

                int size = activity.messageAdapter.messages != null ? activity.messageAdapter.messages.size() : 0;
                // Scrolls only when more than one message is shown.
                if (size > 1) {
                    activity.recyclerView.scrollToPosition(activity.messageAdapter.lastPosition());
                }

                TalkManager manager = TalkManagerHolder.talkManager;
                QuestionState state = manager.questionState;

                // A null questionState counts as unsolved, so the input bar is shown; only a
                // solved state leaves it as it was.
                if (state == null ? false : state.isSolved()) {
                    return;
                }
                activity.inputBarArea.setVisibility(View.VISIBLE);
            }
        }
    }
}
