package com.prilaren.feedback.http.response;

/**
 * One reply the server matched to the keywords of a sent message.
 */
public class KeywordReply {
}
