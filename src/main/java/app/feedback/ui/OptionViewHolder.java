/*
 * Holds one option row of a RecyclerView list, keeping the adapter that built it and the row's
 * text view, which is looked up by id once when the holder is created.
 */
package app.feedback.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.feedback.message.adapter.OptionAdapter;

public final class OptionViewHolder extends RecyclerView.ViewHolder {

    public final TextView contentView;
    public final OptionAdapter adapter;

    public OptionViewHolder(OptionAdapter optionAdapter, View itemView) {
        super(itemView);
        adapter = optionAdapter;
        contentView = itemView.findViewById(R.id.tv_content);
    }

}
