/*
 * Message row that holds a nested vertical list of question options with its own OptionAdapter,
 * created once in the constructor. On each bind, the message's questions, the current question and
 * the option callback are pushed into that adapter, and the list is refreshed. setCurAppQuestion
 * and setClickOptionListener only affect the next bind, so call them before resetWithData.
 */
package com.prilaren.feedback.message.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.feedback.http.response.AppQuestion;
import com.prilaren.feedback.message.Message;
import com.prilaren.feedback.message.adapter.OptionAdapter;

import java.util.ArrayList;
import java.util.List;

import app.feedback.ui.OptionCallback;

public class MessageOptionHolder extends MessageHolder{

    private RecyclerView optionsRv;
    private OptionAdapter adapter;
    private OptionCallback listener;

    public MessageOptionHolder(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    private void initView(){
        optionsRv = itemView.findViewById(R.id.rv_options);
        LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
        optionsRv.setLayoutManager(manager);
        adapter = new OptionAdapter();
        optionsRv.setAdapter(adapter);
    }
    private AppQuestion curAppQuestion;
    public void setCurAppQuestion(AppQuestion appQuestion){
        this.curAppQuestion = appQuestion;
    }

    @Override
    public void resetWithData(Message message) {
        super.resetWithData(message);
        // The questions are copied so the adapter never holds the message's own list; a null list
        // from the message would make the ArrayList constructor throw.
        List tmp = new ArrayList<AppQuestion>(this.message.getQuestions());
        adapter.selectedQuestion = curAppQuestion;
        adapter.questions = tmp;
        adapter.clickListener = listener;
        // The whole list was replaced, so a full refresh is used instead of item-level updates.
        adapter.notifyDataSetChanged();
    }

    public void setClickOptionListener(OptionCallback listener){
        this.listener = listener;
    }
}
