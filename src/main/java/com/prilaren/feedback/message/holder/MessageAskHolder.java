/*
 * Shows a yes/no prompt and forwards the tap to a listener as a boolean. The listener is read when
 * the tap happens, not when the row is bound, so setAskListenr may be called before or after
 * resetWithData.
 */
package com.prilaren.feedback.message.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.changpeng.oldreel.dv.R;
import com.prilaren.feedback.message.Message;

public class MessageAskHolder extends MessageHolder{

    private TextView yesBtn;
    private TextView noBtn;
    private AskClickListener listener;

    public MessageAskHolder(@NonNull View itemView) {
        super(itemView);
        yesBtn = itemView.findViewById(R.id.tv_yes);
        noBtn = itemView.findViewById(R.id.tv_no);
    }

    @Override
    public void resetWithData(Message message) {
        super.resetWithData(message);
        // While no listener is set, taps on either button are ignored.
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClick(true);
                }
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClick(false);
                }
            }
        });
    }

    public void setAskListenr(AskClickListener listener){
        this.listener = listener;
    }

    /**
     * Receives true from the yes button and false from the no button.
     */
    public interface AskClickListener{
        void onClick(boolean result);
    }
}
