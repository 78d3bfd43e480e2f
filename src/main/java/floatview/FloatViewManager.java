/*
 * A lazily created singleton holding a floating overlay's window, views and layout parameters. The
 * touch listener moves the window by rewriting layoutParams.x/y and calling updateViewLayout.
 */
package floatview;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilaren.gautil.debug.service.FloatViewService;
import com.prilaren.utils.AppMathUtils;

/**
 * The floating debug window that FloatViewService builds: a "Data" button over an info text,
 * dragged around together by touch.
 */
public final class FloatViewManager {
    public static FloatViewManager instance;

    public FloatViewService service;
    public WindowManager windowManager;
    public LinearLayout container;
    public WindowManager.LayoutParams layoutParams;
    public TextView dataView;
    public TextView infoView;

    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        private float downX;
        private float downY;
        private int startX;
        private int startY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because the view itself moves under the
                    // finger, which would skew view-relative ones.
                    downX = event.getRawX();
                    downY = event.getRawY();
                    // Each move adds the total offset since the press to this start rather than
                    // summing per-event steps, so int truncation never builds up.
                    startX = layoutParams.x;
                    startY = layoutParams.y;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // Example: press at raw (100,200) with the window at (10,20); moving to
                    // (130,190) puts it at (40,10).
                    layoutParams.x = startX + (int) dx;
                    layoutParams.y = startY + (int) dy;
                    windowManager.updateViewLayout(container, layoutParams);
                    return true;
                default:
                    return false;
            }
        }
    };

    /**
     * Synchronized, so two first callers cannot both see null and make two instances.
     */
    public static synchronized FloatViewManager getInstance() {
        if (instance == null) {
            instance = new FloatViewManager();
        }
        return instance;
    }

    public static int dp2px(int dp) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 28 px.
        return (int) (dp * AppMathUtils.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
