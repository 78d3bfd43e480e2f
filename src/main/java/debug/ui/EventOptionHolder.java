/*
 * Caches the views of one event row in a RecyclerView list, together with the owning adapter, so a
 * click handler can reach that adapter and its listener.
 */
package debug.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.gautil.debug.adapter.EventOptionAdapter;

public final class EventOptionHolder extends RecyclerView.ViewHolder {
    public final EventOptionAdapter adapter;
    public final TextView tvEvent;
    public final View viewSelect;
    public final View viewLineBottom;

    public EventOptionHolder(EventOptionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Lookups run once per holder rather than on every bind.
        tvEvent = itemView.findViewById(R.id.tv_event);
        viewSelect = itemView.findViewById(R.id.view_select);
        viewLineBottom = itemView.findViewById(R.id.view_line_bottom);
    }
}
