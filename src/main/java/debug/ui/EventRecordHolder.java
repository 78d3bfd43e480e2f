/*
 * Caches the event name and time views of one recorded-event row, plus the adapter that created
 * it, so binding need not look them up again.
 */
package debug.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.gautil.debug.adapter.EventRecordAdapter;

public final class EventRecordHolder extends RecyclerView.ViewHolder {
    public final EventRecordAdapter adapter;
    public final TextView tvEvent;
    public final TextView tvTime;

    public EventRecordHolder(EventRecordAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        tvEvent = itemView.findViewById(R.id.tv_event);
        tvTime = itemView.findViewById(R.id.tv_time);
    }
}
