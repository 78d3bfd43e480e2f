/*
 * PAGView subclass that carries the state PagAnimationListener needs: a callback, the play start
 * time, an expected duration and one-shot flags for the start and end notifications. The
 * constructor registers the listener, and it is removed on detach.
 */
package pag;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import org.libpag.PAGView;

public final class CustomPagView extends PAGView {

    public PagViewCallback callback;
    public long startTimeMillis;
    /**
     * -1 means no duration was set, and onAnimationEnd then skips its elapsed-time check.
     */
    public long durationMs = -1L;
    /**
     * Set once by the end check in PagAnimationListener, so that check runs at most once per view.
     */
    public boolean endNotified = false;
    public boolean startNotified = false;
    public boolean frameRendered = false;
    public boolean enableGa = false;
    public final PagAnimationListener listener;

    public CustomPagView(Context context) {
        super(context, (AttributeSet) null);
        listener = new PagAnimationListener(this);
        addListener(listener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeListener(listener);
    }

    @Override
    public final void play() {
        super.play();
        Log.e("CustomPAGView", "play: ");
        // Recorded so that onAnimationEnd can compare elapsed time with durationMs.
        // onAnimationStart overwrites it.
        startTimeMillis = System.currentTimeMillis();
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public void setCallback(PagViewCallback callback) {
        this.callback = callback;
    }

    public void setEnableGa(boolean enableGa) {
        this.enableGa = enableGa;
    }

    public void setCalledAnimationStart(boolean want) {
        startNotified = want;
    }

}
