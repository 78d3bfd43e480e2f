/*
 * Counts CDN failures taken from errorQueue and rotates hosts once enough pile up. A worker thread
 * feeds the queue into handleError, and a main-thread TickTimer clears failCount every 30 seconds,
 * so ten counted failures must land within one window to force a switch. Switching walks the
 * bundled fallback hosts first, then a CDN list fetched from them, each time through the
 * listener's CdnManager.setCdnUrl. When both are used up, switchOrReset allows one more pass with
 * a new user agent and cleared history; the next exhaustion sets stopped so no further errors are
 * queued.
 */
package app.cdn;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import listener.CdnRetryCallback;

import com.prilaren.cdn.CdnUrl;
import com.prilaren.utils.AppMathUtils;
import com.prilaren.utils.EncryptShaderUtil;
import com.prilaren.utils.JsonUtil;
import com.prilaren.utils.http.Http;

import java.io.IOException;
import java.net.HttpRetryException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownServiceException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

public final class CdnRetryManager
{
    /**
     * CDN list filled by CdnListCallback; null until a reply arrives.
     */
    public List<CdnUrl> cdnUrls;
    /**
     * Fallback hosts read from the ad.json asset; getAdUrls replaces null with an empty list.
     */
    public List<CdnUrl> adUrls;
    /**
     * Hosts already switched to from either list; tryNextAdUrl and tryNextCdnUrl skip them, and
     * switchOrReset clears them once.
     */
    public final ArrayList<CdnUrl> usedUrls;
    public volatile boolean loaded;
    public boolean switched;
    public boolean ended;
    public CdnRetryCallback listener;
    public String userAgent;
    /**
     * Set when the list requests go out, so the fallback hosts are asked for the list only once.
     */
    public boolean requested;
    public final LinkedBlockingQueue<ErrorInfo> errorQueue;
    public Handler mainHandler;
    public volatile boolean stopped;
    public CountDownTimer timer;
    public Thread worker;
    /**
     * timerLock guards failCount, urlLock guards failedRequests, and queueLock wraps take() and
     * clear() on errorQueue.
     */
    public final Object timerLock;
    public final Object urlLock;
    public final Object queueLock;
    public volatile int failCount;
    /**
     * Failed list requests, compared with adUrls.size() to tell when every list request has
     * failed.
     */
    public volatile int failedRequests;
    public static final int workerStopCode = 0;

    public CdnRetryManager() {
        this.usedUrls = new ArrayList<>();
        this.loaded = false;
        this.switched = false;
        this.ended = false;
        this.requested = false;
        this.timerLock = new Object();
        this.urlLock = new Object();
        this.queueLock = new Object();
        this.failCount = 0;
        this.failedRequests = 0;
        // getAdUrls and startMainTimer run before errorQueue is assigned; neither touches the
        // queue.
        this.getAdUrls();
        this.refreshUserAgent();
        this.startMainTimer();
        // Capacity 30; CdnManager.reportError adds with offer, so reports beyond that are dropped.
        this.errorQueue = new LinkedBlockingQueue<>(30);
        if (this.worker == null) {
            // Mode 0 is WorkerTask's queue-draining loop.
            this.worker = new Thread(new WorkerTask(this, 0));
            this.worker.start();
        }
    }

    public static void handleError(CdnRetryManager cdnRetryManager, final IOException ex, int code, final String url) {
        // Only URLs containing one of CdnManager's four current prefixes are counted; a null or
        // empty URL passes this filter.
        if (!TextUtils.isEmpty((CharSequence)url) && !url.contains(CdnManager.getInstance().dispatchBasePath) && !url.contains(CdnManager.getInstance().resourceBasePath) && !url.contains(CdnManager.getInstance().dispatchVersionPath) && !url.contains(CdnManager.getInstance().resourceVersionPath)) {
            return;
        }
        // A positive HTTP code is kept. Only a zero or negative code with an exception is mapped
        // to 10001 to 10005, and other exception types give -1, which the next check ignores.
        if (ex != null && code <= 0) {
            if (ex instanceof SocketException) {
                code = 10001;
            }
            else if (ex instanceof SocketTimeoutException) {
                code = 10002;
            }
            else if (ex instanceof UnknownServiceException) {
                code = 10003;
            }
            else if (ex instanceof HttpRetryException) {
                code = 10004;
            }
            else if (ex instanceof ProtocolException) {
                code = 10005;
            }
            else {
                code = -1;
            }
        }
        final NetworkInfo activeNetworkInfo = ((ConnectivityManager) AppMathUtils.getContext().getSystemService("connectivity")).getActiveNetworkInfo();
        final boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        // Failures are not counted while offline, for 404, for negative codes, for 2xx or once
        // ended. A 503 while connected is counted, and so is code 0 with no exception.
        if (!connected || code == 404 || code < 0 || (code >= 200 && code < 300) || cdnRetryManager.ended) {
            return;
        }
        synchronized (cdnRetryManager.timerLock) {
            ++cdnRetryManager.failCount;
        }
        // The tenth counted failure in a window triggers a switch.
        if (cdnRetryManager.failCount < 10) {
            return;
        }
        // Fallback hosts are tried before any fetched list; a successful switch restarts the
        // timer, so the count window starts fresh.
        if (cdnRetryManager.tryNextAdUrl()) {
            cdnRetryManager.startMainTimer();
            return;
        }
        if (cdnRetryManager.cdnUrls == null || cdnRetryManager.cdnUrls.isEmpty()) {
            // On the first pass, every fallback host is asked for gzy/do.json; on later passes,
            // once as many list requests as fallback hosts have failed, switchOrReset runs.
            if (!cdnRetryManager.requested) {
                cdnRetryManager.requested = true;
                for (final CdnUrl cdnUrl : cdnRetryManager.getAdUrls()) {
                    if (cdnUrl != null) {
                        // Using the current millisecond time as v makes each list request URL
                        // unique.
                        final String requestUrl = cdnUrl.getDispatchUrl() + CdnManager.getInstance().versionPath + "/gzy/do.json?v=" + System.currentTimeMillis();
                        Log.e("DDosKiller", requestUrl);
                        Http.getInstance().cdnRequest(requestUrl, new CdnListCallback(cdnRetryManager));
                    }
                }
            }
            else if (cdnRetryManager.failedRequests >= cdnRetryManager.adUrls.size()) {
                cdnRetryManager.switchOrReset();
            }
        }
        else if (!cdnRetryManager.tryNextCdnUrl()) {
            cdnRetryManager.switchOrReset();
        }
        else {
            cdnRetryManager.startMainTimer();
        }
    }

    public final List<CdnUrl> getAdUrls() {
        // ad.json is parsed again whenever the list is null or empty, so an empty result is
        // retried on every call.
        if (this.adUrls == null || this.adUrls.isEmpty()) {
            this.adUrls = (List<CdnUrl>) JsonUtil.fromJsonParameterized(ArrayList.class, EncryptShaderUtil.instance.getShaderStringFromAsset("ad.json"), CdnUrl.class);
        }
        if (this.adUrls == null) {
            this.adUrls = new ArrayList<>();
        }
        return this.adUrls;
    }

    /**
     * Posts mode 1 to the main looper, which cancels any running TickTimer and starts a new one
     * there.
     */
    public final void startMainTimer() {
        if (this.mainHandler == null) {
            this.mainHandler = new Handler(Looper.getMainLooper());
        }
        this.mainHandler.post(new WorkerTask(this, 1));
    }

    public final void refreshUserAgent() {
        this.userAgent = UUID.randomUUID().toString().replace("-", "") + " Xiaochaihu/1.0.20201228";
    }

    /**
     * The first exhaustion clears failCount, the used-host history and the user agent so each host
     * can be tried once more. The second posts mode 2 to cancel the timer, marks the manager ended
     * and stopped, and empties the queue; after that, handleError and reportError ignore further
     * failures.
     */
    public final void switchOrReset() {
        if (!this.switched) {
            synchronized (this.timerLock) {
                this.failCount = 0;
            }
            this.refreshUserAgent();
            this.usedUrls.clear();
            this.switched = true;
        }
        else {
            if (this.mainHandler == null) {
                this.mainHandler = new Handler(Looper.getMainLooper());
            }
            this.mainHandler.post(new WorkerTask(this, 2));
            this.ended = true;
            if (this.listener != null) {
                ((CdnManager) this.listener.owner).getClass();
            }
            this.stopped = true;
            this.errorQueue.clear();
        }
    }

    /**
     * Switches to the first fetched host not yet used. It records the host, clears failCount and
     * pending errors, and passes the host to the listener's CdnManager. It returns false when the
     * list is null, empty or fully used.
     */
    public final boolean tryNextCdnUrl() {
        if (this.cdnUrls != null && !this.cdnUrls.isEmpty()) {
            for (final CdnUrl cdnUrl : this.cdnUrls) {
                if (!this.usedUrls.contains(cdnUrl)) {
                    this.usedUrls.add(cdnUrl);
                    synchronized (this.timerLock) {
                        this.failCount = 0;
                    }
                    synchronized (this.queueLock) {
                        this.errorQueue.clear();
                    }
                    if (this.listener != null) {
                        ((CdnManager) this.listener.owner).setCdnUrl(cdnUrl);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Works like tryNextCdnUrl but over the bundled fallback hosts.
     */
    public final boolean tryNextAdUrl() {
        if (this.getAdUrls() == null) {
            return false;
        }
        for (final CdnUrl cdnUrl : this.getAdUrls()) {
            if (!this.usedUrls.contains(cdnUrl)) {
                this.usedUrls.add(cdnUrl);
                synchronized (this.timerLock) {
                    this.failCount = 0;
                }
                synchronized (this.queueLock) {
                    this.errorQueue.clear();
                }
                if (this.listener != null) {
                    ((CdnManager) this.listener.owner).setCdnUrl(cdnUrl);
                }
                return true;
            }
        }
        return false;
    }
}
