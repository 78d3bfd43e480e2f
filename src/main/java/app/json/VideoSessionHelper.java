/*
 * Serves several unrelated roles through five untyped Object fields whose meaning depends on which
 * constructor built the instance. The roles are: sharing images, videos and an app-store page from
 * an activity; checking and building exception and stack-frame records; holding animatable values;
 * handling the outcome of an ads signal-generation future; and previewing video frames as a
 * pipeline stage. Most methods cast the fields to the types their role expects, so using a method
 * on an instance built for another role can throw ClassCastException. For preview, setSource and
 * setSurface must run before prepare, which starts a decoder and a scheduler thread that release
 * later stops and frees.
 */
package app.json;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import androidx.collection.ArraySet;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.changpeng.oldreel.dv.R;
import com.google.android.gms.ads.nonagon.signalgeneration.i_2;
import com.google.android.gms.internal.ads.bi;
import com.google.android.gms.internal.ads.h71;
import com.google.android.gms.internal.ads.iw0;
import com.google.android.gms.internal.ads.nw0;
import com.google.android.gms.internal.ads.vt;
import com.google.android.gms.internal.ads.yi;
import com.google.android.gms.internal.ads.zzbzp;
import com.prilaren.camcorder.CamApp;
import com.prilaren.camcorder.exoplayer.preview.PreviewRunnable;
import com.prilaren.camcorder.helper.NetworkStateHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import s3.ExceptionInfo;
import s3.ExceptionRecord;
import s3.StackFrameRecord;

import workmanager.ipc.AdsUtil;

import app.auth.DefaultOptions;

public final class VideoSessionHelper implements h71, decoder.PipelineStage
{
    // What these hold depends on the constructor that built the instance.
    public Object surface;
    public Object data;
    public Object callback;
    public Object result;
    public Object target;

    /**
     * Share role: target is the chooser title, data holds "text/plain", and surface holds the
     * activity. callback gets a message made of the app's label followed by a store details
     * address for its package. If the package lookup fails, callback stays null.
     */
    public VideoSessionHelper(FragmentActivity activity)
    {
        target = "share";
        data = "text/plain";
        surface = activity;
        PackageInfo packageInfo;
        try
        {
            String packageName = activity.getPackageName();
            packageInfo = activity.getPackageManager().getPackageInfo(packageName, 0);
            String shareDetails = String.format("%1$s \nhttps://play.google.com/store/apps/details?id=%2$s", packageInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString(), packageInfo.packageName);
            callback = shareDetails;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Needs surface to be an Activity, so only instances built from an activity can call this.
     * result keeps the URI of the last shared file.
     */
    public final void shareImage(String path)
    {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/*");
        if (Build.VERSION.SDK_INT >= 24)
        {
            result = FileProvider.getUriForFile(CamApp.instance, CamApp.instance.getPackageName() + ".fileprovider", new File(path));
        }
        else
        {
            result = Uri.fromFile(new File(path));
        }

        shareIntent.putExtra("android.intent.extra.STREAM", (Uri) result);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((Activity) surface).startActivity(Intent.createChooser(shareIntent, (String) target));
    }

    public final void shareVideo(String path)
    {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("video/*");
        if (Build.VERSION.SDK_INT >= 24)
        {
            result = FileProvider.getUriForFile(CamApp.instance, CamApp.instance.getPackageName() + ".fileprovider", new File(path));
        }
        else
        {
            result = Uri.fromFile(new File(path));
        }
        shareIntent.putExtra("android.intent.extra.STREAM", (Uri) result);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((Activity) surface).startActivity(Intent.createChooser(shareIntent, (String) target));
    }

    /**
     * Each field must hold, in order, an Account, an ArraySet, two Strings and a DefaultOptions.
     * Nulls are passed through unchecked; the int constructor with 4 fills only target.
     */
    public final g2.ClientConfig buildCredentials()
    {
        return new g2.ClientConfig((Account) surface, (ArraySet) data, (String) callback, (String) result, (DefaultOptions) target);
    }

    /**
     * type (surface), frames (callback) and overflowCount (target) are required, while data and
     * result may be null. The names of missing values are collected in order; for example, null
     * type and frames give "Missing required properties: type frames".
     */
    public final ExceptionRecord buildFrames()
    {
        String str = "";

        if ((String) surface == null)
        {
            str = " type";
        }

        if ((List) callback == null)
        {
            str = str.concat(" frames");
        }

        if ((Integer) target == null)
        {
            str = android.support.v4.media.e_2.C(str, " overflowCount");
        }

        if (!str.isEmpty())
        {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }

        return new ExceptionRecord((String) surface, (String) data, (List) callback, (ExceptionInfo) result, (Integer) target);
    }

    /**
     * pc (surface), symbol (data), offset (result) and importance (target) are required, while
     * callback may be null. If pc and symbol are both missing, the message ends with " pc symbol".
     */
    public final StackFrameRecord buildFrame()
    {
        String str = "";

        if ((Long) surface == null)
        {
            str = " pc";
        }

        if ((String) data == null)
        {
            str = str.concat(" symbol");
        }

        if ((Long) result == null)
        {
            str = android.support.v4.media.e_2.C(str, " offset");
        }

        if ((Integer) target == null)
        {
            str = android.support.v4.media.e_2.C(str, " importance");
        }

        if (!str.isEmpty())
        {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }

        return new StackFrameRecord((Long) surface, (String) data, (String) callback, (Long) result, (Integer) target);
    }

    /**
     * Stores the five values in argument order into surface, data, callback, result and target.
     */
    public VideoSessionHelper(com.airbnb.lottie.model.animatable.AnimatableColorValue position, com.airbnb.lottie.model.animatable.AnimatableValue rotation, com.airbnb.lottie.model.animatable.AnimatableValue scale, com.airbnb.lottie.model.animatable.AnimatableValue opacity, com.airbnb.lottie.model.animatable.AnimatableValue anchorPoint)
    {
        this.surface = position;
        this.data = rotation;
        this.callback = scale;
        this.result = opacity;
        this.target = anchorPoint;
    }

    /**
     * Only the value 4 sets anything: target becomes DefaultOptions.INSTANCE. Any other value
     * leaves all five fields null.
     */
    public VideoSessionHelper(int playerController)
    {
        if (playerController == 4)
        {
            target = DefaultOptions.INSTANCE;
        }
    }

    /**
     * Signal role: b and n read surface as the future, data as the request, callback as the
     * listener, result as the event and target as the generator.
     */
    public VideoSessionHelper(i_2 signalGenerator, com.google.common.util.concurrent.w_2 future, zzbzp request, vt listener, iw0 event)
    {
        this.surface = future;
        this.data = request;
        this.callback = listener;
        this.result = event;
        this.target = signalGenerator;
    }

    public static void openStorePage(android.content.Context context)
    {
        boolean isNetworkConnected = NetworkStateHelper.INSTANCE.isNetworkConnected();
        Uri uri;
        // Without a network connection, only the error message is shown and no activity is
        // launched.
        if (!isNetworkConnected)
        {
            com.android.billingclient.api.f0_2.o(context.getString(R.string.network_error));
        }
        else
        {
            uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(268435456);
            // Restricting the intent to the store package makes startActivity throw when that app
            // is missing, which leads to the web fallback below.
            intent.setPackage("com.android.vending");

            try
            {
                context.startActivity(intent);
            }
            catch (Exception e)
            {
                // The fallback intent has no package set, so any app that handles the address may
                // open it. A second failure is only printed.
                try
                {
                    uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app");
                    Intent intent2 = new Intent("android.intent.action.VIEW", uri);
                    intent2.addFlags(268435456);
                    context.startActivity(intent2);
                }
                catch (Exception e2)
                {
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void setSurface(Surface surface)
    {
        this.surface = surface;
    }

    /**
     * Success path of signal generation. The pingback context is taken from the future and the
     * request and may be null, in which case pingbacks are skipped. The generator's flag is set
     * before any branch runs.
     */
    @Override
    public final void b(Object obj)
    {
        com.google.common.util.concurrent.w_2 signalTaskFuture = (com.google.common.util.concurrent.w_2) surface;
        com.google.android.gms.ads.nonagon.signalgeneration.q_2 signalsUntyped = (com.google.android.gms.ads.nonagon.signalgeneration.q_2) obj;
        nw0 signalPingbackContext = i_2.d4(signalTaskFuture, (zzbzp) data);
        ((i_2) target).E.set(true);

        // When the feature flag is off, the listener is told generation is disabled and a failure
        // is pinged, then the method returns. This branch is outside the try below, so its finally
        // block does not ping a second time.
        if (!((Boolean) r1.FlagConfig.INSTANCE.flags.get(bi.Y6)).booleanValue())
        {
            try
            {
                ((vt) callback).n("QueryInfo generation has been disabled.");
            }
            catch (RemoteException e)
            {
                f3.CameraConditionMatcher.logWarning("QueryInfo generation has been disabled." + e.toString());
            }

            if (((Boolean) yi.e.i()).booleanValue() && signalPingbackContext != null)
            {
                iw0 qie = (iw0) result;
                qie.i("QueryInfo generation has been disabled.");
                qie.a(false);
                signalPingbackContext.a(qie);
                signalPingbackContext.h();
            }
            return;
        }

        // The early returns inside this try still pass through the finally block, so each outcome
        // pings at most once.
        try
        {
            // No signals at all counts as success: the listener receives three nulls.
            if (signalsUntyped == null)
            {
                ((vt) callback).v1(null, null, null);
                iw0 qie = (iw0) result;
                qie.a(true);
                return;
            }

            JSONObject requestJson;
            try
            {
                // The JSON is parsed only to check request_id. The listener later gets the raw
                // string b, not this object.
                requestJson = new JSONObject(signalsUntyped.b);
            }
            catch (JSONException jsonException)
            {
                f3.CameraConditionMatcher.logError("Failed to create JSON object from the request string.");
                ((vt) callback).n("Internal error for request JSON: " + jsonException.toString());
                iw0 qie = (iw0) result;
                qie.f(jsonException);
                qie.a(false);
                q1.AdsRuntime.INSTANCE.exceptionReporter.reportException("SignalGeneratorImpl.generateSignals.onSuccess", jsonException);
                return;
            }

            // optString defaults to an empty string, so a missing request_id and an empty one both
            // take the failure path.
            String requestId = requestJson.optString("request_id", "");

            if (TextUtils.isEmpty(requestId))
            {
                f3.CameraConditionMatcher.logError("The request ID is empty in request JSON.");
                ((vt) callback).n("Internal error: request ID is empty in request JSON.");
                iw0 qie = (iw0) result;
                qie.i("Request ID empty");
                qie.a(false);
                return;
            }

            Bundle extras = signalsUntyped.d;
            i_2 signalGenerator = (i_2) target;

            // The -1 default means the key is filled from the generator's counter only when absent
            // (or stored as -1); any other existing value is kept.
            if (signalGenerator.s && extras != null && extras.getInt(signalGenerator.u, -1) == -1)
            {
                extras.putInt(signalGenerator.u, signalGenerator.v.get());
            }

            if (signalGenerator.r && extras != null && TextUtils.isEmpty(extras.getString(signalGenerator.t)))
            {
                // The user-agent string is built once and cached on the generator in x, then
                // reused on later calls.
                if (TextUtils.isEmpty(signalGenerator.x))
                {
                    AdsUtil util = q1.AdsRuntime.INSTANCE.util;
                    signalGenerator.x = util.buildUserAgent(signalGenerator.e, signalGenerator.w.c);
                }
                extras.putString(signalGenerator.t, signalGenerator.x);
            }

            ((vt) callback).v1(extras, signalsUntyped.a, signalsUntyped.b);
            // Success is marked only after v1 returns. A RemoteException from v1 skips it and goes
            // to the failure handling below.
            iw0 qie = (iw0) result;
            qie.a(true);
        }
        catch (RemoteException e)
        {
            // A remote failure is recorded on the event as a failure, then logged and reported.
            iw0 qie = (iw0) result;
            qie.f(e);
            qie.a(false);
            f3.CameraConditionMatcher.logException("", e);
            q1.AdsRuntime.INSTANCE.exceptionReporter.reportException("SignalGeneratorImpl.generateSignals.onSuccess", e);
        }
        finally
        {
            // Sends the pingback for every outcome inside the try, provided the pingback flag is
            // on and a context exists.
            if (((Boolean) yi.e.i()).booleanValue() && signalPingbackContext != null)
            {
                iw0 qie = (iw0) result;
                signalPingbackContext.a(qie);
                signalPingbackContext.h();
            }
        }
    }

    /**
     * Path handed to MediaExtractor.setDataSource by prepare; it must be set before prepare.
     */
    @Override
    public final void setSource(String source)
    {
        this.data = source;
    }

    /**
     * Only valid after a successful prepare; with result null, this throws NullPointerException.
     * Example: a last timestamp of 9,966,667 us and an interval of 33,333 us give 10,000,000 us.
     */
    @Override
    public final long getDuration()
    {
        c8.FrameScheduler videoTimeline = (c8.FrameScheduler) result;
        return videoTimeline.decoder.lastPtsUs + videoTimeline.decoder.frameIntervalUs;
    }

    /**
     * Listener that onFrameAvailable reports to; it replaces whatever target held.
     */
    @Override
    public final void setListener(com.google.android.material.bottomsheet.a_2 listener)
    {
        this.target = listener;
    }

    /**
     * Before prepare or after release, result is null and the request is silently dropped.
     */
    @Override
    public final void addFrame(long ptsUs, boolean scaleImg)
    {
        c8.FrameScheduler videoTimeline = (c8.FrameScheduler) result;

        if (videoTimeline != null)
        {
            try
            {
                videoTimeline.requests.put(new c8.FrameRequest(ptsUs, scaleImg));
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failure path of signal generation. A flag decides whether the throwable is recorded or
     * reported. A failure pingback goes out when enabled, and the listener always gets a message.
     */
    @Override
    public final void n(Throwable th)
    {
        String errorMessage = th.getMessage();
        if (((Boolean) r1.FlagConfig.INSTANCE.flags.get(bi.d7)).booleanValue())
        {
            q1.AdsRuntime.INSTANCE.exceptionReporter.recordException("SignalGeneratorImpl.generateSignals", th);
        }
        else
        {
            q1.AdsRuntime.INSTANCE.exceptionReporter.reportException("SignalGeneratorImpl.generateSignals", th);
        }

        com.google.common.util.concurrent.w_2 signalTaskFuture = (com.google.common.util.concurrent.w_2) surface;
        zzbzp request = (zzbzp) data;
        nw0 signalPingbackContext = i_2.d4(signalTaskFuture, request);

        if (((Boolean) yi.e.i()).booleanValue() && signalPingbackContext != null)
        {
            iw0 qie = (iw0) result;
            qie.f(th);
            qie.a(false);
            signalPingbackContext.a(qie);
            signalPingbackContext.h();
        }

        try
        {
            // Every message except that exact string gets an "Internal error. " prefix: "timeout"
            // becomes "Internal error. timeout", and a null message becomes "Internal error.
            // null".
            if (!"Unknown format is no longer supported.".equals(errorMessage))
            {
                errorMessage = "Internal error. " + errorMessage;
            }
            ((vt) callback).n(errorMessage);
        }
        catch (RemoteException remoteException)
        {
            f3.CameraConditionMatcher.logException("", remoteException);
        }
    }

    /**
     * Reports the scheduler's current timestamp and the decoder's last timestamp. It does nothing
     * without a listener or before prepare.
     */
    @Override
    public final void onFrameAvailable()
    {
        com.google.android.material.bottomsheet.a_2 listener = (com.google.android.material.bottomsheet.a_2) target;
        if (listener != null)
        {
            c8.FrameScheduler videoTimeline = (c8.FrameScheduler) result;
            if (videoTimeline != null)
            {
                long currentPtu = videoTimeline.currentPtsUs;
                long mDuration = videoTimeline.decoder.lastPtsUs;
                listener.a(currentPtu, mDuration);
            }
        }
    }

    /**
     * Builds a decoder for data on the Surface in surface and stores it in callback. Each check
     * that fails releases the decoder and breaks out of the labelled block, so the method returns
     * false with result untouched. On success, result holds a running frame scheduler.
     */
    @Override
    public final boolean prepare()
    {
        b8.VideoDecoder decoder = new b8.VideoDecoder();
        callback = decoder;
        String str = (String) data;
        Surface surface2 = (Surface) surface;

        boolean isReusable = false;
        MediaExtractor mediaExtractor = decoder.extractor = new MediaExtractor();
        init:
        {
            try
            {
                mediaExtractor.setDataSource(str);
            }
            catch (IOException e)
            {
                decoder.release();
                break init;
            }

            // The first track whose MIME type starts with "video" is used. A track without a MIME
            // type throws NullPointerException, which the catch turns into a failed prepare.
            int videoTrackIndex = -1;
            try
            {
                for (int i = 0; i < decoder.extractor.getTrackCount(); i++)
                {
                    String mime = decoder.extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                    if (mime.startsWith("video"))
                    {
                        videoTrackIndex = i;
                        break;
                    }
                }
            }
            catch (Exception e)
            {
                Log.e("b8.a", "init: ", e);
                decoder.release();
                break init;
            }

            if (videoTrackIndex < 0)
            {
                Log.e("b8.a", "Not Found Video Track!!!");
                decoder.release();
                break init;
            }

            decoder.extractor.selectTrack(videoTrackIndex);
            decoder.format = decoder.extractor.getTrackFormat(videoTrackIndex);
            if (decoder.format.containsKey(MediaFormat.KEY_DURATION))
            {
                decoder.durationUs = decoder.format.getLong(MediaFormat.KEY_DURATION);
            }
            Log.e("duration format", "d:" + decoder.durationUs);
            // A duration that is absent, zero or negative fails the prepare.
            if (decoder.durationUs <= 0L)
            {
                decoder.release();
                break init;
            }

            if (decoder.format.containsKey(MediaFormat.KEY_WIDTH))
            {
                decoder.width = decoder.format.getInteger(MediaFormat.KEY_WIDTH);
            }
            if (decoder.format.containsKey(MediaFormat.KEY_HEIGHT))
            {
                decoder.height = decoder.format.getInteger(MediaFormat.KEY_HEIGHT);
            }
            // Both width and height must be positive; a missing key leaves the decoder's own value
            // in place, which must still pass this check.
            if (decoder.width <= 0 || decoder.height <= 0)
            {
                decoder.release();
                break init;
            }

            int frameRate = 0;
            if (decoder.format.containsKey(MediaFormat.KEY_FRAME_RATE))
            {
                frameRate = decoder.format.getInteger(MediaFormat.KEY_FRAME_RATE);
            }
            // For example, 30 fps gives (1/30) * 1,000,000 = 33,333 us. A missing or non-positive
            // rate uses 30,000 us.
            if (frameRate > 0)
            {
                decoder.frameIntervalUs = (long) ((1.0 / frameRate) * 1000 * 1000);
            }
            else
            {
                decoder.frameIntervalUs = 30000L;
            }

            // The decoder is created by MIME type, so an empty type cannot select one.
            String mime = decoder.format.getString(MediaFormat.KEY_MIME);
            if (TextUtils.isEmpty(mime))
            {
                decoder.release();
                break init;
            }

            try
            {
                decoder.codec = MediaCodec.createDecoderByType(mime);
            }
            catch (Exception e)
            {
                Log.e("b8.a", "init: ", e);
                decoder.release();
                break init;
            }

            // Listed models are configured with the track's own size.
            ArrayList models = a8.DeviceModels.models;
            String model;
            boolean listed;
            // A match needs a non-null list and a non-empty Build.MODEL; otherwise the device
            // counts as unlisted.
            if (models != null && !TextUtils.isEmpty(model = Build.MODEL))
            {
                listed = models.contains(model);
            }
            else
            {
                listed = false;
            }

            // Set only when configure and start both succeed.
            boolean configured = false;
            if (!listed)
            {
                // Try growing sizes, the long side rounded up to a multiple of 16, until the codec accepts one.
                int minSide = Math.min(decoder.width, decoder.height);
                // The short side starts at its own value, capped at 160.
                if (160 <= minSide)
                {
                    minSide = 160;
                }
                boolean portrait = decoder.height > decoder.width;
                // Gives up once the short side reaches 2000, leaving configured false.
                while (minSide < 2000)
                {
                    if (portrait)
                    {
                        int b = (int) ((float) decoder.height / decoder.width * minSide);
                        int adjustInt = (b % 16 == 0) ? b : (b / 16 + 1) * 16;
                        decoder.format.setInteger(MediaFormat.KEY_WIDTH, minSide);
                        decoder.format.setInteger(MediaFormat.KEY_HEIGHT, adjustInt);
                    }
                    else
                    {
                        // Example for 1920x1080: the short side 160 gives long side
                        // (int)(1.7778*160) = 284, rounded up to 288, so 288x160 is tried first.
                        // If that fails, 176 gives 312, rounded up to 320.
                        int b = (int) ((float) decoder.width / decoder.height * minSide);
                        int adjustInt = (b % 16 == 0) ? b : (b / 16 + 1) * 16;
                        decoder.format.setInteger(MediaFormat.KEY_WIDTH, adjustInt);
                        decoder.format.setInteger(MediaFormat.KEY_HEIGHT, minSide);
                    }

                    try
                    {
                        decoder.codec.configure(decoder.format, surface2, null, 0);
                        decoder.codec.start();
                        configured = true;
                        break;
                    }
                    catch (Exception e)
                    {
                        // A rejected size grows the short side by 16 and retries with the same
                        // format object, which is overwritten on each pass.
                        minSide += 16;
                    }
                }
            }
            else
            {
                // Listed models get a single attempt with the track format unchanged.
                try
                {
                    decoder.codec.configure(decoder.format, surface2, null, 0);
                    decoder.codec.start();
                    configured = true;
                }
                catch (Exception e)
                {
                    // configured stays false
                }
            }

            // An unconfigured codec fails the prepare.
            if (!configured)
            {
                decoder.release();
                break init;
            }

            try
            {
                // Waits 100 ms after starting the codec. An interruption is only printed, and
                // setup continues.
                Thread.sleep(100L);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }

            // Reaching this line is the only way isReusable becomes true.
            decoder.bufferInfo = new MediaCodec.BufferInfo();
            isReusable = true;
        }

        if (!isReusable)
        {
            return false;
        }
        // The scheduler wraps the decoder held in callback, and its thread starts before the frame
        // listener is assigned.
        c8.FrameScheduler videoTimeline = new c8.FrameScheduler((b8.VideoDecoder) callback);
        result = videoTimeline;
        (videoTimeline.thread = new Thread(new PreviewRunnable(videoTimeline, 18))).start();
        ((c8.FrameScheduler) result).frameListener = new com.google.android.material.bottomsheet.a_2(this, 12);
        return true;
    }

    /**
     * Teardown order: flag the scheduler stopped, queue a -1 request, wait for its thread to end,
     * clear the queue, then release the decoder. Because fields are nulled, a second call, or a
     * call without prepare, does nothing.
     */
    @Override
    public final void release()
    {
        c8.FrameScheduler videoTimeline = (c8.FrameScheduler) result;
        if (videoTimeline != null)
        {
            videoTimeline.stopped = true;
            try
            {
                // The -1 request is queued only after stopped is set.
                videoTimeline.requests.put(new c8.FrameRequest(-1L, false));
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        videoTimeline = (c8.FrameScheduler) result;
        if (videoTimeline != null)
        {
            try
            {
                // Waits for the scheduler thread; an interruption is printed and teardown
                // continues without waiting.
                videoTimeline.thread.join();
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            videoTimeline.requests.clear();
            result = null;
        }
        // The decoder is released only after the scheduler thread has been joined.
        b8.VideoDecoder decoder = (b8.VideoDecoder) callback;
        if (decoder != null)
        {
            decoder.release();
            callback = null;
        }
    }
}
