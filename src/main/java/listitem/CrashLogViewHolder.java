/*
 * Caches the views of one crash log row so binding does not search the layout again, and keeps the
 * adapter so the row's click listeners can reach its listener when a tap happens.
 */
package listitem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.debug.crash.adapter.CrashLogAdapter;

public final class CrashLogViewHolder extends RecyclerView.ViewHolder {
    /**
     * ItemClickListener reads the adapter's listener at click time, so a listener set after the
     * row was bound still receives taps.
     */
    public final CrashLogAdapter adapter;
    public final TextView timeText;
    public final TextView countText;
    public final CheckBox resolvedCheckBox;
    public final TextView titleText;
    public final TextView detailText;
    public final View contentView;

    public CrashLogViewHolder(CrashLogAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        timeText = itemView.findViewById(R.id.tv_time);
        countText = itemView.findViewById(R.id.tv_count);
        resolvedCheckBox = itemView.findViewById(R.id.cb_resolved);
        titleText = itemView.findViewById(R.id.tv_title);
        detailText = itemView.findViewById(R.id.tv_detail);
        contentView = itemView.findViewById(R.id.content_view);
    }
}
