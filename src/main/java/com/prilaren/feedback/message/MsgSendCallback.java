/*
 * Completes sending a single message. A parsed reply supplies the server msgId, which is written
 * onto the message before it is saved. The optional callback gets true for a request error or an
 * unparsable body, and false otherwise.
 */
package com.prilaren.feedback.message;

import com.prilaren.feedback.http.response.MsgSendResponse;
import com.prilaren.utils.JsonUtil;
import com.prilaren.utils.http.ErrorType;
import com.prilaren.utils.http.Http;
import app.messaging.MessageSendCallback;

public final class MsgSendCallback implements Http.HttpCallback {
    public final Message message;
    public final MessageSendCallback callback;

    public MsgSendCallback(Message msg, MessageSendCallback callbackProvider) {
        message = msg;
        callback = callbackProvider;
    }

    @Override
    public final void onError(ErrorType type, String extraMessage) {
        if (callback != null) {
            callback.onSendResult(true);
        }
    }

    @Override
    public final void onSuccess(String response) {
        MsgSendResponse sendResponse = null;
        try {
            sendResponse = (MsgSendResponse) JsonUtil.fromJsonClass(response, MsgSendResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The message is saved only once the server id is known, so a failed send leaves it
        // unsaved by this class.
        if (sendResponse != null) {
            message.setMsgId(sendResponse.msgId);
            message.save();
        }
        if (callback != null) {
            callback.onSendResult(sendResponse == null);
        }
    }
}
