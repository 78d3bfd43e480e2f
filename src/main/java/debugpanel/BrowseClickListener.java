package debugpanel;

import android.content.Intent;
import android.view.View;

import com.prilaren.gautil.debug.EventRecorder;
import com.prilaren.gautil.debug.FlushTask;
import com.prilaren.gautil.debug.RecorderHolder;
import com.prilaren.gautil.debug.activity.EventBrowseActivity;
import com.prilaren.gautil.debug.activity.EventSelectActivity;

/**
 * Clicks of the event browser: 0 goes back, 1 opens the event selector, 2 clears the recorded
 * events.
 */
public final class BrowseClickListener implements View.OnClickListener {
    public final EventBrowseActivity activity;
    public final int type;

    public BrowseClickListener(EventBrowseActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.startActivity(new Intent(activity, EventSelectActivity.class));
                break;
            default:
                // The records are cleared and rewritten on the recorder's executor; the list is
                // emptied right away.
                EventRecorder recorder = RecorderHolder.recorder;
                recorder.executor.execute(new FlushTask(recorder, 1));
                activity.eventAdapter.records = null;
                activity.eventAdapter.notifyDataSetChanged();
                break;
        }
    }
}
