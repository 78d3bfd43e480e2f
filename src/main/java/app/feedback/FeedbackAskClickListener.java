/*
 * Answers the resolved-or-not prompt in the feedback chat. It finds the highest message id in the
 * adapter and reports the outcome with that id to the shared TalkManager. It then delivers a
 * matching auto-reply and finally removes the ASK prompt messages from the adapter's list.
 */
package app.feedback;

import com.changpeng.oldreel.dv.R;
import com.prilaren.feedback.FeedbackActivity;
import com.prilaren.feedback.message.Message;
import com.prilaren.feedback.message.MessageType;
import com.prilaren.feedback.message.QuestionState;
import com.prilaren.feedback.message.TalkManager;
import com.prilaren.feedback.message.TalkManagerHolder;
import com.prilaren.feedback.message.adapter.MessageAdapter;
import com.prilaren.feedback.message.holder.MessageAskHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FeedbackAskClickListener implements MessageAskHolder.AskClickListener {
    private final FeedbackActivity activity;

    public FeedbackAskClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(boolean solved) {
        FeedbackActivity a = activity;
        List<Message> current = a.messageAdapter.messages;
        // Highest id across the adapter's messages; it stays -1 when the list is null or empty.
        // For ids 3, 7 and 5 the result is 7.
        long id = -1L;
        if (current != null) {
            for (Message message : current) {
                if (message.getMsgId() > id) {
                    id = message.getMsgId();
                }
            }
        }
        if (solved) {
            TalkManager talkManager = TalkManagerHolder.talkManager;
            // Resolved: endBout receives the highest id before the resolved auto-reply is
            // delivered.
            talkManager.endBout(id);
            Message msg = Message.createAutoReplyTextMessage(
                    a.getString(R.string.feedback_resolved));
            ArrayList<Message> messages = new ArrayList<>(1);
            messages.add(msg);
            talkManager.deliverAutoReplies(messages, true);
        } else {
            TalkManager talkManager = TalkManagerHolder.talkManager;
            // Unresolved: questionState is created on first use, then records the highest id as
            // last reply, -1 as the ask-resolve time and state 2.
            if (talkManager.questionState == null) {
                talkManager.questionState = new QuestionState();
            }
            talkManager.questionState.setLastReplyMsgId(id);
            talkManager.questionState.setAskResolveTime(-1L);
            talkManager.questionState.setState(2);
            Message msg = Message.createAutoReplyTextMessage(
                    a.getString(R.string.feedback_unresolve));
            ArrayList<Message> messages = new ArrayList<>(1);
            messages.add(msg);
            talkManager.deliverAutoReplies(messages, true);
        }

        MessageAdapter messageAdapter = a.messageAdapter;
        List<Message> messages = messageAdapter.messages;
        if (messages != null) {
            // Iterator.remove is used because removing inside a for-each loop would throw
            // ConcurrentModificationException; with a null list nothing is removed or refreshed.
            Iterator<Message> iterator = messages.iterator();
            while (iterator.hasNext()) {
                Message message = iterator.next();
                if (message.getType() == MessageType.ASK) {
                    iterator.remove();
                }
            }
            messageAdapter.notifyDataSetChanged();
        }
    }
}
