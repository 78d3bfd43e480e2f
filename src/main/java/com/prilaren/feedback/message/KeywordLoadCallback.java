/*
 * Parses a JSON array of keyword replies and passes it, with an error flag, to the optional
 * callback's addMessages. A request error passes (null, true).
 */
package com.prilaren.feedback.message;

import com.prilaren.feedback.http.response.KeywordReply;
import com.prilaren.utils.JsonUtil;
import com.prilaren.utils.http.ErrorType;
import com.prilaren.utils.http.Http;
import app.billing.CallbackHolder;

import java.util.List;

public final class KeywordLoadCallback implements Http.HttpCallback {
    public final CallbackHolder callback;

    public KeywordLoadCallback(CallbackHolder call) {
        callback = call;
    }

    @Override
    public final void onError(ErrorType type, String extraMessage) {
        if (callback != null) {
            callback.addMessages(null, true);
        }
    }

    @Override
    public final void onSuccess(String response) {
        List<KeywordReply> list = null;
        try {
            list = (List) JsonUtil.fromJsonWithReference(response, new MessageManager$6$1(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (KeywordLoadCallback.this.callback != null) {
            // The flag is true only when the response string itself is null. A body that fails to
            // parse passes a null list with false.
            KeywordLoadCallback.this.callback.addMessages(list, response == null);
        }
    }
}
