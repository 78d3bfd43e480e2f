package com.prilaren.feedback.message;

/**
 * Holds the one talk manager shared by every feedback screen.
 */
public abstract class TalkManagerHolder {
    public static final TalkManager talkManager = new TalkManager();
}
