/*
 * A ViewPager whose swipe paging can be turned off. While scrollEnabled is false it neither
 * intercepts nor handles touch events, so swipes go to the child views instead of turning pages.
 */
package com.prilaren.camcorder.view.recutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public boolean scrollEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // The check runs before the superclass, so a disabled pager never starts tracking a drag.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // If the superclass's touch handling throws IllegalArgumentException, the trace is printed
        // and the event is reported as consumed.
        try {
            return this.scrollEnabled && super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return true;
        }
    }

    public void setCanScroll(boolean canScroll) {
        scrollEnabled = canScroll;
    }
}
