/*
 * Adapter for the event rows nested inside one version row. Each item shows an event name, a green
 * or grey marker for whether it is active, and a bottom line on the last row. The owning
 * VersionOptionAdapter sets events and listener on every bind. Row clicks go through
 * VersionClickListener with code 0, carrying the holder, the event and its position.
 */
package com.prilaren.gautil.debug.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.CallbackHolder;

import com.changpeng.oldreel.dv.R;
import com.prilaren.gautil.debug.bean.VersionEvent;

import debug.ui.EventOptionHolder;
import debug.ui.VersionClickListener;

import java.util.List;

public class EventOptionAdapter extends RecyclerView.Adapter {
    /**
     * Null until assigned; getItemCount then reports zero, so no row is bound.
     */
    public List<VersionEvent> events;
    public CallbackHolder listener;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_option,
                parent, false);
        return new EventOptionHolder(this, rootView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EventOptionHolder holder1 = (EventOptionHolder) holder;
        VersionEvent event = events.get(position);
        holder1.tvEvent.setText(event.event);
        // Green marks an active event and grey an inactive one, the same colours the settings
        // toggles use.
        holder1.viewSelect.setBackgroundColor(Color.parseColor(event.active ? "#06B106" : "#838282"));
        // Divider only under the last item
        List<VersionEvent> adapterEvents = holder1.adapter.events;
        // The list is read through the holder's own adapter reference; with 3 events, only
        // position 2 satisfies size - 1 == position and shows the line.
        boolean isLast = adapterEvents != null && adapterEvents.size() - 1 == position;
        holder1.viewLineBottom.setVisibility(isLast ? View.VISIBLE : View.GONE);
        holder1.itemView.setOnClickListener(new VersionClickListener(holder1, event, position, 0));
    }

    @Override
    public final int getItemCount() {
        return events != null ? events.size() : 0;
    }
}
