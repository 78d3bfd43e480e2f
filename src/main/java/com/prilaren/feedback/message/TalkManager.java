package com.prilaren.feedback.message;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.gms.internal.ads.o2_2;
import com.prilaren.feedback.http.response.AutoReplyResponse;
import com.prilaren.feedback.http.response.KeywordReply;
import com.prilaren.utils.JsonUtil;
import com.prilaren.utils.http.Http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.litepal.crud.DataSupport;

import app.feedback.FeedbackCallbacks;
import app.feedback.FeedbackHolder;
import app.feedback.FeedbackMessagesRunnable;
import app.feedback.FeedbackProgressRunnable;
import app.messaging.MessageSendCallback;
import app.shared.MultiRoleHolder;
import app.work.BillingCallback;
import feedback.refund.FeedbackUtils;

/**
 * The feedback chat: loads and sends messages through the feedback server, keeps the question
 * state, and hands what is to be shown to the chat screen (chatView) on its UI thread.
 */
public class TalkManager {
    public FeedbackCallbacks chatView;
    public QuestionState questionState;
    public AutoReplyResponse autoReplyResponse;
    public List<String> keywords;
    public List<KeywordReply> keywordReplies;
    public HandlerThread workerThread;
    public Handler handler;

    /**
     * Loads the page of messages before msgId from the server; 0 loads the newest page.
     */
    public void fetchMessage(long msgId) {
        FeedbackConfig config = FeedbackHolder.config;
        HashMap<String, String> params = new HashMap<>(3);
        params.put("appId", config.userId);
        params.put("token", config.getDeviceUuid());
        params.put("msgId", String.valueOf(msgId));
        Http.getInstance().request(FeedbackUtils.url("guest/list/msg"), params, new MsgLoadCallback(new o2_2(this, msgId)));
    }

    /**
     * Runs on the worker thread: the saved question state and the saved messages, oldest first.
     */
    public void loadLocal() {
        questionState = DataSupport.findLast(QuestionState.class);
        List<Message> messages = DataSupport.where("msgid>=?", "0").find(Message.class);
        Collections.sort(messages, new Comparator<Message>() {
            @Override
            public int compare(Message a, Message b) {
                return Long.compare(a.getSendTime(), b.getSendTime());
            }
        });
        FeedbackCallbacks view = chatView;
        if (view != null && !view.activity.isDestroyedOrFinishing()) {
            view.activity.runOnUiThread(new FeedbackMessagesRunnable(view, messages, 1));
        }
    }

    /**
     * Hands the messages to the chat screen and marks them shown.
     */
    public void showMessages(List<Message> messages) {
        for (Message message : messages) {
            message.setShowed(true);
        }
        FeedbackCallbacks view = chatView;
        if (view != null && !view.activity.isDestroyedOrFinishing()) {
            view.activity.runOnUiThread(new FeedbackMessagesRunnable(view, messages, 0));
        }
    }

    /**
     * Sends the app's own replies to the server; showNow shows them at once, otherwise they show
     * once the server has taken them.
     */
    public void deliverAutoReplies(List<Message> messages, boolean showNow) {
        if (showNow) {
            showMessages(messages);
        }
        LinkedList<Message> list = new LinkedList<>(messages);
        ArrayList<String> contents = new ArrayList<>(list.size());
        for (Message message : list) {
            contents.add(message.getContent());
        }
        FeedbackConfig config = FeedbackHolder.config;
        HashMap<String, String> params = new HashMap<>(3);
        params.put("appId", config.userId);
        params.put("token", config.getDeviceUuid());
        try {
            params.put("msgs", JsonUtil.toJson(contents));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Http.getInstance().request(FeedbackUtils.url("guest/send/auto/reply"), params,
                new AutoMsgSendCallback(list, new MultiRoleHolder(list, 26, null, this)));
    }

    /**
     * Sends the user's text. The message shows once the server has taken it; callback, when
     * given, gets the result instead of the chat screen. With matchKeywords, the loaded keywords
     * found in the text go with the message for the keyword replies.
     */
    public void sendTextMessage(String text, boolean matchKeywords, MessageSendCallback callback) {
        Message message = Message.createUserTextMessage(text);
        List<String> matched = null;
        if (matchKeywords && keywords != null) {
            matched = new ArrayList<>();
            for (String keyword : keywords) {
                if (keyword != null && !keyword.isEmpty() && text.contains(keyword)) {
                    matched.add(keyword);
                }
            }
        }
        FeedbackConfig config = FeedbackHolder.config;
        HashMap<String, String> params = new HashMap<>(3);
        params.put("appId", config.userId);
        params.put("token", config.getDeviceUuid());
        params.put("content", text);
        MessageSendCallback result = callback != null ? callback
                : new BillingCallback(new MultiRoleHolder(message, 27, matched, this), 9);
        Http.getInstance().request(FeedbackUtils.url("guest/send/msg"), params, new MsgSendCallback(message, result));
    }

    /**
     * Closes the current exchange at msgId: the question counts as solved.
     */
    public void endBout(long msgId) {
        if (questionState == null) {
            questionState = new QuestionState();
        }
        questionState.setLastReplyMsgId(msgId);
        questionState.setBoutNewestMessageId(msgId);
        questionState.setState(QuestionState.STATE_YES);
        questionState.save();
        FeedbackConfig config = FeedbackHolder.config;
        HashMap<String, String> params = new HashMap<>(3);
        params.put("appId", config.userId);
        params.put("token", config.getDeviceUuid());
        params.put("msgId", String.valueOf(msgId));
        Http.getInstance().request(FeedbackUtils.url("guest/send/bout/end"), params, new BoutEndCallback(null));
    }

    /**
     * Shows the input bar unless the question is solved.
     */
    public void refresh() {
        FeedbackCallbacks view = chatView;
        if (view == null || view.activity.isDestroyedOrFinishing()) {
            return;
        }
        boolean solved = questionState != null && questionState.isSolved();
        view.activity.runOnUiThread(new FeedbackProgressRunnable(view, solved ? 1 : 0));
    }

    /**
     * Lets go of the chat screen and stops the worker thread.
     */
    public void release() {
        chatView = null;
        if (workerThread != null) {
            workerThread.quit();
            workerThread = null;
        }
        handler = null;
    }
}
