package com.prilaren.feedback.http.response;

/**
 * Extra data of a canned reply.
 */
public class RefundExtend {
}
