/*
 * Frame layout that stacks a CustomPagView under a placeholder image and controls when playback
 * starts. setPathAsync loads the file on a background thread. PlaybackRunnable then marks the
 * container ready on the main thread. startAnimation either plays immediately or leaves
 * pendingStart for PlaybackRunnable to act on. detached makes a late load report an end instead of
 * playing.
 */
package pag;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.utils.ThreadUtil;

import host.FolderHost;

public final class PagContainerView extends FrameLayout {

    public CustomPagView pagView;
    public ImageView placeholder;
    public ContainerCallback callback;

    public boolean ready;
    public boolean pendingStart;
    public boolean detached;

    public PagContainerView(Context context) {
        super(context, null, 0);
        // The PAG view's callback wraps this container, and PagAnimationListener reaches callback
        // through its owner.
        final PagViewCallback pagViewCallback = new FolderHost(this, 29);
        int placeholderRes;
        int durationMs;
        TypedArray a = context.obtainStyledAttributes(null, R.styleable.PagContainerView);
        try {
            // No AttributeSet is passed, so values come from the theme or fall back to a
            // transparent drawable and 0.
            placeholderRes = a.getResourceId(1, R.drawable.transparent);
            durationMs = a.getInt(0, 0);
        } finally {
            a.recycle();
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        pagView = new CustomPagView(getContext());
        // A styled value of 0 replaces the view's -1 default, so the end check runs with a zero
        // threshold.
        pagView.setDurationMs(durationMs);
        addView(pagView, layoutParams);
        pagView.setCallback(pagViewCallback);
        placeholder = new ImageView(getContext());
        placeholder.setImageResource(placeholderRes);
        // Added after the PAG view, so it draws on top of it.
        addView(placeholder, layoutParams);
    }

    public final void releaseCache() {
        if (pagView != null) {
            pagView.freeCache();
        }
    }

    public void setCallback(ContainerCallback callback) {
        this.callback = callback;
    }

    /**
     * The int is passed through as the repeat count.
     */
    public final void setPathAsync(String path, int i) {
        ThreadUtil.runInBackground(new SetPathRunnable(this, path, i));
    }

    public void setEnableGa(boolean z) {
        if (pagView != null) {
            pagView.setEnableGa(z);
        }
    }

    public final void startAnimation() {
        if (pagView != null) {
            // Clearing the flag lets the next rendered frame send the start notification again.
            pagView.setCalledAnimationStart(false);
            if (ready) {
                pagView.play();
            } else {
                // PlaybackRunnable plays once the path has loaded.
                pendingStart = true;
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }
}
