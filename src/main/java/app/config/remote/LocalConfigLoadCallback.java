/*
 * Download callback that reads the finished local JSON file as a VersionConfig and posts it, with
 * the URL, to a main-thread task.
 */
package app.config.remote;

import app.album.TaskRunnable;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.ver.VersionConfig;
import com.prilaren.camcorder.ver.ResVersionManagerCheckOnlineVersionReadValue1;
import com.prilaren.utils.JsonWriter;
import com.prilaren.utils.ThreadUtil;

import download.DownloadCallback;
import download.DownloadState;

import java.io.File;

public final class LocalConfigLoadCallback implements DownloadCallback {

    public final File localFile;
    public final String url;

    public LocalConfigLoadCallback(File localFile, String url) {
        this.localFile = localFile;
        this.url = url;
    }

    @Override
    public final void onComplete(DownloadState downloadState) {
        h_2.g(localFile, "$localFile");
        h_2.g(url, "$url");
        // Nothing is read while the download is still running or after it has failed.
        if (downloadState == DownloadState.ING || downloadState == DownloadState.FAIL) return;

        VersionConfig config;
        try {
            config = JsonWriter.mapper.readValue(localFile, new ResVersionManagerCheckOnlineVersionReadValue1());
        } catch (Exception e) {
            config = VersionConfigUpdater.DEFAULT_CONFIG;
        }
        TaskRunnable runnable = new TaskRunnable(20, url, config);
        ThreadUtil.runOnMainThread(runnable);
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onStart() {
    }
}
