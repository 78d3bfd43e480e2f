package p;

import android.graphics.PointF;

import java.util.List;

import app.text.CubicCurveData;

/**
 * A shape path: where it starts, whether it closes, and its curves in order.
 */
public final class ShapeData {
    public final PointF initialPoint;
    public final boolean closed;
    public final List<CubicCurveData> curves;

    public ShapeData(PointF initialPoint, boolean closed, List<CubicCurveData> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        this.curves = curves;
    }
}
