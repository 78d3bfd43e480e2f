/*
 * Handles the server reply to sending a batch of automatic messages. On success it parses the
 * body, gives each queued message a server id by list position, and saves each one. It then
 * reports the outcome to the optional send callback, where true means failure. A request error, or
 * a body that fails to parse, reports true and saves nothing.
 */
package com.prilaren.feedback.message;

import android.util.Log;

import com.prilaren.feedback.http.response.AutoMsgSendResponse;
import com.prilaren.utils.JsonUtil;
import com.prilaren.utils.http.ErrorType;
import com.prilaren.utils.http.Http;
import app.messaging.MessageSendCallback;
import app.shared.MultiRoleHolder;

import java.util.LinkedList;
import java.util.List;

public final class AutoMsgSendCallback implements Http.HttpCallback {
    //初始状态消息对象集合
    public final List messages;
    public final MessageSendCallback callback;

    public AutoMsgSendCallback(LinkedList list, MultiRoleHolder reply) {
        messages = list;
        callback = reply;
    }

    @Override
    public final void onError(ErrorType type, String extraMessage) {
        Log.e("MessageManager", "sendAutoReplay err=" + extraMessage);
        if (callback != null) {
            callback.onSendResult(true);
        }
    }

    @Override
    public final void onSuccess(String response) {
        AutoMsgSendResponse autoMsgSendResponse = null;
        try {
            autoMsgSendResponse = (AutoMsgSendResponse) JsonUtil.fromJsonClass(response, AutoMsgSendResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (autoMsgSendResponse != null) {
            int index = 0;
            // Ids are matched by position, and index moves on only when an id was used. With two
            // ids for three messages, the first two get msgIds[0] and msgIds[1], and the third is
            // still saved with id 0.
            for (Message message : (List<Message>) messages) {
                //没有返回对应id时使用0
                long msgId = 0;
                List<Long> msgIdList = autoMsgSendResponse.msgIds;
                if (!(msgIdList == null || msgIdList.size() <= index)) {
                    msgId = msgIdList.get(index);
                    index++;
                }
                message.setMsgId(msgId);
                message.save();
            }
        }
        if (callback != null) {
            // Failure is reported only when parsing gave nothing, so a parsed reply with too few
            // ids still counts as a success.
            callback.onSendResult(autoMsgSendResponse == null);
        }
    }
}
