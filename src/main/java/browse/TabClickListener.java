package browse;

import android.view.View;

import com.prilaren.debug.crash.CrashRecorder;
import com.prilaren.debug.crash.acitivity.CrashBrowseActivity;

/**
 * Clicks of CrashBrowseActivity's header: 0 is back; 1 to 4 select that tab and load its records
 * (2 and 4 are the resolved tabs).
 */
public final class TabClickListener implements View.OnClickListener {
    public final CrashBrowseActivity activity;
    public final int index;

    public TabClickListener(CrashBrowseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        if (index == 0) {
            activity.finish();
            return;
        }
        CrashBrowseActivity.resetTabs(activity);
        v.setSelected(true);
        activity.updateTabColors();
        CrashRecorder.getInstance().requestLogs(new LoadLogsCallback(activity, index), index == 2 || index == 4, true);
    }
}
