/*
 * Gathers many unrelated callbacks into one class, whose behaviour depends on the object held in
 * target and, for then(), on kind. Each method casts target to the type it expects, so a caller
 * must pair the constructor that set target with the methods it calls, or a ClassCastException
 * follows. The groups are: Glide module loading and byte conversion, a bounded pool of PooledEvent
 * objects, protobuf-style field writers over an e6_2 output, feedback and refund screen callbacks,
 * measurement listener registration, an app set ID task continuation, scheduler config building
 * and log channel dispatch. The shared state is target, and for the pool and set forms that object
 * is also the lock.
 */
package app.libraries;

import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.bumptech.glide.h_2;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.ads.bi;
import com.google.android.gms.internal.ads.x01;
import com.google.android.gms.internal.consent_sdk.y0_2;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.e6_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.internal.measurement.v5_2;
import com.google.android.gms.internal.measurement.zb;
import com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.prilaren.album.bean.AlbumConfig;
import com.prilaren.feedback.FeedbackActivity;
import com.prilaren.feedback.RefundFormActivity;
import com.prilaren.feedback.RefundProcessActivity;
import com.prilaren.feedback.message.TalkManager;

import app.action.ActionHandler;
import app.appset.AppSetIdFetcher;
import app.events.Priority;
import app.feedback.FeedbackCallbacks;
import app.feedback.FeedbackProgressRunnable;
import app.json.JsonReaderOptions;
import app.shared.MultiRoleHolder;
import app.work2.ValueSupplier;
import app.upload.PooledEvent;
import app.upload.UploadTaskBase;
import app.work2.AppService;
import app.work2.EventInterceptor;
import app.work2.LogChannel;
import app.work2.MeasurementHelper;
import app.work2.MetadataStore;
import app.work2.ResponseCallback;
import app.work2.ResponseHandler;

import camera.task.DelayConfig;
import camera.task.TaskFlag;
import camera.task.TaskSchedulerConfig;

import consent.ConsentUpdateListener;

import keyboard.MessageListener;

import time.Clock;

import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * A single instance serves only the interfaces that match its target; the rest cast target and
 * fail.
 */
public final class MultiEventHandler implements ByteArrayLoader.Converter, ConsentUpdateListener, OnConnectionFailedListener, Continuation, ValueSupplier, ResponseCallback, EventInterceptor, ActionHandler, MessageListener {
    public static volatile MultiEventHandler instance = null;
    /**
     * Read only by then(), where 12 enables the app set ID handling; constructors also use it to
     * choose what target starts as.
     */
    public final int kind;
    public Object target;

    public MultiEventHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Binds the writer and the output to each other: target points at the output and the output's
     * a field points back here. A null output throws NullPointerException("output") before any
     * field is set.
     */
    public MultiEventHandler(e6_2 specialized) {
        this.kind = 14;
        Charset charset = com.google.android.gms.internal.measurement.r6_2.a;
        if (specialized != null) {
            this.target = specialized;
            specialized.a = this;
            return;
        }
        throw new NullPointerException("output");
    }

    /**
     * Loads the class by name and builds it with its no-argument constructor. A missing class
     * becomes IllegalArgumentException, reflective failures become RuntimeException, and an object
     * of the wrong type is rejected with its toString in the message.
     */
    public static OkHttpGlideModule loadGlideModule(String className) {
        Class<?> moduleClass;
        try {
            moduleClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object instance;
        try {
            instance = moduleClass.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwGlideModuleError(moduleClass, e);
            // throwGlideModuleError always throws, so this line is never reached; it tells the
            // compiler the branch ends, which keeps instance definitely assigned below.
            throw null;
        } catch (IllegalAccessException e) {
            throwGlideModuleError(moduleClass, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwGlideModuleError(moduleClass, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwGlideModuleError(moduleClass, e);
            throw null;
        }
        if (!(instance instanceof OkHttpGlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + instance);
        }
        return (OkHttpGlideModule) instance;
    }

    public static void throwGlideModuleError(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * kind 2 gets an ArrayDeque for the event pool, kind 23 gets the default AlbumConfig, kind 9
     * leaves target null, and every other kind gets a HashSet for getUnmodifiableSet.
     */
    public MultiEventHandler(int kind) {
        this.kind = kind;
        if (kind != 2) {
            if (kind != 9) {
                if (kind != 23) {
                    target = new HashSet<>();
                } else {
                    target = AlbumConfig.getDefaultInstance();
                }
            }
        } else {
            target = new ArrayDeque<>();
        }
    }

    /**
     * The argument is ignored; the UploadTaskBase receives this handler while it is still being
     * constructed.
     */
    public MultiEventHandler(Object object) {
        this.kind = 4;
        target = new UploadTaskBase(this);
    }

    public MultiEventHandler(h_2 specialized) {
        this.kind = 1;
        // Copies the source map, so later changes to specialized.a don't show through, and wraps
        // the copy so callers can't change it.
        target = Collections.unmodifiableMap(new HashMap<>(specialized.a));
    }

    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final void onConsentInfoUpdated() {
        y0_2 updatePrompt = (y0_2) target;
        // The write happens while holding the e lock, so threads that synchronize on the same
        // object see g cleared.
        synchronized (updatePrompt.e) {
            updatePrompt.g = false;
        }
    }

    @Override
    public final void onKeyboardShown() {
        RefundFormActivity refundActivity = (RefundFormActivity) target;
        // Compares references: the unit label appears only when the focused field is the refund
        // amount field itself.
        if (refundActivity.editText == refundActivity.etRefundNum) {
            refundActivity.tvYuan.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onKeyboardHidden() {
        String currentInput = ((RefundFormActivity) target).etRefundNum.getText().toString().trim();
        // Hides the label only when the amount is empty after trimming, so an entered amount keeps
        // it visible after the keyboard closes.
        if (TextUtils.isEmpty(currentInput)) {
            ((RefundFormActivity) target).tvYuan.setVisibility(View.GONE);
        }
    }

    @Override
    public final void logInternalEvent(Bundle bundle, String deepLinkName, String eventName) {
        // A non-empty deep link name always throws; only events without one are logged.
        if (!TextUtils.isEmpty(deepLinkName)) {
            ((AppService) ((MeasurementHelper) target).service).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        MeasurementHelper measurementHelper = (MeasurementHelper) target;
        ((DefaultClock) measurementHelper.getClock()).getClass();
        // Logs with origin "auto" and the current wall-clock time; the getClass() call above
        // throws NullPointerException if getClock() returned null.
        measurementHelper.logEventInternal("auto", eventName, bundle, true, true, System.currentTimeMillis());
    }

    public final Set getUnmodifiableSet() {
        Set connections = (Set) target;
        synchronized (connections) {
            // Returns a read-only view, not a copy, so later changes to the underlying set show
            // through it; the lock only covers creating the view.
            return Collections.unmodifiableSet(connections);
        }
    }

    @Override
    public final void onNetworkResponse(String url, int statusCode, Throwable error, byte[] body, Map headers) {
        ((ResponseHandler) target).onResponse(url, statusCode, error, body, headers);
    }

    /**
     * Builds a TaskSchedulerConfig with one DelayConfig for each of three priorities. DEFAULT gets
     * primary 30000, HIGHEST gets 1000, and VERY_LOW gets 86400000 plus the DEVICE_IDLE flag. All
     * three use secondary 86400000, the number of milliseconds in a day. The clock comes from the
     * wrapped supplier.
     */
    @Override
    public final Object get() {
        Clock clock = (Clock) ((ValueSupplier) target).get();
        JsonReaderOptions builder = new JsonReaderOptions(13);
        Priority defaultPriority = Priority.DEFAULT;
        MultiRoleHolder builderDefault = new MultiRoleHolder(5);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        builderDefault.tertiary = defaultFlags;
        builderDefault.primary = 30000L;
        builderDefault.secondary = 86400000L;
        DelayConfig defaultConfig = builderDefault.buildDelayConfig();
        ((Map) builder.entries).put(defaultPriority, defaultConfig);
        Priority highPriority = Priority.HIGHEST;
        MultiRoleHolder builderHigh = new MultiRoleHolder(5);
        Set highFlags = Collections.emptySet();
        if (highFlags == null) {
            throw new NullPointerException("Null flags");
        }
        builderHigh.tertiary = highFlags;
        builderHigh.primary = 1000L;
        builderHigh.secondary = 86400000L;
        DelayConfig highConfig = builderHigh.buildDelayConfig();
        ((Map) builder.entries).put(highPriority, highConfig);
        Priority lowPriority = Priority.VERY_LOW;
        MultiRoleHolder builderLow = new MultiRoleHolder(5);
        Set lowFlags = Collections.emptySet();
        if (lowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        builderLow.tertiary = lowFlags;
        builderLow.primary = 86400000L;
        builderLow.secondary = 86400000L;
        TaskFlag[] flags = {TaskFlag.DEVICE_IDLE};
        Set flagsUnmodifiable = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
        if (flagsUnmodifiable != null) {
            builderLow.tertiary = flagsUnmodifiable;
            DelayConfig lowConfig = builderLow.buildDelayConfig();
            ((Map) builder.entries).put(lowPriority, lowConfig);
            builder.clock = clock;
            if (clock == null) {
                throw new NullPointerException("missing required property: clock");
            } else if (((Map) builder.entries).keySet().size() < Priority.values().length) {
                throw new IllegalStateException("Not all priorities have been configured");
            } else {
                Map delegateMap = (Map) builder.entries;
                // Gives the builder a fresh map, so the map handed to TaskSchedulerConfig is no
                // longer reachable through the builder.
                builder.entries = new HashMap();
                return new TaskSchedulerConfig((Clock) builder.clock, delegateMap);
            }
        } else {
            throw new NullPointerException("Null flags");
        }
    }

    @Override
    public final Object convert(byte[] bytes) {
        // ByteBuffer.wrap shares the array instead of copying it, so later changes to bytes show
        // through the buffer.
        return ByteBuffer.wrap(bytes);
    }

    /**
     * Takes a pooled event under the queue's lock. When the pool is empty, poll returns null and a
     * new PooledEvent is created, so callers never get null.
     */
    public final PooledEvent obtainEvent() {
        PooledEvent polledEvent;
        Queue queue = (Queue) target;
        synchronized (queue) {
            polledEvent = (PooledEvent) ((Queue) target).poll();
        }
        return polledEvent == null ? new PooledEvent() : polledEvent;
    }

    @Override
    public final void openRefundForm() {
        Intent intent = new Intent((FeedbackActivity) target, RefundFormActivity.class);
        ((FeedbackActivity) target).startActivity(intent);
    }

    public final void recycleEvent(PooledEvent event) {
        Queue queue = (Queue) target;
        synchronized (queue) {
            // Caps the pool at 10: with 10 events already queued, the returned event is dropped
            // instead of stored.
            if (((Queue) target).size() < 10) {
                ((Queue) target).offer(event);
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        ((com.google.android.gms.common.api.internal.i_2) target).k0(result);
    }

    public final void onActivityStateChanged(int state) {
        RefundProcessActivity processActivity;
        // Only state 1 acts; any other value does nothing.
        if (state == 1) {
            processActivity = (RefundProcessActivity) target;
            // The check on loading keeps a running load from starting a second time.
            if (!processActivity.loading) {
                processActivity.loadRefundProgress();
                processActivity = (RefundProcessActivity) target;
                // The receiver is unregistered once and then nulled, so a later call skips
                // unregisterReceiver, which throws for a receiver that is no longer registered.
                if (processActivity.connectivityReceiver != null) {
                    ((RefundProcessActivity) this.target).unregisterReceiver(processActivity.connectivityReceiver);
                    ((RefundProcessActivity) target).connectivityReceiver = null;
                }
            }
        }
    }

    public final void setReceiverActive(boolean isActive) {
        // With true and a chat view present, posts a progress update to the UI thread unless the
        // activity is finishing or destroyed, and returns either way. With false, falls through
        // and shows the network error when a chat view exists. With true and no chat view, nothing
        // happens.
        if (isActive) {
            TalkManager feedbackManager = ((TalkManager) target);
            if (feedbackManager.chatView != null) {
                feedbackManager = (TalkManager) target;
                FeedbackCallbacks feedbackCallbacks = feedbackManager.chatView;
                FeedbackActivity mActivity = feedbackCallbacks.activity;
                if (!mActivity.isDestroyedOrFinishing()) {
                    mActivity.runOnUiThread(new FeedbackProgressRunnable(feedbackCallbacks, 1));
                    return;
                }
                return;
            }
        }
        TalkManager feedbackManager2 = (TalkManager) this.target;
        if (feedbackManager2.chatView != null) {
            ((TalkManager) target).chatView.showNetworkError();
        }
    }

    public final void registerEventListener(OnEventListener listener) {
        f1_2 client = (f1_2) target;
        client.getClass();
        d1_2 wrapper;
        // The duplicate check and the add share one lock, so two threads can't both register the
        // same listener. Listeners match by equals, and a match only logs a warning.
        synchronized (client.e) {
            for (int i = 0; i < client.e.size(); i++) {
                if (listener.equals(((Pair) client.e.get(i)).first)) {
                    Log.w(client.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new d1_2(listener);
            client.e.add(new Pair(listener, wrapper));
        }
        // Registration on the calling thread is tried only when client.i exists; any of the listed
        // exceptions is logged and, like a missing client.i, falls back to client.f with a k1_2
        // task.
        if (client.i != null) {
            try {
                client.i.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(client.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        client.f(new k1_2(client, wrapper, 1));
    }

    public final void writeDouble(double d2, int i) {
        e6_2 output = (e6_2) this.target;
        output.getClass();
        // Raw bits keep NaN payloads unchanged; the 1 passed to q is the protobuf wire type for a
        // fixed 64-bit value.
        long doubleToRawLongBits = Double.doubleToRawLongBits(d2);
        output.q(i, 1);
        output.d(doubleToRawLongBits);
    }

    public final void writeFloat(float f, int i) {
        e6_2 output = (e6_2) this.target;
        output.getClass();
        int floatToRawIntBits = Float.floatToRawIntBits(f);
        // 5 is the protobuf wire type for a fixed 32-bit value, matching the four bytes of the
        // float's raw bits.
        output.q(i, 5);
        output.c(floatToRawIntBits);
    }

    public final void writeInt64(int i, long j) {
        e6_2 output = (e6_2) this.target;
        output.q(i, 0);
        output.l(j);
    }

    /**
     * 3 is the protobuf start-group wire type; a matching writeEndGroup with the same field number
     * must follow.
     */
    public final void writeStartGroup(int i) {
        ((e6_2) this.target).q(i, 3);
    }

    /**
     * Uses the same q and k sequence as writeInt32, so an enum is written exactly like an int32.
     */
    public final void writeEnum(int i, int i2) {
        e6_2 output = (e6_2) this.target;
        output.q(i, 0);
        output.k(i2);
    }

    public final void writeBool(int i, boolean z) {
        e6_2 output = (e6_2) this.target;
        output.q(i, 0);
        // Writes one byte: 1 for true, 0 for false.
        output.b((byte) (z ? 1 : 0));
    }

    public final void writeInt32(int i, int i2) {
        e6_2 output = (e6_2) this.target;
        output.q(i, 0);
        output.k(i2);
    }

    public final void writeFixed32(int i, int i2) {
        e6_2 output = (e6_2) this.target;
        output.q(i, 5);
        output.c(i2);
    }

    public final void writeFixed64(int i, long j) {
        e6_2 output = (e6_2) this.target;
        output.q(i, 1);
        output.d(j);
    }

    public final void writeSFixed32(int i, int i2) {
        e6_2 output = (e6_2) this.target;
        output.q(i, 5);
        output.c(i2);
    }

    // Zigzag-encodes the value before writing it as a varint
    public final void writeSInt64(int i, long j) {
        e6_2 output = (e6_2) this.target;
        output.q(i, 0);
        // The arithmetic shift spreads the sign bit, so small magnitudes stay small: 0 becomes 0,
        // -1 becomes 1, 1 becomes 2 and -2 becomes 3.
        output.l((j >> 63) ^ (j << 1));
    }

    // Zigzag-encodes the value before writing it as a varint
    public final void writeSInt32(int i, int i2) {
        e6_2 output = (e6_2) this.target;
        output.q(i, 0);
        // Same mapping at 32 bits, written with p, which writeUInt32 also uses, rather than k,
        // which writeInt32 uses.
        output.p((i2 >> 31) ^ (i2 << 1));
    }

    public final void writeUInt64(int i, long j) {
        e6_2 output = (e6_2) this.target;
        output.q(i, 0);
        output.l(j);
    }

    public final void writeUInt32(int i, int i2) {
        e6_2 output = (e6_2) this.target;
        output.q(i, 0);
        output.p(i2);
    }

    /**
     * Uses wire type 1 and d, the same sequence as writeFixed64, not the varint path used by
     * writeUInt64.
     */
    public final void writeUInt64Field(int i, long j) {
        e6_2 output = (e6_2) this.target;
        output.q(i, 1);
        output.d(j);
    }

    @Override
    public final Object then(Task task) {
        // Only kind 12 handles tasks; every other kind returns null.
        switch (kind) {
            case 12:
                // Successful and canceled tasks pass through unchanged, as do failures that aren't
                // ApiException.
                if (!task.isSuccessful() && !task.isCanceled()) {
                    Exception e = task.getException();
                    if (e instanceof ApiException) {
                        int statusCode = ((ApiException) e).getStatusCode();
                        // These codes start a new request through the client, and its task
                        // replaces the failed one; codes not listed here return the original task.
                        if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                            return ((AppSetIdFetcher) target).appSetIdClient.getAppSetIdInfo();
                        }
                        if (statusCode == 43000) {
                            return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                        }
                        if (statusCode == 15) {
                            return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                        }
                        return task;
                    }
                    return task;
                }
                return task;
            default:
                return null;
        }
    }

    public final void writeGroupField(int fieldNumber, d8_2 fieldType, Object value) {
        e6_2 out = (e6_2) target;
        q7_2 message = (q7_2) value;
        // Start and end tags carry the same field number with wire types 3 and 4, and the body
        // sits between them.
        out.q(fieldNumber, 3);
        fieldType.d(message, out.a);
        out.q(fieldNumber, 4);
    }

    public final void writeLiteMessage(int fieldNumber, v5_2 liteMessage) {
        try {
            e6_2 output = (e6_2) target;
            // 2 is the length-delimited wire type; the size from zzb() must be written before the
            // body so a reader knows where the message ends.
            output.q(fieldNumber, 2);
            output.p(liteMessage.zzb());
            liteMessage.zza(output);
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown as it is rather than wrapped.
            throw rethrow(thrown);
        }
    }

    public final void writeMessage(int fieldNumber, d8_2 fieldType, Object messageValue) {
        e6_2 output = (e6_2) target;
        q7_2 message = (q7_2) messageValue;
        output.q(fieldNumber, 2);
        // The size is computed from fieldType and written before the body, which fieldType.d then
        // writes to the output's a field.
        output.p(((s5_2) message).a(fieldType));
        fieldType.d(message, output.a);
    }

    public final void writeEndGroup(int fieldNumber) {
        ((e6_2) target).q(fieldNumber, 4);
    }

    public final void handleOverlayEvent(x01 event) {
        com.android.billingclient.api.c_2 lmdManager = (com.android.billingclient.api.c_2) target;
        lmdManager.getClass();
        String overlayLabel = event.b;
        // An empty label leaves c unchanged; a non-empty one is stored only while the Ra flag is
        // false.
        if (!TextUtils.isEmpty(overlayLabel)) {
            bi showErrorsKey = bi.Ra;
            if (!(Boolean) r1.FlagConfig.INSTANCE.flags.get(showErrorsKey)) {
                lmdManager.c = overlayLabel;
            }
        }
        int eventType = event.a;
        // Codes not listed are ignored. With 8157, everything is cleared, including a label stored
        // earlier in this same call. Codes 8160 to 8162 report failure with the code as text, so
        // 8161 sends {"error": "8161"}.
        switch (eventType) {
            case 8152:
                lmdManager.d("onLMDOverlayOpened", new HashMap());
                break;
            case 8153:
                lmdManager.d("onLMDOverlayClicked", new HashMap());
                break;
            case 8155:
                lmdManager.d("onLMDOverlayClose", new HashMap());
                break;
            case 8157:
                lmdManager.c = null;
                lmdManager.d = null;
                lmdManager.e = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                Map errorMap = new HashMap();
                errorMap.put("error", String.valueOf(eventType));
                lmdManager.d("onLMDOverlayFailedToOpen", errorMap);
                break;
        }
    }

    public final void logEvent(zb type, String message, List parameters, boolean isDebug, boolean log) {
        LogChannel logCategory;
        // ERROR and WARN split three ways: isDebug picks the flagged channel first, then log picks
        // the normal channel, otherwise the unlogged channel. Every level not named here goes to
        // info.
        switch (type) {
            case VERBOSE:
                logCategory = ((MetadataStore) target).logger().verbose;
                break;
            case DEBUG:
                logCategory = ((MetadataStore) target).logger().debug;
                break;
            case ERROR:
                if (isDebug) {
                    logCategory = ((MetadataStore) target).logger().flaggedError;
                    break;
                } else if (log) {
                    logCategory = ((MetadataStore) target).logger().error;
                    break;
                } else {
                    logCategory = ((MetadataStore) target).logger().unloggedError;
                    break;
                }
            case WARN:
                if (isDebug) {
                    logCategory = ((MetadataStore) target).logger().flaggedWarn;
                    break;
                } else if (log) {
                    logCategory = ((MetadataStore) target).logger().warn;
                    break;
                } else {
                    logCategory = ((MetadataStore) target).logger().unloggedWarn;
                    break;
                }
            default:
                logCategory = ((MetadataStore) target).logger().info;
                break;
        }
        // One to three parameters go to the matching method, and the argument order differs
        // between them: logOne and logTwo take the first parameter before the message, while
        // logThree takes the message first. Zero or more than three parameters log the message
        // alone and drop the parameters.
        int paramCount = parameters.size();
        if (paramCount != 1) {
            if (paramCount != 2) {
                if (paramCount != 3) {
                    logCategory.log(message);
                } else {
                    logCategory.logThree(message, parameters.get(0), parameters.get(1), parameters.get(2));
                }
            } else {
                logCategory.logTwo(parameters.get(0), message, parameters.get(1));
            }
        } else {
            logCategory.logOne(parameters.get(0), message);
        }
    }

}
