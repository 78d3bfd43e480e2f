/*
 * Adapter showing one row per EventRecord, with its event name and the time it was recorded
 * formatted as hours, minutes and seconds. records is set from outside and may be null, in which
 * case the list is empty.
 */
package com.prilaren.gautil.debug.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.gautil.debug.bean.EventRecord;

import debug.ui.EventRecordHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EventRecordAdapter extends RecyclerView.Adapter {
    public List<EventRecord> records;

    /**
     * One formatter per adapter, shared by all rows; the pattern uses 24-hour time with a trailing
     * space, in the device's default time zone and locale.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss ");
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_record,
                parent, false);
        return new EventRecordHolder(this, rootView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EventRecordHolder holder1 = (EventRecordHolder) holder;
        EventRecord record = records.get(position);
        holder1.tvEvent.setText(record.event);
        // recordTime is taken as epoch milliseconds; a record made at 13:05:09 local time displays
        // as "13:05:09 " with the trailing space from the pattern.
        holder1.tvTime.setText(holder1.adapter.timeFormat.format(new Date(record.recordTime)));
    }

    @Override
    public final int getItemCount() {
        return records != null ? records.size() : 0;
    }
}
