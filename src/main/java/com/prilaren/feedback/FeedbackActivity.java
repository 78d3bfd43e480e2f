/*
 * Runs the support chat screen. onCreate binds the views and gives click, keyboard, refresh and
 * adapter hooks their own listener objects over this activity. It attaches a MessageAdapter to a
 * vertical RecyclerView, restarts the worker thread of the shared TalkManager, then sends the
 * keyword-list, message and auto-reply requests. onResume shows the refund entry only when a
 * stored flag allows it, and then requests an unread count. onPause releases the TalkManager when
 * the activity is finishing and marks it released; otherwise onDestroy does the release.
 */
package com.prilaren.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.graphics.colorspace.a_2;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.helper.KeyboardLayoutListener;
import com.prilaren.feedback.message.AutoReplyCallback;
import com.prilaren.feedback.message.AutoReplyListener;
import com.prilaren.feedback.message.FeedbackConfig;
import com.prilaren.feedback.message.KeywordListCallback;
import com.prilaren.feedback.message.Message;
import com.prilaren.feedback.message.QuestionState;
import com.prilaren.feedback.message.TalkManager;
import com.prilaren.feedback.message.TalkManagerHolder;
import com.prilaren.feedback.message.TalkTask;
import com.prilaren.feedback.message.adapter.MessageAdapter;
import com.prilaren.utils.http.Http;

import app.feedback.FeedbackAskClickListener;
import app.feedback.FeedbackCallbacks;
import app.feedback.FeedbackClickListener;
import app.feedback.FeedbackHolder;
import app.feedback.FeedbackRefreshListener;
import app.feedback.FeedbackRunnable;
import app.libraries.MultiEventHandler;
import touch.PlaybackProgressCallback;
import feedback.refund.FeedbackUtils;
import feedback.refund.UnreadCountCallback;

import java.util.HashMap;
import java.util.List;

public class FeedbackActivity extends AppCompatActivity {

    public EditText textInputView;
    public View sendButton;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeLayout;
    public ViewGroup rootView;
    public LinearLayout inputBarArea;
    public RelativeLayout refundEntry;
    public RelativeLayout questionBar;
    public Toast toast;
    public TextView unreadView;

    public MessageAdapter messageAdapter;
    public static final int initialCode;
    public boolean keyboardShown;
    /**
     * Starts true and is cleared only in onCreate, so isDestroyedOrFinishing reports true before
     * onCreate runs and again after onDestroy.
     */
    public boolean destroyed = true;
    /**
     * Set by onPause when the activity is finishing, so the release in onDestroy is skipped and
     * the TalkManager is not released a second time.
     */
    public boolean released = false;
    public boolean loadingHistory = false;

    static {
        initialCode = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feedback);
        destroyed = false;
        rootView = findViewById(R.id.root_view);
        swipeLayout = findViewById(R.id.swipe_layout);
        recyclerView = findViewById(R.id.recycler_view);
        textInputView = findViewById(R.id.text_input_view);
        sendButton = findViewById(R.id.btn_send_msg);
        inputBarArea = findViewById(R.id.input_bar_area);
        questionBar = findViewById(R.id.show_question_bar);
        refundEntry = findViewById(R.id.ll_refund_entry);
        unreadView = findViewById(R.id.tv_unread);

        // Each clickable view gets its own FeedbackClickListener instance, and the instances
        // differ only in the int argument; the back icon is looked up inline and not kept in a
        // field.
        refundEntry.setOnClickListener(new FeedbackClickListener(this, 3));
        questionBar.setOnClickListener(new FeedbackClickListener(this, 0));
        sendButton.setOnClickListener(new FeedbackClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new FeedbackClickListener(this, 2));

        new KeyboardLayoutListener(getWindow().getDecorView(), new FeedbackCallbacks(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(defaultItemAnimator);

        messageAdapter = new MessageAdapter();
        recyclerView.setAdapter(messageAdapter);
        recyclerView.setOnTouchListener(new PlaybackProgressCallback(this, 1));

        swipeLayout.setColorSchemeColors(Color.BLACK, Color.GRAY);
        swipeLayout.setOnRefreshListener(new FeedbackRefreshListener(this));

        // This local shadows the field, and the adapter is set up here after it is already
        // attached to the RecyclerView.
        MessageAdapter messageAdapter = this.messageAdapter;
        messageAdapter.eventHandler = new MultiEventHandler(this, 25);
        messageAdapter.callbacks = new FeedbackCallbacks(this);
        messageAdapter.askClickListener = new FeedbackAskClickListener(this);

        // TalkManagerHolder holds one shared TalkManager, so its chatView is pointed at this
        // activity each time the screen is created.
        TalkManager talkAction = TalkManagerHolder.talkManager;
        talkAction.chatView = new FeedbackCallbacks(this);
        // Any worker thread left by an earlier screen is quit before a new TalkThread starts. The
        // Handler is built only after start(), because getLooper() returns null for a thread that
        // has not started.
        HandlerThread handlerThread = talkAction.workerThread;
        if (handlerThread != null) {
            handlerThread.quit();
        }
        HandlerThread handlerThread2 = new HandlerThread("TalkThread");
        talkAction.workerThread = handlerThread2;
        handlerThread2.start();
        talkAction.handler = new Handler(talkAction.workerThread.getLooper());
        // This first task goes onto the new worker thread's queue, so it runs off the main thread.
        talkAction.handler.post(new TalkTask(talkAction, 1));
        FeedbackConfig feedbackConfig = FeedbackHolder.config;
        AutoReplyListener autoReplyCallback2 = new AutoReplyListener(talkAction);
        // The keyword list and the auto-reply list are separate requests, each with its own
        // AutoReplyListener over the same talkAction.
        HashMap<String, String> params = new HashMap<>(1);
        // Both list requests send the configured userId under the appId key, each in its own
        // one-entry map.
        params.put("appId", feedbackConfig.userId);
        Http instance = Http.getInstance();
        String str = FeedbackUtils.url("guest/list/kw");
        instance.request(str, params, new KeywordListCallback(autoReplyCallback2));
        talkAction.fetchMessage(0L);
        AutoReplyListener autoReplyCallback22 = new AutoReplyListener(talkAction);
        HashMap<String, String> params2 = new HashMap<>(1);
        params2.put("appId", feedbackConfig.userId);
        Http.getInstance().request(FeedbackUtils.url("guest/list/auto/reply"), params2, new AutoReplyCallback(autoReplyCallback22));

        if (Build.VERSION.SDK_INT >= 35) {
            // Dark status bar icons on a light background
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | 0x00002000);
            // This only runs on API level 35 and above, where the root view gets an insets
            // listener in addition to the status bar flag.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new a_2(2));
        }
        return;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy and before the release, so isDestroyedOrFinishing reports true
        // from here on.
        destroyed = true;
        if (!released) {
            TalkManagerHolder.talkManager.release();
        }
    }

    /**
     * Returns true while the activity is finishing, after onDestroy, and also before onCreate,
     * because destroyed starts true.
     */
    public final boolean isDestroyedOrFinishing() {
        if (destroyed || isFinishing()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The mode value 0 is Context.MODE_PRIVATE.
        SharedPreferences sPUtils = getSharedPreferences("SP_NAME", 0);
        // The refund entry stays hidden unless SHOW_REFUND_ENTRY was stored as true, and the
        // unread-count request is sent on every resume while that flag holds.
        if (sPUtils.getBoolean("SHOW_REFUND_ENTRY", false)) {
            refundEntry.setVisibility(View.VISIBLE);
            // SHOW_ENTRY_GUIDE defaults to true, so the guide runnable is posted only on the first
            // resume that shows the entry. The flag is written false first, with apply() saving it
            // asynchronously, and posting through the view delays the runnable until after the
            // current layout pass.
            if (sPUtils.getBoolean("SHOW_ENTRY_GUIDE", true)) {
                SharedPreferences.Editor editor = sPUtils.edit();
                editor.putBoolean("SHOW_ENTRY_GUIDE", false);
                editor.apply();
                refundEntry.post(new FeedbackRunnable(this, 1));
            }
            FeedbackUtils billingUtils = FeedbackUtils.getInstance();
            FeedbackCallbacks callback = new FeedbackCallbacks(this);
            HashMap<String, String> params = new HashMap<>(2);
            // The credentials come from FeedbackUtils here: appId from fallbackUuid and the token
            // from getDeviceUuid(), not the configured userId used by the chat requests.
            params.put("appId", billingUtils.fallbackUuid);
            String uuidStr = billingUtils.getDeviceUuid();
            params.put("token", uuidStr);
            Http.getInstance().request(FeedbackUtils.url("guest/refund/progress/unreadcount"), params, new UnreadCountCallback(callback));
        }
        return;
    }

    @Override
    public final void onStop() {
        super.onStop();
        return;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // When the activity is finishing, the release happens here, earlier than onDestroy, and
        // released stops onDestroy from repeating it.
        if (isFinishing()) {
            released = true;
            TalkManagerHolder.talkManager.release();
        }
        return;
    }

    /**
     * Uses the edit text's window token, and flags 0 hides the keyboard even if it was shown
     * explicitly.
     */
    public static void hideKeyboard(FeedbackActivity feedbackActivity, EditText editText) {
        ((InputMethodManager) feedbackActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    // Adds an ask message after the last support reply newer than the recorded last reply id
    public static void insertAskMessage(FeedbackActivity feedbackActivity, List list) {
        if (list != null) {
            // Later matches overwrite index, so it ends at the last qualifying reply. For example,
            // with [user, reply id 5, reply id 9] and a lastReplyMsgId of 5, only id 9 qualifies,
            // so index is 2 and the ask message goes in at 3, the end of the list.
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                Message message = (Message) list.get(i);
                // Only plain support replies count; auto replies, user messages and talk-bout-end
                // markers are skipped.
                if (!message.isAutoReply() && !message.isUserMessage() && !message.isTalkBoutEnd()) {
                    TalkManager talkAction = TalkManagerHolder.talkManager;
                    long msgId = message.getMsgId();
                    QuestionState questionState = talkAction.questionState;
                    // z is true when the recorded last reply id already reaches this message. With
                    // a null questionState, z is false, so every plain support reply qualifies.
                    boolean z = questionState != null && questionState.getLastReplyMsgId() >= msgId;
                    if (!z) {
                        index = i;
                    }
                }
            }
            // The list is changed in place. Nothing is added when the list is null or no reply
            // qualifies, and at most one ask message is inserted per call.
            if (index != -1) {
                list.add(index + 1, Message.createAskMessage());
            }
        }
    }

}
