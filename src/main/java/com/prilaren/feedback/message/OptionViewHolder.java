package com.prilaren.feedback.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of OptionAdapter; keeps the adapter so the row's check listener can record the selection.
 */
public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final OptionAdapter adapter;

    public OptionViewHolder(OptionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
