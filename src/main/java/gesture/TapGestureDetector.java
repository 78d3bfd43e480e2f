package gesture;

import android.graphics.PointF;

/**
 * Where and when the finger went down and where it came up, for telling a tap from a drag.
 */
public final class TapGestureDetector {
    public final PointF downPoint = new PointF();
    public final PointF upPoint = new PointF();
    public long downTime;
}
