/*
 * Loads the auto-reply messages and hands them to the optional listener with a failure flag. A
 * request error and a body that fails to parse both arrive as (true, null); a parsed body arrives
 * as (false, response).
 */
package com.prilaren.feedback.message;

import android.util.Log;

import com.prilaren.feedback.http.response.AutoReplyResponse;
import com.prilaren.utils.JsonUtil;
import com.prilaren.utils.http.ErrorType;
import com.prilaren.utils.http.Http;

public final class AutoReplyCallback implements Http.HttpCallback {
    public final AutoReplyListener listener;

    public AutoReplyCallback(AutoReplyListener reply) {
        listener = reply;
    }

    @Override
    public final void onError(ErrorType type, String extraMessage) {
        Log.e("MessageManager", "loadAutoReplayMessages err=" + extraMessage);
        if (listener != null) {
            listener.onAutoRepliesLoaded(true, null);
        }
    }

    @Override
    public final void onSuccess(String response) {
        AutoReplyResponse autoReplyResponse = null;
        try {
            autoReplyResponse = (AutoReplyResponse) JsonUtil.fromJsonClass(response, AutoReplyResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The parse exception is swallowed above, so this null check is what turns a malformed
        // body into a reported failure rather than a crash.
        if (listener != null) {
            this.listener.onAutoRepliesLoaded(autoReplyResponse == null, autoReplyResponse);
        }
    }
}
