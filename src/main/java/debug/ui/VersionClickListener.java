/*
 * Handles clicks on rows of a debug picker where versions list their events. Mode 0 toggles one
 * event; any other mode toggles a whole version. Both first flip the model flag and refresh the
 * row. Then, if the adapter has a listener set, they either hand the selection to the shared event
 * recorder or queue deactivation on the recorder's executor.
 */
package debug.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.CallbackHolder;
import app.work2.ActionTask;

import com.google.android.gms.internal.ads.nq1;
import com.prilaren.gautil.debug.EventRecorder;
import com.prilaren.gautil.debug.EventUpdateTask;
import com.prilaren.gautil.debug.RecorderHolder;
import com.prilaren.gautil.debug.bean.VersionEvent;
import com.prilaren.gautil.debug.bean.VersionRecord;

public final class VersionClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final int position;
    /**
     * 0 selects event handling; every other value selects version handling.
     */
    public final int mode;

    public VersionClickListener(RecyclerView.ViewHolder holder, Object item, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> toggleEventSelection();
            default -> toggleVersionSelection();
        }
    }

    private void toggleEventSelection() {
        VersionEvent event = (VersionEvent) item;
        // Flipped first so that the refreshed row and the checks below both see the new state.
        event.active = !event.active;
        ((EventOptionHolder) holder).adapter.notifyItemChanged(position);

        CallbackHolder listener = ((EventOptionHolder) holder).adapter.listener;
        if (listener != null) {
            VersionEvent selected = (VersionEvent) item;
            // The listener's owner must be a VersionOptionHolder and its dlg a VersionRecord; the
            // event is recorded only when that record and the event are both active.
            if (((VersionOptionHolder) listener.owner).adapter.listener != null) {
                if (((VersionRecord) listener.dlg).active && selected.active) {
                    RecorderHolder.recorder.recordEvent(selected);
                } else {
                    EventRecorder recorder = RecorderHolder.recorder;
                    // Locking the recorder keeps the enabled check and the task submission
                    // together; nothing is queued while the recorder is disabled.
                    synchronized (recorder) {
                        if (selected != null && recorder.enabled) {
                            // Deactivate the event in the background.
                            recorder.executor.execute(new EventUpdateTask(recorder, selected, 1));
                        }
                    }
                }
            }
        }
    }

    private void toggleVersionSelection() {
        VersionRecord record = (VersionRecord) item;
        // The nested event list is refreshed too, so its rows redraw after the version's change.
        record.activeEvents(!record.active);
        ((VersionOptionHolder) holder).adapter.notifyItemChanged(position);
        ((VersionOptionHolder) holder).eventAdapter.notifyDataSetChanged();

        nq1 listener = ((VersionOptionHolder) holder).adapter.listener;
        if (listener != null) {
            VersionRecord selected = (VersionRecord) item;
            if (selected.active) {
                // Submits only the events the version reports as active.
                RecorderHolder.recorder.submitEvents(selected.getActiveEvents());
            } else {
                EventRecorder recorder = RecorderHolder.recorder;
                String version = selected.version;
                synchronized (recorder) {
                    if (version != null && recorder.enabled) {
                        // Deactivate the version's events in the background.
                        recorder.executor.execute(new ActionTask(recorder, version, 15));
                    }
                }
            }
        }
    }
}
