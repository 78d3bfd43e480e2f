/*
 * Handles one page of server messages. Each message is forced to TEXT and saved locally unless a
 * row with the same msgid exists. The page is then reversed and passed to the optional callback
 * with false. A request error, or a body that cannot be read, passes null with true instead.
 */
package com.prilaren.feedback.message;

import com.google.android.gms.internal.ads.o2_2;
import com.prilaren.feedback.http.response.MsgLoadResponse;
import com.prilaren.utils.JsonUtil;
import com.prilaren.utils.http.ErrorType;
import com.prilaren.utils.http.Http;

import app.feedback.FeedbackHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

public final class MsgLoadCallback implements Http.HttpCallback {
    public final o2_2 callback;
    public final FeedbackConfig config = FeedbackHolder.config;

    public MsgLoadCallback(o2_2 call) {
        callback = call;
    }

    @Override
    public final void onError(ErrorType type, String extraMessage) {
        if (callback != null) {
            callback.a((ArrayList) null, true);
        }
    }

    @Override
    public final void onSuccess(String response) {
        ArrayList msgs;
        try {
            // A body that fails to parse throws here, and so does a parse that yields null, when
            // msgs is read. Either case is reported as a failure and nothing is saved.
            msgs = ((MsgLoadResponse) JsonUtil.fromJsonClass(response, MsgLoadResponse.class)).msgs;
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.a((ArrayList) null, true);
            }
            return;
        }
        // A page without a msgs list holds no messages; it is not a failure.
        if (msgs == null) {
            msgs = new ArrayList();
        }
        for (int j = 0; j < msgs.size(); j++) {
            Message message = (Message) msgs.get(j);
            message.setType(MessageType.TEXT);
            long mid = message.getMsgId();
            // The lookup by server id keeps a page loaded twice from duplicating rows. Rows that
            // already exist are left as they are, not updated.
            List<Message> list = DataSupport.where(new String[]{"msgid=?", String.valueOf(mid)}).find(Message.class);
            Message innerMessage = null;
            if (!(list == null || list.size() <= 0)) {
                innerMessage = (Message) list.get(0);
            }
            if (innerMessage == null) {
                message.save();
            }
        }
        // The list is reversed in place before delivery, so server order 3, 2, 1 reaches the
        // callback as 1, 2, 3.
        Collections.reverse(msgs);
        if (this.callback != null) {
            this.callback.a(msgs, false);
        }
    }
}
