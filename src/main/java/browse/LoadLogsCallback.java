package browse;

import com.prilaren.debug.crash.RecordCallback;
import com.prilaren.debug.crash.acitivity.CrashBrowseActivity;
import com.prilaren.debug.crash.adapter.CrashLogAdapter;
import com.prilaren.debug.crash.bean.CrashLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the records of one tab of CrashBrowseActivity: tabs 1 and 2 list crashes, 3 and 4 ANRs;
 * tabs 1 and 3 use the unresolved adapter, 2 and 4 the resolved one. The list is set on the main
 * thread.
 */
public final class LoadLogsCallback implements RecordCallback {
    public final CrashBrowseActivity activity;
    public final int tab;

    public LoadLogsCallback(CrashBrowseActivity activity, int tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public final void onResult(Serializable serializable) {
        final int type = (tab == 3 || tab == 4) ? CrashLog.ANR : CrashLog.CRASH;
        final List<CrashLog> logs = new ArrayList<>();
        for (Object record : (List) serializable) {
            if (((CrashLog) record).type == type) {
                logs.add((CrashLog) record);
            }
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CrashLogAdapter adapter = (tab == 2 || tab == 4) ? activity.resolvedAdapter : activity.unresolvedAdapter;
                adapter.logs = logs;
                activity.logList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
