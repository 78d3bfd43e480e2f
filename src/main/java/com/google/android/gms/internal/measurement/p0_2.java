package com.google.android.gms.internal.measurement;

import android.os.SystemClock;
import android.util.Log;

import com.prilaren.camcorder.manager.ServerTimeManager;

import java.io.IOException;

import androidx.media3.exoplayer.ExoPlayer;

import kotlinx.coroutines.flow.SharingStarted;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import playback.PlayerSupplier;

/**
 * One class serving several small roles. h is the app-wide click guard (z), m and p() are the
 * sharing policies for flows turned into state or shared flows, and p is the Crashlytics logger
 * (t, C, D) used by the settings request. A plain holder is also the callback of the time server
 * request (onFailure, onResponse), and the default player supplier of a preview view (get).
 */
public final class p0_2 implements Callback, PlayerSupplier, pag.ContainerCallback {
    /** Shared click guard: every clickable part of the UI asks it before acting. */
    public static final p0_2 h = new p0_2();

    /** Start sharing at once and never stop. */
    public static final SharingStarted m = SharingStarted.Companion.getEagerly();

    /** Default blend of a ViewTransitionAnimator: the raw fraction unchanged. */
    public static final com.prilaren.camcorder.helper.ui.Interpolator2 g = fraction -> fraction;

    /** Logger with the Crashlytics tag. */
    public static final p0_2 p = new p0_2(1);

    /**
     * The billing client has acknowledged purchase (of the given product type): the purchase flow
     * waiting on PurchaseManager's result channel learns that it went through.
     */
    public static void B(app.billing.PurchaseWrapper purchase, String productType) {
        kotlinx.coroutines.channels.Channel<Boolean> channel =
                com.prilaren.camcorder.purchase.PurchaseManager.INSTANCE.getPurchaseResultChannel();
        if (channel != null) {
            channel.offer(Boolean.TRUE);
        }
    }

    /** CameraManager's first condition resolver: the app answers no condition name itself. */
    public static final com.prilaren.camcorder.helper.Resolver f_3 = (name, args) -> null;

    private static final String TAG = "FirebaseCrashlytics";

    // Which role a new instance was made for; 0 is the plain holder.
    public final int kind;

    // Time of the last click that was let through, on the uptime clock.
    private long lastClickTime;

    public p0_2() {
        this(0);
    }

    public p0_2(int kind) {
        this.kind = kind;
    }

    /** Share while someone collects, stop right after the last collector leaves. */
    public static SharingStarted p() {
        return SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE);
    }

    /**
     * True when this click comes less than interval ms after the last one let through, so the
     * caller drops it. Otherwise the click is recorded and false is returned.
     */
    public final synchronized boolean z(long interval) {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime != 0L && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Whether messages of the given Log level are written. */
    public final boolean t(int level) {
        return Log.isLoggable(TAG, level);
    }

    /** Debug message. */
    public final void C(String message) {
        if (t(Log.DEBUG)) {
            Log.d(TAG, message, null);
        }
    }

    /** Error message, with its cause when there is one. */
    public final void D(String message, Throwable throwable) {
        if (t(Log.ERROR)) {
            Log.e(TAG, message, throwable);
        }
    }

    /** The time server could not be reached: the offset stays as it was and synced stays false. */
    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    /**
     * The body is the server's time in ms. The stored value is its offset from the device clock,
     * so device time plus offset is the trusted time. A body that is no number is ignored.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (Response r = response) {
            if (!r.isSuccessful() || r.body() == null) {
                return;
            }
            long serverTime = Long.parseLong(r.body().string().trim());
            ServerTimeManager._timeFlow.setValue(serverTime - System.currentTimeMillis());
            ServerTimeManager.synced = true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Default supplier of a preview view, which has no player of its own; the adapter sets its
     * shared supplier before any player is bound.
     */
    @Override
    public ExoPlayer get() {
        throw new IllegalStateException("no player supplier set");
    }

    // As the callback of a PAG view it only listens; none of the three events needs an action.
    @Override
    public void onReady() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
    }
}
