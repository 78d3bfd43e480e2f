/*
 * A RecyclerView that scales every fling by a settable speed factor before the base class runs it,
 * and that turns off saving of its own instance state.
 */
package com.prilaren.camcorder.view.recutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import recycler.InterceptListener;

public class SmartRecyclerView extends RecyclerView {
    public float scrollSpeed = 1.0F;

    public SmartRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        // The framework then neither saves nor restores this view's state when it is recreated.
        setSaveEnabled(false);
    }

    @Override
    public final boolean fling(int velocityX, int velocityY) {
        // Each velocity is multiplied, then truncated toward zero. At speed 0.5, a 1500 px/s fling
        // becomes 750.
        return super.fling((int) (velocityX * scrollSpeed), (int) (velocityY * scrollSpeed));
    }

    public void setSpeed(float speed) {
        this.scrollSpeed = speed;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    public void setInterceptListener(InterceptListener interceptListener) {}
}
