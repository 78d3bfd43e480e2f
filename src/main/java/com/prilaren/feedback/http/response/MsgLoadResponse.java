package com.prilaren.feedback.http.response;

import com.prilaren.feedback.message.Message;

import java.util.ArrayList;

/**
 * One page of chat messages, newest first.
 */
public class MsgLoadResponse {
    public ArrayList<Message> msgs;
}
