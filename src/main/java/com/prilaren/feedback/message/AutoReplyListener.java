package com.prilaren.feedback.message;

import com.prilaren.feedback.http.response.AutoReplyResponse;

/**
 * Receives the keyword list and the preset questions for the talk manager.
 */
public final class AutoReplyListener {
    public final TalkManager talkManager;

    public AutoReplyListener(TalkManager talkManager) {
        this.talkManager = talkManager;
    }

    /**
     * A failed load keeps whatever questions were loaded before.
     */
    public void onAutoRepliesLoaded(boolean failed, AutoReplyResponse response) {
        if (!failed) {
            talkManager.autoReplyResponse = response;
        }
    }
}
