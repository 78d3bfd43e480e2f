/*
 * A toast-style overlay view whose inflated layout holds optional start and end icons and a text
 * line. Callers set the public fields (content, icon ids, margins, duration, window type).
 * updateText and updateIcons push those fields into the bound views, and ToastShowTask reads them
 * to place the view in a window. dismiss reverses the showing: it stops the fade animator, removes
 * the window, and clears the added flag and click handling. The static theme value is shared by
 * all instances and picks the vertical placement for the next show.
 */
package com.prilaren.camcorder.view.toast;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.databinding.ViewToastRepeatBinding;
import com.prilaren.utils.ScreenUtils;
import com.prilaren.utils.ThreadUtil;

public final class RepeatToastView extends FrameLayout {
    /**
     * Shared by every instance. ToastShowTask reads it when building a toast and sets it back to 1
     * afterwards.
     */
    public static int curToastTheme = 1;
    public ViewToastRepeatBinding binding;
    public String content;
    /**
     * -1 means no icon, and updateIcons then hides that ImageView.
     */
    public int drawableStartId = -1;
    public int drawableEndId = -1;
    /**
     * True only after ToastShowTask has added the view to the window manager. dismiss sets it back
     * to false.
     */
    public boolean added;
    /**
     * True places the window from the bottom using bottomMargin. False places it from the top
     * using topMargin.
     */
    public boolean alinBottom = true;
    public int bottomMargin;
    public int defaultBottomMargin = ScreenUtils.dpToPx(100.0F);
    public final int topMargin = ScreenUtils.dpToPx(70.0F);
    public int textSize;
    /**
     * Milliseconds the toast stays opaque, used as the start delay of the fade animator.
     */
    public int duration;
    /**
     * When false, no fade animator is scheduled and the toast stays until dismissed.
     */
    public boolean needHideAuto = true;
    public ValueAnimator animator;
    public WindowManager windowManager;
    /**
     * Copied unchanged into the window layout type when the view is added.
     */
    public int windowType = 99;

    public RepeatToastView(Context context, int bottomMargin) {
        super(context);
        this.init(bottomMargin);
    }

    private void init(int bottomMargin) {
        this.bottomMargin = bottomMargin;
        this.textSize = 12;
        // Inflated without attaching, so it can be added below with its own wrap-content params
        // and margins.
        View rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.view_toast_repeat, this, false);
        // id always names the child currently being looked up, so the exception names the first
        // missing one. If ivIconStart is absent, the message names ivIconStart.
        int id = R.id.ivIconEnd;
        ImageView iconEnd = ViewBindings.findChildViewById(rootView, R.id.ivIconEnd);
        if (iconEnd != null) {
            id = R.id.ivIconStart;
            ImageView iconStart = ViewBindings.findChildViewById(rootView, R.id.ivIconStart);
            if (iconStart != null) {
                id = R.id.tvText;
                TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tvText);
                if (tvText != null) {
                    this.binding = new ViewToastRepeatBinding((LinearLayout) rootView, iconEnd, iconStart, tvText);
                    int margin = ScreenUtils.dpToPx(10.0F);
                    // -2 is wrap content for both width and height, with a 10 dp margin on each
                    // side.
                    LayoutParams lp = new LayoutParams(-2, -2);
                    lp.setMargins(margin, margin, margin, margin);
                    this.addView(this.binding.getRoot(), lp);
                    this.binding.tvText.setTextSize(this.textSize);
                    // Applies the initial field values: with content null and both ids at -1, the
                    // text and both icons start hidden.
                    this.updateText();
                    this.updateIcons();
                    return;
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final void updateIcons() {
        if (this.binding == null) {
            return;
        }
        if (this.drawableStartId == -1) {
            this.binding.ivIconStart.setVisibility(View.GONE);
        } else {
            this.binding.ivIconStart.setImageResource(this.drawableStartId);
            this.binding.ivIconStart.setVisibility(View.VISIBLE);
        }
        if (this.drawableEndId == -1) {
            this.binding.ivIconEnd.setVisibility(View.GONE);
        } else {
            this.binding.ivIconEnd.setImageResource(this.drawableEndId);
            this.binding.ivIconEnd.setVisibility(View.VISIBLE);
        }
    }

    public final void updateText() {
        if (this.binding == null) {
            return;
        }
        // Null content hides the text. Otherwise alpha is reset to 1, so the text shows fully even
        // after an earlier fade.
        if (this.content != null) {
            this.binding.tvText.setText(this.content);
            this.binding.tvText.setVisibility(View.VISIBLE);
            this.binding.tvText.setAlpha(1F);
        } else {
            this.binding.tvText.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public void setAlinBottom(boolean bottom) {
        this.alinBottom = bottom;
    }

    public void setBottomMargin(int margin) {
        this.bottomMargin = margin;
    }

    public void setClickCallback(ToastClickCallback callback) {
        if (callback == null) {
            // Clearing the listener alone would leave the root clickable, so clickability is
            // turned off explicitly. Setting a listener in the other branch makes it clickable
            // again.
            this.binding.getRoot().setOnClickListener(null);
            this.binding.getRoot().setClickable(false);
        } else {
            this.binding.getRoot().setOnClickListener(new androidx.navigation.b(callback, 17));
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setNeedHideAuto(boolean need) {
        this.needHideAuto = need;
    }

    /**
     * The size is kept even before binding exists. It is applied through TextView.setTextSize,
     * which treats the number as sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        if (this.binding != null) {
            this.binding.tvText.setTextSize(textSize);
        }
    }

    public void setWindowType(int type) {
        this.windowType = type;
    }

    /**
     * Posts a ToastShowTask to the main thread. That task builds a fresh view for each call rather
     * than reusing one.
     */
    public static void show(Context context, String content, int drawableStartId, int drawableEndId, int duration) {
        ThreadUtil.runOnMainThread(new ToastShowTask(context, content, drawableStartId, drawableEndId, duration));
    }

    public static void setsClickCallback(ToastClickCallback callback) {
    }

    public static void setCurToastTheme(int theme) {
        curToastTheme = theme;
    }

    public static void dismiss(RepeatToastView toastView) {
        // Listeners are removed before cancel so that cancelling fires no end callbacks on this
        // view.
        if (toastView.animator != null) {
            toastView.animator.removeAllListeners();
            toastView.animator.removeAllUpdateListeners();
            toastView.animator.cancel();
        }
        try {
            if (toastView.windowManager != null) {
                toastView.windowManager.removeView(toastView);
                // Nulling the manager makes a second dismiss skip removeView. A removal failure is
                // only logged, and the flags below are still reset.
                toastView.windowManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        toastView.added = false;
        toastView.setVisibility(View.GONE);
        // This dereferences binding, so dismiss needs a view whose init completed.
        toastView.setClickCallback(null);
    }
}
