/*
 * Holds one version row whose item view contains its own nested vertical list of events. The
 * constructor finds the row views, then builds an EventOptionAdapter and attaches it to that inner
 * list; VersionClickListener refreshes it after toggling a version.
 */
package debug.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.gautil.debug.adapter.EventOptionAdapter;
import com.prilaren.gautil.debug.adapter.VersionOptionAdapter;

public final class VersionOptionHolder extends RecyclerView.ViewHolder {
    public final VersionOptionAdapter adapter;
    public final TextView tvVersion;
    public final View viewSelect;
    public final EventOptionAdapter eventAdapter;

    public VersionOptionHolder(VersionOptionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        tvVersion = itemView.findViewById(R.id.tv_version);
        viewSelect = itemView.findViewById(R.id.view_select);

        RecyclerView recyclerView = itemView.findViewById(R.id.rv_events);
        // Each row gets its own inner adapter, so its event list is independent of other rows.
        eventAdapter = new EventOptionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(eventAdapter);
    }
}
