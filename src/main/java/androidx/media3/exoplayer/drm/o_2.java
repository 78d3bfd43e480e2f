package androidx.media3.exoplayer.drm;

import analytics.EventLogger;

import com.google.android.gms.internal.play_billing.t0_2;
import com.prilaren.camcorder.activity.AlbumActivity;
import com.prilaren.camcorder.activity.AlbumRenderFailTask;
import com.prilaren.camcorder.model.Project;
import com.prilaren.utils.ThreadUtil;

import java.util.List;

/**
 * Steps of the album's video import after one export ended (AlbumExportListener).
 * Failure (built with the thumb path): the thumb is deleted and the failure is recorded on the
 * main thread by AlbumRenderFailTask. Success (kind 2): unless the activity is gone, the finish is
 * logged and the project exported; the last media with no failures finishes the import.
 */
public final class o_2 implements Runnable {
    public final int kind;
    public final String thumbPath;
    public final AlbumActivity activity;
    public final Project project;
    public final int index;
    public final List mediaList;
    public final List failList;

    public o_2(String thumbPath, AlbumActivity activity, List mediaList, int index, List failList) {
        this.kind = 0;
        this.thumbPath = thumbPath;
        this.activity = activity;
        this.project = null;
        this.index = index;
        this.mediaList = mediaList;
        this.failList = failList;
    }

    public o_2(AlbumActivity activity, Project project, int index, List mediaList, List failList, int kind) {
        this.kind = kind;
        this.thumbPath = null;
        this.activity = activity;
        this.project = project;
        this.index = index;
        this.mediaList = mediaList;
        this.failList = failList;
    }

    @Override
    public final void run() {
        if (this.kind == 2) {
            if (!this.activity.isDestroyedOrFinishing()) {
                EventLogger.logImportEvent("导入_渲染_完成");
                boolean isLast = this.index == this.mediaList.size() - 1 && this.failList.isEmpty();
                AlbumActivity.exportProject(this.activity, this.project, isLast);
            }
            return;
        }
        t0_2.p(this.thumbPath);
        ThreadUtil.runOnMainThread(new AlbumRenderFailTask(this.activity, this.mediaList, this.index, this.failList));
    }
}
