/*
 * Receives PAGView animation events for one CustomPagView and turns them into callbacks. Updates
 * mark the first rendered frame, send a one-time start task, and post a task to the main thread on
 * every update. The end event optionally checks whether playback ran long enough, then forwards
 * the end to the owning PagContainerView's callback.
 */
package pag;

import android.util.Log;

import com.android.billingclient.api.f0_2;
import com.prilaren.camcorder.CamApp;
import com.prilaren.camcorder.exoplayer.preview.PreviewTaskRunnable;
import com.prilaren.utils.ThreadUtil;

import app.album.TaskRunnable;
import host.FolderHost;

import org.libpag.PAGView;

public final class PagAnimationListener implements PAGView.PAGViewListener {
    public final CustomPagView view;

    public PagAnimationListener(CustomPagView customView) {
        this.view = customView;
    }

    @Override
    public final void onAnimationUpdate(PAGView pagView) {
        // Only a frame past 0 counts as rendered. startNotified limits the start task to once
        // until PagContainerView.startAnimation resets it.
        if (pagView != null && pagView.currentFrame() > 0) {
            view.frameRendered = true;
            if (!view.startNotified) {
                view.startNotified = true;
                PagViewCallback callback = view.callback;
                if (callback != null) {
                    // The callback is assumed to be a FolderHost. Any other type would throw
                    // ClassCastException.
                    FolderHost host = (FolderHost) callback;
                    ThreadUtil.runOnMainThread(new PreviewTaskRunnable(host, 11));
                }
            }
        }
        PagViewCallback callback = view.callback;
        if (callback != null) {
            FolderHost host = (FolderHost) callback;
            // This runs for every update, not only the first, so the main thread receives one task
            // per frame update.
            ThreadUtil.runOnMainThread(new TaskRunnable(21, host, pagView));
        }
    }

    @Override
    public final void onAnimationStart(PAGView pagView) {
        Log.e("CustomPAGView", "onAnimationStart: ");
        view.startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public final void onAnimationRepeat(PAGView pagView) {
    }

    @Override
    public final void onAnimationCancel(PAGView pagView) {
        Log.e("CustomPAGView", "onAnimationCancel: ");
    }

    @Override
    public final void onAnimationEnd(PAGView pagView) {
        Log.e("CustomPAGView", "onAnimationEnd: ");
        // The check needs GA enabled and a duration set, and runs only on the first end event.
        if (view.enableGa && view.durationMs != -1 && !view.endNotified) {
            view.endNotified = true;
            long time = System.currentTimeMillis() - view.startTimeMillis;
            Log.e("CustomPAGView", "onEnd: end " + time);
            // With durationMs at 2,000, playback must have lasted at least 1,800 ms and rendered a
            // frame to count as succeeding.
            if (time >= 0.9f * view.durationMs && view.frameRendered) {
                Log.e("CustomPAGView", "onEnd: end succeed");
                if (CamApp.isDebugBuild) {
                    f0_2.o("支持pag");
                }
            } else if (CamApp.isDebugBuild) {
                f0_2.o("不支持pag");
            }
        }
        PagViewCallback callback = view.callback;
        if (callback != null) {
            // The FolderHost's owner is cast to PagContainerView. The end is forwarded every time,
            // whether or not the check above ran.
            ContainerCallback containerCallback = ((PagContainerView) ((FolderHost) callback).owner).callback;
            if (containerCallback != null) {
                containerCallback.onEnd();
            }
        }
    }

}
