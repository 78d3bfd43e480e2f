/*
 * Keeps an int kind and three untyped slots (primary, secondary, tertiary), and each constructor
 * fills the slots with the objects one role needs. A method casts the slots back to the types of
 * one layout, so it works only on an instance built by the matching constructor. The roles include
 * building and sending Crashlytics GET requests and parsing settings responses, reading image
 * headers and decoding bitmaps through Glide rewinders, transcoding drawables, binding a two-text
 * view, handling feedback message-send results, logging Play Billing records, and starting report
 * uploads once settings arrive. Methods that serve more than one layout switch on kind, and their
 * default branch assumes the other layout. Several builder-style methods check that the slots were
 * set before they build a value object.
 */
package app.shared;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.load.engine.Resource;

import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.c0_2;
import com.android.billingclient.api.f0_2;
import com.google.firebase.crashlytics.internal.network.HttpResponse;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.ads.jc0;
import com.google.android.gms.internal.consent_sdk.c1_2;
import com.google.android.gms.internal.consent_sdk.d1_2;
import com.google.android.gms.internal.consent_sdk.m_2;
import com.google.android.gms.internal.consent_sdk.t0_2;
import com.google.android.gms.internal.consent_sdk.y0_2;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.play_billing.e3_2;
import com.google.android.gms.internal.play_billing.g3_2;
import com.google.android.gms.internal.play_billing.i3_2;
import com.google.android.gms.internal.play_billing.n3_2;
import com.google.android.gms.internal.play_billing.t2_2;
import com.google.android.gms.internal.play_billing.u_2;
import com.google.android.gms.internal.play_billing.v0_2;
import com.google.android.gms.internal.play_billing.w2_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.bumptech.glide.util.Preconditions;
import com.prilaren.camcorder.project.db.ProjectDatabase;
import com.prilaren.feedback.RefundFormActivity;
import com.prilaren.feedback.message.FeedbackConfig;
import com.prilaren.feedback.message.KeywordLoadCallback;
import com.prilaren.feedback.message.Message;
import com.prilaren.feedback.message.ActionClickListener;
import com.prilaren.feedback.message.QuestionState;
import com.prilaren.feedback.message.TalkManager;
import com.prilaren.utils.http.Http;
import feedback.refund.FeedbackUtils;

import d4.EncoderContext;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import com.google.firebase.encoders.ObjectEncoder;
import data.encoding.EncodingException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;

import f3.CameraConditionMatcher;

import camera.task.DelayConfig;

import i2.Descriptor;

import i3.EventForwarder;

import j4.TokenInfo;
import com.google.firebase.installations.remote.TokenResult;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import app.libraries.MultiEventHandler;

import app.billing.CallbackHolder;

import app.work.BillingCallback;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import app.work.CrashReportSender;
import com.google.firebase.crashlytics.internal.common.InstallIdProvider;
import app.work.ViewportUpdateTask;

import r1.VideoControllerProxy;
import r1.VideoLifecycleCallbackWrapper;

import r3.ReadCallback;
import r3.ReadableSource;

import app.messaging.MessageSendCallback;

import app.feedback.FeedbackHolder;

import app.ads.ClickHandler;

import s3.NamedEntry;
import report.ThreadInfo;

import com.google.firebase.crashlytics.internal.network.HttpRequestFactory;

import u3.ReportUploader;

import u9.Config;

import w3.ReportMetadata;

import x1.ImageDecodeSource;

import com.bumptech.glide.load.Options;

public class MultiRoleHolder implements a0_2, ResourceTranscoder, ImageDecodeSource, t0_2, SuccessContinuation, ReadCallback, MessageSendCallback {

    /**
     * Picks the slot layout. It is set by every constructor and read by onSendResult, clone,
     * decodeBitmap and getImageType to choose a branch.
     */
    public int kind;
    /**
     * The meaning and runtime type of each slot depend on kind. A wrong layout shows up only as a
     * ClassCastException when a method casts the slot.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Kind 6 puts a plain Object in primary, which is the kind of value setLifecycleCallbacks and
     * setController lock on. Kind 12 gets the two objects and the empty list that clone expects.
     * Any other kind leaves all slots null, so the builder methods report every property as
     * missing until the slots are set.
     */
    public MultiRoleHolder(int kind) {
        this.kind = kind;
        if (kind == 6) {
            this.primary = new Object();
        } else if (kind == 12) {
            this.primary = new com.google.android.gms.internal.measurement.c_2("", 0L, null);
            this.secondary = new com.google.android.gms.internal.measurement.c_2("", 0L, null);
            this.tertiary = new ArrayList<>();
        }
    }

    /**
     * Stores the arguments in slot order. Kind is the second parameter here.
     */
    public MultiRoleHolder(Object from, int kind, Object to, Object copy) {
        this.kind = kind;
        this.primary = from;
        this.secondary = to;
        this.tertiary = copy;
    }

    /**
     * The slot order differs from the other four-argument constructor: a goes to tertiary, b to
     * primary and c to secondary.
     */
    public MultiRoleHolder(Object a, Object b, Object c, int kind) {
        this.kind = kind;
        this.tertiary = a;
        this.primary = b;
        this.secondary = c;
    }

    /**
     * Kind 22 is the settings-response layout: primary is the URL that parseSettingsResponse puts
     * in its log messages, and tertiary is the shared p0_2.p logger. A null URL throws before any
     * slot is set.
     */
    public MultiRoleHolder(String kind, HttpRequestFactory result, int time) {
        com.google.android.gms.internal.measurement.p0_2 logger = com.google.android.gms.internal.measurement.p0_2.p;
        this.kind = 22;
        if (kind == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        this.tertiary = logger;
        this.secondary = result;
        this.primary = kind;
    }

    /**
     * Kind 1 is the billing-logging layout. primary is attached to each logged record, secondary
     * is the Context that logPayload uses for the android_id lookup, and tertiary is a c0_2 built
     * from that context whose d method receives every finished record.
     */
    public MultiRoleHolder(Context context, g3_2 audio) {
        this.kind = 1;
        c0_2 b = new c0_2(context);
        this.tertiary = b;
        this.primary = audio;
        this.secondary = context;
    }

    /**
     * Kind 9 stores the three arguments unchanged, with the string in tertiary.
     */
    public MultiRoleHolder(String a, Descriptor b, HttpRequestFactory c) {
        this.kind = 9;
        this.tertiary = a;
        this.primary = b;
        this.secondary = c;
    }

    /**
     * Kind 15 fills every slot before it registers the forwarder, so a callback that arrives
     * during registration already sees the service and the handler.
     */
    public MultiRoleHolder(MultiEventHandler event, b5_2 service) {
        this.kind = 15;
        this.primary = service;
        this.secondary = event;
        EventForwarder b = new EventForwarder(this, 1);
        this.tertiary = b;
        event.registerEventListener(b);
    }

    /**
     * Kind 12 keeps the given object in primary and a clone of it in secondary, and starts
     * tertiary as an empty list that clone deep-copies.
     */
    public MultiRoleHolder(com.google.android.gms.internal.measurement.c_2 n) {
        this.kind = 12;
        this.primary = n;
        this.secondary = (com.google.android.gms.internal.measurement.c_2) n.clone();
        this.tertiary = new ArrayList();
    }

    /**
     * Kind 28 inflates with attachToRoot false and then adds the view itself. bindView later
     * relies on primary as the root view, secondary as the title TextView and tertiary as the
     * tv_sure TextView.
     */
    public MultiRoleHolder(RefundFormActivity activity, ViewGroup viewGroup) {
        this.kind = 28;
        View view = LayoutInflater.from(activity).inflate(R.layout.adlib_view_ask_single, viewGroup, false);
        this.primary = view;
        viewGroup.addView(view);
        this.secondary = (TextView) ((View) this.primary).findViewById(R.id.tv_title);
        this.tertiary = (TextView) ((View) this.primary).findViewById(R.id.tv_sure);
    }

    /**
     * Kind 0 builds the adapter and the handler on the same database that primary holds.
     */
    public MultiRoleHolder(ProjectDatabase db) {
        super();
        this.kind = 0;
        this.primary = db;
        this.secondary = new ProjectEntityAdapter(db);
        this.tertiary = new ProjectEntityHandler(db);
    }

    /**
     * Kind 21 is the GET-request layout: primary is the base URL, secondary holds the query
     * attributes, and tertiary starts as an empty header map. putHeader fills that map and
     * buildTokenInfo reads all three slots.
     */
    public MultiRoleHolder(String el, HashMap category) {
        this.kind = 21;
        this.primary = el;
        this.secondary = category;
        this.tertiary = new HashMap();
    }

    /**
     * Kind 2 is the stream-image layout. The pool and the parser list must be non-null. Wrapping
     * the stream in an InputStreamRewinder lets decodeBitmap and getImageType read it again from
     * the start.
     */
    public MultiRoleHolder(ArrayPool arrayPool, InputStream stream, List parsers) {
        this.kind = 2;
        Preconditions.checkNotNull(arrayPool);
        this.secondary = arrayPool;
        Preconditions.checkNotNull(parsers);
        this.tertiary = (List) parsers;
        this.primary = new InputStreamRewinder(stream, arrayPool);
    }

    /**
     * Delegates with 0, so the instance gets kind 22 and the default logger.
     */
    public MultiRoleHolder(String from, HttpRequestFactory to) {
        this(from, to, 0);
    }

    /**
     * Kind 3 is the descriptor-image layout. Its slot order (pool, parsers, rewinder) differs from
     * kind 2, and the default branches of decodeBitmap and getImageType follow this order.
     */
    public MultiRoleHolder(ParcelFileDescriptor descriptor, List parsers, ArrayPool arrayPool) {
        this.kind = 3;
        Preconditions.checkNotNull(arrayPool);
        this.primary = arrayPool;
        Preconditions.checkNotNull(parsers);
        this.secondary = (List) parsers;
        this.tertiary = new ParcelFileDescriptorRewinder(descriptor);
    }

    /**
     * The int argument is not read, so this is the same as the one-argument constructor.
     */
    public MultiRoleHolder(Config config, int i) {
        this(config);
    }

    /**
     * Kind 16 records the development platform. primary holds its name or null, secondary holds
     * the version string when a resource provides one, and tertiary keeps the config.
     */
    public MultiRoleHolder(Config config) {
        super();
        this.kind = 16;
        this.tertiary = config;
        // getResourcesIdentifier returns 0 when no string resource has that name, and that selects
        // the asset check below.
        int stringId = CommonUtils.getResourcesIdentifier((Context) config.context, "com.google.firebase.crashlytics.unity_version", "string");
        if (stringId != 0) {
            this.primary = "Unity";
            this.secondary = ((Context) config.context).getResources().getString(stringId);
            String temp = "Unity Editor version is: " + (String) this.secondary;
            // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is
            // enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", temp, null);
            }
        } else {
            boolean flutterAssetCreated;
            // Only the existence of the asset matters. Opening it succeeds or throws IOException,
            // and the stream is closed at once. A missing asset manager also counts as not found.
            if (((Context) config.context).getAssets() != null) {
                try {
                    InputStream open = ((Context) config.context).getAssets().open("flutter_assets/NOTICES.Z");
                    if (open != null) {
                        open.close();
                    }
                    flutterAssetCreated = true;
                } catch (IOException e) {
                    flutterAssetCreated = false;
                }
            } else {
                flutterAssetCreated = false;
            }
            if (flutterAssetCreated) {
                this.primary = "Flutter";
                this.secondary = null;
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null);
                }
            } else {
                // Neither marker was found, so both the platform name and the version stay null.
                this.primary = null;
                this.secondary = null;
            }
        }
    }

    /**
     * Adds the fixed and per-device Crashlytics headers to the header map in config's tertiary.
     * putHeader drops null values, so metadata fields that are null are left out rather than sent
     * empty. The installation id is fetched from the provider at call time.
     */
    public static void addCrashlyticsHeaders(MultiRoleHolder config, ReportMetadata headers) {
        MultiRoleHolder.putHeader(config, "X-CRASHLYTICS-GOOGLE-APP-ID", headers.googleAppId);
        MultiRoleHolder.putHeader(config, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        MultiRoleHolder.putHeader(config, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.6.2");
        MultiRoleHolder.putHeader(config, "Accept", "application/json");
        MultiRoleHolder.putHeader(config, "X-CRASHLYTICS-DEVICE-MODEL", headers.deviceModel);
        MultiRoleHolder.putHeader(config, "X-CRASHLYTICS-OS-BUILD-VERSION", headers.osBuildVersion);
        MultiRoleHolder.putHeader(config, "X-CRASHLYTICS-OS-DISPLAY-VERSION", headers.osDisplayVersion);
        MultiRoleHolder.putHeader(config, "X-CRASHLYTICS-INSTALLATION-ID", ((InstallIdProvider) headers.installationIdProvider).getInstallIds().getCrashlyticsInstallId());
    }

    /**
     * Sends a GET to the primary URL with the secondary query map appended and every tertiary
     * entry added as a header. It reads the whole body and returns it with the status code, and
     * the body is null when there is no input stream. For error statuses
     * HttpURLConnection.getInputStream throws, so those reach the caller as an IOException rather
     * than as a returned code.
     */
    public final HttpResponse buildTokenInfo() throws IOException {
        String bodyContent = null;
        InputStream inputStream = null;
        HttpsURLConnection conn = null;
        int statusCode;
        try {
            String url = MultiRoleHolder.appendQueryParams(((String) this.primary), ((Map) this.secondary));
            String msg = "GET Request URL: " + url;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", msg, null);
            }
            conn = ((HttpsURLConnection) new URL(url).openConnection());
            // Both timeouts are in milliseconds, so each one is 10 seconds.
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");
            // addRequestProperty adds each header rather than replacing one, so each map entry
            // becomes one header line.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.tertiary).entrySet()) {
                conn.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            conn.connect();
            statusCode = conn.getResponseCode();
            inputStream = conn.getInputStream();

            if (inputStream != null) {
                // The body is decoded as UTF-8 and read in chunks of 8192 chars until read returns
                // -1.
                Reader in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] tempBuffer = new char[8192];
                StringBuilder bodyContentSB = new StringBuilder();
                int numRead;

                while (((numRead = in.read(tempBuffer)) != -1)) {
                    bodyContentSB.append(tempBuffer, 0, numRead);
                }

                bodyContent = bodyContentSB.toString();
            }
        } catch (Throwable e) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
            throw e;
        }
        // On the success path conn is non-null, because it was assigned before the response code
        // was read.
        if (inputStream != null) {
            inputStream.close();
        }
        conn.disconnect();

        return new HttpResponse(statusCode, bodyContent);
    }

    /**
     * Builds key=value pairs joined by '&'. Values are URL-encoded as UTF-8 and null values become
     * empty, while keys are added as they are. For example, {a:"x y", b:null} gives "a=x+y&b=".
     * The first entry is taken with next() before hasNext() is checked, so an empty map throws
     * NoSuchElementException.
     */
    public static String appendQueryParams(String url, Map attributes) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator paramIter = attributes.entrySet().iterator();
        Map.Entry param = (Map.Entry) paramIter.next();
        sb.append(((String) param.getKey())).append("=").append(param.getValue() != null ? URLEncoder.encode(((String) param.getValue()), "UTF-8") : "");
        while (paramIter.hasNext()) {
            param = (Map.Entry) paramIter.next();
            sb.append("&").append(((String) param.getKey())).append("=").append((param.getValue() != null ? URLEncoder.encode(((String) param.getValue()), "UTF-8") : ""));
        }
        String paramStr = sb.toString();

        if (paramStr.isEmpty()) {
            return url;
        }
        // If the URL already has a '?', the pairs are added after '&', unless the URL already ends
        // with '&'. Otherwise they follow a new '?'. The e_2 helpers receive the resulting pieces.
        return url.contains("?") ? android.support.v4.media.e_2.C(url, (!url.endsWith("&") ? "&".concat(paramStr) : paramStr)) : android.support.v4.media.e_2.D(url, "?", paramStr);
    }

    /**
     * Produces the query map for the settings request, with source converted to a decimal string.
     * instance is added only when the id is neither null nor empty, while the other values may be
     * null and become empty query values in appendQueryParams.
     */
    public static HashMap createReportMetadata(ReportMetadata report) {
        HashMap reportMetadata = new HashMap();
        reportMetadata.put("build_version", report.buildVersion);
        reportMetadata.put("display_version", report.displayVersion);
        reportMetadata.put("source", Integer.toString(report.source));

        String installationUuid = report.instanceId;
        if (!TextUtils.isEmpty(installationUuid)) {
            reportMetadata.put("instance", installationUuid);
        }

        return reportMetadata;
    }

    /**
     * primary is the destination byte array and secondary is a one-element int array used as a
     * running write offset. Each call reads length bytes at the current offset and then advances
     * it, so successive calls fill the buffer back to back. For example, with the offset at 0 and
     * length 10, bytes 0 to 9 are filled and the offset becomes 10. The source is closed even if
     * the read throws, and the offset moves only after a successful read.
     */
    @Override
    public final void readFrom(ReadableSource source, int length) throws IOException {
        try {
            source.read((byte[]) this.primary, ((int[]) this.secondary)[0], length);
            ((int[]) this.secondary)[0] += length;
        } finally {
            source.close();
        }
    }

    /**
     * Null values are skipped, so a header that is null is never added.
     */
    public static void putHeader(MultiRoleHolder config, String key, String val) {
        if (val != null) {
            ((Map) config.tertiary).put(key, val);
        }
    }

    /**
     * In kind 26, primary is the list of sent messages, secondary is an optional callback that is
     * chained to, and tertiary is the TalkManager. The last message's id becomes the newest id of
     * the bout, and the result is forwarded. Then a true flag shows the network error, and false
     * shows each message not yet shown, one single-element list at a time. The size check keeps
     * get(size - 1) from running on an empty list.
     */
    @Override
    public final void onSendResult(boolean scrollToShowError) {
        switch (this.kind) {
            case 26:
                if (((TalkManager) this.tertiary).questionState != null && ((List) this.primary) != null && ((List) this.primary).size() > 0) {
                    ((TalkManager) this.tertiary).questionState.setBoutNewestMessageId(((List<Message>) this.primary).get(((List<Message>) this.primary).size() - 1).getMsgId());
                }

                if (((MessageSendCallback) this.secondary) != null) {
                    ((MessageSendCallback) this.secondary).onSendResult(scrollToShowError);
                }

                if (((TalkManager) this.tertiary).chatView != null) {
                    if (scrollToShowError) {
                        ((TalkManager) this.tertiary).chatView.showNetworkError();
                    } else {
                        List<Message> messages = ((List<Message>) this.primary);

                        for (Message message : messages) {
                            if (!message.isShowed()) {
                                ArrayList list = new ArrayList<>(1);
                                list.add(message);
                                ((TalkManager) this.tertiary).showMessages(list);
                            }
                        }
                    }
                }
                break;
            // Here primary is a single Message, secondary a keyword list (which may be null) and
            // tertiary the TalkManager. After the message id is recorded, a keyword-reply request
            // is sent whose response goes through KeywordLoadCallback to a CallbackHolder that
            // pairs the TalkManager with a kind-7 BillingCallback on this holder.
            default: {
                if (((TalkManager) this.tertiary).questionState != null) {
                    ((TalkManager) this.tertiary).questionState.setBoutNewestMessageId(((Message) this.primary).getMsgId());
                }

                TalkManager task = (TalkManager) this.tertiary;
                List keywords = (List) this.secondary;
                BillingCallback callback = new BillingCallback(this, 7);
                FeedbackConfig config = FeedbackHolder.config;
                CallbackHolder handler = new CallbackHolder(task, callback);
                HashMap<String, String> params = new HashMap<>(4);
                params.put("appId", config.userId);
                params.put("token", config.getDeviceUuid());
                if (keywords != null) {
                    StringBuilder builder = new StringBuilder();
                    // The keywords are joined with '-' and without a leading dash. For example,
                    // ["a","b","c"] gives "a-b-c".
                    for (int i = 0; i < keywords.size(); i++) {
                        builder.append(i == 0 ? (String) keywords.get(i) : "-" + (String) keywords.get(i));
                    }
                    params.put("matchedKey", builder.toString());
                }
                // Sends only the language code of the default locale, without the country.
                params.put("userLan", Locale.getDefault().getLanguage());
                Http.getInstance()
                        .request(FeedbackUtils.url("guest/send/kwreply/v2"), params, new KeywordLoadCallback(handler));
            }

        }
    }

    /**
     * Kind 12 makes a deep copy: the new holder is built from a clone of primary, so its secondary
     * is a further clone of that copy and not a copy of this.secondary. Each list element is then
     * cloned into the new list. Every other kind falls back to Object.clone, which copies the slot
     * references.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (kind) {
            case 12: {
                MultiRoleHolder helper = new MultiRoleHolder((com.google.android.gms.internal.measurement.c_2) ((com.google.android.gms.internal.measurement.c_2) this.primary).clone());
                for (com.google.android.gms.internal.measurement.c_2 message : (List<com.google.android.gms.internal.measurement.c_2>) this.tertiary) {
                    ((List) helper.tertiary).add((com.google.android.gms.internal.measurement.c_2) message.clone());
                }
                return helper;
            }
            default:
                return super.clone();

        }
    }

    /**
     * Checks all three slots and names every missing one in a single exception, in a fixed order.
     * For example, with primary and secondary null the message is "Missing required properties:
     * delta maxAllowedDelay".
     */
    public final DelayConfig buildDelayConfig() {
        String missingProperties = "";

        if (this.primary == null) {
            missingProperties += " delta";
        }
        if (this.secondary == null) {
            missingProperties += " maxAllowedDelay";
        }
        if (this.tertiary == null) {
            missingProperties = android.support.v4.media.e_2.C(missingProperties, " flags");
        }
        if (!missingProperties.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missingProperties);
        }

        // delta and maxAllowedDelay must be Long and flags a Set, otherwise the casts throw.
        return new DelayConfig((Long) this.primary, (Long) this.secondary, (Set) this.tertiary);
    }

    /**
     * Kind 2 rewinds the stream before each decode, so repeated calls, such as a bounds-only pass
     * followed by a full decode, each start at byte 0. The default branch assumes the kind 3
     * layout and decodes from the rewound file descriptor in tertiary.
     */
    public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        switch (this.kind) {
            case 2: {
                InputStream stream = ((InputStreamRewinder) this.primary).rewindAndGet();
                return BitmapFactory.decodeStream(stream, null, options);
            }
            default:
                return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) this.tertiary).rewindAndGet().getFileDescriptor(), null, options);

        }
    }

    /**
     * Only the expiration timestamp in secondary is required. The token in primary and the
     * response code in tertiary may be null and are passed on unchanged.
     */
    public final TokenInfo buildTokenResult() {
        String missingProperties = "";

        if (this.secondary == null) {
            missingProperties = missingProperties + " tokenExpirationTimestamp";
        }

        if (missingProperties.isEmpty()) {
            return new TokenInfo(((String) this.primary), ((Long) this.secondary), ((TokenResult.ResponseCode) this.tertiary));
        } else {
            throw new IllegalStateException("Missing required properties:" + missingProperties);
        }
    }

    /**
     * primary maps classes to ObjectEncoders and is searched for ClientMetrics. The second map and
     * the tertiary encoder are passed to the EncoderContext together with the output stream. With
     * no encoder registered for ClientMetrics, nothing is written and EncodingException names the
     * class.
     */
    public final void encodeTo(ByteArrayOutputStream outputStream, ClientMetrics payload) throws IOException {
        Map encoders = (Map) this.primary;
        EncoderContext context = new EncoderContext(outputStream, encoders, (Map) this.secondary, (ObjectEncoder) this.tertiary);
        ObjectEncoder encoder = (ObjectEncoder) encoders.get(ClientMetrics.class);
        if (encoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(ClientMetrics.class));
        }
        encoder.encode(payload, context);
    }

    /**
     * Kind 2 hands the rewound stream, the parsers and the pool to ImageHeaderParserUtils.getType.
     */
    public final ImageHeaderParser.ImageType getImageType() throws IOException {
        switch (this.kind) {
            case 2: {
                List parsers = (List) this.tertiary;
                InputStream reader = ((InputStreamRewinder) this.primary).rewindAndGet();
                return com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, reader, (ArrayPool) this.secondary);
            }
            // The kind 3 branch tries the parsers in list order, each on a fresh buffered stream
            // over the rewound descriptor. The first result that is not UNKNOWN wins, and an empty
            // list or no match returns UNKNOWN.
            default: {
                List imageHeaderParsers = (List) this.secondary;
                ParcelFileDescriptorRewinder imageReader = (ParcelFileDescriptorRewinder) this.tertiary;
                ArrayPool arrayPool = (ArrayPool) this.primary;
                for (Object parser : imageHeaderParsers) {
                    RecyclableBufferedInputStream is = null;
                    ImageHeaderParser.ImageType type;
                    try {
                        is = new RecyclableBufferedInputStream(new FileInputStream(imageReader.rewindAndGet().getFileDescriptor()), arrayPool);
                        type = ((ImageHeaderParser) parser).getType(is);
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException ignored) {
                            }
                        }
                        imageReader.rewindAndGet();
                    }
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN;
            }
        }
    }

    /**
     * Runs once app settings are available. Null settings produce an already-completed task with a
     * null result, so no reports are sent. Otherwise two tasks run together: the
     * ViewportUpdateTask on the sender's core, and a report upload on the executor in primary.
     * Tasks.whenAll completes when both finish and fails if either fails.
     */
    @Override
    public final Task then(Object settingsData) {
        Task task;
        com.google.firebase.crashlytics.internal.settings.Settings crashContext = (com.google.firebase.crashlytics.internal.settings.Settings) settingsData;

        if (crashContext == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            task = Tasks.forResult(null);
        } else {
            Task[] tasks = new Task[2];
            tasks[0] = ViewportUpdateTask.create(((CrashReportSender) this.tertiary).core);
            CrashReportSender sender = (CrashReportSender) this.tertiary;
            ReportUploader uploader = sender.core.reportUploader;
            // The session id in secondary is passed only when the sender's includeSessionId is
            // set, and null is passed otherwise.
            tasks[1] = uploader.sendReports(sender.includeSessionId ? (String) this.secondary : null, (Executor) this.primary);
            task = Tasks.whenAll(tasks);
        }

        return task;
    }

    /**
     * Returns the parsed settings JSON, or null when the request or the parse failed, so callers
     * must handle null. Only codes 200 to 203 count as success, so for example 204 is logged as a
     * failure.
     */
    public final JSONObject parseSettingsResponse(HttpResponse response) {
        JSONObject jsonDecoded = null;
        int responseCode = response.code();
        ((com.google.android.gms.internal.measurement.p0_2) this.tertiary).C("Settings response code was: " + responseCode);
        boolean isSuccessful = responseCode == 200 || responseCode == 201 || responseCode == 202 || responseCode == 203;
        if (isSuccessful) {
            String responseContent = response.body();
            try {
                jsonDecoded = new JSONObject(responseContent);
            } catch (Exception entry) {
                ((com.google.android.gms.internal.measurement.p0_2) this.tertiary).D("Failed to parse settings JSON from " + ((String) this.primary), entry);
                ((com.google.android.gms.internal.measurement.p0_2) this.tertiary).D("Settings response " + responseContent, null);
            }
        } else {
            com.google.android.gms.internal.measurement.p0_2 logger = (com.google.android.gms.internal.measurement.p0_2) this.tertiary;
            String message = android.support.v4.media.e_2.t("Settings request failed; (status: ", responseCode, ") from ")
                    .append((String) this.primary).toString();
            // The message is written to the error log only when the logger's t(6) check passes.
            if (logger.t(6)) {
                Log.e("FirebaseCrashlytics", message, null);
            }
        }

        return jsonDecoded;
    }

    /**
     * For the kind 28 layout. Because tertiary was taken from tv_sure, the content text and the
     * ActionClickListener both go onto that view, while a tap on the root view is handled by a
     * ClickHandler on this holder.
     */
    public final void bindView(String title, String content, MultiEventHandler event) {
        ((TextView) this.secondary).setText(title);
        ((TextView) this.tertiary).setText(content);
        ((View) this.primary).setOnClickListener(new ClickHandler(this, 4));
        ((TextView) this.tertiary).setOnClickListener(new ActionClickListener(3, this, event));
    }

    /**
     * A response code of 0 runs the primary Runnable. Any other code runs the secondary Runnable
     * first and then logs a warning with the code. A null Runnable is skipped.
     */
    public final void onBillingSetupResult(com.android.billingclient.api.i_2 result) {
        int responseCode = result.a;

        if (responseCode == 0) {
            if (((Runnable) this.primary) != null) {
                ((Runnable) this.primary).run();
            }
        } else {
            if (((Runnable) this.secondary) != null) {
                ((Runnable) this.secondary).run();
            }
            Log.w("BillingHelper", "<<<<<<< Google Play Service connected failed >>>>>>>, billingResponseCode: " + responseCode);
        }
    }

    /**
     * Both this method and setController lock the primary object, so the callback and the
     * controller are always updated together. The callback is stored first so that a controller
     * that arrives later still gets it. A RemoteException is logged and not rethrown.
     */
    public final void setLifecycleCallbacks(jc0 event) {
        synchronized (this.primary) {
            this.tertiary = event;
            VideoControllerProxy controller = (VideoControllerProxy) this.secondary;
            if (controller == null) {
                return;
            } else
                try {
                    controller.O3(new VideoLifecycleCallbackWrapper(event));
                } catch (RemoteException e) {
                    CameraConditionMatcher.logWarning("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
        }
    }

    /**
     * Stores the controller and then replays any callback already stored. Calling
     * setLifecycleCallbacks inside this lock is allowed because Java monitors are reentrant.
     */
    public final void setController(VideoControllerProxy controller) {
        synchronized (this.primary) {
            this.secondary = controller;
            if ((jc0) this.tertiary != null) {
                this.setLifecycleCallbacks((jc0) this.tertiary);
            }
        }
    }

    /**
     * Builds one record with primary attached when it is non-null and the event added, then passes
     * it to the c0_2 in tertiary. A null event is ignored, and any Throwable is logged and never
     * reaches the caller.
     */
    public final void logBillingEvent(w2_2 event) {
        if (event == null) {
            return;
        } else
            try {
                v0_2 builder = n3_2.u();

                if (((g3_2) this.primary) != null) {
                    builder.d();
                    n3_2.r(((n3_2) builder.d), ((g3_2) this.primary));
                }

                builder.d();
                n3_2.t(((n3_2) builder.d), event);
                ((c0_2) this.tertiary).d((n3_2) builder.b());
                return;
            } catch (Throwable throwable) {
                u_2.f("BillingLogger", "Unable to log.", throwable);
            }
    }

    /**
     * Same as logBillingEvent, but for a t2_2 event, which is added through n3_2.s.
     */
    public final void logEvent(t2_2 event) {
        if (event == null) {
            return;
        } else
            try {
                v0_2 builder = n3_2.u();
                if (((g3_2) this.primary) != null) {
                    builder.d();
                    n3_2.r(((n3_2) builder.d), ((g3_2) this.primary));
                }

                builder.d();
                n3_2.s(((n3_2) builder.d), event);
                ((c0_2) this.tertiary).d(((n3_2) builder.b()));
                return;
            } catch (Throwable throwable) {
                u_2.f("BillingLogger", "Unable to log.", throwable);
            }
    }

    /**
     * Builds an e3_2 payload from the code, the enabled flag and the entries, then hands it to
     * logPayload. entries must be an AbstractCollection such as ArrayList. Otherwise the cast
     * fails, the inner catch logs "Unable to create logging payload", and the null payload makes
     * logPayload do nothing.
     */
    public final void logOutcome(int code, List entries, boolean enabled) {
        try {
            int unusedInit = com.android.billingclient.api.z_2.a;
            e3_2 payload;
            try {
                v0_2 builder = e3_2.v();
                builder.d();
                e3_2.u((e3_2) builder.d, code);
                builder.d();
                e3_2.s((e3_2) builder.d);
                builder.d();
                e3_2.r((e3_2) builder.d, enabled);
                AbstractCollection collection = (AbstractCollection) entries;
                builder.d();
                e3_2.t((e3_2) builder.d, collection);
                payload = (e3_2) builder.b();
            } catch (Exception e) {
                u_2.f("BillingLogger", "Unable to create logging payload", e);
                payload = null;
            }
            logPayload(payload);
        } catch (Throwable throwable) {
            u_2.f("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * Does nothing unless both the payload and primary are non-null. Every failure, including one
     * inside the device-id check, ends the call without a record being sent and without an
     * exception.
     */
    public final void logPayload(e3_2 payload) {
        try {
            if (payload != null && ((g3_2) this.primary) != null) {
                // sampling check on a hash of the device id
                try {
                    Context context = ((Context) this.secondary);
                    String deviceId = null;
                    ContentResolver contentResolver;
                    if (context == null) {
                        contentResolver = null;
                    } else {
                        contentResolver = context.getContentResolver();
                    }
                    if (contentResolver != null) {
                        deviceId = Settings.Secure.getString(contentResolver, "android_id");
                    }
                    int deviceHash;
                    if (deviceId == null) {
                        deviceHash = 0;
                    } else {
                        int unusedInit = com.google.android.gms.internal.play_billing.z_2.a;
                        deviceHash = com.google.common.hash.Hashing.murmur3_32_fixed().hashUnencodedChars(deviceId).asInt();
                    }
                    // Maps the hash to a bucket from 0 to 99. Java's % keeps the sign, so negative
                    // remainders are shifted by 100. For example, a hash of -7 gives -7 and then
                    // 93, and 250 gives 50. A missing android_id hashes as 0, which is bucket 0.
                    long deviceHashShort = deviceHash % 100 % 100L;
                    if ((int) (deviceHashShort < 0L ? deviceHashShort + 100L : deviceHashShort) >= 0L) {
                        return;
                    }
                } catch (Exception e) {
                    return;
                }

                v0_2 builder = n3_2.u();

                if (((g3_2) this.primary) != null) {
                    builder.d();
                    n3_2.r(((n3_2) builder.d), ((g3_2) this.primary));
                }

                builder.d();
                n3_2.p(((n3_2) builder.d), payload);

                v0_2 logRequestBuilder2 = i3_2.p();
                // Locks the f0_2 class so that concurrent callers see one consistent value of the
                // static flag, which is set once and stays set.
                synchronized (f0_2.class) {
                    if (!f0_2.a) {
                        f0_2.a = true;
                    }

                }
                logRequestBuilder2.d();
                i3_2.o(((i3_2) logRequestBuilder2.d));
                builder.d();
                // The built i3_2 request is attached to the same record as the payload before the
                // whole record goes to the c0_2 in tertiary.
                n3_2.q(((n3_2) builder.d), ((i3_2) logRequestBuilder2.b()));
                ((c0_2) this.tertiary).d((n3_2) builder.b());
                return;
            }
        } catch (Throwable throwable) {
            u_2.f("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * name and code must be Strings and address a Long. All missing ones are listed in one
     * IllegalStateException before any cast runs.
     */
    public final NamedEntry namedEntry() {
        String missingProperties = "";

        if (this.primary == null) {
            missingProperties += " name";
        }

        if (this.secondary == null) {
            missingProperties += " code";
        }

        if (this.tertiary == null) {
            missingProperties = android.support.v4.media.e_2.C(missingProperties, " address");
        }

        if (!missingProperties.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missingProperties);
        }

        return new NamedEntry((String) this.primary, ((String) this.secondary), (Long) this.tertiary);
    }

    /**
     * Checks name, importance and frames together. For example, with only frames set, the message
     * is "Missing required properties: name importance".
     */
    public final ThreadInfo ThreadInfo() {
        String missingProperties = "";

        if (this.primary == null) {
            missingProperties += " name";
        }

        if (this.secondary == null) {
            missingProperties += " importance";
        }

        if (this.tertiary == null) {
            missingProperties = android.support.v4.media.e_2.C(missingProperties, " frames");
        }

        if (missingProperties.isEmpty()) {
            return new ThreadInfo(((String) this.primary), ((Integer) this.secondary), ((List) this.tertiary));
        } else {
            throw new IllegalStateException("Missing required properties:" + missingProperties);
        }
    }

    /**
     * For a BitmapDrawable, its Bitmap is wrapped in a pooled BitmapResource using the pool in
     * primary and sent to the secondary transcoder. A GifDrawable resource goes unchanged to the
     * tertiary transcoder. Any other drawable yields null, which callers must handle.
     */
    @Override
    public final Resource transcode(Resource resource, Options options) {
        Resource result;
        Drawable rawData = (Drawable) resource.get();

        if ((rawData instanceof BitmapDrawable)) {
            Bitmap bitmap = ((BitmapDrawable) rawData).getBitmap();
            result = ((ResourceTranscoder) this.secondary).transcode(BitmapResource.obtain(bitmap, (BitmapPool) this.primary), options);
        } else if ((rawData instanceof GifDrawable)) {
            result = ((ResourceTranscoder) this.tertiary).transcode(resource, options);
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Calls zza on each of the three providers on every call and builds a new y0_2 from the
     * results. The secondary provider's result is read through d1_2.
     */
    @Override
    public final Object zza() {
        com.google.android.gms.internal.consent_sdk.g_2 first = (com.google.android.gms.internal.consent_sdk.g_2) ((com.google.android.gms.internal.consent_sdk.v0_2) this.primary).zza();
        c1_2 second = ((d1_2) (com.google.android.gms.internal.consent_sdk.v0_2) this.secondary).zza();
        m_2 third = (m_2) ((com.google.android.gms.internal.consent_sdk.v0_2) this.tertiary).zza();
        return new y0_2(first, second, third);
    }

    /** Kind 20 reads a thread: the name in primary, the importance in secondary, the frames in tertiary. */
    public final report.ThreadInfo buildThreadInfo() {
        // Performs none of the missing-property checks that ThreadInfo() makes, so null slots are
        // passed straight to the constructor.
        return new report.ThreadInfo((String) this.primary, (Integer) this.secondary, (List) this.tertiary);
    }
}
