/*
 * Runs HTTP downloads through one OkHttp client and tracks a state for each URL, plus one callback
 * and one progress listener for each URL, in concurrent maps. download() filters out bad URLs,
 * reuses an in-progress or finished download, or registers the callback, marks the URL ING and
 * queues the request asynchronously. DownloadResponseCallback reports back through notifyState and
 * notifyError, then calls removeCallbacks when the request ends.
 */
package download;

import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import app.cdn.CdnManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class DownloadManager {
    public final OkHttpClient client;
    /**
     * All three maps are keyed by URL string.
     */
    public final ConcurrentHashMap callbacks = new ConcurrentHashMap();
    public final ConcurrentHashMap progressListeners = new ConcurrentHashMap();
    public final ConcurrentHashMap states = new ConcurrentHashMap();

    public static DownloadManager getInstance() {
        return DownloadManagerHolder.manager;
    }

    public DownloadManager() {
        super();

        // Connect, read and write each time out after 60 seconds.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS);

        this.client = builder.build();
    }

    /**
     * Hands the state to the URL's registered callback, if there is one.
     */
    public static void notifyState(DownloadManager downloadManager, String url, String filePath, long curSize, long totalSize, DownloadState state) {
        DownloadCallback callback = (DownloadCallback) downloadManager.callbacks.get(url);
        if (callback != null) {
            callback.onComplete(state);
        }

        SendReplyCallback listener = (SendReplyCallback) downloadManager.progressListeners.get(url);
        if (listener != null) {
            throw new NullPointerException();
        }
    }

    public static void notifyError(DownloadManager downloadManager, String str, int statusCode) {
        DownloadCallback callback = (DownloadCallback) downloadManager.callbacks.get(str);
        if (callback != null) {
            callback.onError();
        }

        SendReplyCallback listener = (SendReplyCallback) downloadManager.progressListeners.get(str);
        if (listener != null) {
            throw new NullPointerException();
        }
    }

    public static void removeCallbacks(DownloadManager downloadManager, String str) {
        downloadManager.callbacks.remove(str);
        downloadManager.progressListeners.remove(str);
    }

    /**
     * onStart fires before registration. put replaces any callback already held for the URL, so
     * only the latest caller for a URL receives later notifications.
     */
    public final void addCallback(String url, DownloadCallback callback) {
        callback.onStart();
        this.callbacks.put(url, callback);
    }

    public final void download(String filePath, String url, File targetFile, DownloadCallback callback) {
        // The URL must be non-empty and start with "http", which also admits https; otherwise the
        // callback completes with FAIL at once.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            // If a request for this URL is already running, the callback is attached to it and no
            // second request is made.
            if (this.states.get(url) == DownloadState.ING) {
                this.addCallback(url, callback);
                return;
            }

            // SUCCESS stays in the state map, so later calls complete at once without downloading
            // or looking at targetFile.
            if (this.states.get(url) == DownloadState.SUCCESS) {
                callback.onComplete((DownloadState) this.states.get(url));
                return;
            }

            this.addCallback(url, callback);

            Request request = new Request.Builder()
                    .url(url)
                    .header("User-Agent", CdnManager.getInstance().getUserAgent())
                    .build();

            // The URL is marked ING before the request is queued, so calls made afterwards join
            // this download.
            this.states.put(url, DownloadState.ING);
            DownloadManager manager = this;
            // The callback takes (url, tag, targetFile), so filePath is passed in the tag
            // position.
            this.client.newCall(request).enqueue(new DownloadResponseCallback(manager, url, filePath, targetFile));
        } else {
            callback.onComplete(DownloadState.FAIL);
        }
    }
}
