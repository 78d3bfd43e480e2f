/*
 * Runs on the main thread for RepeatToastView.show and shows one toast per run. It builds a new
 * RepeatToastView with margins chosen by the shared theme value and copies the arguments into it.
 * It walks the context chain to find an Activity and adds the view as a separate window through
 * that activity's WindowManager. For an AppCompatActivity, dismissal is also tied to its next
 * pause. A fade-out is scheduled, and the theme is then reset to its default.
 */
package com.prilaren.camcorder.view.toast;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.prilaren.utils.ScreenUtils;

import app.ads.ShareAnimatorListener;

public final class ToastShowTask implements Runnable {
    public final Context context;
    public final String content;
    public final int drawableStartId;
    public final int drawableEndId;
    public final int duration;

    public ToastShowTask(Context context,String content, int drawableStartId, int drawableEndId, int duration) {
        this.context = context;
        this.drawableStartId = drawableStartId;
        this.drawableEndId = drawableEndId;
        this.content = content;
        this.duration = duration;
    }

    @Override
    public final void run() {
        RepeatToastView repeatToastView;
        if (RepeatToastView.curToastTheme != 1) {
            repeatToastView = new RepeatToastView(context, ScreenUtils.dpToPx(235.0F));
            repeatToastView.defaultBottomMargin = ScreenUtils.getScreenHeight() / 2;
        } else {
            repeatToastView = new RepeatToastView(context, ScreenUtils.dpToPx(100.0F));
            repeatToastView.defaultBottomMargin = ScreenUtils.dpToPx(100.0F);
        }
        RepeatToastView rtv = repeatToastView;
        rtv.drawableStartId = drawableStartId;
        rtv.drawableEndId = drawableEndId;
        rtv.content = content;
        rtv.duration = duration;
        rtv.bottomMargin = rtv.defaultBottomMargin;
        rtv.setClickCallback(null);
        rtv.updateText();
        rtv.updateIcons();

        if (rtv.animator != null) {
            rtv.animator.removeAllListeners();
            rtv.animator.removeAllUpdateListeners();
            rtv.animator.cancel();
        }
        rtv.setAlpha(1F);
        rtv.setVisibility(View.VISIBLE);

        try {
            if (!rtv.added) {
                Context context = rtv.getContext();
                // Unwraps ContextWrappers until an Activity or a plain context is reached. A theme
                // wrapper around an activity yields the activity, and an application context
                // yields no activity. With no activity the view is never added, but the fade below
                // is still scheduled.
                while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                Activity mActivity = null;
                if (context instanceof Activity) {
                    mActivity = (Activity) context;
                }
                if (mActivity != null) {
                    if (mActivity instanceof AppCompatActivity) {
                        ((AppCompatActivity) mActivity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                            @Override
                            public void onPause(@NonNull LifecycleOwner owner) {
                                owner.getLifecycle().removeObserver(this);
                                RepeatToastView.dismiss(rtv);
                            }
                        });
                    }
                    if (!mActivity.isDestroyed() && !mActivity.isFinishing()) {
                        rtv.windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                        // Not touchable and not focusable: touches pass through to the activity
                        // beneath, and the toast never takes key focus.
                        params.flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                        params.token = rtv.getWindowToken();
                        params.type = rtv.windowType;
                        params.format = PixelFormat.TRANSLUCENT;
                        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        // y is the distance from the chosen edge: up from the bottom by
                        // bottomMargin, or down from the top by the 70 dp topMargin.
                        params.gravity = rtv.alinBottom ? Gravity.BOTTOM : Gravity.TOP;
                        params.y = rtv.alinBottom ? rtv.bottomMargin : rtv.topMargin;
                        rtv.windowManager.addView(rtv, params);
                        rtv.added = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rtv.needHideAuto) {
            // Alpha goes linearly from 1 to 0 over 500 ms after a delay of duration ms. With
            // duration 2000, the toast is fully transparent 2500 ms after start.
            rtv.animator = ValueAnimator.ofFloat(1F, 0F).setDuration(500);
            rtv.animator.setStartDelay(rtv.duration);
            rtv.animator.setInterpolator(new LinearInterpolator());
            rtv.animator.addUpdateListener(new ToastValueUpdateListener(rtv, 0));
            ShareAnimatorListener animatorListener = new ShareAnimatorListener(rtv, 6);
            rtv.animator.addListener(animatorListener);
            rtv.animator.start();
        }
        // The theme applies to a single show: the next toast uses the 100 dp default unless the
        // theme is set again first.
        RepeatToastView.curToastTheme = 1;
        rtv.defaultBottomMargin = ScreenUtils.dpToPx(100.0F);
        RepeatToastView.setsClickCallback(null);
    }
}
