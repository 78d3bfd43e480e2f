package com.google.android.gms.internal.ads;

import com.prilaren.feedback.message.TalkManager;

import java.util.ArrayList;

import app.feedback.FeedbackCallbacks;
import app.work2.DispatchTask;

/**
 * Receives one page of chat messages loaded for the talk manager and hands it to the chat screen
 * on the UI thread; msgId is the id the page was loaded before (0 for the newest page).
 */
public final class o2_2 {
    public final TalkManager talkManager;
    public final long msgId;

    public o2_2(TalkManager talkManager, long msgId) {
        this.talkManager = talkManager;
        this.msgId = msgId;
    }

    /**
     * A failed load shows the network error and hands on no page, which still stops the refresh.
     */
    public void a(ArrayList list, boolean failed) {
        FeedbackCallbacks view = talkManager.chatView;
        if (view == null) {
            return;
        }
        if (failed) {
            view.showNetworkError();
        }
        if (!view.activity.isDestroyedOrFinishing()) {
            view.activity.runOnUiThread(new DispatchTask(view, failed ? null : list, msgId, 2));
        }
    }
}
