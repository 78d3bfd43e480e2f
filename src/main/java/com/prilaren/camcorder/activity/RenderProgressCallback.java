/*
 * Reacts to an import progress view's callbacks on behalf of AlbumActivity. onRetry passes the
 * stored start value to onRenderComplete and logs one of two events, depending on whether any
 * paths are still pending. onFinished hands the pending list to onMediaSelected and logs a third
 * event only for a partial result. onDismiss sets the shared cancel flag. The remaining three
 * callbacks do nothing.
 */
package com.prilaren.camcorder.activity;

import analytics.EventLogger;
import com.prilaren.camcorder.view.ImportProgressCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class RenderProgressCallback implements ImportProgressCallback {
    public final AtomicBoolean cancelled;
    public final List pendingPaths;
    public final AtomicLong startTime;
    public final List totalPaths;
    public final AlbumActivity albumActivity;

    public RenderProgressCallback(AtomicBoolean ab, AlbumActivity ap, AtomicLong a, ArrayList list, List list2) {
        this.cancelled = ab;
        this.albumActivity = ap;
        this.startTime = a;
        this.pendingPaths = list;
        this.totalPaths = list2;
    }

    @Override
    public final void onRetry() {
        long l = this.startTime.get();
        AlbumActivity.onRenderComplete(this.albumActivity, l);
        // An empty pending list logs the first event; any remaining path logs the second.
        if (this.pendingPaths.size() == 0) {
            EventLogger.logEvent("渲染_多选_完成_跳转");
        } else {
            EventLogger.logEvent("渲染_多选_部分完成_跳转");
        }
    }

    @Override
    public final void onFinished() {
        this.albumActivity.onMediaSelected(this.pendingPaths);
        // Logged only when some but not all paths remain. With 5 total, 2 pending logs it, while 0
        // or 5 pending does not.
        if (this.pendingPaths.size() > 0 && this.pendingPaths.size() < this.totalPaths.size()) {
            EventLogger.logEvent("渲染_多选_部分完成_重试");
        }
    }

    @Override
    public final void onDismiss() {
        this.cancelled.set(true);
    }

    @Override
    public final void onCancelRequested() {
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onClose() {
    }
}
