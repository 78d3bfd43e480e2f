package com.prilaren.feedback.message;

import android.view.View;
import android.view.ViewGroup;

import com.prilaren.feedback.http.response.AppQuestion;
import com.prilaren.feedback.message.adapter.OptionAdapter;

import app.ads.AdLoaderHelper;
import app.shared.MultiRoleHolder;
import app.feedback.ui.OptionViewHolder;

/**
 * Click listener whose work is picked by action: 1 selects the question of an option row, 3
 * closes the one-button ask view of a MultiRoleHolder, 4 closes the example popup of the refund
 * form.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object extra;

    public ActionClickListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 1: {
                // Like the check listener of the options, only the first selection is kept.
                OptionAdapter adapter = ((OptionViewHolder) target).adapter;
                if (adapter.selectedQuestion == null) {
                    adapter.selectedQuestion = (AppQuestion) extra;
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 3: {
                View ask = (View) ((MultiRoleHolder) target).primary;
                ((ViewGroup) ask.getParent()).removeView(ask);
                break;
            }
            default: {
                View popup = (View) ((AdLoaderHelper) target).primaryHandle;
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
        }
    }
}
