package com.prilaren.feedback.http.response;

import java.util.List;

/**
 * The ids the server gave the sent auto replies, in the order they were sent.
 */
public class AutoMsgSendResponse {
    public List<Long> msgIds;
}
