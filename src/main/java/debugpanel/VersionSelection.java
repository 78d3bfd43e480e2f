package debugpanel;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.nq1;
import com.prilaren.gautil.debug.EventRecorder;
import com.prilaren.gautil.debug.QueryTask;
import com.prilaren.gautil.debug.RecorderHolder;
import com.prilaren.gautil.debug.adapter.VersionFilterAdapter;

import java.util.List;

/**
 * Dialog listing the recorded versions, each with a check box; checked versions are gathered in
 * selectedVersions (created on the first check).
 */
public final class VersionSelection extends Dialog {
    public nq1 listener;
    public List<String> selectedVersions;
    public final VersionFilterAdapter filterAdapter = new VersionFilterAdapter();

    public VersionSelection(Context context) {
        super(context);
        RecyclerView versionList = new RecyclerView(context);
        versionList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        versionList.setAdapter(filterAdapter);
        filterAdapter.listener = new nq1(this);
        setContentView(versionList);
    }

    /** Each showing asks the recorder for the versions again. */
    @Override
    public final void show() {
        super.show();
        EventRecorder recorder = RecorderHolder.recorder;
        recorder.executor.execute(new QueryTask(recorder, new DebugCallback(this, 4), 0));
    }
}
