/*
 * Shows the feedback chat messages in a RecyclerView. Each message's type value serves as its view
 * type, and onCreateViewHolder turns that value back into a MessageType to inflate an ask, option
 * or text row. Any type other than ask or option gets a text row. Listeners are handed to a row
 * only when it is created, so eventHandler, callbacks and askClickListener should be set before
 * the list first lays out; rows created earlier got whatever the fields held then.
 */
package com.prilaren.feedback.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.feedback.http.response.AppQuestion;
import com.prilaren.feedback.message.Message;
import com.prilaren.feedback.message.MessageType;
import com.prilaren.feedback.message.holder.MessageAskHolder;
import com.prilaren.feedback.message.holder.MessageHolder;
import com.prilaren.feedback.message.holder.MessageOptionHolder;
import com.prilaren.feedback.message.holder.MessageTextHolder;

import java.util.List;

import app.feedback.FeedbackCallbacks;
import app.libraries.MultiEventHandler;

/**
 * The feedback chat list: a text, ask or option row per message.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {
    /**
     * A null list counts as empty, so getItemCount returns 0 for it.
     */
    public List<Message> messages;
    public MultiEventHandler eventHandler;
    public FeedbackCallbacks callbacks;
    public MessageAskHolder.AskClickListener askClickListener;
    public AppQuestion pendingOption;

    /**
     * Position of the newest message; 0 for an empty list.
     */
    public int lastPosition() {
        int count = getItemCount();
        // An empty list and a one-message list both give 0.
        return count > 0 ? count - 1 : 0;
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, so messages is non-null here.
        return messages.get(position).getType().typeValue;
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MessageType type = MessageType.typeForInt(viewType);
        if (type == MessageType.ASK) {
            MessageAskHolder holder = new MessageAskHolder(inflater.inflate(R.layout.chat_item_ask, parent, false));
            holder.setAskListenr(askClickListener);
            return holder;
        }
        if (type == MessageType.OPTION) {
            MessageOptionHolder holder = new MessageOptionHolder(inflater.inflate(R.layout.chat_item_option, parent, false));
            holder.setClickOptionListener(callbacks);
            return holder;
        }
        MessageTextHolder holder = new MessageTextHolder(inflater.inflate(R.layout.chat_item_text, parent, false));
        holder.setRefundCb(eventHandler);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        // Recycled option rows get the current pendingOption on every bind, before resetWithData
        // runs.
        if (holder instanceof MessageOptionHolder) {
            ((MessageOptionHolder) holder).setCurAppQuestion(pendingOption);
        }
        holder.resetWithData(messages.get(position));
    }
}
