/*
 * RecyclerView adapter for the question options. Each row's holder keeps a reference to this
 * adapter. When an option is checked, the check listener stores the first chosen question in
 * selectedQuestion and calls notifyDataSetChanged so the rows rebind.
 */
package com.prilaren.feedback.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.feedback.http.response.AppQuestion;

/**
 * 问题选项列表的适配器
 */
public class OptionAdapter extends RecyclerView.Adapter {
    //当前选中的问题选项，只记录一次
    public AppQuestion selectedQuestion = null;

    @Override
    public final int getItemCount() {
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //获取子itemView的holder
        OptionViewHolder optionHolder = (OptionViewHolder) holder;
        throw null;
    }

    /**
     * Inflates the row without attaching it, because RecyclerView attaches rows itself. The holder
     * receives this adapter so its listener can reach selectedQuestion.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 获取item的布局
        View singleChoiceView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_option_question, parent, false);
        // 创建 OptionViewHolder
        return new OptionViewHolder(this, singleChoiceView);
    }
}
