/*
 * Adapter that binds CrashLog entries to rows, filling in time, count, resolved box, title and
 * stack text, and gives each row click listeners carrying its position and record.
 */
package com.prilaren.debug.crash.adapter;

import android.graphics.Paint;
import android.support.v4.media.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.debug.crash.bean.CrashLog;

import listitem.CrashLogViewHolder;
import listitem.ItemActionListener;
import listitem.ItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CrashLogAdapter extends RecyclerView.Adapter {
    public List logs;
    /**
     * Month-day and 24-hour time in the default locale, so a record from 14:05 on 3 March shows as
     * 03-03 14:05.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    public ItemActionListener listener;

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return logs != null ? logs.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crash_log, parent, false);
        return new CrashLogViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CrashLogViewHolder crashVH = (CrashLogViewHolder) holder;
        CrashLog item = (CrashLog) logs.get(position);

        crashVH.timeText.setText(dateFormat.format(new Date(item.lastCrashTime)));
        crashVH.countText.setText(e_2.o(new StringBuilder(), item.crashCount, ""));
        crashVH.resolvedCheckBox.setChecked(item.resolved);

        // CRASH records show the exception class and its stack. Any other type is shown as an ANR,
        // with its activity and stack. A missing sub-object gives empty text.
        if (item.type == CrashLog.CRASH) {
            crashVH.titleText.setText(item.exception != null ? item.exception.exceptionClass : "");

            crashVH.detailText.setText(item.exception != null ? item.exception.getStackTraceContent() : "");
        } else {
            crashVH.titleText.setText(item.anr != null ? item.anr.activity : "");

            crashVH.detailText.setText(item.anr != null ? item.anr.getStackTraceContent() : "");
        }

        // Both flags are set on every bind, so recycled rows lose strikethrough for unresolved
        // records. Writing 0 also clears any other paint flag.
        crashVH.titleText.setPaintFlags(item.resolved ? Paint.STRIKE_THRU_TEXT_FLAG : 0);
        crashVH.detailText.setPaintFlags(item.resolved ? Paint.STRIKE_THRU_TEXT_FLAG : 0);

        // Time, title and the row share one listener, while the checkbox gets its own from the
        // other constructor. All of them capture the position at bind time.
        ItemClickListener itemClickListener = new ItemClickListener(crashVH, position, item);
        crashVH.timeText.setOnClickListener(itemClickListener);
        crashVH.titleText.setOnClickListener(itemClickListener);
        crashVH.contentView.setOnClickListener(itemClickListener);

        crashVH.resolvedCheckBox.setOnClickListener(new ItemClickListener(crashVH, item, position));
    }
}
