/*
 * Base holder for chat message rows; it stores the bound message and hides the time label on every
 * bind.
 */
package com.prilaren.feedback.message.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.feedback.message.Message;

public abstract class MessageHolder extends RecyclerView.ViewHolder {

    private TextView timeLabel;
    /**
     * Subclasses read this after calling super.resetWithData, so that call must come first.
     */
    protected Message message;

    public MessageHolder(@NonNull View itemView) {
        super(itemView);
        timeLabel = itemView.findViewById(R.id.time_label);
    }

    public void resetWithData(Message message){
        this.message = message;
        // Layouts without a time_label view leave this null, so the check is required.
        if(timeLabel != null) {
            timeLabel.setVisibility(View.GONE);
        }
    }
}
