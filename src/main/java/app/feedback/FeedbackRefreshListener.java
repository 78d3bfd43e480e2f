/*
 * Pull-to-refresh handler that asks TalkManager for message history, anchored at the id of the
 * adapter's first message.
 */
package app.feedback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilaren.feedback.FeedbackActivity;
import com.prilaren.feedback.message.Message;
import com.prilaren.feedback.message.TalkManager;
import com.prilaren.feedback.message.TalkManagerHolder;
import com.prilaren.feedback.message.adapter.MessageAdapter;

import java.util.List;

public class FeedbackRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final FeedbackActivity activity;

    public FeedbackRefreshListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        FeedbackActivity a = activity;
        // loadingHistory blocks overlapping requests; this method sets it and does not clear it,
        // so refreshes are ignored until something else resets it.
        if (a.loadingHistory) {
            return;
        }
        a.loadingHistory = true;
        TalkManager manager = TalkManagerHolder.talkManager;
        long id;
        MessageAdapter messageAdapter = a.messageAdapter;
        List<Message> messages = messageAdapter.messages;
        // An empty or null list fetches from id 0; otherwise from the id of messages.get(0), for
        // example 42 when the first message has id 42.
        if (messages == null || messages.size() == 0) {
            id = 0l;
        } else {
            id = messageAdapter.messages.get(0).getMsgId();
        }
        manager.fetchMessage(id);
    }
}
