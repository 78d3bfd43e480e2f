/*
 * Text message row that shows the content, offers a copy button when the text holds an email
 * address and the message is not from the user, and may show a refund link. The refund link
 * appears only for the CN build variant when the message asks for a refund and the copy button is
 * hidden. Tapping the link calls the refund handler set through setRefundCb.
 */
package com.prilaren.feedback.message.holder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.changpeng.oldreel.dv.R;
import com.prilaren.feedback.message.Message;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.feedback.BuildVariant;
import app.feedback.FeedbackInitializer;

import app.action.ActionHandler;

public class MessageTextHolder extends MessageHolder{

    private RelativeLayout contentRl;
    private TextView contentTv;
    private LinearLayout copyEmailLl;
    private TextView tvRefund;
    private ActionHandler refundCb;

    public MessageTextHolder(@NonNull View itemView) {
        super(itemView);
        contentRl = itemView.findViewById(R.id.chat_item_layout_content);
        contentTv = itemView.findViewById(R.id.chat_item_content_text);
        copyEmailLl = itemView.findViewById(R.id.ll_copy);
        tvRefund = itemView.findViewById(R.id.tv_refund);
    }

    public static  String findEmail(String content){
      String result = null;
      if (content == null){
          return result;
      }
      String reg = "\\w+(?:[.+-]\\w+)*@(?:\\w+(?:-\\w+)*\\.)+(?:com\\.cn|com|cn)";
      Matcher matcher = Pattern.compile(reg).matcher(content);
      if(matcher.find()){
          return matcher.group();
      }
        return result;
    }

    @Override
    public void resetWithData(Message message) {
        super.resetWithData(message);
        contentTv.setText(message.getContent());
        String email = findEmail(message.getContent());
        // Both conditions are needed, so a user's own message that contains an address gets no
        // copy button.
        if(!TextUtils.isEmpty(email) && !this.message.isUserMessage()){
            copyEmailLl.setVisibility(View.VISIBLE);
        }else{
            copyEmailLl.setVisibility(View.GONE);
        }

        // The listener is reset on every bind so it copies the email found for this bind; when no
        // email was found the row is hidden, so it is not tapped.
        copyEmailLl.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                    ClipboardManager manager = (ClipboardManager) itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    manager.setPrimaryClip(ClipData.newPlainText("Label",email));
                    Toast.makeText(itemView.getContext(), itemView.getContext().getString(R.string.copy_tip), Toast.LENGTH_SHORT).show();

            }
        });
        // This check must run after the copy row's visibility is set, because refund is hidden
        // whenever copy is shown. Example: a support reply flagged for refund that also contains
        // an email shows only the copy button.
        if(message.isWithRefund() && tvRefund != null){
            boolean isNeedRefund = FeedbackInitializer.version == BuildVariant.VERSION_CN;
            if(isNeedRefund && copyEmailLl.getVisibility() != View.VISIBLE) {
                tvRefund.setVisibility(View.VISIBLE);
            }else if(tvRefund != null) {
                tvRefund.setVisibility(View.GONE);
            }
        }else if(tvRefund != null){
            tvRefund.setVisibility(View.GONE);
        }
        if(tvRefund != null) {
            tvRefund.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The variant is checked again at tap time, and a missing handler makes the
                    // tap do nothing.
                    if(refundCb != null && FeedbackInitializer.version == BuildVariant.VERSION_CN) {
                        refundCb.openRefundForm();
                    }
                }
            });
        }
    }

    /**
     * The handler is read when the refund link is tapped, so it can be set after binding.
     */
    public void setRefundCb(ActionHandler refundCb) {
        this.refundCb = refundCb;
    }
}
