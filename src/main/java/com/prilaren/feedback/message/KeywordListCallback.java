/*
 * Loads the keyword list into the listener's talk manager. A parsed JSON string array replaces
 * keywords. A request error or an unparsable body sets keywords to null, so a failed load clears
 * any earlier list instead of keeping it.
 */
package com.prilaren.feedback.message;

import android.util.Log;

import com.prilaren.utils.JsonUtil;
import com.prilaren.utils.http.ErrorType;
import com.prilaren.utils.http.Http;

import java.util.List;

public final class KeywordListCallback implements Http.HttpCallback {
    public final AutoReplyListener listener;

    public KeywordListCallback(AutoReplyListener reply) {
        listener = reply;
    }

    @Override
    public final void onError(ErrorType type, String extraMessage) {
        Log.e("MessageManager", "onError: 关键词列表加载失败");
        if (listener != null) {
            listener.talkManager.keywords = null;
        }
    }

    @Override
    public final void onSuccess(String response) {
        List<String> list = null;
        try {
            // The TypeReference subclass carries the List<String> element type that Jackson needs,
            // which a plain class literal cannot express.
            list = (List) JsonUtil.fromJsonWithReference(response, new MessageManager$4$1(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.talkManager.keywords = list;
        }
    }
}
