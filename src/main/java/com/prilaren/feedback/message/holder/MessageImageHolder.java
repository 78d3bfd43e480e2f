/*
 * Image message row whose binding only stores the message and hides the time label through the
 * base class. The image click handler is empty.
 */
package com.prilaren.feedback.message.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.changpeng.oldreel.dv.R;
import com.prilaren.feedback.message.Message;
import com.prilaren.feedback.view.BubbleMaskFrame;

public class MessageImageHolder extends MessageHolder{


    private ImageView contentImageView;
    private BubbleMaskFrame maskFrame;
    private String url;
    private String bigUrl;
    private double ratio;

    public MessageImageHolder(@NonNull View itemView) {
        super(itemView);
        contentImageView = itemView.findViewById(R.id.chat_item_image);
        maskFrame = itemView.findViewById(R.id.chat_item_bubble_frame);
        contentImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Gives the bubble frame the stored ratio and then copies the frame's width and height into
     * the image's layout params, so the image takes the frame's size; the ratio has to be passed
     * before those dimensions are read.
     */
    private void setMaskSize(){
        maskFrame.setRatio(ratio);
        ViewGroup.LayoutParams params = contentImageView.getLayoutParams();
        params.width = maskFrame.width;
        params.height = maskFrame.height;
        contentImageView.setLayoutParams(params);
    }

    @Override
    public void resetWithData(Message message) {
        super.resetWithData(message);
    }
}
