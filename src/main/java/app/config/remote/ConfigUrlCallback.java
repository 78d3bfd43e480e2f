/*
 * Download callback that, when a config download ends in any state other than FAIL or ING, posts a
 * task to the main thread carrying the URL, the updater and the new version.
 */
package app.config.remote;

import androidx.media3.common.util.c_2;

import com.google.common.primitives.h_2;
import com.prilaren.utils.ThreadUtil;

import download.DownloadCallback;
import download.DownloadState;

public final class ConfigUrlCallback implements DownloadCallback {

    public final String url;
    public final RemoteConfigUpdater updater;
    /**
     * Remote version that started this download, passed on to the main-thread task.
     */
    public final int configVersion;

    public ConfigUrlCallback(String url, RemoteConfigUpdater updater, int configVersion) {
        this.url = url;
        this.updater = updater;
        this.configVersion = configVersion;
    }

    @Override
    public final void onComplete(DownloadState downloadState) {
        h_2.g(url, "$url");
        h_2.g(updater, "this$0");
        if (downloadState == DownloadState.FAIL || downloadState == DownloadState.ING) return;

        c_2 task = new c_2(url, updater, configVersion, 6);
        ThreadUtil.runOnMainThread(task);
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onStart() {
    }
}
