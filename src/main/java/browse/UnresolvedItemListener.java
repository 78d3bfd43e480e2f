package browse;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.prilaren.debug.crash.CrashRecorder;
import com.prilaren.debug.crash.acitivity.CrashBrowseActivity;
import com.prilaren.debug.crash.adapter.CrashLogAdapter;
import com.prilaren.debug.crash.bean.CrashLog;

import listitem.ItemActionListener;

/**
 * Row actions of the unresolved list: a row tap copies its stack trace to the clipboard; the check box
 * sets resolved to true, saves the records and takes the row out of this list.
 */
public final class UnresolvedItemListener implements ItemActionListener {
    public final CrashBrowseActivity activity;

    public UnresolvedItemListener(CrashBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(CrashLog log, int position) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("crash", log.getStackTraceContent()));
    }

    @Override
    public final void onResolvedClick(CrashLog log, int position) {
        log.resolved = true;
        CrashRecorder recorder = CrashRecorder.getInstance();
        recorder.executor.execute(recorder.saveTask);
        CrashLogAdapter adapter = activity.unresolvedAdapter;
        adapter.logs.remove(log);
        adapter.notifyDataSetChanged();
    }
}
