package com.prilaren.feedback.message;

/**
 * Work run on the talk manager's worker thread; action 1 loads the saved chat.
 */
public final class TalkTask implements Runnable {
    public final TalkManager talkManager;
    public final int action;

    public TalkTask(TalkManager talkManager, int action) {
        this.talkManager = talkManager;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 1) {
            talkManager.loadLocal();
        }
    }
}
