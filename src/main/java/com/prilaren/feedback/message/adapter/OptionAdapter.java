/*
 * Binds a list of questions into option rows, each showing the question's content. The list, click
 * callback and selected question are public fields that the owner assigns before calling
 * notifyDataSetChanged. Each row's click is handled by an ActionClickListener built for that row's
 * holder and question.
 */
package com.prilaren.feedback.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.feedback.http.response.AppQuestion;
import com.prilaren.feedback.message.ActionClickListener;

import java.util.List;

import app.feedback.ui.OptionCallback;
import app.feedback.ui.OptionViewHolder;

public class OptionAdapter extends RecyclerView.Adapter {
  public List questions;//问题列表
  public OptionCallback clickListener;
  public AppQuestion selectedQuestion = null;//选中的问题

  @Override public final int getItemCount() {
    // An unassigned list shows zero rows rather than failing.
    return questions != null ? questions.size() : 0;
  }

  @Override public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
    OptionViewHolder b1 = (OptionViewHolder) holder;
    AppQuestion q = (AppQuestion) questions.get(position);
    b1.contentView.setText(q.getContent());
    // The listener is replaced on every bind, so a recycled row always reports the question it
    // currently shows.
    b1.itemView.setOnClickListener(new ActionClickListener(1, b1, q));
  }


  @NonNull @Override public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_question, parent, false);
    // The holder receives this adapter along with the inflated row.
    return new OptionViewHolder(this,itemView);
  }
}
