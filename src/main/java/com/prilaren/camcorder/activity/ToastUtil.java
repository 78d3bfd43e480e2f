package com.prilaren.camcorder.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prilaren.camcorder.databinding.ViewToastRepeatBinding;

/**
 * Slide toast shown inside an activity's own view tree (the decor view): it slides down from the
 * top, stays for the given delay, slides back up and is removed.
 */
public final class ToastUtil {
    private static final long SLIDE_MS = 300L;

    public static void showSlideToast(View root, String content, int delay) {
        if (!(root instanceof ViewGroup) || content == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) root;
        ViewToastRepeatBinding binding = ViewToastRepeatBinding.inflate(LayoutInflater.from(root.getContext()), parent, false);
        binding.ivIconStart.setVisibility(View.GONE);
        binding.ivIconEnd.setVisibility(View.GONE);
        binding.tvText.setText(content);
        View toast = binding.getRoot();
        int top = (int) (70 * root.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = top;
        parent.addView(toast, lp);
        // Starts above its place and slides in; after the delay it slides out and is removed.
        toast.setTranslationY(-top * 2f);
        toast.animate().translationY(0f).setDuration(SLIDE_MS).withEndAction(() ->
                toast.animate().translationY(-top * 2f).setStartDelay(Math.max(delay, 0)).setDuration(SLIDE_MS)
                        .withEndAction(() -> parent.removeView(toast)).start()).start();
    }
}
