package listitem;

import android.view.View;

import com.prilaren.debug.crash.bean.CrashLog;

/**
 * Built with (holder, position, item) for a tap on the row, with (holder, item, position) for a
 * tap on the resolved check box. Either goes to the adapter's listener, when one is set.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final CrashLogViewHolder holder;
    public final int position;
    public final CrashLog item;
    public final boolean resolvedClick;

    public ItemClickListener(CrashLogViewHolder holder, int position, CrashLog item) {
        this.holder = holder;
        this.position = position;
        this.item = item;
        this.resolvedClick = false;
    }

    public ItemClickListener(CrashLogViewHolder holder, CrashLog item, int position) {
        this.holder = holder;
        this.position = position;
        this.item = item;
        this.resolvedClick = true;
    }

    @Override
    public final void onClick(View v) {
        ItemActionListener listener = holder.adapter.listener;
        if (listener == null) {
            return;
        }
        if (resolvedClick) {
            listener.onResolvedClick(item, position);
        } else {
            listener.onItemClick(item, position);
        }
    }
}
