/*
 * Card with 6dp rounded corners and no elevation. It is filled by a single center-cropped
 * ImageView, which setImgPath fills by loading the given path with Glide.
 */
package com.prilaren.feedback.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.prilaren.utils.ScreenUtils;

public class RefundImgCardView extends CardView {

    public ImageView imageView;

    public RefundImgCardView(Context context) {
        this(context, 0);
    }

    public RefundImgCardView(Context context, int left) {
        super(context, null, 0);

        setRadius(ScreenUtils.dpToPx(6.0F));
        setCardElevation(0);

        imageView = new ImageView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView);
    }

    public void setImgPath(String imgPath) {
        Glide.with(imageView).load(imgPath).into(imageView);
    }
}
