package com.prilaren.feedback.http.response;

/**
 * Number of refund progress updates the user has not seen.
 */
public class UnreadResponse {
    public int unreadCount;
}
