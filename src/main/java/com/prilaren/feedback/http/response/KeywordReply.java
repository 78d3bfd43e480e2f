package com.prilaren.feedback.http.response;

import com.prilaren.feedback.message.Message;

/**
 * One reply the server matched to the keywords of a sent message: a chat message of its own.
 */
public class KeywordReply extends Message {
}
