package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.changpeng.oldreel.dv.R;

import app.feedback.DeleteImageDialogCallback;
import app.refund.RemoveItemClickListener;

/**
 * A confirm dialog drawn as a view over the screen: a message with a sure and a cancel button.
 */
public final class AlertDialogBuilder {
    public final View contentView;
    public final TextView messageView;
    public final TextView sureView;
    public final TextView cancelView;

    public AlertDialogBuilder(Context context, ViewGroup parent) {
        contentView = LayoutInflater.from(context).inflate(R.layout.adlib_view_ask, parent, false);
        parent.addView(contentView);
        messageView = contentView.findViewById(R.id.tv_title);
        sureView = contentView.findViewById(R.id.tv_sure);
        cancelView = contentView.findViewById(R.id.tv_cancel);
    }

    /**
     * Sure runs the callback's action and closes the dialog; cancel only closes it.
     */
    public void show(DeleteImageDialogCallback callback) {
        sureView.setOnClickListener(new RemoveItemClickListener(callback, 0));
        cancelView.setOnClickListener(new RemoveItemClickListener(callback, 1));
        contentView.setVisibility(View.VISIBLE);
    }
}
