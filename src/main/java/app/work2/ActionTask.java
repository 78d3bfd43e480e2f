/*
 * Runs one of many unrelated jobs, chosen by the integer kind fixed at construction. run() casts
 * target and payload to whatever types that kind expects, so a task built with the wrong objects
 * fails with ClassCastException only when it runs. The jobs cover worker-thread set-up of an
 * upload service, passing a Future's outcome to a FutureCallback, updating feedback, refund and
 * debug-panel screens, copying a picked image, resuming coroutines, draining a coroutine task
 * queue and handing queued nodes to a PostDispatcher. The constructors take their arguments in
 * different orders, so the same two objects land in different fields depending on which one is
 * called. Kind 11 chains into kind 10 by posting a new task onto the UI thread.
 */
package app.work2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import app.billing.CallbackHolder;
import app.render.Node;
import app.events.PostDispatcher;
import app.feedback.FeedbackCallbacks;
import app.feedback.RefundFormCallback;
import app.render.NodeQueue;
import app.shared.MultiRoleHolder;
import app.work.AdRequestHandler;
import app.work.BillingCallback;
import debugpanel.DebugCallback;
import debugpanel.DebugPanelClickListener;
import debugpanel.VersionSelection;
import floatview.FloatViewManager;
import playback.PreviewController;

import com.changpeng.oldreel.dv.R;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.ads.mt;
import com.google.android.gms.internal.ads.nq1;
import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;
import com.prilaren.camcorder.edit.controller.PreviewFrameListener;
import com.prilaren.feedback.RefundFormActivity;
import com.prilaren.feedback.RefundProcessActivity;
import com.prilaren.feedback.http.response.ListRefundProgressResponse;
import com.prilaren.feedback.message.Message;
import com.prilaren.feedback.message.TalkManagerHolder;
import com.prilaren.feedback.message.adapter.MessageAdapter;
import com.prilaren.feedback.refund.RefundProgressAdapter;
import com.prilaren.gautil.debug.EventRecorder;
import com.prilaren.gautil.debug.activity.EventBrowseActivity;
import com.prilaren.gautil.debug.activity.EventSelectActivity;
import com.prilaren.gautil.debug.adapter.EventRecordAdapter;
import com.prilaren.gautil.debug.adapter.VersionFilterAdapter;
import com.prilaren.gautil.debug.adapter.VersionOptionAdapter;
import com.prilaren.gautil.debug.bean.VersionEvent;
import com.prilaren.utils.http.ErrorType;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ActionTask implements Runnable {

    /**
     * Chooses the branch of run(). Values 0 to 25 each have their own branch; any other value,
     * including the 26 set by the PostDispatcher constructor, takes the node-queue default.
     */
    public final int kind;
    /**
     * Left non-final because kind 25 overwrites it with each next Runnable it takes from the
     * dispatcher, so a re-dispatched task resumes with the task it has not yet run.
     */
    public Object target;
    public final Object payload;

    /**
     * Takes (kind, payload, target): the first object becomes payload and the second becomes
     * target. For kind 2, new ActionTask(2, future, callback) puts the Future in payload and the
     * FutureCallback in target, as run() expects.
     */
    public ActionTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj2;
        this.payload = obj;
    }

    /**
     * Only kind 2 gets a custom description, made of the simple class name and the callback held
     * in target; every other kind uses Object.toString().
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return MoreObjects.toStringHelper(ActionTask.class.getSimpleName()).addValue((FutureCallback) this.target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Takes (target, payload, kind), the reverse of the first constructor's order. Kind 11 calls
     * it as new ActionTask(this, path, 10), so the kind-10 task reaches the activity through the
     * kind-11 task's own target.
     */
    public ActionTask(Object pool, Object obj2, int i) {
        this.kind = i;
        this.target = pool;
        this.payload = obj2;
    }

    /**
     * Kind 0: the service goes in payload and the Runnable to queue goes in target.
     */
    public ActionTask(AppService appService, Runnable runnable) {
        this.kind = 0;
        this.payload = appService;
        this.target = runnable;
    }

    /**
     * Kind 26 gets a fresh, empty NodeQueue owned by this task. A node has to be pushed onto it
     * before run(), which throws when the queue is empty.
     */
    public ActionTask(PostDispatcher dispatcher) {
        this.kind = 26;
        this.target = dispatcher;
        this.payload = new NodeQueue();
    }

    @Override
    public final void run() {
        // These locals are shared by several branches: str is the empty default label text for
        // kind 17, z is a flag for kinds 11 and 17, and i is both the visible value 0 in kind 4
        // and the task counter in kind 25.
        String str = "";
        boolean z = false;
        int i = 0;
        int i2 = this.kind;
        switch (i2) {
            // checkStarted and checkOnWorkerThread are called before the queue is touched, so this
            // kind must run on a started service's worker thread.
            case 0:
                AppService appService = (AppService) this.payload;
                appService.checkStarted();
                Runnable runnable = (Runnable) this.target;
                appService.worker().checkOnWorkerThread();
                // The pending list is created lazily on first use. This runnable is then appended,
                // and the service is asked to run what is pending.
                if (appService.pendingTasks == null) {
                    appService.pendingTasks = new ArrayList();
                }
                appService.pendingTasks.add(runnable);
                appService.runPendingTasks();
                return;
            // Builds the upload components on the worker thread in a fixed order. Each one has
            // initialize() called before it is stored on the service, so later components find the
            // earlier ones already set.
            case 1:
                AppService appService2 = (AppService) this.payload;
                appService2.worker().checkOnWorkerThread();
                appService2.uploadMonitor = new UploadMonitor(appService2);
                SendMessageCallback sendMessageCallback = new SendMessageCallback(appService2);
                sendMessageCallback.initialize();
                appService2.dataStore = sendMessageCallback;
                UploadConfig config = appService2.uploadConfig();
                MetadataStore metadataStore = appService2.metadataStore;
                com.bumptech.glide.c_2.k(metadataStore);
                config.metadataStore = metadataStore;
                UploadPreferences preferences = new UploadPreferences(appService2);
                preferences.initialize();
                appService2.preferences = preferences;
                UploadScheduler uploadScheduler = new UploadScheduler(appService2);
                uploadScheduler.initialize();
                appService2.uploadScheduler = uploadScheduler;
                UploadSession uploadSession = new UploadSession(appService2);
                uploadSession.initialize();
                appService2.uploadSession = uploadSession;
                UploadRecorder uploadRecorder = new UploadRecorder(appService2);
                uploadRecorder.initialize();
                appService2.uploadRecorder = uploadRecorder;
                appService2.uploadPolicy = new UploadPolicy(appService2);
                // A mismatch between the initialized and expected component counts is only logged;
                // start-up still continues and initialized is set to true.
                if (appService2.initializedComponents != appService2.expectedComponents) {
                    appService2.logger().error.logTwo(appService2.initializedComponents, "Not all upload components initialized", appService2.expectedComponents);
                }
                appService2.initialized = true;
                appService2.worker().checkOnWorkerThread();
                SendMessageCallback sendMessageCallback2 = appService2.dataStore;
                // The data store must pass requireInitialized before prepare() is called on it.
                // onComponentsReady runs last, after the first-start time has been set.
                AppService.requireInitialized(sendMessageCallback2);
                sendMessageCallback2.prepare();
                // The first-start time is written only while it is still 0, so later start-ups
                // keep the original value. The time comes from System.currentTimeMillis; the clock
                // object is only cast.
                if (appService2.preferences.firstStartTime.get() == 0) {
                    ((DefaultClock) appService2.clock()).getClass();
                    appService2.preferences.firstStartTime.set(System.currentTimeMillis());
                }
                appService2.onComponentsReady();
                return;
            // Reports a Future's outcome to the FutureCallback in target. If the Future offers
            // internal failure access and already holds a failure, onFailure gets that failure
            // without going through the get path.
            case 2:
                if (this.payload instanceof InternalFutureFailureAccess) {
                    Throwable th = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) this.payload);
                    if (th != null) {
                        ((FutureCallback) this.target).onFailure(th);
                        return;
                    }
                }
                // An ExecutionException is unwrapped so the callback sees its cause, and any other
                // Throwable is passed on as is. onSuccess sits outside the try, so an exception
                // thrown by onSuccess itself is not routed to onFailure.
                Object o;
                try {
                    o = com.google.android.gms.internal.measurement.d5_2.o((Future) this.payload);
                } catch (ExecutionException e) {
                    ((FutureCallback) this.target).onFailure(e.getCause());
                    return;
                } catch (Throwable th2) {
                    ((FutureCallback) this.target).onFailure(th2);
                    return;
                }
                ((FutureCallback) this.target).onSuccess(o);
                return;
            // Hands the ad request in payload to AdRequestHandler.handle together with the handler
            // in target.
            case 3:
                AdRequestHandler.handle((AdRequestHandler) this.target, (mt) this.payload);
                return;
            // Updates the unread badge from the Integer payload: 8 is View.GONE, and i, still 0
            // here, is View.VISIBLE. Payload 3 shows the badge with text "3"; payload 0 hides it,
            // but its text is still set to "0".
            case 4:
                ((FeedbackCallbacks) this.target).activity.unreadView.setVisibility(((Integer) this.payload).intValue() <= 0 ? 8 : i);
                ((FeedbackCallbacks) this.target).activity.unreadView.setText("" + ((Integer) this.payload));
                return;
            // Appends one message on the feedback screen, creating the adapter list if needed. It
            // then scrolls to the adapter's last position and refreshes the shared talk manager.
            case 5:
                MessageAdapter messageAdapter = ((FeedbackCallbacks) this.target).activity.messageAdapter;
                Message message = (Message) this.payload;
                if (messageAdapter.messages == null) {
                    messageAdapter.messages = new ArrayList();
                }
                messageAdapter.messages.add(message);
                messageAdapter.notifyDataSetChanged();
                ((FeedbackCallbacks) this.target).activity.recyclerView.scrollToPosition(((FeedbackCallbacks) this.target).activity.messageAdapter.lastPosition());
                TalkManagerHolder.talkManager.refresh();
                return;
            // Hides the loading indicator when one exists and shows a message chosen by the
            // ErrorType payload. NetwordError and ParameterConstructError each have their own
            // text, every other value gets the generic submit-failed text, and all use the same
            // confirm label.
            case 6:
                CallbackHolder callbackHolder = ((RefundFormCallback) this.target).activity.callbackHolder;
                if (callbackHolder != null) {
                    callbackHolder.setLoadingVisible(false);
                }
                MultiRoleHolder multiRoleHolder = new MultiRoleHolder(((RefundFormCallback) this.target).activity, ((RefundFormCallback) this.target).activity.rootView);
                ErrorType taskObj2 = (ErrorType) this.payload;
                if (taskObj2 == ErrorType.NetwordError) {
                    multiRoleHolder.bindView(((RefundFormCallback) this.target).activity.getString(R.string.network_error), ((RefundFormCallback) this.target).activity.getString(R.string.adlib_ask_2_sure), null);
                    return;
                } else if (taskObj2 == ErrorType.ParameterConstructError) {
                    multiRoleHolder.bindView(((RefundFormCallback) this.target).activity.getString(R.string.adlib_text_submit_failed_try_again), ((RefundFormCallback) this.target).activity.getString(R.string.adlib_ask_2_sure), null);
                    return;
                } else {
                    multiRoleHolder.bindView(((RefundFormCallback) this.target).activity.getString(R.string.adlib_submit_failed), ((RefundFormCallback) this.target).activity.getString(R.string.adlib_ask_2_sure), null);
                    return;
                }
            // Follows the same pattern as kind 6, but target is the RefundFormActivity itself.
            // ResponseParseError selects the image-too-big text, and any other error selects the
            // network-failure text.
            case 7:
                CallbackHolder callbackHolder2 = ((RefundFormActivity) this.target).callbackHolder;
                if (callbackHolder2 != null) {
                    callbackHolder2.setLoadingVisible(false);
                }
                new MultiRoleHolder(((RefundFormActivity) this.target), ((RefundFormActivity) this.target).rootView).bindView(((RefundFormActivity) this.target).getString(((ErrorType) this.payload) == ErrorType.ResponseParseError ? R.string.adlib_text_upload_image_failed_for_big_image : R.string.adlib_text_submit_failed_for_network), ((RefundFormActivity) this.target).getString(R.string.adlib_ask_2_sure), null);
                return;
            // Kinds 8 and 9 make the same call with the String payload.
            case 8:
                com.google.android.gms.internal.play_billing.t0_2.p((String) this.payload);
                return;
            case 9:
                com.google.android.gms.internal.play_billing.t0_2.p((String) this.payload);
                return;
            // Kind 11 posts this task, so target is that kind-11 task and its target is the
            // activity; payload is the image path. A card is added for whichever empty placeholder
            // pendingView points at. Nothing is added when it matches neither, but the loading
            // indicator is hidden either way.
            case 10:
                CallbackHolder callbackHolder3 = ((RefundFormActivity) ((ActionTask) this.target).target).callbackHolder;
                if (callbackHolder3 != null) {
                    callbackHolder3.setLoadingVisible(false);
                }
                if (((RefundFormActivity) ((ActionTask) this.target).target).pendingView == ((RefundFormActivity) ((ActionTask) this.target).target).cvEvidenceEmpty) {
                    RefundFormActivity.addEvidenceCard((RefundFormActivity) ((ActionTask) this.target).target, (String) this.payload);
                    return;
                } else if (((RefundFormActivity) ((ActionTask) this.target).target).pendingView == ((RefundFormActivity) ((ActionTask) this.target).target).cvDetailsEmpty) {
                    RefundFormActivity.addDetailCard((RefundFormActivity) ((ActionTask) this.target).target, (String) this.payload);
                    return;
                } else {
                    return;
                }
            // Copies the image picked in the Intent payload into the app's feedback media folder,
            // then posts a kind-10 task with the destination path on the UI thread. That post
            // happens on every path, including when the Intent has no data and nothing was
            // written.
            case 11:
                String str3 = ((RefundFormActivity) this.target).getFilesDir().getAbsolutePath() + "/feedback/media";
                // The destination is <filesDir>/feedback/media/<current millis>.png. The copy is
                // attempted only when the Intent has data and that file does not already exist.
                String str4 = str3 + "/" + System.currentTimeMillis() + ".png";
                Context context = (RefundFormActivity) this.target;
                String dataString = ((Intent) this.payload).getData() != null ? ((Intent) this.payload).getData().toString() : null;
                if (dataString != null && !new File(str4).exists()) {
                    try {
                        // An IOException here is printed and ignored, and the copy carries on.
                        com.google.android.gms.internal.play_billing.t0_2.m(str4);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The copy is first written to the path returned by e_2.C and is moved onto
                    // the destination only after that step.
                    String C = android.support.v4.media.e_2.C(str4, "temp");
                    if (!TextUtils.isEmpty(dataString) && dataString.startsWith("content://")) {
                        z = true;
                    }
                    if (z) {
                        // An existing temp file is reused as is rather than copied again.
                        if (!new File(C).exists()) {
                            Uri parse = Uri.parse(dataString);
                            File file = new File(C);
                            // A content URI without an authority copies nothing, so the temp file
                            // may not exist afterwards.
                            if (parse.getAuthority() != null) {
                                InputStream inputStream = null;
                                try {
                                    // The stream is closed on success, on an Exception and on any
                                    // other Throwable; that Throwable is rethrown after closing.
                                    // Close failures are only printed.
                                    inputStream = context.getContentResolver().openInputStream(parse);
                                    com.google.android.gms.internal.play_billing.t0_2.l(inputStream, file);
                                    file.getPath();
                                    if (inputStream != null) {
                                        try {
                                            inputStream.close();
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                    if (inputStream != null) {
                                        try {
                                            inputStream.close();
                                        } catch (Exception e4) {
                                            e4.printStackTrace();
                                        }
                                    }
                                } catch (Throwable th3) {
                                    if (inputStream != null) {
                                        try {
                                            inputStream.close();
                                        } catch (Exception e5) {
                                            e5.printStackTrace();
                                        }
                                    }
                                    throw th3;
                                }
                            }
                        }
                    } else if (!new File(C).exists()) {
                        com.google.android.gms.internal.play_billing.t0_2.i(dataString, C);
                    }
                    File file2 = new File(str4);
                    File file3 = new File(C);
                    // The destination is deleted first so the rename can take its place. If no
                    // temp file exists, the destination is simply left absent.
                    if (file2.exists()) {
                        file2.delete();
                    }
                    if (file3.exists()) {
                        file3.renameTo(file2);
                    }
                }
                ((RefundFormActivity) this.target).runOnUiThread(new ActionTask(this, str4, 10));
                return;
            // Sets loading on the refund process screen, replaces the adapter's items with the
            // response's refundProgress list and redraws it.
            case 12:
                ((RefundProcessActivity) ((BillingCallback) this.target).target).loading = true;
                RefundProcessActivity refundProcessActivity = (RefundProcessActivity) ((BillingCallback) this.target).target;
                RefundProgressAdapter refundProgressAdapter = refundProcessActivity.progressAdapter;
                refundProgressAdapter.items = ((ListRefundProgressResponse) this.payload).refundProgress;
                refundProgressAdapter.notifyDataSetChanged();
                return;
            // Stops the HandlerThread in payload; a null payload does nothing.
            case 13:
                if (((HandlerThread) this.payload) != null) {
                    ((HandlerThread) this.payload).quit();
                    return;
                }
                return;
            case 14:
                // Records each event of the list, in list order.
                for (VersionEvent recordEvent : (List<VersionEvent>) this.payload) {
                    ((EventRecorder) this.target).recordEvent(recordEvent);
                }
                return;
            case 15:
                // Removes every stored event whose version equals the String payload. It uses the
                // iterator's remove so the list can shrink during the loop. A null payload throws
                // once the list has an element.
                Iterator it = ((EventRecorder) this.target).events.iterator();
                while (it.hasNext()) {
                    if (((String) this.payload).equals(((VersionEvent) it.next()).version)) {
                        it.remove();
                    }
                }
                return;
            // Kinds 16, 18, 19, 20 and 21 each replace an adapter's list with the payload and
            // redraw it, reaching the adapter through a different owner. When that adapter is
            // still null, the update is dropped.
            case 16:
                EventRecordAdapter eventRecordAdapter = ((EventBrowseActivity) ((DebugCallback) this.target).owner).eventAdapter;
                if (eventRecordAdapter != null) {
                    eventRecordAdapter.records = (List) this.payload;
                    eventRecordAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 17:
                // A null payload shows empty text. Padding p is dp2px(2) when the text is
                // non-empty and 0 otherwise, with left and right set to twice that. For "v1" the
                // padding is (2p, p, 2p, p); for null or "" it is all zero.
                TextView label = ((FloatViewManager) this.target).infoView;
                if (this.payload != null) {
                    str = (String) this.payload;
                }
                label.setText(str);
                FloatViewManager labelHolder = (FloatViewManager) this.target;
                if (!TextUtils.isEmpty((String) this.payload)) {
                    z = true;
                }
                int padding = FloatViewManager.dp2px(z ? 2 : 0);
                TextView textView = labelHolder.infoView;
                int i3 = padding * 2;
                textView.setPadding(i3, padding, i3, padding);
                return;
            case 18:
                VersionOptionAdapter versionOptionAdapter = ((EventSelectActivity) ((DebugCallback) this.target).owner).versionAdapter;
                if (versionOptionAdapter != null) {
                    versionOptionAdapter.versions = (List) this.payload;
                    versionOptionAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 19:
                // Here the owner is an nq1 whose c field holds the EventSelectActivity.
                Object host = ((nq1) ((DebugCallback) this.target).owner).c;
                if (((EventSelectActivity) host).versionAdapter != null) {
                    VersionOptionAdapter versionOptionAdapter2 = ((EventSelectActivity) host).versionAdapter;
                    versionOptionAdapter2.versions = (List) this.payload;
                    versionOptionAdapter2.notifyDataSetChanged();
                    return;
                }
                return;
            case 20:
                VersionOptionAdapter versionOptionAdapter3 = ((DebugPanelClickListener) ((DebugCallback) this.target).owner).getActivity().versionAdapter;
                if (versionOptionAdapter3 != null) {
                    versionOptionAdapter3.versions = (List) this.payload;
                    versionOptionAdapter3.notifyDataSetChanged();
                    return;
                }
                return;
            case 21:
                VersionFilterAdapter versionFilterAdapter = ((VersionSelection) ((DebugCallback) this.target).owner).filterAdapter;
                if (versionFilterAdapter != null) {
                    versionFilterAdapter.versions = (List) this.payload;
                    versionFilterAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 22:
                // Logs whether playback is running, then invokes the preview's onSurfaceDestroyed
                // with false.
                Log.d("PreviewController", "run: " + ((PreviewController) this.target).isPlaying());
                ((PreviewFrameListener) this.payload).preview.onSurfaceDestroyed.invoke(Boolean.FALSE);
                return;
            // Kinds 23 and 24 both resume the continuation with Unit on the given dispatcher
            // without another dispatch. They differ only in which field holds which object: here
            // target is the continuation, while in kind 24 payload is.
            case 23:
                ((CancellableContinuation) this.target).resumeUndispatched((CoroutineDispatcher) this.payload, Unit.INSTANCE);
                return;
            case 24:
                ((CancellableContinuation) this.payload).resumeUndispatched((CoroutineDispatcher) this.target, Unit.INSTANCE);
                return;
            case 25:
                // Runs queued tasks, re-dispatching after every 16 when the dispatcher asks for it
                while (true) {
                    // Each task's Throwable is reported through i0_2.p with EmptyCoroutineContext
                    // and the loop carries on, so one failing task does not stop the rest.
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable th4) {
                        kotlinx.coroutines.i0_2.p(EmptyCoroutineContext.INSTANCE, th4);
                    }
                    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = kotlinx.coroutines.internal.i_2.h;
                    kotlinx.coroutines.internal.i_2 dispatcher = (kotlinx.coroutines.internal.i_2) this.payload;
                    // p() yields the next task; null ends the loop and this task.
                    Runnable next = dispatcher.p();
                    if (next != null) {
                        this.target = next;
                        i++;
                        // i counts the tasks fetched, so 16 tasks run in this turn before the
                        // check. If no dispatch is needed, the loop goes on, and since i is never
                        // reset, the check repeats after each later task. With 20 tasks queued and
                        // dispatch needed, tasks 1 to 16 run here, and this task is re-dispatched
                        // holding task 17.
                        if (i < 16) {
                            continue;
                        } else if (dispatcher.c.isDispatchNeeded(dispatcher)) {
                            dispatcher.c.dispatch(dispatcher, this);
                            return;
                        }
                    } else {
                        return;
                    }
                }
            default:
                // Takes exactly one node per run and hands it to the PostDispatcher; an empty
                // queue is an error, not a no-op.
                Node pop = ((NodeQueue) this.payload).pop();
                if (pop != null) {
                    ((PostDispatcher) this.target).deliver(pop);
                    return;
                }
                throw new IllegalStateException("No pending post available");
        }
    }
}
