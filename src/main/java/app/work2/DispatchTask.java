/*
 * Runnable that chooses one of three jobs by kind; first, arg and offset mean different things for
 * each job. Kind 0 applies a consent Bundle only when the app identity has no google app id. Kind
 * 1 records a service connection, clears the pending one and posts follow-up work to the event
 * store. Every other kind delivers a page of feedback history to the chat screen, either replacing
 * its messages or putting older ones in front. The four-argument constructor takes (arg, first,
 * offset, kind); the three-argument one fixes kind 0.
 */
package app.work2;

import android.os.Bundle;
import android.text.TextUtils;

import app.feedback.FeedbackCallbacks;

import com.prilaren.feedback.FeedbackActivity;
import com.prilaren.feedback.message.adapter.MessageAdapter;

import java.util.List;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    /**
     * Passed through to applyConsent or updateConnection in kinds 0 and 1. In the feedback job, 0
     * means the first page and any other value means an older one.
     */
    public final long offset;
    public final Object arg;

    public DispatchTask(Object arg0, Object first, long offset, int kind) {
        this.kind = kind;
        this.first = first;
        this.offset = offset;
        this.arg = arg0;
    }

    @Override
    public final void run() {
        int kind2 = this.kind;
        long offset2 = this.offset;
        Object arg1 = this.arg;
        Object first2 = this.first;
        switch (kind2) {
            case 0:
                MeasurementHelper measurementHelper = (MeasurementHelper) first2;
                Bundle bundle = (Bundle) arg1;
                // When a google app id is present, the bundle is ignored and only a debug line is
                // logged.
                if (TextUtils.isEmpty(measurementHelper.appIdentity().googleAppId())) {
                    measurementHelper.applyConsent(bundle, 0, offset2);
                } else {
                    measurementHelper.logger().debug.log("Using developer consent only; google app id found");
                }
                break;
            case 1:
                ServiceConnector serviceConnector = (ServiceConnector) arg1;
                // The pending connection is cleared only after updateConnection has used the new
                // one. The event store is checked for worker thread and initialization before the
                // post.
                serviceConnector.updateConnection((ConnectionInfo) first2, false, offset2);
                serviceConnector.pendingConnection = null;
                EventStore eventStore = serviceConnector.eventStore();
                eventStore.checkOnWorkerThread();
                eventStore.checkInitialized();
                eventStore.post(new android.support.v4.media.j_2(28, eventStore, null));
                break;
            default:
                // The refresh spinner and loadingHistory are reset before the destroyed check, so
                // they are cleared even when the screen is gone.
                FeedbackCallbacks feedbackCallbacks = (FeedbackCallbacks) arg1;
                feedbackCallbacks.activity.swipeLayout.setRefreshing(false);
                FeedbackActivity feedbackActivity = feedbackCallbacks.activity;
                feedbackActivity.loadingHistory = false;
                if (feedbackActivity.destroyed) {
                    return;
                }
                List list = (List) first2;
                if (list != null && !list.isEmpty()) {
                    FeedbackActivity.insertAskMessage(feedbackCallbacks.activity, list);
                    // Offset 0 replaces the list; otherwise the page goes in front of the existing
                    // messages. For example, existing [m3, m4] with page [m1, m2] gives [m1, m2,
                    // m3, m4].
                    if (offset2 == 0) {
                        MessageAdapter messageAdapter = feedbackCallbacks.activity.messageAdapter;
                        messageAdapter.messages = list;
                        messageAdapter.notifyDataSetChanged();
                    } else {
                        MessageAdapter messageAdapter2 = feedbackCallbacks.activity.messageAdapter;
                        List list2 = messageAdapter2.messages;
                        if (list2 == null) {
                            messageAdapter2.messages = list;
                        } else {
                            list2.addAll(0, list);
                            messageAdapter2.notifyDataSetChanged();
                        }
                    }
                    FeedbackActivity feedbackActivity2 = feedbackCallbacks.activity;
                    List list3 = feedbackActivity2.messageAdapter.messages;
                    // Scrolls to the last message only when there is more than one message.
                    if ((list3 != null ? list3.size() : 0) > 1) {
                        feedbackCallbacks.activity.recyclerView.scrollToPosition(feedbackActivity2.messageAdapter.lastPosition());
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Three-argument form that fixes kind 0, taking the helper, the consent bundle and the long
     * value for applyConsent.
     */
    public DispatchTask(MeasurementHelper measurementHelper, Bundle bundle, long j) {
        kind = 0;
        first = measurementHelper;
        arg = bundle;
        offset = j;
    }
}
